// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays.
package net.minecraft;

/**
 * Each is a bare object without an id, unlike Minecraft's registered sound events.
 */
public final class class_3417 {
    public static final class_3414 field_14545 = new class_3414();
    public static final class_3414 field_14865 = new class_3414();
    public static final class_3414 field_14890 = new class_3414();
    public static final class_3414 field_14931 = new class_3414();
    public static final class_3414 field_15102 = new class_3414();
    public static final class_6880<class_3414> field_15152 = new class_6880<>(new class_3414());
    public static final class_3414 field_26980 = new class_3414();
    public static final class_3414 field_28608 = new class_3414();
    public static final class_3414 field_38830 = new class_3414();
    public static final class_6880<class_3414> field_49044 = new class_6880<>(new class_3414());
}
