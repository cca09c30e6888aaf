/*
 * Mixin into class_1702 that applies the hunger settings. It scales each exhaustion amount, swaps
 * the regeneration delay, and replaces method_7579 so that food values come from
 * EatingPreprocessor.
 */
package net.zenravik.harderhunger.mixin;

import net.minecraft.class_1702;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.zenravik.harderhunger.HarderHunger;
import net.zenravik.harderhunger.features.EatingPreprocessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1702.class)
public abstract class MixinFoodData {

	@Shadow
	public abstract void method_7585(int foodLevel, float saturationLevel);

	@ModifyVariable(method = "addExhaustion(F)V", at = @At("HEAD"), ordinal = 0)
	private float modifyExhaustion(float exhaustion) {
		// Scales the argument before the method uses it: 0.1 with coefficient 2.0 becomes 0.2.
		return exhaustion * HarderHunger.exhaustionCoefficient;
	}

	/**
	 * Replaces each int constant 10 in tick with the configured timer, for example 40 ticks
	 * instead of 10.
	 */
	@ModifyConstant(method = "tick", constant = @Constant(intValue = 10))
	private int modifyRegenerationTimer(int value) {
		return HarderHunger.regenerationTimer;
	}

	@Overwrite
	public void method_7579(class_1792 item, class_1799 itemStack) {

		// analyzeFood is only called for items where method_19263 is true.
		if (item.method_19263()) {
			float[] foodValues = EatingPreprocessor.analyzeFood(item);
			method_7585((int) foodValues[0], foodValues[1]);
		}

	}
}
