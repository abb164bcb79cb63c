// Stand-in for Bukkit's Player.
package org.bukkit.entity;

public interface Player extends LivingEntity {
	public String getName();

	public Player getPlayer();

	public void sendMessage(String message);
}
