// Stand-in for the game's server (the game is not served here): one player, driven by commands on standard input,
// its state printed after each.
package standin;

import java.io.*;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.*;

public class Game {

	public static void run() throws IOException {
		class_3222 player = new class_3222();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			class_1702 food = player.method_7344();
			try {
				switch (words[0]) {
				case "eat" -> food.method_7579(new class_1792(words.length == 1 ? null : new class_4174(
						Integer.parseInt(words[1]), Float.parseFloat(words[2]), words.length > 3)), new class_1799());
				case "exhaust" -> food.addExhaustion(Float.parseFloat(words[1]));
				case "tick" -> {
					for (int i = Integer.parseInt(words[1]); i > 0; i--) {
						food.tick(player);
					}
				}
				case "respawn" -> {
					class_3222 oldPlayer = player;
					player = new class_3222();
					// This always reports a respawn after death (alive false), while in the game a
					// respawn after leaving the End passes true.
					ServerPlayerEvents.AFTER_RESPAWN.afterRespawn(oldPlayer, player, false);
				}
				default -> {
					System.out.println("error: unknown command: " + line);
					continue;
				}
				}
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				System.out.println("error: missing or bad number: " + line);
				continue;
			}
			food = player.method_7344();
			System.out.println("health " + player.health + ", food " + food.foodLevel + ", saturation "
					+ food.saturation + ", exhaustion " + food.exhaustion);
		}
	}
}
