// Stand-in for Minecraft's Random: an entity's own random numbers.
package net.minecraft;

public final class class_5819 {
    private final java.util.Random random = new java.util.Random();

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }
}
