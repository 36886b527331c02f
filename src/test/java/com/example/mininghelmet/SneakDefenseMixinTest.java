/*
 * Drives the mod's player-tick injection through the stub player, whose method_5773 body is empty.
 * Any armor modifier that appears after a tick therefore comes from the injected code.
 */
package com.example.mininghelmet;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

/** Outside the mixin package, which Mixin forbids loading directly. */
class SneakDefenseMixinTest {
    private static final class_2960 BONUS = class_2960.method_60655("mining_helmet", "sneak_armor_bonus");

    @Test
    void sneakingInTheHelmetHoldsTheBonusUntilItStops() {
        class_1657 player = new class_1657();
        player.equipped.put(class_1304.field_6169, new class_1799(MiningHelmetMod.MINING_HELMET));
        player.sneaking = true;
        player.method_5773();
        class_1324 armor = player.method_5996(class_5134.field_23724);
        // Value 10 with the add operation, under the bonus id; class_1322 is a record, so this
        // compares by value.
        assertEquals(new class_1322(BONUS, 10, class_1322.class_1323.field_6328), armor.modifiers.get(BONUS));

        player.sneaking = false;
        // The same instance is checked again, which proves the bonus is removed on the first tick
        // without sneaking.
        player.method_5773();
        assertFalse(armor.method_6196(BONUS));
    }

    @Test
    void noBonusWithoutTheHelmetNorWithoutArmor() {
        class_1657 player = new class_1657();
        player.sneaking = true;
        player.method_5773();
        // Sneaking without the helmet must add nothing.
        assertFalse(player.method_5996(class_5134.field_23724).method_6196(BONUS));

        player.equipped.put(class_1304.field_6169, new class_1799(MiningHelmetMod.MINING_HELMET));
        // With the armor attribute gone, method_5996 returns null, so this checks that the
        // injection copes with a player lacking that instance.
        player.attributes.remove(class_5134.field_23724);
        assertDoesNotThrow(player::method_5773);
    }
}
