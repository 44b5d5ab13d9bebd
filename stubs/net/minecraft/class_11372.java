// Stand-in for Minecraft's WriteView (class_11372); the stand-in saves nothing.
package net.minecraft;

public interface class_11372 {
}
