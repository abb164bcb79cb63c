// Stand-in for Heroes' Hero: a player and the party it is in.
package com.herocraftonline.dev.heroes.hero;

import com.herocraftonline.dev.heroes.party.HeroParty;

import org.bukkit.entity.Player;

public class Hero {
	private final Player player;
	private HeroParty party;

	public Hero(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean hasParty() {
		return party != null;
	}

	public HeroParty getParty() {
		return party;
	}

	public void setParty(HeroParty party) {
		this.party = party;
	}
}
