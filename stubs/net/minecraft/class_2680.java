// Stand-in for Minecraft's BlockState (class_2680): what a block at a position is like.
package net.minecraft;

public final class class_2680 {
    private final class_2248 block;
    private final boolean solid;
    private final boolean opaque;

    class_2680(class_2248 block, boolean solid, boolean opaque) {
        this.block = block;
        this.solid = solid;
        this.opaque = opaque;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return block == class_2246.AIR;
    }

    public boolean method_26216() {
        return opaque;
    }

    public boolean method_51366() {
        return solid;
    }

    public class_265 method_26220(class_1937 world, class_2338 pos) {
        // Solid blocks are whole cubes here, whereas Minecraft takes each block's own shape.
        return solid ? class_265.FULL_CUBE : class_265.EMPTY;
    }
}
