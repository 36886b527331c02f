// Stand-in for Minecraft's SoundEvent (a marker).
package net.minecraft;

public class class_3414 {
}
