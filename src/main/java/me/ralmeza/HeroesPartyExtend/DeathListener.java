/*
 * Pays players from the economy when they kill a mob. On each entity death it finds which player
 * is responsible, looks up a per-world reward for the mob type in the plugin config, and credits
 * either the killer alone or every member of the killer's Heroes party with a share of a
 * bonus-raised reward. The economy handle is the static HeroesPartyExtend.methods, fetched again
 * through plugin.getMethods() when an account lookup throws. Heroes supplies the disabled-world
 * list, the hero and party data, and the Summon effect that credits a summoned creature's kills to
 * its summoner.
 */
package me.ralmeza.HeroesPartyExtend;

import com.herocraftonline.dev.heroes.Heroes;
import com.herocraftonline.dev.heroes.effects.common.SummonEffect;
import com.herocraftonline.dev.heroes.hero.Hero;
import com.herocraftonline.dev.heroes.hero.HeroManager;
import com.herocraftonline.dev.heroes.party.HeroParty;
import com.herocraftonline.dev.heroes.util.Properties;
import com.nijikokun.register.payment.Method;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Set;

import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Tameable;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityListener;

public class DeathListener extends EntityListener {

	/**
	 * Gives access to the Heroes plugin (hp), the config and the economy refresh; set once by the
	 * constructor.
	 */
	private final HeroesPartyExtend plugin;

	public DeathListener(HeroesPartyExtend plugin) {
		this.plugin = plugin;
	}

	/**
	 * Every exit path calls Heroes.debug.stopTask with the same name as startTask, so any new
	 * return must do the same.
	 */
	public void onEntityDeath(EntityDeathEvent event) {
		// Store the entity that died
		Heroes.debug.startTask("EntityListener.onEntityDeath");
		Entity defender = event.getEntity();
		String world = defender.getWorld().getName();

		// Lets grab the world properties.
		Properties prop = plugin.hp.getConfigManager().getProperties();
		// Check if the world is in disabledworlds
		if (prop.disabledWorlds.contains(world)) {
			Heroes.debug.stopTask("EntityListener.onEntityDeath");
			return;
		}

		// Null when no player can be credited, e.g. a mob killed by fall damage or by an unowned
		// mob.
		Player attacker = getAttacker(defender.getLastDamageCause());
		HeroManager heroManager = plugin.hp.getHeroManager();
		String creatureType = "";
		BigDecimal payamount = BigDecimal.ZERO;
		// Each type check below is independent, so a later match overwrites an earlier one. The
		// reward is read as a string from Mobs.<world>.<type>, and a missing key gives 0. A value
		// that isn't a decimal number makes the BigDecimal constructor throw. Non-living entities
		// keep a zero reward.
		if (defender instanceof LivingEntity) {
			LivingEntity LEDefender = (LivingEntity) defender;
			if (LEDefender instanceof CaveSpider) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".CaveSpider", "0"));
				creatureType = "CaveSpider";
			}
			if (LEDefender instanceof Chicken) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".Chicken", "0"));
				creatureType = "Chicken";
			}
			if (LEDefender instanceof Cow) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".Cow", "0"));
				creatureType = "Cow";
			}
			if (LEDefender instanceof Creeper) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".Creeper", "0"));
				creatureType = "Creeper";
			}
			if (LEDefender instanceof Enderman) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".Enderman", "0"));
				creatureType = "Enderman";
			}
			if (LEDefender instanceof Ghast) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".Ghast", "0"));
				creatureType = "Ghast";
			}
			if (LEDefender instanceof Giant) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".Giant", "0"));
				creatureType = "Giant";
			}
			if (LEDefender instanceof Pig) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".Pig", "0"));
				creatureType = "Pig";
			}
			if (LEDefender instanceof PigZombie) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".PigZombie", "0"));
				creatureType = "PigZombie";
			}
			if (LEDefender instanceof Sheep) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".Sheep", "0"));
				creatureType = "Sheep";
			}
			if (LEDefender instanceof Silverfish) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".Silverfish", "0"));
				creatureType = "Silverfish";
			}
			if (LEDefender instanceof Skeleton) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".Skeleton", "0"));
				creatureType = "Skeleton";
			}
			if (LEDefender instanceof Slime) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".Slime", "0"));
				creatureType = "Slime";
			}
			// CaveSpider also passes the Spider test, so it is excluded here to keep its own
			// reward from being overwritten.
			if (LEDefender instanceof Spider
					&& !(LEDefender instanceof CaveSpider)) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".Spider", "0"));
				creatureType = "Spider";
			}
			if (LEDefender instanceof Squid) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".Squid", "0"));
				creatureType = "Squid";
			}
			if (LEDefender instanceof Wolf) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".Wolf", "0"));
				creatureType = "Wolf";
			}
			// The same applies to PigZombie, which also passes the Zombie test.
			if (LEDefender instanceof Zombie
					&& !(LEDefender instanceof PigZombie)) {
				payamount = new BigDecimal(plugin.getConfig().getString(
						"Mobs." + world + ".Zombie", "0"));
				creatureType = "Zombie";
			}
		}
		// compareTo is used rather than equals so that values like 0.00 also count as zero; nobody
		// is paid for such mobs.
		if (payamount.compareTo(BigDecimal.ZERO) == 0) {
			Heroes.debug.stopTask("EntityListener.onEntityDeath");
			if (attacker != null) {
				attacker.sendMessage("There is no reward set for that mob!");
			}
			return;
		}

		// Also false when attacker is null, so deaths with no responsible player pay nothing.
		if (attacker instanceof Player) {
			Hero hero = heroManager.getHero(attacker);
			if (hero.hasParty()) {
				attacker.sendMessage("You are in a party!");
				HeroParty party = hero.getParty();
				Set<Hero> members = party.getMembers();
				BigDecimal size = new BigDecimal(members.size());
				// The bonus multiplier is GroupBonus.<world> times party size, plus one. With 0.2
				// and 3 members it is 1.6, so a reward of 10 becomes 16. A missing key gives a
				// multiplier of 1.
				BigDecimal groupBonus = BigDecimal.valueOf(
						(Double.parseDouble(plugin.getConfig().getString(
								"GroupBonus." + world, "0"))
								* size.intValue()) + 1);
				// A party of one gets no bonus.
				if (size.intValue() == 1) {
					groupBonus = BigDecimal.ONE;
				}
				payamount = payamount.multiply(groupBonus);
				// Each member's share is rounded to cents: 16 / 3 = 5.33.
				BigDecimal payEach = payamount.divide(size, 2,
						RoundingMode.HALF_UP);
				BigDecimal payto = null;
				// With whole numbers the 5.33 share becomes 5; otherwise the scale stays at 2.
				if (plugin.getConfig().getBoolean("UseWholeNumbers")) {
					payEach = payEach.setScale(0, RoundingMode.HALF_UP);
				} else {
					payEach = payEach.setScale(2, RoundingMode.HALF_UP);
				}
				for (Hero groupMember : members) {

					Method.MethodAccount thisaccount = null;
					// If the lookup throws, the economy method is fetched again and the lookup is
					// retried once; a second failure propagates out of the handler.
					try {
						thisaccount = HeroesPartyExtend.methods
								.getAccount(groupMember.getPlayer().getName());
					} catch (Exception e) {
						plugin.getMethods();
						thisaccount = HeroesPartyExtend.methods
								.getAccount(groupMember.getPlayer().getName());
					}
					// With whole numbers the killer also gets the boosted total minus size times
					// the share, rounded up, and this can be negative. With 16 split 3 ways the
					// killer gets 5 + 1 = 6 and the others 5. With 8 split 3 ways the share is 3,
					// so the killer gets 3 + (8 - 9) = 2. Without whole numbers everyone gets
					// payEach, so cents lost in rounding are not paid.
					if (attacker.getPlayer().equals(groupMember.getPlayer())) {
						payto = payEach;
						if (plugin.getConfig().getBoolean("UseWholeNumbers")) {
							BigDecimal check = payEach.multiply(size);
							BigDecimal remainder = payamount.subtract(check);
							remainder = remainder.setScale(0,
									RoundingMode.CEILING);
							payto = payEach.add(remainder);
						}
					} else {
						payto = payEach;
					}

					// The economy account takes a double, so the decimal is converted here.
					thisaccount.add(payto.doubleValue());
					groupMember.getPlayer().sendMessage(
							"You recieved " + payto + " for you group killing a "
									+ creatureType);
				}
			} else {
				// A solo kill pays the full configured reward, with no bonus and no rounding to
				// whole numbers.
				Method.MethodAccount thisaccount = null;
				try {
					thisaccount = HeroesPartyExtend.methods.getAccount(attacker
							.getName());
				} catch (Exception e) {
					plugin.getMethods();
					thisaccount = HeroesPartyExtend.methods.getAccount(attacker
							.getName());
				}
				thisaccount.add(payamount.doubleValue());

				attacker.sendMessage("You recieved " + payamount.toString()
						+ " for killing a " + creatureType);
			}
		}
		Heroes.debug.stopTask("EntityListener.onEntityDeath");
	}

	/**
	 * Get the player who is responsible for the passed event
	 * 
	 * @param event
	 * @return player
	 */
	private Player getAttacker(EntityDamageEvent event) {
		// A null damage cause, or one not caused by an entity, gives null.
		if (event instanceof EntityDamageByEntityEvent) {
			EntityDamageByEntityEvent edby = (EntityDamageByEntityEvent) event;
			Entity damager = edby.getDamager();

			if (damager instanceof Player) {
				return (Player) damager;
			} else if (damager instanceof Projectile) {
				Projectile projectile = (Projectile) damager;

				if (projectile.getShooter() instanceof Player) {
					return (Player) projectile.getShooter();
				} else if (projectile.getShooter() instanceof Skeleton) {
					if (plugin.hp.getEffectManager().creatureHasEffect(
							(Creature) projectile.getShooter(), "Summon")) {
						SummonEffect sEffect = (SummonEffect) plugin.hp
								.getEffectManager().getCreatureEffect(
										(Skeleton) projectile.getShooter(),
										"Summon");
						return sEffect.getSummoner().getPlayer();
					}
				}
			} else if (damager instanceof Creature) {
				// A tame creature owned by a player is credited to its owner before the Summon
				// effect is checked.
				if (damager instanceof Tameable) {
					Tameable tamed = (Tameable) damager;
					if (tamed.isTamed() && tamed.getOwner() instanceof Player) {
						return (Player) tamed.getOwner();
					}
				}

				if (plugin.hp.getEffectManager().creatureHasEffect(
						(Creature) damager, "Summon")) {
					SummonEffect sEffect = (SummonEffect) plugin.hp
							.getEffectManager().getCreatureEffect(
									(Creature) damager, "Summon");
					return sEffect.getSummoner().getPlayer();
				}
			}
		}
		return null;
	}
}
