// Stand-in for Bukkit's Event: the event types and priorities a listener registers for.
package org.bukkit.event;

public class Event {
	public enum Type {
		ENTITY_DEATH
	}

	public enum Priority {
		High
	}
}
