// Stand-in for the game's player (the game is not served here).
package net.minecraft;

public class class_1657 {

	public float health = 20;
	private final class_1702 foodData = new class_1702();

	public void method_6033(float health) {
		this.health = Math.max(0, Math.min(health, 20));
	}

	public class_1702 method_7344() {
		return foodData;
	}
}
