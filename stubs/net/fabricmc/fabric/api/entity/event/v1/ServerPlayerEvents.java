// Stand-in for Fabric API's player events (Fabric API is not served here).
package net.fabricmc.fabric.api.entity.event.v1;

import java.util.ArrayList;

import net.minecraft.class_3222;

public final class ServerPlayerEvents {

	public static final Listeners AFTER_RESPAWN = new Listeners();

	public interface AfterRespawn {
		void afterRespawn(class_3222 oldPlayer, class_3222 newPlayer, boolean alive);
	}

	/** Calling it calls every registered listener in turn. */
	public static final class Listeners extends ArrayList<AfterRespawn> implements AfterRespawn {
		public void register(AfterRespawn listener) {
			add(listener);
		}

		@Override
		public void afterRespawn(class_3222 oldPlayer, class_3222 newPlayer, boolean alive) {
			forEach(listener -> listener.afterRespawn(oldPlayer, newPlayer, alive));
		}
	}
}
