/*
 * Checks that food data follows the static HarderHunger settings for exhaustion, regeneration and
 * eating. Those settings outlive a test, so each test sets the ones it relies on.
 */
package net.zenravik.harderhunger;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class FoodDataTest {

	private final class_3222 player = new class_3222();
	private final class_1702 food = player.method_7344();

	@Test
	void exhaustionMultipliedByCoefficient() {
		HarderHunger.exhaustionCoefficient = 2;
		food.addExhaustion(1.5f);
		// 1.5 times 2 is 3, still under the 4 that costs anything.
		assertEquals(3f, food.exhaustion);
		food.addExhaustion(1.5f);
		// Exhaustion reaches 6, so one step of 4 takes saturation from 5 to 4.
		assertEquals(4f, food.saturation);
	}

	@Test
	void healthRegeneratesEveryRegenerationTimerTicks() {
		HarderHunger.regenerationTimer = 40;
		player.method_6033(10);
		for (int i = 0; i < 39; i++) {
			food.tick(player);
		}
		// Food starts full, so only the timer holds regeneration back: 39 ticks leave health at
		// 10, and the 40th adds 1.
		assertEquals(10f, player.health);
		food.tick(player);
		assertEquals(11f, player.health);
	}

	@Test
	void eatingScalesNutritionAndSaturation() {
		HarderHunger.eatingCoefficient = 0.5f;
		HarderHunger.saturationCoefficient = 2;
		food.method_7580(0);
		food.method_7581(0);
		eat(new class_4174(7, 0.6f, false), 3, 1.2f);
		eat(new class_4174(2, 0.1f, false), 5, 1.4f);
		eat(new class_4174(4, 0.5f, true), 7, 1.5f);
		// An item with no food properties changes nothing.
		eat(null, 7, 1.5f);
	}

	private void eat(class_4174 properties, int foodLevel, float saturation) {
		food.method_7579(new class_1792(properties), new class_1799());
		assertEquals(foodLevel, food.foodLevel);
		assertEquals(saturation, food.saturation, 1e-6);
	}
}
