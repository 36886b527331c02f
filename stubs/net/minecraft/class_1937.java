// Stand-in for Minecraft's World: block states by position, air where none is set, and a block raycast.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public void method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
    }

    /** Walks cell by cell from start to end; light has no outline, so the ray passes it. */
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.start(), ray = context.end().method_1020(start);
        double[] from = {start.x(), start.y(), start.z()}, along = {ray.x(), ray.y(), ray.z()}, leave = new double[3];
        class_2338 pos = class_2338.method_49638(start);
        class_2350 side = null;
        while (true) {
            class_2680 state = method_8320(pos);
            // Other blocks count as full cubes; Minecraft also uses the shape, fluid and entity
            // given.
            if (!state.method_26215() && !state.method_27852(class_2246.field_31037)) {
                return new class_3965(class_239.class_240.BLOCK, pos, side);
            }
            // The part of the ray at which it leaves this cell across each axis; it crosses the nearest.
            int[] cell = {pos.x(), pos.y(), pos.z()};
            int axis = 0;
            for (int i = 0; i < 3; i++) {
                leave[i] = along[i] == 0 ? Double.POSITIVE_INFINITY : (cell[i] + (along[i] > 0 ? 1 : 0) - from[i]) / along[i];
                axis = leave[i] < leave[axis] ? i : axis;
            }
            if (leave[axis] > 1) {
                return new class_3965(class_239.class_240.field_1333, class_2338.method_49638(context.end()), side);
            }
            int forward = along[axis] > 0 ? 1 : 0;
            pos = pos.method_10093(class_2350.values()[2 * axis + forward]);
            side = class_2350.values()[2 * axis + 1 - forward];
        }
    }
}
