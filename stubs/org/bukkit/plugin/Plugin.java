// Stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

public interface Plugin {
	public PluginDescriptionFile getDescription();

	public void onEnable();

	public void onDisable();
}
