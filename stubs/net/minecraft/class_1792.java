// Stand-in for the game's item (the game is not served here).
package net.minecraft;

public class class_1792 {

	private final class_4174 food;

	/** food is null for an item that is no food. */
	public class_1792(class_4174 food) {
		this.food = food;
	}

	public boolean method_19263() {
		return food != null;
	}

	public class_4174 method_19264() {
		return food;
	}
}
