// Stand-in for Bukkit's Cow.
package org.bukkit.entity;

public interface Cow extends Creature {
}
