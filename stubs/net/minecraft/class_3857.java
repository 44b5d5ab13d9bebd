// Stand-in for Minecraft's ThrownItemEntity (class_3857): a projectile that moves by its velocity each tick
// and hears of the first entity box (its owner's excepted) or non-air block that the step meets.
package net.minecraft;

public abstract class class_3857 extends class_1676 {
    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
        this(type, world);
        method_7432(owner);
    }

    protected abstract class_1792 method_16942();

    @Override
    public void method_5773() {
        super.method_5773();
        class_243 start = method_19538();
        class_243 end = start.method_1019(method_18798());
        if (method_18798().lengthSquared() == 0.0) {
            return;
        }
        class_3965 blockHit = method_37908().method_17742(new class_3959(start, end,
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        double nearest = blockHit.method_17784().method_1022(start);
        class_1297 entityHit = null;
        class_238 swept = new class_238(start.field_1352, start.field_1351, start.field_1350, end.field_1352, end.field_1351, end.field_1350);
        // The owner is always skipped and boxes are not widened here, whereas Minecraft lets a
        // projectile hit its owner once clear of it and widens each box slightly.
        for (class_1297 other : method_37908().method_8333(this, swept, e -> e != method_24921())) {
            double distance = other.method_5829().raycast(start, end).map(point -> point.method_1022(start)).orElse(Double.MAX_VALUE);
            if (distance < nearest) {
                nearest = distance;
                entityHit = other;
            }
        }
        method_5814(end.field_1352, end.field_1351, end.field_1350);
        if (entityHit != null) {
            method_7454(new class_3966(entityHit));
        } else if (blockHit.method_17783() == class_239.class_240.field_1332) {
            method_24920(blockHit);
        }
    }
}
