// Stand-in for the Minecraft server: runs the plug-ins and turns console lines into game events.
package org.bukkit;

import com.herocraftonline.dev.heroes.Heroes;
import com.herocraftonline.dev.heroes.effects.common.SummonEffect;
import com.herocraftonline.dev.heroes.hero.Hero;
import com.herocraftonline.dev.heroes.party.HeroParty;
import com.nijikokun.register.Register;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A concrete class with its own console loop, unlike Bukkit, where Server is an interface
 * implemented by the server software.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Heroes heroes = new Heroes();
	private final Register register = new Register();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		new Server().run(new File(args.length > 0 ? args[0] : "."),
				new InputStreamReader(System.in));
	}

	public void run(File folder, Reader console) throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		load(heroes, "Heroes", "stand-in", folder);
		load(register, "Register", "stand-in", folder);
		load((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance(),
				(String) yml.get("name"), String.valueOf(yml.get("version")), folder);
		for (Plugin plugin : pluginManager.getPlugins()) {
			plugin.onEnable();
		}
		BufferedReader in = new BufferedReader(console);
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				if (!line.isBlank()) {
					command(line.trim().split("\\s+"));
				}
			} catch (Exception e) {
				System.out.println("Error in '" + line + "': " + e);
			}
		}
		for (Plugin plugin : pluginManager.getPlugins()) {
			plugin.onDisable();
		}
	}

	private void load(JavaPlugin plugin, String name, String version, File folder) {
		plugin.initialize(this, new PluginDescriptionFile(name, version),
				new File(folder, "plugins/" + name));
		pluginManager.addPlugin(plugin);
	}

	private void command(String[] a) throws Exception {
		Entity damager;
		int mob = 2;
		switch (a[0]) {
		case "party":
			HeroParty party = new HeroParty();
			for (int i = 1; i < a.length; i++) {
				Hero hero = heroes.getHeroManager().getHero(player(a[i]));
				party.getMembers().add(hero);
				hero.setParty(party);
			}
			return;
		case "disable":
			heroes.getConfigManager().getProperties().disabledWorlds.add(a[1]);
			return;
		case "balance":
			System.out.println(a[1] + " has " + BigDecimal.valueOf(register.getAccount(a[1])
					.balance()).stripTrailingZeros().toPlainString());
			return;
		case "kill":
			damager = player(a[1]);
			break;
		case "shoot":
			damager = entity("Projectile", "getShooter", player(a[1]));
			break;
		case "wolf":
			damager = entity("Wolf", "isTamed", true, "getOwner", player(a[1]));
			break;
		case "summon":
			damager = entity(a[2], "isTamed", false);
			heroes.getEffectManager().addCreatureEffect((Creature) damager, "Summon",
					new SummonEffect(heroes.getHeroManager().getHero(player(a[1]))));
			if (damager instanceof Skeleton) {
				damager = entity("Projectile", "getShooter", damager);
			}
			mob = 3;
			break;
		default:
			throw new IllegalArgumentException("unknown command " + a[0]);
		}
		String world = a.length > mob + 1 ? a[mob + 1] : "world";
		World w = () -> world;
		pluginManager.callEvent(new EntityDeathEvent(entity(a[mob], "getWorld", w,
				"getLastDamageCause", new EntityDamageByEntityEvent(damager))));
	}

	private Player player(String name) throws Exception {
		if (!players.containsKey(name)) {
			players.put(name, entity("Player", "getName", name));
		}
		return players.get(name);
	}

	// An org.bukkit.entity type whose methods give the answers passed
	@SuppressWarnings("unchecked")
	private <T> T entity(String type, Object... answers) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < answers.length; i += 2) {
			map.put((String) answers[i], answers[i + 1]);
		}
		Class<?>[] types = { Class.forName("org.bukkit.entity." + type) };
		// Besides equals, hashCode, getPlayer and sendMessage, which prints to stdout rather than
		// reaching a client, each method returns the answer passed in or null, where a Bukkit
		// entity reports its own state.
		return (T) Proxy.newProxyInstance(Server.class.getClassLoader(), types, (proxy, method, args) -> {
			switch (method.getName()) {
			case "equals":
				return proxy == args[0];
			case "hashCode":
				return System.identityHashCode(proxy);
			case "getPlayer":
				return proxy;
			case "sendMessage":
				System.out.println("[" + map.get("getName") + "] " + args[0]);
				return null;
			default:
				return map.get(method.getName());
			}
		});
	}
}
