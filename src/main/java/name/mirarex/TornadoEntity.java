/*
 * Drives a ground-hugging whirlwind for a limited lifetime. The setter fixes a horizontal step,
 * and each server-side tick moves the entity one step, puts it on the ground found within five
 * blocks, draws a spinning funnel of particles and pulls nearby entities up into the column. The
 * whirlwind ends after 120 ticks, or when no ground lies close enough to the next position.
 */
package name.mirarex;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3857;
import net.minecraft.class_8113;

public class TornadoEntity extends class_3857 {
    /**
     * The counter is raised before the limit check, so the movement and pulling code runs for at
     * most 120 ticks.
     */
    private int ageTicks = 0;
    private class_243 moveDirection = class_243.field_1353;

    public TornadoEntity(class_1299<? extends TornadoEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
    }

    public void setMoveDirection(class_243 dir) {
        // Drops the vertical part, normalises the rest and scales it to 0.35, so the whirlwind
        // moves 0.35 blocks a tick whatever the aim; for example (3, 5, 4) becomes (0.21, 0,
        // 0.28).
        this.moveDirection = new class_243(dir.field_1352, 0, dir.field_1350).method_1029().method_1021(0.35);
    }

    public boolean method_5696() {
        return true;
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.ALATAR_STAFF;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        ageTicks++;
        if (ageTicks > 120) {
            this.method_31472();
            return;
        }
        if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
            double nextX = this.method_23317() + moveDirection.field_1352;
            double nextZ = this.method_23321() + moveDirection.field_1350;
            double currentY = this.method_23318();
            // Scans from five above to five below the current block height, top first, so the
            // highest solid block in that window wins; ground at y means standing at y + 1.
            int startScanY = (int)Math.floor(currentY) + 5;
            int minScanY = (int)Math.floor(currentY) - 5;
            double foundGroundY = Double.NaN;
            class_2338.class_2339 pos = new class_2338.class_2339();
            for (int y = startScanY; y >= minScanY; y--) {
                pos.method_10102(nextX, y, nextZ);
                if (!serverWorld.method_8320(pos).method_26215() && serverWorld.method_8320(pos).method_51366()) {
                    foundGroundY = y + 1.0;
                    break;
                }
            }
            // NaN means no block was found; the 5.0 limit also rejects high ledges, for example
            // currentY 64.0 with ground at 69 gives 70, a difference of 6.
            if (Double.isNaN(foundGroundY) || Math.abs(foundGroundY - currentY) > 5.0) {
                this.method_31472();
                return;
            }
            this.method_5814(nextX, foundGroundY, nextZ);
            // Draws 16 rings at half-block steps from 0 to 7.5; the radius grows from 0.5 to 2.75,
            // and the angle advances 0.8 radians per tick so the funnel turns.
            for (double height = 0; height < 8; height += 0.5) {
                double radius = 0.5 + height * 0.3;
                double angle = ageTicks * 0.8 + height;
                double px = this.method_23317() + radius * Math.cos(angle);
                double pz = this.method_23321() + radius * Math.sin(angle);
                serverWorld.method_65096(class_2398.field_11204, px, this.method_23318() + height, pz, 1, 0, 0, 0, 0.01);
                serverWorld.method_65096(class_2398.field_11227, px, this.method_23318() + height, pz, 1, 0, 0, 0, 0.0);
            }
            class_238 searchBox = new class_238(this.method_23317() - 3, this.method_23318() - 0.5, this.method_23321() - 3, this.method_23317() + 3, this.method_23318() + 8, this.method_23321() + 3);
            // Skips class_8113 entities, the owner when one is set, and anything more than half a
            // block below the base.
            List<class_1297> targets = this.method_37908().method_8333(this, searchBox, e -> !(e instanceof class_8113) && (this.method_24921() == null || !e.equals(this.method_24921())) && e.method_23318() >= this.method_23318() - 0.5);
            for (class_1297 e : targets) {
                double targetY = this.method_23318() + 6.5;
                // Each target is moved to the column centre 6.5 above the base, keeping its
                // rotation, then given the whirlwind's horizontal step and a small upward push.
                e.method_48105(serverWorld, this.method_23317(), targetY, this.method_23321(), Collections.emptySet(), e.method_36454(), e.method_36455(), false);
                e.method_18800(moveDirection.field_1352, 0.05, moveDirection.field_1350);
                e.field_6037 = true;
                e.field_6017 = 0;
            }
        }
    }
}
