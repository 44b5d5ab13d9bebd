// Stand-in for Minecraft's World (class_1937): blocks by position, entities, time, and the sounds played,
// kept as records that can be read.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final boolean field_9236;
    public final List<Sound> sounds = new ArrayList<>();
    protected final List<class_1297> entities = new ArrayList<>();
    protected long time;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_8109 damageSources = new class_8109();

    public record Sound(class_3414 sound, class_243 pos, class_3419 category, float volume, float pitch) {
    }

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public long method_8510() {
        return time;
    }

    /**
     * Fixed here, as is the height of 384 below, whereas Minecraft takes both from the dimension,
     * so the Nether and End start at 0.
     */
    public int method_31607() {
        return -64;
    }

    public int method_31605() {
        return 384;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260()), state);
        return true;
    }

    /** True when no non-air block stands at or above the position. */
    public boolean method_8311(class_2338 pos) {
        // Only blocks are checked here, whereas Minecraft compares the sky light level at the
        // position.
        for (int y = pos.method_10264(); y < method_31607() + method_31605(); y++) {
            if (!method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_26215()) {
                return false;
            }
        }
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public List<class_1657> method_18456() {
        return method_8390(class_1657.class, null, player -> true);
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, entity -> entity != except && predicate.test(entity));
    }

    /** The entities of the class, not removed, whose boxes overlap the box (any box where it is null). */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.method_31481()
                    && (box == null || box.intersects(entity.method_5829())) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** Per axis x, y, z: the face a ray crosses going down the axis, then going up it. */
    private static final class_2350[][] FACES = {{class_2350.field_11034, class_2350.field_11039},
            {class_2350.field_11036, class_2350.field_11033}, {class_2350.field_11035, class_2350.field_11043}};

    /** The first non-air block on the ray, with the point and face where the ray enters it, or a miss at the end. */
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.start();
        class_243 end = context.end();
        double[] from = {start.field_1352, start.field_1351, start.field_1350};
        double[] delta = {end.field_1352 - from[0], end.field_1351 - from[1], end.field_1350 - from[2]};
        int[] cell = new int[3];
        int[] step = new int[3];
        double[] next = new double[3];
        double[] across = new double[3];
        for (int axis = 0; axis < 3; axis++) {
            cell[axis] = class_3532.method_15357(from[axis]);
            step[axis] = delta[axis] > 0 ? 1 : -1;
            across[axis] = delta[axis] == 0 ? Double.POSITIVE_INFINITY : 1.0 / Math.abs(delta[axis]);
            double toEdge = delta[axis] > 0 ? cell[axis] + 1 - from[axis] : from[axis] - cell[axis];
            next[axis] = delta[axis] == 0 ? Double.POSITIVE_INFINITY : toEdge * across[axis];
        }
        double t = 0.0;
        int axis = 1;
        while (t <= 1.0) {
            // Every non-air block counts as a full cube and the context's shape and fluid settings
            // are ignored, whereas Minecraft tests each block's own shape.
            if (!method_8320(new class_2338(cell[0], cell[1], cell[2])).method_26215()) {
                return new class_3965(class_239.class_240.field_1332, start.method_35590(end, t), FACES[axis][step[axis] > 0 ? 1 : 0]);
            }
            axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[axis];
            next[axis] += across[axis];
            cell[axis] += step[axis];
        }
        return new class_3965(class_239.class_240.field_1333, end, FACES[axis][step[axis] > 0 ? 1 : 0]);
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        // The sound is only recorded here, and nothing is sent to players.
        sounds.add(new Sound(sound, new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5),
                category, volume, pitch));
    }

    public void method_60511(class_1657 source, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound.comp_349(), new class_243(x, y, z), category, volume, pitch));
    }
}
