// Stand-in for Minecraft's StatusEffectCategory (class_4081); field_18272 is HARMFUL.
package net.minecraft;

public enum class_4081 {
    BENEFICIAL, field_18272, NEUTRAL
}
