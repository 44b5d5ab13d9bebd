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
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

/** A booted mod, a server world with a stone floor at y 63 and a survival player standing on it at 0.5, 64, 0.5. */
final class Play {
    final class_3218 world = new class_3218();
    final class_3222 player = new class_3222(world);

    Play() {
        Launcher.boot();
        for (int x = -30; x <= 30; x++) {
            for (int z = -30; z <= 30; z++) {
                world.method_8501(new class_2338(x, 63, z), class_2246.STONE.method_9564());
            }
        }
        player.method_5814(0.5, 64.0, 0.5);
        world.method_8649(player);
    }

    class_1799 hold(class_1792 item) {
        class_1799 stack = new class_1799(item);
        player.method_6122(class_1268.MAIN_HAND, stack);
        return stack;
    }

    class_1269 click() {
        return new class_3225().method_14256(player, world, player.method_6047(), class_1268.MAIN_HAND);
    }

    class_1269 sneakClick() {
        player.method_5660(true);
        class_1269 result = click();
        player.method_5660(false);
        return result;
    }

    void holdAndRelease(int ticks) {
        click();
        tick(ticks);
        player.method_6075();
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.method_18765(() -> true);
        }
    }

    class_1309 zombie(double x, double y, double z) {
        class_1309 zombie = class_1299.ZOMBIE.create(world);
        zombie.method_5814(x, y, z);
        world.method_8649(zombie);
        return zombie;
    }

    <T extends class_1297> List<T> spawned(Class<T> type) {
        return world.method_8390(type, null, e -> true);
    }

    boolean coolingDown(class_1792 item) {
        return player.method_7357().method_7904(new class_1799(item));
    }
}
