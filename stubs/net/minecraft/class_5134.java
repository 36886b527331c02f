// Stand-in for Minecraft's EntityAttributes: armor and fall damage multiplier.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23724 = class_6880.method_40223(new class_1320());
    public static final class_6880<class_1320> field_49077 = class_6880.method_40223(new class_1320());
}
