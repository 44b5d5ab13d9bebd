/*
 * A sphere of radius 4 centred one block above the entity, lasting 200 ticks. On the server it
 * draws particles on its surface every other tick. It pushes outward any non-owner entity whose
 * position lies on its rim and discards non-owner projectiles inside it.
 */
package name.mirarex;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3857;

/**
 * SarumanShieldEntity – kulový štít o poloměru 4 bloků, který odráží bytosti
 * na svém okraji a ničí projektily uvnitř.
 */
public class SarumanShieldEntity extends class_3857 {
    private int ageTicks = 0;

    public SarumanShieldEntity(class_1299<? extends SarumanShieldEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
    }

    public boolean method_5696() {
        return true;
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.SARUMAN_STAFF;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.ageTicks++;

        if (this.ageTicks > 200) {
            this.method_31472();
            return;
        }

        if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
            double radius = 4.0D;
            
            // Každý druhý tick částice po povrchu koule štítu
            if (this.ageTicks % 2 == 0) {
                for (int i = 0; i < 30; i++) {
                    double u = Math.random();
                    double v = Math.random();
                    double theta = 2 * Math.PI * u;
                    // Taking phi as acos(2v − 1) spreads the 30 points evenly over the sphere's
                    // area instead of bunching them at the poles.
                    double phi = Math.acos(2 * v - 1);
                    double x = this.method_23317() + radius * Math.sin(phi) * Math.cos(theta);
                    double y = this.method_23318() + 1.0D + radius * Math.cos(phi);
                    double z = this.method_23321() + radius * Math.sin(phi) * Math.sin(theta);
                    serverWorld.method_65096(class_2398.field_11207, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }

            // Entity v okolí štítu kromě vlastníka
            class_243 shieldCenter = this.method_19538().method_1031(0.0D, 1.0D, 0.0D);
            // The search excludes the shield itself and, through the predicate, the owner; with no
            // owner, every other entity qualifies.
            List<class_1297> targets = this.method_37908().method_8333(this, this.method_5829().method_1014(radius),
                    e -> this.method_24921() == null || !e.equals(this.method_24921()));

            for (class_1297 e : targets) {
                // The distance is measured from each entity's position, its feet, to the raised
                // centre. That point alone decides whether the entity is on the rim band of 3.7 to
                // 4.2 blocks.
                double dist = e.method_19538().method_1022(shieldCenter);
                
                // Entita na okraji štítu je odražena ven
                if (dist >= radius - 0.3D && dist <= radius + 0.2D) {
                    class_243 push = e.method_19538().method_1020(shieldCenter).method_1029().method_1021(1.5D);
                    // The outward push is 1.5 along the normalised direction, with the vertical
                    // speed fixed at 0.4.
                    e.method_18800(push.field_1352, 0.4D, push.field_1350);
                    e.field_6037 = true;
                }

                // Projektily uvnitř štítu jsou zničeny.
                if (e instanceof class_1676 projectile && dist <= radius + 0.2D) {
                    projectile.method_31472();
                }
            }
        }
    }
}
