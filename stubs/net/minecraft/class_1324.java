// Stand-in for Minecraft's EntityAttributeInstance: its modifiers by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1324 {
    public final Map<class_2960, class_1322> modifiers = new HashMap<>();

    public boolean method_6196(class_2960 id) {
        return modifiers.containsKey(id);
    }

    /**
     * Replaces a modifier with the same id; the game throws.
     */
    public void method_26835(class_1322 modifier) {
        modifiers.put(modifier.id(), modifier);
    }

    public void method_6200(class_2960 id) {
        modifiers.remove(id);
    }
}
