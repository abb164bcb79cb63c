// Stand-in for Heroes' SummonEffect: the hero who summoned a creature.
package com.herocraftonline.dev.heroes.effects.common;

import com.herocraftonline.dev.heroes.hero.Hero;

public class SummonEffect {
	private final Hero summoner;

	public SummonEffect(Hero summoner) {
		this.summoner = summoner;
	}

	public Hero getSummoner() {
		return summoner;
	}
}
