// Stand-in for Minecraft's PlayerAbilities; field_7477 is creativeMode.
package net.minecraft;

public final class class_1656 {
    public boolean field_7477;
}
