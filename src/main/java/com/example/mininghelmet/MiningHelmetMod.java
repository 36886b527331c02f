/*
 * Defines one wearable item in static fields, then at mod start registers it and lists it in a
 * creative inventory tab. The item's settings carry a registry key built from MINING_HELMET_ID, a
 * durability value of 165 and an equippable component for the head slot with an equip sound and
 * MINING_HELMET_EQUIPMENT_KEY. They also carry two flat modifiers that apply while the item is
 * worn on the head: +2 to class_5134.field_23724 and -0.75 to class_5134.field_49077. The item
 * object exists as soon as the class loads, but it can only be found by ID after onInitialize has
 * run.
 */
package com.example.mininghelmet;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10191;
import net.minecraft.class_10192;
import net.minecraft.class_10394;
import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

public class MiningHelmetMod implements ModInitializer {
    /**
     * Namespace for every identifier built in this class and for the modifier ID in
     * SneakDefenseMixin.
     */
    public static final String MOD_ID = "mining_helmet";
    
    // Equipment key
    public static final class_5321<class_10394> MINING_HELMET_EQUIPMENT_KEY = class_5321.method_29179(class_10191.field_55214, class_2960.method_60655(MOD_ID, "mining_helmet"));

    // Item ID
    public static final class_2960 MINING_HELMET_ID = class_2960.method_60655(MOD_ID, "mining_helmet");

    // Item
    public static final class_1792 MINING_HELMET = new class_1792(
            new class_1792.class_1793()
                    .method_63686(class_5321.method_29179(class_7924.field_41197, MINING_HELMET_ID))
                    .method_7895(165)
                    .method_57349(class_9334.field_54196, class_10192.method_64202(class_1304.field_6169)
                            .method_64205(class_6880.method_40223(class_3417.field_14862.comp_349()))
                            .method_64204(MINING_HELMET_EQUIPMENT_KEY)
                            .method_64203())
                    .method_57349(
                            class_9334.field_49636,
                            class_9285.method_57480()
                                    .method_57487(
                                            class_5134.field_23724,
                                            new class_1322(class_2960.method_60655(MOD_ID, "armor"), 2.0, class_1322.class_1323.field_6328),
                                            class_9274.field_49223
                                    )
                                    .method_57487(
                                            class_5134.field_49077,
                                            new class_1322(class_2960.method_60655(MOD_ID, "fall_damage_reduction"), -0.75F, class_1322.class_1323.field_6328),
                                            class_9274.field_49223
                                    )
                                    .method_57486()
                    )
    );

    @Override
    public void onInitialize() {
        // Registers the item under MINING_HELMET_ID, the same ID its settings key was built from,
        // so the two agree. The helmet checks in LightOverlay and SneakDefenseMixin compare
        // against this exact instance.
        class_2378.method_10230(class_7923.field_41178, MINING_HELMET_ID, MINING_HELMET);
        
        // The callback runs whenever the entries of tab class_7706.field_40202 are collected, and
        // adds the helmet to them.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
                .register(entries -> entries.method_45421(MINING_HELMET));
    }
}
