// Stand-in for Minecraft's EquipmentSlot (class_1304); inventory ticks outside equipment slots pass null.
package net.minecraft;

public enum class_1304 {
}
