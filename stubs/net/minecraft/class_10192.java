// Stand-in for Minecraft's EquippableComponent; it serves as its own builder.
package net.minecraft;

public record class_10192(class_1304 slot, class_6880<class_3414> equipSound, class_5321<class_10394> assetId) {
    /**
     * Sound starts null, not the game's generic equip sound.
     */
    public static class_10192 method_64202(class_1304 slot) {
        return new class_10192(slot, null, null);
    }

    public class_10192 method_64205(class_6880<class_3414> equipSound) {
        return new class_10192(slot, equipSound, assetId);
    }

    public class_10192 method_64204(class_5321<class_10394> assetId) {
        return new class_10192(slot, equipSound, assetId);
    }

    public class_10192 method_64203() {
        return this;
    }
}
