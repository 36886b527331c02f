/*
 * Drives the mod's end-of-tick client listener through the stub client and world, and checks where
 * it keeps a light block. The light sits in the cell before what the player's look ray hits. It
 * moves when the look turns and is put back if removed. It is cleared when the helmet comes off or
 * the player is gone. Each test starts from a fresh world and a helmet-wearing player at (0.5, 0,
 * 0.5) looking along +z.
 */
package com.example.mininghelmet.client;

import static org.junit.jupiter.api.Assertions.*;

import com.example.mininghelmet.MiningHelmetMod;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_6089;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LightOverlayTest {
    /**
     * The eye ray from (0.5, 1.62, 0.5) along +z hits wall cell (0, 1, 3) on its -z face, so this
     * is the open cell before it.
     */
    private static final class_2338 IN_FRONT_OF_WALL = new class_2338(0, 1, 2);
    private class_310 client;
    private class_1937 world;
    private class_1657 player;

    @BeforeEach
    void helmetWearerFacingSouth() {
        client = new class_310();
        world = client.field_1687 = new class_1937();
        // A tick without a player clears what earlier tests left in the overlay.
        client.tick();
        player = client.field_1724 = new class_1657();
        player.pos = new class_243(0.5, 0, 0.5);
        player.equipped.put(class_1304.field_6169, new class_1799(MiningHelmetMod.MINING_HELMET));
    }

    private void wallAtZ3() {
        class_2248 stone = new class_2248();
        for (int x = -3; x <= 3; x++) {
            for (int y = 0; y <= 3; y++) {
                world.method_8652(new class_2338(x, y, 3), stone.method_9564(), 2);
            }
        }
    }

    /**
     * Reads the light level property; gives null for a state without it, such as air's empty value
     * map.
     */
    private Object level(class_2338 pos) {
        return world.method_8320(pos).values().get(class_6089.field_31187);
    }

    /**
     * True when no light block is left anywhere in the world's block map.
     */
    private boolean noLight() {
        return world.blocks.values().stream().noneMatch(state -> state.method_27852(class_2246.field_31037));
    }

    @Test
    void lightFollowsTheLookAndGoesWithTheHelmet() {
        wallAtZ3();
        client.tick();
        client.tick();
        // 10 is the level the mod gives its light.
        assertEquals(10, level(IN_FRONT_OF_WALL));

        player.look = new class_243(0.5, 0, 1).method_1029();
        client.tick();
        // The normalized look is about (0.447, 0, 0.894), so the ray reaches z 3 at x about 1.75,
        // inside cell (1, 1, 3). The light moves in front of that cell, and the old cell must be
        // air again.
        assertEquals(10, level(new class_2338(1, 1, 2)));
        assertTrue(world.method_8320(IN_FRONT_OF_WALL).method_26215());

        player.equipped.remove(class_1304.field_6169);
        client.tick();
        // Helmet off: the next tick must remove the light the mod placed.
        assertTrue(noLight());
    }

    @Test
    void openAirLightsTheEndOfTheRay() {
        client.tick();
        // With no wall the raycast misses, reporting the floored end point; the light lands in
        // that cell.
        assertEquals(10, level(new class_2338(0, 1, 10)));
    }

    @Test
    void lightRemovedAtTheSameTargetIsPutBack() {
        wallAtZ3();
        client.tick();
        // Replaces the light with air while the look target stays the same; the next tick must
        // still place it again.
        world.method_8652(IN_FRONT_OF_WALL, class_2246.field_10124.method_9564(), 2);
        client.tick();
        assertEquals(10, level(IN_FRONT_OF_WALL));
    }

    @Test
    void clientWithoutPlayerOrWorldTicksAndLeavesNoLight() {
        client.tick();
        // Player gone: the tick must clear the light left by the previous tick.
        client.field_1724 = null;
        client.tick();
        assertTrue(noLight());
        client.field_1724 = player;
        client.tick();
        client.field_1687 = null;
        assertDoesNotThrow(client::tick);
        world = client.field_1687 = new class_1937();
        // A light the mod did not place, in a fresh world, with the helmet off, must survive. So
        // clearing does not sweep every light block.
        world.method_8652(new class_2338(0, 1, 10), class_2246.field_31037.method_9564(), 2);
        player.equipped.clear();
        client.tick();
        assertFalse(noLight());
    }
}
