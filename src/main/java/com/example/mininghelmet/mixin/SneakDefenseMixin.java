/*
 * At the start of each class_1657.method_5773 call, keeps the +10 flat modifier SNEAK_ARMOR_BONUS
 * on attribute class_5134.field_23724. It is present while the player wears MINING_HELMET on the
 * head and method_5715 returns true, and removed otherwise. This stacks with the helmet's own +2
 * on the same attribute.
 */
package com.example.mininghelmet.mixin;

import com.example.mininghelmet.MiningHelmetMod;

import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class SneakDefenseMixin {
    @Unique
    private static final class_2960 SNEAK_ARMOR_BONUS_ID = class_2960.method_60655(MiningHelmetMod.MOD_ID, "sneak_armor_bonus");

    @Unique
    private static final class_1322 SNEAK_ARMOR_BONUS = new class_1322(SNEAK_ARMOR_BONUS_ID, 10, class_1322.class_1323.field_6328);

    @Inject(method = "method_5773()V", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        boolean hasHelmet = helmet.method_7909() == MiningHelmetMod.MINING_HELMET;
        class_1324 armorAttribute = player.method_5996(class_5134.field_23724);

        // Without this attribute instance there is nothing to add or remove, so the tick is
        // skipped.
        if (armorAttribute == null) return;

        // Checking by ID first means the modifier is added at most once and removed only when
        // present, however many ticks run.
        boolean hasModifier = armorAttribute.method_6196(SNEAK_ARMOR_BONUS_ID);

        if (hasHelmet && player.method_5715()) {
            if (!hasModifier) {
                armorAttribute.method_26835(SNEAK_ARMOR_BONUS);
            }
        } else {
            // Any tick where either condition fails, such as taking the helmet off or method_5715
            // turning false, drops the bonus.
            if (hasModifier) {
                armorAttribute.method_6200(SNEAK_ARMOR_BONUS_ID);
            }
        }
    }
}
