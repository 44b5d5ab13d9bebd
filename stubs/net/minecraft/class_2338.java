// Stand-in for Minecraft's BlockPos (class_2338): a block's whole-number position.
package net.minecraft;

public class class_2338 {
    protected int x;
    protected int y;
    protected int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
    }

    public static class_2338 method_49638(class_243 pos) {
        return method_49637(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10086(int distance) {
        return new class_2338(x, y + distance, z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2338 pos && pos.x == x && pos.y == y && pos.z == z;
    }

    @Override
    public int hashCode() {
        // The coordinates are hashed in another order than Minecraft's, so hashed sets of
        // positions may iterate in another order.
        return (x * 31 + y) * 31 + z;
    }

    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public class_2339 method_10102(double x, double y, double z) {
            return method_10103(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
        }
    }
}
