// Stand-in for Minecraft's ReadView (class_11368); the stand-in saves nothing.
package net.minecraft;

public interface class_11368 {
}
