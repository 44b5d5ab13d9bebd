// Stand-in for Minecraft's MutableText: a translatable text that keeps its key.
package net.minecraft;

public final class class_5250 implements class_2561 {
    private final String key;

    class_5250(String key) {
        this.key = key;
    }

    @Override
    public String getString() {
        return TRANSLATIONS.getOrDefault(key, key);
    }

    @Override
    public String toString() {
        return getString();
    }
}
