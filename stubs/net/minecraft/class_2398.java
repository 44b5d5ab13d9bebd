// Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod spawns.
package net.minecraft;

/**
 * Each field is a bare object with no type or id, unlike Minecraft's registered particle types.
 */
public final class class_2398 {
    public static final class_2394 field_11204 = new class_2394();
    public static final class_2394 field_11207 = new class_2394();
    public static final class_2394 field_11208 = new class_2394();
    public static final class_2394 field_11220 = new class_2394();
    public static final class_2394 field_11227 = new class_2394();
    public static final class_2394 field_11233 = new class_2394();
    public static final class_2394 field_11236 = new class_2394();
    public static final class_2394 field_11242 = new class_2394();
    public static final class_2394 field_17909 = new class_2394();
    public static final class_2394 field_28803 = new class_2394();
    public static final class_2394 field_29642 = new class_2394();
    public static final class_2394 field_29644 = new class_2394();
    public static final class_2394 field_49139 = new class_2394();
}
