// Stand-in for Bukkit's Tameable.
package org.bukkit.entity;

public interface Tameable {
	public boolean isTamed();

	public Entity getOwner();
}
