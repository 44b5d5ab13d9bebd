// Stand-in for Minecraft's ServerWorld (class_3218): the world that ticks, with the particles spawned
// kept as records that can be read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    public final List<Particles> particles = new ArrayList<>();

    public record Particles(class_2394 type, class_243 pos, int count) {
    }

    public class_3218() {
        super(false);
    }

    public int method_65096(class_2394 type, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(new Particles(type, new class_243(x, y, z), count));
        return count;
    }

    /** One tick: the time advances, every entity ticks, and the removed ones are dropped. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::method_31481);
    }
}
