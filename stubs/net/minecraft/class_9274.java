// Stand-in for Minecraft's AttributeModifierSlot: the head slot.
package net.minecraft;

public enum class_9274 {
    field_49223
}
