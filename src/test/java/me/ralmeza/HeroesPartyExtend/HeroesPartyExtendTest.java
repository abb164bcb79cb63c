/*
 * Runs the whole plug-in through the console-driven Server: each test starts a fresh server on a
 * JUnit temporary folder, sends it console lines and checks what players were told and what
 * balances they hold. The first run writes config.yml with its defaults, and tests edit that file
 * between runs to change a reward or UseWholeNumbers.
 */
package me.ralmeza.HeroesPartyExtend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HeroesPartyExtendTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Starts the stand-in server on the temporary folder, feeds it these console lines, and returns what it printed
	private String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for an autoflushing buffer because the server and every player's
		// sendMessage print there; the finally block restores it so a failed run cannot swallow
		// later tests' output.
		System.setOut(new PrintStream(printed, true));
		try {
			// With no lines the reader is empty at once, so the run only enables and then disables
			// the plug-ins.
			new Server().run(folder.getRoot(), new StringReader(String.join("\n", lines)));
		} finally {
			System.setOut(console);
		}
		return printed.toString();
	}

	private Path config() {
		return folder.getRoot().toPath().resolve("plugins/HeroesPartyExtend/config.yml");
	}

	@Test
	public void enablingWritesTheDefaultsAndAnEditedRewardIsPaidAfterARestart() throws Exception {
		run();
		String yml = Files.readString(config());
		assertTrue(yml, yml.contains("    Zombie: '8'\n") && yml.contains("GroupBonus:\n  world: '.2'\n")
				&& yml.contains("UseWholeNumbers: true\n"));
		// The quoted '8' becomes a plain YAML integer 12, and the next run builds a new plug-in
		// that reads the edited file.
		Files.writeString(config(), yml.replace("Zombie: '8'", "Zombie: 12"));
		assertEquals("[Alice] You recieved 12 for killing a Zombie\nAlice has 12\n",
				run("kill Alice Zombie", "balance Alice"));
	}

	@Test
	public void aSoloKillPaysTheMobsReward() throws Exception {
		assertEquals("[Alice] You recieved 8 for killing a Zombie\n[Alice] You recieved 9 for killing a Slime\n"
				+ "[Alice] You recieved 5 for killing a CaveSpider\n[Alice] You recieved 7 for killing a PigZombie\n"
				+ "Alice has 29\n", run("kill Alice Zombie", "kill Alice Slime", "kill Alice CaveSpider",
				"kill Alice PigZombie", "balance Alice"));
	}

	@Test
	public void aPartySharesTheRewardRaisedByTheGroupBonus() throws Exception {
		String group = " for you group killing a Creeper\n";
		// A party's shares for one Creeper sum to 16, as 6+5+5 in whole numbers or 5.33 each
		// otherwise, while a one-member party gets 10.
		assertEquals("[Alice] You are in a party!\n[Alice] You recieved 6" + group + "[Bob] You recieved 5" + group
				+ "[Carol] You recieved 5" + group + "Alice has 6\nBob has 5\n[Dan] You are in a party!\n"
				+ "[Dan] You recieved 10" + group, run("party Alice Bob Carol", "kill Alice Creeper",
				"balance Alice", "balance Bob", "party Dan", "kill Dan Creeper"));
		Files.writeString(config(), Files.readString(config()).replace("UseWholeNumbers: true", "UseWholeNumbers: false"));
		assertTrue(run("party Alice Bob Carol", "kill Alice Creeper", "balance Alice", "balance Carol")
				.endsWith("[Carol] You recieved 5.33" + group + "Alice has 5.33\nCarol has 5.33\n"));
	}

	@Test
	public void arrowsWolvesAndSummonedCreaturesPayTheirPlayer() throws Exception {
		assertTrue(run("shoot Alice Skeleton", "wolf Alice Cow", "summon Alice Zombie Pig", "summon Alice Skeleton Sheep",
				"balance Alice").endsWith("[Alice] You recieved 2 for killing a Sheep\nAlice has 13\n"));
	}

	@Test
	public void aMobWithNoRewardInThatWorldPaysNothing() throws Exception {
		// The optional last word of kill names the world; world_nether has no Zombie reward, so
		// only the warning prints.
		assertEquals("[Alice] There is no reward set for that mob!\nAlice has 0\n",
				run("kill Alice Zombie world_nether", "balance Alice"));
	}

	@Test
	public void aWorldThatHeroesDisablesPaysNothing() throws Exception {
		// Nothing at all prints for this kill, not even the no-reward warning.
		assertEquals("Alice has 0\n", run("disable world", "kill Alice Zombie", "balance Alice"));
	}
}
