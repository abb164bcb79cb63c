// Stand-in for the Heroes plug-in: its heroes, disabled worlds, creature effects.
package com.herocraftonline.dev.heroes;

import com.herocraftonline.dev.heroes.hero.HeroManager;
import com.herocraftonline.dev.heroes.util.Properties;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Creature;
import org.bukkit.plugin.java.JavaPlugin;

public class Heroes extends JavaPlugin {
	public static final DebugTimer debug = new DebugTimer();

	private final ConfigManager configManager = new ConfigManager();
	private final HeroManager heroManager = new HeroManager();
	private final EffectManager effectManager = new EffectManager();

	public ConfigManager getConfigManager() {
		return configManager;
	}

	public HeroManager getHeroManager() {
		return heroManager;
	}

	public EffectManager getEffectManager() {
		return effectManager;
	}

	// Heroes' debug report is not rebuilt, so no timings are kept
	public static class DebugTimer {
		public void startTask(String task) {
		}

		public void stopTask(String task) {
		}
	}

	public static class ConfigManager {
		private final Properties properties = new Properties();

		public Properties getProperties() {
			return properties;
		}
	}

	public static class EffectManager {
		private final Map<Creature, Map<String, Object>> effects = new HashMap<Creature, Map<String, Object>>();

		public void addCreatureEffect(Creature creature, String name, Object effect) {
			effects.computeIfAbsent(creature, key -> new HashMap<String, Object>())
					.put(name, effect);
		}

		public Object getCreatureEffect(Creature creature, String name) {
			return effects.getOrDefault(creature, Map.of()).get(name);
		}

		public boolean creatureHasEffect(Creature creature, String name) {
			return getCreatureEffect(creature, name) != null;
		}
	}
}
