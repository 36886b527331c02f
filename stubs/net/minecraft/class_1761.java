// Stand-in for Minecraft's ItemGroup (a marker).
package net.minecraft;

public class class_1761 {
}
