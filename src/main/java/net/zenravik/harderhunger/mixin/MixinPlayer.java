/*
 * Mixin targeting class_1657 that adds no fields, methods or injections.
 */
package net.zenravik.harderhunger.mixin;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1657.class)
public abstract class MixinPlayer {}
