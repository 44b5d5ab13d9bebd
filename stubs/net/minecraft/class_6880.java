// Stand-in for Minecraft's RegistryEntry: a handle on a registered value (comp_349 is value()).
package net.minecraft;

public record class_6880<T>(T comp_349) {
}
