// Stand-in for Minecraft's MinecraftClient: the player, the world and the tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public class_1657 field_1724;
    public class_1937 field_1687;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Ticks only the player, then the end-tick listeners.
     */
    public void tick() {
        if (field_1724 != null) {
            field_1724.method_5773();
        }
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }
}
