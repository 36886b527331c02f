// Stand-in for Minecraft's EquipmentSlot: the head slot.
package net.minecraft;

public enum class_1304 {
    field_6169
}
