// Stand-in for Minecraft's PlayerEntity: position, look, worn stacks, attributes and sneaking.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class class_1657 {
    public class_243 pos = new class_243(0, 0, 0);
    public class_243 look = new class_243(0, 0, 1);
    public boolean sneaking;
    public final Map<class_1304, class_1799> equipped = new EnumMap<>(class_1304.class);
    public final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();

    public class_1657() {
        attributes.put(class_5134.field_23724, new class_1324());
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipped.getOrDefault(slot, class_1799.EMPTY);
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public class_243 method_5720() {
        return look;
    }

    public class_243 method_73189() {
        return pos;
    }

    /**
     * The eye height stays 1.62 even when sneaking, unlike the game.
     */
    public class_243 method_33571() {
        return pos.method_1019(new class_243(0, 1.62, 0));
    }

    /**
     * This body is empty, unlike the game's player tick, so only injected code runs.
     */
    public void method_5773() {
    }
}
