/*
 * Tests the settings file at HarderHunger.CONFIG_PATH and the respawn listener. Loading fills the
 * static settings from the file and can rewrite it with a version line, and the listener gives a
 * respawned player the configured health, food and saturation.
 */
package net.zenravik.harderhunger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import standin.Loader;

class HarderHungerTest {

	private final class_3222 oldPlayer = new class_3222();
	private final class_3222 player = new class_3222();

	@Test
	void startReadsSettingsAndRegistersRespawnListener() throws Exception {
		Files.writeString(HarderHunger.CONFIG_PATH, "version = 1\nrespawnHealth = 7\n");
		Loader.startMods();
		assertEquals(7f, HarderHunger.respawnHealth);
		// A file that already holds version 1 stays exactly as written.
		assertEquals("version = 1\nrespawnHealth = 7\n", Files.readString(HarderHunger.CONFIG_PATH));
		ServerPlayerEvents.AFTER_RESPAWN.afterRespawn(oldPlayer, player, false);
		assertEquals(7f, player.health);
	}

	@Test
	void settingsFileReadAndRewrittenWithVersion() throws Exception {
		Files.writeString(HarderHunger.CONFIG_PATH, "# comment\nexhaustionCoefficient=3 # x\nrespawnFood = 20 points\n"
				+ "respawnFood 5\nrespawnHealth = lots\nunknownKey = 1\nregenerationTimer = 12.9\n");
		// Text after # is dropped, and a number may be followed by other words. A line without =
		// does not override the 20 before it, "lots" leaves respawnHealth at 10, an unknown key is
		// passed over, and 12.9 is cut to 12 for the whole-number timer.
		Config.reload();
		assertEquals(3f, HarderHunger.exhaustionCoefficient);
		assertEquals(20, HarderHunger.respawnFood);
		assertEquals(10f, HarderHunger.respawnHealth);
		assertEquals(12, HarderHunger.regenerationTimer);
		String rewritten = Files.readString(HarderHunger.CONFIG_PATH);
		assertTrue(rewritten.startsWith("version = 1\n") && rewritten.contains("respawnFood = 20\n"), rewritten);
		Files.write(HarderHunger.CONFIG_PATH, new byte[] {'#', (byte) 0xff, '\n'});
		Config.reload();
		// A byte that is not valid UTF-8 leaves the file unrewritten at its 3 bytes.
		assertEquals(3, Files.size(HarderHunger.CONFIG_PATH));
	}

	@Test
	void missingSettingsFileWrittenWithDefaults() throws Exception {
		Files.deleteIfExists(HarderHunger.CONFIG_PATH);
		Config.reload();
		assertEquals(40, HarderHunger.regenerationTimer);
		assertTrue(Files.readString(HarderHunger.CONFIG_PATH).contains("eatingCoefficient = 0.5\n"));
	}

	@Test
	void respawnGivesNewPlayerConfiguredStats() throws Exception {
		// Every startMods call adds another listener to the shared static list, but they all set
		// the same values, so the repeats do not change the result.
		Loader.startMods();
		HarderHunger.respawnFood = 12;
		HarderHunger.respawnSaturation = 3;
		ServerPlayerEvents.AFTER_RESPAWN.afterRespawn(oldPlayer, player, false);
		assertEquals(HarderHunger.respawnHealth, player.health);
		assertEquals(12, player.method_7344().foodLevel);
		assertEquals(3f, player.method_7344().saturation);
		assertEquals(20, oldPlayer.method_7344().foodLevel);
	}
}
