// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Declares just two of Bukkit Entity's many methods.
 */
public interface Entity {
	public World getWorld();

	public EntityDamageEvent getLastDamageCause();
}
