// Stand-in for Fabric Loader (not served here): reads fabric.mod.json, has the real Mixin library transform each
// class it defines, starts the main entrypoints, then runs the stand-in game.
package standin;

import java.io.*;
import java.util.*;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.include.com.google.gson.Gson;

public class Loader extends ClassLoader {

	/** Left to the parent loader: the JDK, Mixin, ASM, JUnit, logging and this loader's own classes. */
	private static final String[] PARENT_FIRST = { "java.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.asm.",
			"org.junit.", "org.opentest4j.", "org.apiguardian.", "org.slf4j.", "org.apache.logging.", "standin.Loader" };

	private static class ModJson {
		Map<String, List<String>> entrypoints;
		List<String> mixins;
	}

	public static final Loader INSTANCE = new Loader();
	private static final ModJson MOD = new Gson().fromJson(
			new InputStreamReader(INSTANCE.getResourceAsStream("fabric.mod.json")), ModJson.class);
	private static final IMixinTransformer TRANSFORMER = startMixin();

	private Loader() {
		super(Loader.class.getClassLoader());
	}

	private static IMixinTransformer startMixin() {
		MixinBootstrap.init();
		MOD.mixins.forEach(Mixins::addConfiguration);
		LoaderMixinService service = (LoaderMixinService) MixinService.getService();
		// Without the DEFAULT phase, Mixin selects no config and applies nothing.
		service.phaseConsumer.accept(Phase.DEFAULT);
		return service.createTransformer();
	}

	/** null where the class path has no such class. */
	static byte[] bytes(String className) {
		try (InputStream in = INSTANCE.getResourceAsStream(className.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) {
				return loaded;
			}
			byte[] bytes = Arrays.stream(PARENT_FIRST).anyMatch(name::startsWith) ? null : bytes(name);
			if (bytes == null) {
				return super.loadClass(name, resolve);
			}
			bytes = TRANSFORMER.transformClassBytes(name, name, bytes);
			return defineClass(name, bytes, 0, bytes.length);
		}
	}

	public static void startMods() throws ReflectiveOperationException {
		for (String main : MOD.entrypoints.get("main")) {
			Class<?> entrypoint = INSTANCE.loadClass(main);
			entrypoint.getMethod("onInitialize").invoke(entrypoint.getConstructor().newInstance());
		}
	}

	public static void main(String[] args) throws Exception {
		startMods();
		INSTANCE.loadClass("standin.Game").getMethod("run").invoke(null);
	}
}
