/*
 * Checks that the mod's entrypoints registered the helmet under mining_helmet:mining_helmet with
 * the expected item settings, and that its Combat tab listener adds it. The registrations exist
 * only after ModLoader.launch has run the entrypoints, as LaunchLoader does at session start.
 */
package com.example.mininghelmet;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10191;
import net.minecraft.class_10192;
import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

class MiningHelmetModTest {
    @Test
    void helmetIsRegisteredWithItsSettingsAndListedInCombatTab() {
        class_2960 id = class_2960.method_60655("mining_helmet", "mining_helmet");
        // assertSame: the registry must hold the very instance the mod exposes, not merely an
        // equal one.
        assertSame(MiningHelmetMod.MINING_HELMET, class_7923.field_41178.entries.get(id));

        var settings = MiningHelmetMod.MINING_HELMET.settings;
        assertEquals(class_5321.method_29179(class_7924.field_41197, id), settings.key);
        assertEquals(165, settings.maxDamage);
        // The asset key pairs the equipment-asset registry key with the item's own id, so a
        // different asset id fails here.
        assertEquals(new class_10192(class_1304.field_6169, class_3417.field_14862, class_5321.method_29179(class_10191.field_55214, id)),
                settings.components.get(class_9334.field_54196));
        var add = class_1322.class_1323.field_6328;
        var head = class_9274.field_49223;
        // Expects exactly two head-slot modifiers, both with the add operation:
        // mining_helmet:armor adding 2 and mining_helmet:fall_damage_reduction adding -0.75.
        assertEquals(new class_9285(List.of(
                new class_9285.Entry(class_5134.field_23724, new class_1322(class_2960.method_60655("mining_helmet", "armor"), 2, add), head),
                new class_9285.Entry(class_5134.field_49077, new class_1322(class_2960.method_60655("mining_helmet", "fall_damage_reduction"), -0.75, add), head))),
                settings.components.get(class_9334.field_49636));

        // Builds the Combat tab's entries by hand, as the host would, by running every listener
        // registered for that tab key.
        var combat = new ItemGroupEvents.FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).listeners().forEach(l -> l.modifyEntries(combat));
        assertTrue(combat.items.contains(MiningHelmetMod.MINING_HELMET));
    }
}
