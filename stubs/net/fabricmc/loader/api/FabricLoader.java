// Stand-in for Fabric Loader's API (Fabric Loader is not served here).
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {

	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	/** config/ under the game directory (the system property gameDir, else the working directory), made if missing. */
	public Path getConfigDir() {
		Path configDir = Path.of(System.getProperty("gameDir", "."), "config");
		configDir.toFile().mkdirs();
		return configDir;
	}
}
