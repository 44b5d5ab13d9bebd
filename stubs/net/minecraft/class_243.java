// Stand-in for Minecraft's Vec3d (class_243): an immutable 3D vector.
package net.minecraft;

public class class_243 {
    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0);

    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1019(class_243 other) {
        return method_1031(other.field_1352, other.field_1351, other.field_1350);
    }

    public class_243 method_1020(class_243 other) {
        return method_1031(-other.field_1352, -other.field_1351, -other.field_1350);
    }

    public class_243 method_1021(double factor) {
        return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor);
    }

    public double method_1026(class_243 other) {
        return field_1352 * other.field_1352 + field_1351 * other.field_1351 + field_1350 * other.field_1350;
    }

    public double lengthSquared() {
        return method_1026(this);
    }

    public double method_1022(class_243 other) {
        return Math.sqrt(method_1020(other).lengthSquared());
    }

    public class_243 method_1029() {
        double length = Math.sqrt(lengthSquared());
        return length < 1.0E-5 ? field_1353 : method_1021(1.0 / length);
    }

    public class_243 method_35590(class_243 to, double delta) {
        return method_1019(to.method_1020(this).method_1021(delta));
    }

    @Override
    public String toString() {
        // Rounds to two decimals, whereas Minecraft's Vec3d prints each coordinate in full.
        return String.format("(%.2f, %.2f, %.2f)", field_1352, field_1351, field_1350);
    }
}
