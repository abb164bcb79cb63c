// Stand-in for Bukkit's Squid.
package org.bukkit.entity;

public interface Squid extends Creature {
}
