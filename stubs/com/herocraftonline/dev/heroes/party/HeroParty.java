// Stand-in for Heroes' HeroParty.
package com.herocraftonline.dev.heroes.party;

import com.herocraftonline.dev.heroes.hero.Hero;

import java.util.LinkedHashSet;
import java.util.Set;

public class HeroParty {
	private final Set<Hero> members = new LinkedHashSet<Hero>();

	public Set<Hero> getMembers() {
		return members;
	}
}
