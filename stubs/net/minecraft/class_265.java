// Stand-in for Minecraft's VoxelShape (class_265): a block's shape, one box or none.
package net.minecraft;

public final class class_265 {
    static final class_265 EMPTY = new class_265(null);
    static final class_265 FULL_CUBE = new class_265(new class_238(0.0, 0.0, 0.0, 1.0, 1.0, 1.0));

    private final class_238 box;

    private class_265(class_238 box) {
        this.box = box;
    }

    public boolean method_1110() {
        return box == null;
    }

    /**
     * The empty shape throws here, whereas Minecraft gives positive infinity, and negative
     * infinity for the max.
     */
    public double method_1091(class_2350.class_2351 axis) {
        return switch (axis) {
            case field_11048 -> box.minX;
            case field_11052 -> box.minY;
            case field_11051 -> box.minZ;
        };
    }

    public double method_1105(class_2350.class_2351 axis) {
        return switch (axis) {
            case field_11048 -> box.maxX;
            case field_11052 -> box.maxY;
            case field_11051 -> box.maxZ;
        };
    }
}
