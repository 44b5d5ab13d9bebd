// Stand-in for Minecraft's Direction (class_2350): the four horizontal directions and the axes.
package net.minecraft;

public enum class_2350 {
    field_11043(0, -1), field_11035(0, 1), field_11039(-1, 0), field_11034(1, 0);

    private final int offsetX;
    private final int offsetZ;

    class_2350(int offsetX, int offsetZ) {
        this.offsetX = offsetX;
        this.offsetZ = offsetZ;
    }

    public int method_10148() {
        return offsetX;
    }

    public int method_10165() {
        return offsetZ;
    }

    public enum class_2351 {
        field_11048, field_11052, field_11051
    }
}
