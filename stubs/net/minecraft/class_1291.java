// Stand-in for Minecraft's StatusEffect: a kind of effect and its category.
package net.minecraft;

public final class class_1291 {
    private final String name;
    private final class_4081 category;

    class_1291(String name, class_4081 category) {
        this.name = name;
        this.category = category;
    }

    public class_4081 method_18792() {
        return category;
    }

    @Override
    public String toString() {
        return name;
    }
}
