// Stand-in for Bukkit's PluginManager: finds plug-ins by name and delivers entity deaths to the listeners.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityListener;

public class PluginManager {
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<EntityListener> listeners = new ArrayList<EntityListener>();

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getDescription().getName(), plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Collection<Plugin> getPlugins() {
		return plugins.values();
	}

	// ENTITY_DEATH is the only type there is
	public void registerEvent(Event.Type type, EntityListener listener,
			Event.Priority priority, Plugin plugin) {
		// Priority is ignored: listeners run in the order they registered.
		listeners.add(listener);
	}

	public void callEvent(EntityDeathEvent event) {
		for (EntityListener listener : listeners) {
			listener.onEntityDeath(event);
		}
	}
}
