// Stand-in for Minecraft's EquipmentAsset (a marker).
package net.minecraft;

public interface class_10394 {
}
