// Stand-in for Minecraft's LeavesBlock (class_2397): solid, but not an opaque cube.
package net.minecraft;

public class class_2397 extends class_2248 {
    public class_2397() {
        super(true, false);
    }
}
