// Stand-in for Minecraft's LightmapTextureManager (empty: the target of LightmapMixin).
package net.minecraft;

public class class_765 {
}
