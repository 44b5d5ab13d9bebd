/*
 * A gravity-free projectile that spawns at its owner's eyes and steers toward the owner's view
 * each server tick. It is removed after 80 ticks or on its first hit that counts. The tick,
 * entity-hit and block-hit handlers each check for a server world first, so homing, particles,
 * damage and removal happen only on the server.
 */
package name.mirarex;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * Letící magická koule bez gravitace, naváděná podle směru pohledu vlastníka.
 */
public class MagicOrbEntity extends class_3857 {
    /**
     * This counter only advances on the server; the orb is discarded on the tick it reaches 81.
     */
    private int life = 0;

    public MagicOrbEntity(class_1299<? extends MagicOrbEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true); // Koule nepadá k zemi.
    }

    /**
     * Use this constructor when a caster spawns the orb. The stack passed to the superclass is
     * what the client's flying-item renderer draws.
     */
    public MagicOrbEntity(class_1937 world, class_1309 owner) {
        super(ModEntities.MAGIC_ORB, owner, world, new class_1799(ModItems.MAGIC_ORB));
        // The orb starts 0.1 blocks below the owner's eye height.
        this.method_5814(owner.method_23317(), owner.method_23320() - 0.1D, owner.method_23321());
        this.method_5875(true);
    }

    public boolean method_5696() {
        return true;
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.MAGIC_ORB;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_65096(class_2398.field_11207, method_23317(), method_23318(), method_23321(), 1, 0.02D, 0.02D, 0.02D, 0.01D);

            this.life++;
            if (this.life > 80) { // 4 sekundy životnosti
                this.method_31472();
                return;
            }

            // Plynulé navádění podle směru pohledu vlastníka
            class_1297 owner = this.method_24921();
            // A dead or missing owner leaves the velocity untouched, so the orb keeps its current
            // velocity until the timer or a hit ends it.
            if (owner instanceof class_1309 live && live.method_5805()) {
                class_243 lookDir = live.method_5720();
                double speed = 1.5D;
                class_243 targetVelocity = lookDir.method_1029().method_1021(speed);
                class_243 currentVelocity = this.method_18798();
                double lerpFactor = 0.04D;
                // Each tick closes 4% of the gap to the 1.5 blocks-per-tick target. From rest, the
                // first tick gives 0.06 and the second about 0.118, so turns are gradual.
                class_243 newVelocity = currentVelocity.method_35590(targetVelocity, lerpFactor);
                this.method_18799(newVelocity);
                // Marks the changed velocity so it is sent to tracking clients.
                this.field_6037 = true;
            }
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);

        if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
            class_1297 hitEntity = entityHitResult.method_17782();
            class_1297 owner = this.method_24921();

            // If the hit entity is the owner or is not living, this method neither damages nor
            // discards the orb.
            if (hitEntity != owner && hitEntity instanceof class_1309 target) {
                // Poškození a negativní efekty zasaženého cíle
                target.method_64397(serverWorld, this.method_48923().method_48831(), 6.0F);
                // The two effects last 60 ticks at amplifier 0 and 80 ticks at amplifier 1 (level
                // II), and each records the owner as its source.
                target.method_37222(new class_1293(class_1294.field_5919, 60, 0), owner);
                target.method_37222(new class_1293(class_1294.field_5909, 80, 1), owner);

                // Zvuk a částice dopadu
                this.method_37908().method_60511(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_15152, class_3419.field_15248, 1.0F, 2.0F);
                serverWorld.method_65096(class_2398.field_11236, this.method_23317(), this.method_23318(), this.method_23321(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
                this.method_31472();
            }
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);

        if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
            // Zvuk a částice při nárazu do bloku
            this.method_37908().method_60511(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_15152, class_3419.field_15248, 1.0F, 2.0F);
            serverWorld.method_65096(class_2398.field_11236, this.method_23317(), this.method_23318(), this.method_23321(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
            this.method_31472();
        }
    }
}
