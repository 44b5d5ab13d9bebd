// Stand-in for Minecraft's DataComponentTypes (class_9334): the component types the mod reads and copies.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>();
    public static final class_9331<Object> field_49630 = new class_9331<>();
    public static final class_9331<Object> field_49631 = new class_9331<>();
    public static final class_9331<Object> field_49632 = new class_9331<>();
    public static final class_9331<Object> field_49633 = new class_9331<>();
    public static final class_9331<Object> field_49639 = new class_9331<>();
}
