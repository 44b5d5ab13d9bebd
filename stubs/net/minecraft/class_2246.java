// Stand-in for Minecraft's Blocks: the blocks the stand-in's worlds are built of.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = new class_2248(false, false);
    public static final class_2248 STONE = new class_2248(true, true);
    public static final class_2397 OAK_LEAVES = new class_2397();
}
