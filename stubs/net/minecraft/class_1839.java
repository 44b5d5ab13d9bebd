// Stand-in for Minecraft's UseAction (class_1839); field_8953 is BOW.
package net.minecraft;

public enum class_1839 {
    NONE, EAT, field_8953
}
