/*
 * Runs a 200-tick poisonous aura on the server only. Every second tick it scatters particles at
 * random points within seven blocks. Every tenth tick it gives each living entity in its box,
 * except the owner, three status effects lasting 40 ticks. Because the effects are applied again
 * every 10 ticks but last 40, they stay on a target for as long as it remains inside.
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
import net.minecraft.class_3857;

public class ToxicAuraEntity extends class_3857 {
    private int ageTicks = 0;

    public ToxicAuraEntity(class_1299<? extends ToxicAuraEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
    }

    public boolean method_5696() {
        return true;
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.RADAGAST_STAFF;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        ageTicks++;
        if (ageTicks > 200) { // 10 seconds
            this.method_31472();
            return;
        }
        if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
            // Particle animation
            if (ageTicks % 2 == 0) {
                // Picks a random angle and a radius up to 7. Because the radius is drawn
                // uniformly, particles cluster toward the centre rather than spreading evenly over
                // the disc.
                double angle = Math.random() * 2.0 * Math.PI;
                double radius = Math.random() * 7.0;
                double x = this.method_23317() + radius * Math.cos(angle);
                double z = this.method_23321() + radius * Math.sin(angle);
                serverWorld.method_65096(class_2398.field_11233, x, this.method_23318() + 0.1, z, 1, 0.1, 0.1, 0.1, 0.0);
                serverWorld.method_65096(class_2398.field_28803, x, this.method_23318() + 1.0, z, 2, 0.2, 0.5, 0.2, 0.0);
            }
            // Effect application
            if (ageTicks % 10 == 0) {
                // Grows the entity's own box by 7 sideways and 2 vertically on each side; the
                // owner is excluded only when it is set.
                List<class_1309> targets = this.method_37908().method_8390(class_1309.class, this.method_5829().method_1009(7.0, 2.0, 7.0), e -> this.method_24921() == null || !e.equals(this.method_24921()));
                for (class_1309 e : targets) {
                    // The amplifiers 1, 2 and 0 give effect levels II, III and I.
                    e.method_6092(new class_1293(class_1294.field_5899, 40, 1));
                    e.method_6092(new class_1293(class_1294.field_5909, 40, 2));
                    e.method_6092(new class_1293(class_1294.field_5916, 40, 0));
                }
            }
        }
    }
}
