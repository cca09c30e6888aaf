/*
 * Mod entry point that loads the configuration and hooks player respawns. Its static fields are
 * the live tuning values: Config.reload fills them, and the mixin and feature classes read them.
 */
package net.zenravik.harderhunger;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.zenravik.harderhunger.features.OnPlayerRespawn;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HarderHunger implements ModInitializer {

	public static final Logger LOGGER = LoggerFactory.getLogger("harderhunger");
	public static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("harderHunger.txt");
	/**
	 * These stay 0 until onInitialize runs Config.reload.
	 */
	public static float exhaustionCoefficient;
	public static float eatingCoefficient;
	public static float saturationCoefficient;
	public static int respawnFood;
	public static float respawnHealth;
	public static float respawnSaturation;
	public static int regenerationTimer;

	@Override
	public void onInitialize() {
		
		// The configuration is loaded before the respawn listener is registered, so the listener
		// reads configured values.
		Config.reload();
		
		LOGGER.info("Harder Hunger has loaded");

		// Register an event listener for player respawns
		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> OnPlayerRespawn.modifyPlayerStatsOnRespawn(newPlayer));
	}
	
}
