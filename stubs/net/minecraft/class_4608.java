// Stand-in for Minecraft's OverlayTexture (class_4608); field_21444 is the overlay that leaves colours as they are.
package net.minecraft;

public final class class_4608 {
    public static final int field_21444 = 0;
}
