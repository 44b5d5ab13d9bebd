// Stand-in for Minecraft's ComponentType (class_9331): the key of a component on an item stack.
package net.minecraft;

public final class class_9331<T> {
}
