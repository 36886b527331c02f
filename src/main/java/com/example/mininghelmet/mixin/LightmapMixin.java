/*
 * Declares a mixin on class_765 that adds no fields, methods or injections.
 */
package com.example.mininghelmet.mixin;

import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_765.class)
public class LightmapMixin {
}
