// Stand-in for Minecraft's EntityAttributes (class_5134): attack damage, attack speed and interaction range.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23721 = new class_6880<>(new class_1320());
    public static final class_6880<class_1320> field_23723 = new class_6880<>(new class_1320());
    public static final class_6880<class_1320> field_47759 = new class_6880<>(new class_1320());
}
