// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.Map;

public class class_2248 {
    /**
     * Default states carry no properties.
     */
    private final class_2680 defaultState = new class_2680(this, Map.of());

    public class_2680 method_9564() {
        return defaultState;
    }
}
