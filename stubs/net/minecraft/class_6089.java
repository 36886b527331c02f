// Stand-in for Minecraft's LightBlock: its level property.
package net.minecraft;

public class class_6089 {
    public static final class_2769<Integer> field_31187 = new class_2769<>();
}
