/*
 * Computes the food level and saturation an item gives, returned as float[]{nutrition,
 * saturation}, after the configured coefficients are applied.
 */
package net.zenravik.harderhunger.features;

import net.minecraft.class_1792;
import net.minecraft.class_4174;
import net.zenravik.harderhunger.HarderHunger;

public class EatingPreprocessor {

	public static float[] analyzeFood(class_1792 item) {
		
		class_4174 foodProperties = item.method_19264();
		float saturation = foodProperties.method_19231() * HarderHunger.saturationCoefficient;
		// Truncated after scaling: nutrition 5 with coefficient 0.5 gives 2.
		int nutrition = (int) (foodProperties.method_19230() * HarderHunger.eatingCoefficient);
		
		// When method_19234 is true, saturation is fixed at 0.1 whatever the coefficient.
		if(foodProperties.method_19234()) {
			saturation = 0.1f;
		}
		
		if(foodProperties.method_19230()<=2) { // quick foods such as berries
			nutrition = foodProperties.method_19230(); // stay as they are
		}
		
		return new float[] {nutrition, saturation};
	}
	
}
