// Stand-in for Minecraft's Box (class_238): an axis-aligned box.
package net.minecraft;

import java.util.Optional;

public final class class_238 {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public class_238 method_1009(double x, double y, double z) {
        return new class_238(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public class_238 method_1014(double value) {
        return method_1009(value, value, value);
    }

    public boolean intersects(class_238 other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY
                && minZ < other.maxZ && maxZ > other.minZ;
    }

    /** Where the segment from, to first enters this box, if it does. */
    public Optional<class_243> raycast(class_243 from, class_243 to) {
        double[] start = {from.field_1352, from.field_1351, from.field_1350};
        double[] step = {to.field_1352 - start[0], to.field_1351 - start[1], to.field_1350 - start[2]};
        double[] low = {minX, minY, minZ};
        double[] high = {maxX, maxY, maxZ};
        double enter = 0.0;
        double exit = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            if (step[axis] == 0.0) {
                if (start[axis] < low[axis] || start[axis] > high[axis]) {
                    return Optional.empty();
                }
                continue;
            }
            double t1 = (low[axis] - start[axis]) / step[axis];
            double t2 = (high[axis] - start[axis]) / step[axis];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
            if (enter > exit) {
                return Optional.empty();
            }
        }
        // A segment that starts inside the box gives its start point here, whereas Minecraft's
        // Box.raycast finds no entry face and gives empty.
        return Optional.of(from.method_35590(to, enter));
    }
}
