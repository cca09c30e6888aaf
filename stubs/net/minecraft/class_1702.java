// Stand-in for the game's food data (the game is not served here): plain rules, enough to run the mod.
package net.minecraft;

public class class_1702 {

	public int foodLevel = 20;
	public float saturation = 5;
	public float exhaustion;
	private int regenerationTicks;

	public void method_7585(int foodLevel, float saturationLevel) {
		this.foodLevel = Math.min(this.foodLevel + foodLevel, 20);
		saturation = Math.min(saturation + saturationLevel, this.foodLevel);
	}

	/** Eats an item; the mod overwrites this. */
	public void method_7579(class_1792 item, class_1799 itemStack) {
		if (item.method_19263()) {
			method_7585(item.method_19264().method_19230(), item.method_19264().method_19231());
		}
	}

	public void method_7580(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void method_7581(float saturationLevel) {
		saturation = saturationLevel;
	}

	/** Each 4 exhaustion costs 1 saturation, or 1 food once saturation is gone. */
	public void addExhaustion(float exhaustion) {
		this.exhaustion += exhaustion;
		for (; this.exhaustion >= 4; this.exhaustion -= 4) {
			if (saturation > 0) {
				saturation = Math.max(saturation - 1, 0);
			} else {
				foodLevel = Math.max(foodLevel - 1, 0);
			}
		}
	}

	/** A hurt player with 16 or more food regains 1 health every 10 ticks. */
	public void tick(class_1657 player) {
		if (foodLevel >= 16 && player.health < 20 && ++regenerationTicks >= 10) {
			regenerationTicks = 0;
			player.method_6033(player.health + 1);
		}
	}
}
