// Stand-in for Minecraft's Blocks: those the mod names.
package net.minecraft;

public class class_2246 {
    /**
     * Bare blocks with no settings; only identity tells them apart.
     */
    public static final class_2248 field_10124 = new class_2248(), field_31037 = new class_2248(),
            field_10477 = new class_2248(), field_10479 = new class_2248(), field_10214 = new class_2248(),
            field_10112 = new class_2248(), field_10313 = new class_2248(), field_10428 = new class_2248(),
            field_10376 = new class_2248(), field_10238 = new class_2248(), field_28680 = new class_2248(),
            field_28678 = new class_2248(), field_28679 = new class_2248(), field_42750 = new class_2248(),
            field_10588 = new class_2248(), field_27879 = new class_2248(), field_10194 = new class_2248(),
            field_10362 = new class_2248();
}
