// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public record class_1799(class_1792 item) {
    public static final class_1799 EMPTY = new class_1799(null);

    /**
     * Gives null for EMPTY; the game gives air.
     */
    public class_1792 method_7909() {
        return item;
    }
}
