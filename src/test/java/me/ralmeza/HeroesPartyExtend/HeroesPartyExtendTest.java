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
		System.setOut(new PrintStream(printed, true));
		try {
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
		Files.writeString(config(), yml.replace("Zombie: '8'", "Zombie: 12"));
		assertEquals("[Alice] You recieved 12 for killing a Zombie\nAlice has 12\n",
				run("kill Alice Zombie", "balance Alice"));
	}
}
