// Stand-in for Heroes' HeroManager: one Hero a player.
package com.herocraftonline.dev.heroes.hero;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class HeroManager {
	private final Map<Player, Hero> heroes = new HashMap<Player, Hero>();

	public Hero getHero(Player player) {
		return heroes.computeIfAbsent(player, Hero::new);
	}
}
