// Stand-in for Minecraft's EntityAttribute (a marker).
package net.minecraft;

public class class_1320 {
}
