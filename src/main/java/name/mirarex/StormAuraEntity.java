/*
 * Runs an effect entity that removes itself after 400 calls to method_5773, counted in ageTicks.
 * On each call it does work only when the world's field_9236 is false. That work draws a ring of
 * smoke and rain particles at radius 10 and 20 random spark particles overhead. When ageTicks
 * reaches nextZapTick, it hits each living entity in range other than its owner and schedules the
 * next hit.
 */
package name.mirarex;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;

public class StormAuraEntity extends class_3857 {
    private int ageTicks = 0;
    /**
     * The first hit comes at tick 30; later hits come 25 ticks plus field_5974.method_43048(35)
     * after the previous one.
     */
    private int nextZapTick = 30;

    public StormAuraEntity(class_1299<? extends StormAuraEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
    }

    public boolean method_5696() {
        return true;
    }

    protected class_1792 method_16942() {
        return ModItems.PALLANDO_STAFF;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        ageTicks++;

        // The check runs after the increment, so the 401st call removes the entity, and the return
        // skips all effects on that call.
        if (ageTicks > 400) { // ~20 Sekunden (400 Ticks)
            this.method_31472();
            return;
        }

        if (!this.method_37908().field_9236) {
            // Only the class_3218 world is used for particles, damage and sound, so the other
            // branch does nothing.
            if (this.method_37908() instanceof class_3218 serverWorld) {
                double radius = 10.0;

                // Schwarze Rauch-Ringe am Fuß
                for (int i = 0; i < 360; i += 20) {
                    double rad = Math.toRadians(i);
                    double px = this.method_23317() + radius * Math.cos(rad);
                    double pz = this.method_23321() + radius * Math.sin(rad);

                    // Schwarzer Rauch direkt auf Bodenhöhe
                    serverWorld.method_65096(class_2398.field_29644, px, this.method_23318() + 0.1, pz, 1, 0.05, 0.2, 0.05, 0.01);

                    // Regenwolken (Rain) in 3 Metern Hoehe
                    serverWorld.method_65096(class_2398.field_11204, px, this.method_23318() + 3.0, pz, 1, 0.1, 0.1, 0.1, 0.0);
                }

                // Zufällige Blitz-Funken von oben
                for (int i = 0; i < 20; i++) {
                    double angle = Math.random() * 2 * Math.PI;
                    // The radius is drawn uniformly, so sparks cluster toward the centre rather
                    // than spreading evenly over the disc.
                    double r = Math.random() * radius;
                    double rx = this.method_23317() + r * Math.cos(angle);
                    double rz = this.method_23321() + r * Math.sin(angle);
                    double ry = this.method_23318() + 2.5 + Math.random() * 1.0;
                    serverWorld.method_65096(class_2398.field_11242, rx, ry, rz, 1, 0.0, 0.0, 0.0, 0.0);
                }

                if (ageTicks >= nextZapTick) {
                    // The box reaches 10 blocks out horizontally and 3 vertically. The predicate
                    // drops the owner, or drops nothing when there is no owner.
                    List<class_1309> targets = this.method_37908().method_8390(class_1309.class,
                            this.method_5829().method_1009(radius, 3.0, radius),
                            e -> this.method_24921() == null || !e.equals(this.method_24921())
                    );

                    for (class_1309 target : targets) {
                        // The square box's corners lie up to about 14.1 blocks away, so this
                        // distance check trims the targets to those within 10.
                        if (target.method_5739(this) <= radius) {
                            // Schaden 7.5
                            target.method_64397(serverWorld, serverWorld.method_48963().method_48809(), 7.5f);

                            // Applies the effect for 200 ticks at amplifier 2.
                            target.method_6092(new class_1293(class_1294.field_5909, 200, 2));

                            serverWorld.method_8396(null, target.method_24515(), class_3417.field_14865, class_3419.field_15252, 0.8f, 1.5f);
                            serverWorld.method_65096(class_2398.field_11208, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 20, 0.3, 0.5, 0.3, 0.1);
                        }
                    }
                    // The next hit is rescheduled even when no target was found.
                    nextZapTick = ageTicks + 25 + this.field_5974.method_43048(35);
                }
            }
        }
    }
}
