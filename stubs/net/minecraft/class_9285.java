// Stand-in for Minecraft's AttributeModifiersComponent; it serves as its own builder.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable list doubles as builder, unlike Minecraft's separate Builder class.
 */
public record class_9285(List<Entry> modifiers) {
    public static class_9285 method_57480() {
        return new class_9285(new ArrayList<>());
    }

    public class_9285 method_57487(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
        modifiers.add(new Entry(attribute, modifier, slot));
        return this;
    }

    public class_9285 method_57486() {
        return new class_9285(List.copyOf(modifiers));
    }

    public record Entry(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
    }
}
