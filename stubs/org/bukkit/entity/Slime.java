// Stand-in for Bukkit's Slime.
package org.bukkit.entity;

public interface Slime extends Creature {
}
