// Stand-in for Minecraft's Block: a kind of block, with its one state.
package net.minecraft;

public class class_2248 {
    private final class_2680 defaultState;

    public class_2248(boolean solid, boolean opaque) {
        this.defaultState = new class_2680(this, solid, opaque);
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
