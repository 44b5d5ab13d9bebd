/*
 * An expanding ring that starts at radius 0.5 and grows 0.8 blocks per tick. On the server it
 * draws a particle circle at its edge. It knocks back living entities caught in a 1.5-block band
 * at the wave's front and applies two effects to them.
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
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3857;

/**
 * PulseWaveEntity – rozpínající se kruhová vlna do poloměru 16 bloků,
 * která odhazuje zasažené bytosti a oslabuje je.
 */
public class PulseWaveEntity extends class_3857 {
    /**
     * At 0.8 blocks per tick, the wave is discarded on its 20th tick (radius 16.5); the last
     * active radius is 15.7.
     */
    private double currentRadius = 0.5D;
    
    public PulseWaveEntity(class_1299<? extends PulseWaveEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
    }

    public boolean method_5696() {
        return true;
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.GANDALF_STAFF;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        this.currentRadius += 0.8D;
        if (this.currentRadius > 16.0D) {
            this.method_31472();
            return;
        }

        if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
            // Částice po obvodu vlny, každých 10 stupňů
            for (int i=0; i < 360; i += 10) {
                double rad = Math.toRadians(i);
                double x = this.method_23317() + this.currentRadius * Math.cos(rad);
                double z = this.method_23321() + this.currentRadius * Math.sin(rad);
                serverWorld.method_65096(class_2398.field_11204, x, this.method_23318(), z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
            }

            // Živé bytosti v dosahu vlny kromě vlastníka
            List<class_1309> targets = this.method_37908().method_8390(class_1309.class, this.method_5829().method_1014(this.currentRadius),
                    e -> this.method_24921() == null || !e.equals(this.method_24921()));

            double maxRadius = 16.0D;
            for (class_1309 e : targets) {
                double dist = e.method_5739(this);
                
                // Zasažena je jen bytost na čele vlny
                if (dist <= this.currentRadius && dist > this.currentRadius - 1.5D) {
                    // Bližší bytosti jsou odhozeny silněji.
                    
                    double factor = Math.max(0.2D, (maxRadius - dist) / maxRadius); 
                    class_243 push = e.method_19538().method_1020(this.method_19538()).method_1029().method_1021(factor * 3.5D);
                    
                    // Only the x and z of the push are kept. The vertical speed is replaced by
                    // 0.3·factor + 0.15, which ranges from 0.21 to 0.45.
                    e.method_18800(push.field_1352, 0.3D * factor + 0.15D, push.field_1350);
                    e.field_6037 = true;
                    e.method_6092(new class_1293(class_1294.field_5912, 200, 0));
                    e.method_6092(new class_1293(class_1294.field_5919, 60, 0));
                }
            }
        }
    }
}
