// Stand-in for Minecraft's StatusEffects (class_1294): the effects the mod gives.
package net.minecraft;

/**
 * Only six effects exist in this stub, unlike Minecraft, which registers many more.
 */
public final class class_1294 {
    public static final class_6880<class_1291> field_5899 = of("poison", class_4081.field_18272);
    public static final class_6880<class_1291> field_5909 = of("slowness", class_4081.field_18272);
    public static final class_6880<class_1291> field_5912 = of("glowing", class_4081.NEUTRAL);
    public static final class_6880<class_1291> field_5916 = of("nausea", class_4081.field_18272);
    public static final class_6880<class_1291> field_5917 = of("haste", class_4081.BENEFICIAL);
    public static final class_6880<class_1291> field_5919 = of("blindness", class_4081.field_18272);

    private static class_6880<class_1291> of(String name, class_4081 category) {
        return new class_6880<>(new class_1291(name, category));
    }
}
