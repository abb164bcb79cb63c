/*
 * Plugin entry point. On enable it creates the console logger, writes default reward settings to
 * the config file, finds the Heroes and Register plugins, picks an economy method through
 * Register, and registers DeathListener for entity deaths at high priority. The economy handle
 * lives in static fields so that DeathListener can read it and call getMethods() to fetch it
 * again.
 */
package me.ralmeza.HeroesPartyExtend;

import com.herocraftonline.dev.heroes.Heroes;
import com.herocraftonline.dev.heroes.damage.DamageManager;
import com.nijikokun.register.Register;
import com.nijikokun.register.payment.Method;
import com.nijikokun.register.payment.Methods;
import com.ralmeza.Library.MineLibrary;

import java.util.Arrays;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class HeroesPartyExtend extends JavaPlugin {

	public FileConfiguration config;
	public MineLibrary lib;
	public Heroes hp;
	public DamageManager dm;
	public Register reg;

	/**
	 * Built when the plugin object is constructed, but only hooked into the server in onEnable.
	 */
	public DeathListener deathListener = new DeathListener(this);
	
	// Economy
	public static Method methods;
	public static Methods meth;
	public static Method.MethodAccount methaccount;
	
	public void onDisable() {
		saveConfig();
		lib.disabled();
	}

	public void onEnable() {
		// This must come first, because getHeroes and getRegister log through lib.
		lib = new MineLibrary(this.getDescription());
		
		PluginManager pm = getServer().getPluginManager();
		getConfigure();
		// hp stays null when Heroes is absent, yet DeathListener reads plugin.hp on every death.
		hp = getHeroes();
		reg = getRegister();
		
		// Register picks an economy from the loaded plugins; methods holds the result, and
		// getMethods() reads it again later.
		Methods.setMethod(pm);
		methods = Methods.getMethod();
		
		
		pm.registerEvent(Event.Type.ENTITY_DEATH, deathListener,
				Event.Priority.High, this);
		
		lib.enabled();
	}
	
	public void getMethods() {
		methods = Methods.getMethod();
        lib.info("Found " + methods.getName() + " registering Econ commands.");
    }

	public void getConfigure() {
		this.getConfig();
		getDefaults();
		// copyDefaults(true) fills in only the keys missing from the file, and saveConfig writes
		// them out, so existing values are kept.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}

	private void getDefaults() {
		// Defaults exist only for a world named world. Other worlds need their own Mobs.<world>
		// and GroupBonus.<world> keys, or DeathListener treats their rewards as 0 and gives no
		// bonus.
		this.getConfig().addDefault("Mobs.world.CaveSpider", "5");
		this.getConfig().addDefault("Mobs.world.Chicken", "3");
		this.getConfig().addDefault("Mobs.world.Cow", "3");
		this.getConfig().addDefault("Mobs.world.Creeper", "10");
		this.getConfig().addDefault("Mobs.world.Enderman", "6");
		this.getConfig().addDefault("Mobs.world.Ghast", "15");
		this.getConfig().addDefault("Mobs.world.Giant", "35");
		this.getConfig().addDefault("Mobs.world.Pig", "2");
		this.getConfig().addDefault("Mobs.world.PigZombie", "7");
		this.getConfig().addDefault("Mobs.world.Sheep", "2");
		this.getConfig().addDefault("Mobs.world.Silverfish", "10");
		this.getConfig().addDefault("Mobs.world.Skeleton", "6");
		this.getConfig().addDefault("Mobs.world.Slime", "9");
		this.getConfig().addDefault("Mobs.world.Spider", "8");
		this.getConfig().addDefault("Mobs.world.Squid", "2");
		this.getConfig().addDefault("Mobs.world.Wolf", "5");
		this.getConfig().addDefault("Mobs.world.Zombie", "8");
		
		this.getConfig().addDefault("GroupBonus.world", ".2");
		String[] ignoreWorlds = new String[3];
		ignoreWorlds[0] = "world1";
		ignoreWorlds[1] = "world2";
		ignoreWorlds[2] = "world3";
		this.getConfig().addDefault("IgnoreWorld", Arrays.asList(ignoreWorlds));
		
		// When true, DeathListener rounds party shares to whole units.
		this.getConfig().addDefault("UseWholeNumbers", true);
	}

	private Heroes getHeroes() {
		Plugin plugin = this.getServer().getPluginManager()
				.getPlugin("Heroes");

		if (plugin != null && plugin instanceof Heroes) {
			return (Heroes) plugin;
		}

		lib.info("Could not Heroes into HeroExtendParty");
		return null;
	}
	
	private Register getRegister() {
		Plugin plugin = this.getServer().getPluginManager()
				.getPlugin("Register");
		
		if (plugin != null && plugin instanceof Register) {
			return (Register) plugin;
		}
		
		lib.info("Register not found!");
		return null;
	}
	
}
