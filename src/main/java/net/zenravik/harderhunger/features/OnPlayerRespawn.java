package net.zenravik.harderhunger.features;

import net.minecraft.class_3222;
import net.zenravik.harderhunger.HarderHunger;

public class OnPlayerRespawn {
	/**
	 * Configured values are applied as they are, with no clamping here.
	 */
	public static void modifyPlayerStatsOnRespawn(class_3222 player) {
		// Set the player's health, food level and saturation to the configured values
		player.method_6033(HarderHunger.respawnHealth);
		player.method_7344().method_7580(HarderHunger.respawnFood);
		player.method_7344().method_7581(HarderHunger.respawnSaturation);
	}
}
