// Stand-in for Minecraft's Entity (class_1297): position, box, velocity and look in a world, with no physics.
package net.minecraft;

import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
    public boolean field_5960;
    public final class_5819 field_5974 = new class_5819();
    public float field_6017;
    public boolean field_6037;

    private final UUID uuid = UUID.randomUUID();
    private final class_1299<?> type;
    private final class_1937 world;
    private class_243 pos = class_243.field_1353;
    private class_243 lastPos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private boolean sneaking;
    private boolean noGravity;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public void method_5773() {
        lastPos = pos;
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        method_5814(x, y, z);
        lastPos = pos;
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_243 method_30950(float tickDelta) {
        return lastPos.method_35590(pos, tickDelta);
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    protected double eyeHeight() {
        return type.height * 0.85;
    }

    public double method_23320() {
        return pos.field_1351 + eyeHeight();
    }

    public class_243 method_33571() {
        return new class_243(pos.field_1352, method_23320(), pos.field_1350);
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }

    public class_238 method_5829() {
        double half = type.width / 2.0;
        return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half,
                pos.field_1352 + half, pos.field_1351 + type.height, pos.field_1350 + half);
    }

    public float method_5739(class_1297 other) {
        return (float) pos.method_1022(other.pos);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    /**
     * tickDelta is ignored; Minecraft's Entity blends last tick's pitch and yaw with the current
     * ones.
     */
    public class_243 method_5828(float tickDelta) {
        return method_5720();
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** Standing on the top of a block that blocks movement. */
    public boolean method_24828() {
        // Worked out from the position and the block below, unlike Minecraft's isOnGround, which
        // returns a flag set by movement collisions.
        return pos.field_1351 == Math.floor(pos.field_1351) && world.method_8320(method_24515().method_10086(-1)).method_51366();
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }

    public class_8109 method_48923() {
        return world.method_48963();
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }
}
