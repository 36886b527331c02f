// The start: does the host's part (loader, Combat tab, client ticks) and prints what the mod does.
import com.example.mininghelmet.MiningHelmetMod;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5134;
import net.minecraft.class_6089;
import net.minecraft.class_7706;

public class MiningHelmetExample {
    public static void main(String[] args) throws Exception {
        // Must come first: it installs the class transformer and runs the mod's main and client
        // entrypoints, whose registrations the host then reads.
        ModLoader.launch();
        // A class verified before launch() loads class_1657 unpatched, so the host runs in another.
        Host.run();
    }

    static class Host {
        /**
         * Constructing the client also makes it the instance that class_310.method_1551 returns.
         */
        static class_310 client = new class_310();

        static void run() {
            var combat = new ItemGroupEvents.FabricItemGroupEntries();
            // Acts as the game building the Combat tab: each listener registered for that tab key
            // adds its items to a fresh entries list.
            ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).listeners().forEach(l -> l.modifyEntries(combat));
            System.out.println("Combat tab: " + combat.items);

            // A stone wall 7 wide and 4 high in the plane z = 3, for x from -3 to 3 and y from 0
            // to 3.
            client.field_1687 = new class_1937();
            class_2248 stone = new class_2248();
            for (int x = -3; x <= 3; x++) {
                for (int y = 0; y <= 3; y++) {
                    client.field_1687.method_8652(new class_2338(x, y, 3), stone.method_9564(), 2);
                }
            }
            // The player's eye is at (0.5, 1.62, 0.5) and the default look is straight along +z,
            // so a long enough ray meets the wall at cell (0, 1, 3).
            class_1657 player = client.field_1724 = new class_1657();
            player.pos = new class_243(0.5, 0, 0.5);
            player.equipped.put(class_1304.field_6169, new class_1799(MiningHelmetMod.MINING_HELMET));
            tickAndPrint("Looking at a wall: ");
            // The look becomes about (0.447, 0, 0.894), so the ray reaches z 3 at x about 1.75, in
            // cell (1, 1, 3).
            player.look = new class_243(0.5, 0, 1).method_1029();
            tickAndPrint("After turning: ");
            // Shows whether the mod's tick injection adds its sneak_armor_bonus modifier while the
            // helmet is worn.
            player.sneaking = true;
            tickAndPrint("Sneaking: ");
            // With the head slot empty, the next tick shows what the mod leaves behind.
            player.equipped.remove(class_1304.field_6169);
            tickAndPrint("Helmet off, sneaking: ");
        }

        static void tickAndPrint(String label) {
            // Runs the player's tick, where injected code runs, then every end-of-tick listener,
            // so the printed state is that tick's result.
            client.tick();
            // Lists every light block with the value it holds for property class_6089.field_31187.
            var lights = client.field_1687.blocks.entrySet().stream()
                    .filter(e -> e.getValue().method_27852(class_2246.field_31037))
                    .map(e -> e.getKey() + " level " + e.getValue().values().get(class_6089.field_31187))
                    .toList();
            // method_5996 would give null here if the player had no armor attribute.
            boolean bonus = client.field_1724.method_5996(class_5134.field_23724)
                    .method_6196(class_2960.method_60655(MiningHelmetMod.MOD_ID, "sneak_armor_bonus"));
            System.out.println(label + (lights.isEmpty() ? "no light" : "light at " + lights)
                    + ", mining_helmet:sneak_armor_bonus " + (bonus ? "on" : "off"));
        }
    }
}
