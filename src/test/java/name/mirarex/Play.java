/*
 * Helper that every server-side test builds its scene with. It wraps item use, sneaking, holding
 * and releasing, ticking, spawning, block filling and cooldown lookup around one world and its
 * player. Tests call hold first, then one of the use methods, then tick to move time forward
 * before reading state.
 */
package name.mirarex;

import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

/** A booted mod, a server world with a stone floor at y 63 from -50 to 50 and a survival player standing on it at 0.5, 64, 0.5. */
final class Play {
    final class_3218 world = new class_3218();
    final class_3222 player = new class_3222(world);

    Play() {
        Launcher.boot();
        fill(-50, 63, -50, 50, 63, 50, class_2246.STONE);
        player.method_5814(0.5, 64.0, 0.5);
        world.method_8649(player);
    }

    class_1799 hold(class_1792 item) {
        class_1799 stack = new class_1799(item);
        player.method_6122(class_1268.MAIN_HAND, stack);
        return stack;
    }

    class_1269 click() {
        // Uses the main-hand stack through a fresh interaction handler and returns that handler's
        // result unchanged.
        return new class_3225().method_14256(player, world, player.method_6047(), class_1268.MAIN_HAND);
    }

    class_1269 sneakClick() {
        // Sneaking is on only for this one click and is switched back off, so later ticks see a
        // standing player.
        player.method_5660(true);
        class_1269 result = click();
        player.method_5660(false);
        return result;
    }

    void holdAndRelease(int ticks) {
        // click starts a held use, tick lets it run, and the last call releases it; the tick count
        // is how long the use was held.
        click();
        tick(ticks);
        player.method_6075();
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Each pass ticks the world once; the supplier passed always returns true.
            world.method_18765(() -> true);
        }
    }

    class_1309 zombie(double x, double y, double z) {
        return spawn(class_1299.ZOMBIE, x, y, z);
    }

    <T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
        T entity = type.create(world);
        entity.method_5814(x, y, z);
        world.method_8649(entity);
        return entity;
    }

    void fill(int x1, int y1, int z1, int x2, int y2, int z2, class_2248 block) {
        fill(world, x1, y1, z1, x2, y2, z2, block);
    }

    /**
     * Bounds are inclusive on every axis, so equal corners fill one block; a first corner larger
     * than its pair fills nothing on that axis.
     */
    static void fill(class_1937 world, int x1, int y1, int z1, int x2, int y2, int z2, class_2248 block) {
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    world.method_8501(new class_2338(x, y, z), block.method_9564());
                }
            }
        }
    }

    <T extends class_1297> List<T> spawned(Class<T> type) {
        // Returns entities of the given class through a filter that accepts every one.
        return world.method_8390(type, null, e -> true);
    }

    boolean coolingDown(class_1792 item) {
        // Checks with a new stack, so the answer depends only on the item and not on the stack
        // held.
        return player.method_7357().method_7904(new class_1799(item));
    }
}
