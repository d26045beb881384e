/*
 * Runs scripted console sessions against the console Server with the compiled plug-in loaded, then
 * checks the printed text for thirst values, chat replies, screens and inventory slots. Each test
 * calls play, which empties the static Main.scores, builds a Server that writes to a buffer, loads
 * the classes directory, and feeds the script after an automatic "join Steve". assertShows then
 * looks for each expected substring. The config file is deleted before every test, so only a test
 * that plays twice sees a config written by its own first run.
 */
package com.dalvatia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

/** Plays console lines on the stand-in server with the plug-in loaded from its plugin.yml. */
public class ThirstTest {
	static final File CONFIG = new File("plugins/Thirst/config.yml");
	/**
	 * This console line makes Steve an operator, which reload and set require.
	 */
	static final String OP = "op Steve";

	@Before
	public void noConfig() {
		CONFIG.delete();
	}

	static String play(String... lines) throws Exception {
		// Main.scores is static and outlives each Server, so it is emptied here; otherwise one
		// test's thirst would carry into the next.
		Main.scores.clear();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server server = new Server(new PrintStream(out, true, "UTF-8"));
		// A directory works as the plug-in jar, because URLClassLoader reads plugin.yml and the
		// classes straight from it.
		server.load(new File("classes"));
		// Steve always joins first, so every script can use him. The session ends at the end of
		// input unless the script says stop, and either way the plug-ins are disabled.
		server.run(new BufferedReader(new StringReader("join Steve\n" + String.join("\n", lines))));
		return out.toString("UTF-8");
	}

	static void assertShows(String out, String... expected) {
		for(String e : expected) {
			assertTrue("expected \"" + e + "\" in:\n" + out, out.contains(e));
		}
	}

	@Test
	public void enableRegistersCommandAndJoinListener() throws Exception {
		assertShows(play("Steve /thirst"), "[Steve] Thirst: 100");
	}

	@Test
	public void joinShowsSidebarAndBar() throws Exception {
		assertShows(play("Steve look"), "bar: Thirst: 100\nsidebar: Thirst\n  Thirst: 100\n");
	}

	@Test
	public void thirstFallsEvery200TicksAndHurtsBelowOne() throws Exception {
		// After 199 ticks thirst is still 100. The 200th tick drops it to 99 with health at 20.0.
		// After setting it to 1, 200 more ticks reach 0, and health falls to 18.0.
		String out = play("tick 199", "Steve /thirst", "tick 1", "Steve look", OP, "Steve /thirst set Steve 1", "tick 200", "Steve look");
		assertShows(out, "[Steve] Thirst: 100", "health: 20.0\nbar: Thirst: 99", "health: 18.0\nbar: Thirst: 0");
	}

	@Test
	public void thirstShowsOwnValue() throws Exception {
		// 400 ticks are two 200-tick drops, taking thirst from 100 to 98.
		assertShows(play("tick 400", "Steve /thirst"), "[Steve] Thirst: 98");
	}

	@Test
	public void helpListsUsage() throws Exception {
		assertShows(play("Steve /thirst help"), "[Steve] Thirst help:", "[Steve] /thirst set [player] [thirst]: Sets");
	}

	@Test
	public void reloadWritesAndReadsConfig() throws Exception {
		String out = play(OP, "Steve /thirst reload", "stop");
		assertShows(out, "[Steve] Plugin reloaded.");
		assertTrue(CONFIG.exists());
	}

	@Test
	public void setClampsAbove100() throws Exception {
		// 150 is reported as 100. Alex has quit, but set still finds him by name.
		assertShows(play(OP, "Steve /thirst set Steve 42", "Steve /thirst", "Steve /thirst set Steve 150", "Steve /thirst",
				"join Alex", "quit Alex", "Steve /thirst set Alex 5"), "[Steve] Set Steve's thirst to 42.", "[Steve] Thirst: 42",
				"[Steve] Set Steve's thirst to 100.", "[Steve] Thirst: 100", "[Steve] Set Alex's thirst to 5.");
	}

	@Test
	public void reloadAndSetNeedPermission() throws Exception {
		String out = play("Steve /thirst reload", "Steve /thirst set Steve 5", "Steve /thirst");
		// split gives one piece more than there are matches only while more output follows the
		// last match, and the final /thirst reply makes sure it does.
		assertEquals(2, out.split("You do not have access to this command.").length - 1);
		assertShows(out, "[Steve] Thirst: 100");
	}

	@Test
	public void setRejectsBadArguments() throws Exception {
		// A missing argument and an extra argument each give Invalid arguments. An unknown player
		// and a non-number each get their own reply, and thirst stays at 100.
		String out = play(OP, "Steve /thirst set Steve", "Steve /thirst set Steve 5 6", "Steve /thirst set Alex 5", "Steve /thirst set Steve x", "Steve /thirst");
		assertEquals(2, out.split("Invalid arguments.").length - 1);
		assertShows(out, "[Steve] Player Alex not found.", "[Steve] Invalid number.", "[Steve] Thirst: 100");
	}

	@Test
	public void consoleCannotUseCommand() throws Exception {
		// A line without a player name in front is sent by the console.
		assertShows(play("thirst"), "Console can't use this command.");
	}

	@Test
	public void drinkingAdds20UpTo100() throws Exception {
		// Both ice items smelt into Ice Water in slots 0 and 1. 50 plus 20 gives 70, while 90 plus
		// 20 is held at 100.
		String out = play(OP, "Steve pickup ICE", "Steve smelt 0", "Steve pickup ICE", "Steve smelt 1", "Steve /thirst set Steve 50",
				"Steve drink 0", "Steve /thirst", "Steve /thirst set Steve 90", "Steve drink 1", "Steve /thirst");
		assertShows(out, "[Steve] Thirst: 70", "[Steve] Thirst: 100");
	}

	@Test
	public void pickedUpPotionBecomesDirtyWater() throws Exception {
		assertShows(play("Steve pickup POTION", "Steve look"), "slot 0: DRAGONS_BREATH \"Dirty Water\"");
	}

	@Test
	public void bottleNextToWaterBecomesDirtyWater() throws Exception {
		// The clicked block is 0 63 0. UP looks at 0 64 0, which is water, so slot 0 becomes Dirty
		// Water. DOWN looks at 0 62 0, which is air, so slot 1 stays a bottle.
		String out = play("setblock 0 64 0 STATIONARY_WATER", "Steve pickup GLASS_BOTTLE", "Steve pickup GLASS_BOTTLE",
				"Steve use 0 0 63 0 UP", "Steve use 1 0 63 0 DOWN", "Steve look");
		assertShows(out, "slot 0: DRAGONS_BREATH \"Dirty Water\"\nslot 1: GLASS_BOTTLE");
	}

	@Test
	public void dyingResetsThirst() throws Exception {
		assertShows(play(OP, "Steve /thirst set Steve 30", "kill Steve", "Steve /thirst"), "[Steve] Thirst: 100");
	}

	@Test
	public void recipesMakeWaters() throws Exception {
		// The picked-up potion turns into Dirty Water, and smelting that gives Filtered Water in
		// slot 0. Ice smelts into Ice Water, and eight snowballs around a bottle craft Snow Water
		// into slot 2.
		String out = play("Steve pickup POTION", "Steve smelt 0", "Steve pickup ICE", "Steve smelt 1",
				"Steve craft SNOW_BALL SNOW_BALL SNOW_BALL SNOW_BALL GLASS_BOTTLE SNOW_BALL SNOW_BALL SNOW_BALL SNOW_BALL", "Steve look");
		assertShows(out, "slot 0: POTION \"Filtered Water\"\nslot 1: POTION \"Ice Water\" [Water with a bit odd taste., Made with ice.]\n"
				+ "slot 2: POTION \"Snow Water\" [Freezing cold water with a bit odd taste., Made with snow.]");
	}

	@Test
	public void stopSavesThirstAndJoinRestoresIt() throws Exception {
		// stop disables the plug-in, which writes each score as a name:value line.
		play(OP, "Steve /thirst set Steve 42", "stop");
		assertShows(new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8"), "scores:\n- Steve:42\n");
		// The second run starts with Main.scores empty, so 42 comes back from the file. The
		// sidebar ends three drops lower, at 39.
		assertShows(play("Steve /thirst", "tick 400", "quit Steve", "tick 200", "join Steve", "tick 200", "Steve look"),
				"[Steve] Thirst: 42", "sidebar: Thirst\n  Thirst: 39\n");
	}

	@Test
	public void joinRestoresOnlyOwnStoredThirst() throws Exception {
		play("join Alex", OP, "Steve /thirst set Alex 50", "stop");
		// Alex's stored 50 does not reach Steve, who starts at 100. One 200-tick drop gives 99 and
		// 49.
		assertShows(play("join Alex", "tick 200", "Steve /thirst", "Alex /thirst"), "[Steve] Thirst: 99", "[Alex] Thirst: 49");
	}
}
