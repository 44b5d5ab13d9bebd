// Stand-in for Fabric Loader and the game's start: loads the mod that fabric.mod.json names, runs its
// entrypoints as Fabric Loader does, builds the entity renderers as the game does, and prints what was
// registered.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class Launcher {
    /** The renderer built for each entity type, once the client has started. */
    public static final Map<class_1299<?>, Object> RENDERERS = new LinkedHashMap<>();
    private static boolean booted;

    public static synchronized void boot() {
        if (booted) {
            return;
        }
        booted = true;
        JsonObject mod;
        try (Reader reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("fabric.mod.json can't be read", e);
        }
        class_2561.loadTranslations(mod.get("id").getAsString());
        // An entrypoints object with no "main" or "client" array fails here, while Fabric Loader
        // treats a missing list as empty.
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name.getAsString())).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        }
        for (Map.Entry<class_1299<?>, class_5617<?>> entry : EntityRendererRegistry.factories().entrySet()) {
            RENDERERS.put(entry.getKey(), entry.getValue().create(new class_5617.class_5618()));
        }
    }

    /**
     * Each entrypoint is taken only as a class name and built through its no-argument constructor,
     * while Fabric Loader also accepts objects with an adapter, and static fields or methods
     * written with "::".
     */
    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("entrypoint " + className + " can't be created", e);
        }
    }

    public static void main(String[] args) {
        boot();
        System.out.println("Items: " + class_7923.field_41178.entries().keySet());
        System.out.println("Entity types:");
        class_7923.field_41177.entries().forEach((id, type) ->
                System.out.println("  " + id + " drawn by " + RENDERERS.get(type).getClass().getSimpleName()));
        for (Map.Entry<class_2960, class_1761> tab : class_7923.field_44687.entries().entrySet()) {
            StringBuilder entries = new StringBuilder();
            for (class_1799 stack : tab.getValue().method_47313()) {
                entries.append(entries.length() == 0 ? "" : ", ").append(class_7923.field_41178.method_10221(stack.method_7909()));
            }
            System.out.println("Tab " + tab.getKey() + " \"" + tab.getValue().method_7737().getString() + "\": " + entries);
        }
        play();
    }

    /** One example of play: on a stone floor a player holds the Saruman staff, lets go, and the orb flies. */
    private static void play() {
        class_3218 world = new class_3218();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                world.method_8501(new class_2338(x, 63, z), class_2246.STONE.method_9564());
            }
        }
        class_3222 player = new class_3222(world);
        player.method_5814(0.5, 64.0, 0.5);
        world.method_8649(player);
        class_1309 zombie = class_1299.ZOMBIE.create(world);
        zombie.method_5814(0.5, 64.0, 6.5);
        world.method_8649(zombie);
        class_2960 staffId = class_2960.method_60655("lotr_artifacts", "saruman_staff");
        class_1799 staff = new class_1799(class_7923.field_41178.method_29107(class_5321.method_29179(class_7924.field_41197, staffId)));
        player.method_6122(class_1268.MAIN_HAND, staff);

        new class_3225().method_14256(player, world, staff, class_1268.MAIN_HAND);
        for (int tick = 0; tick < 50; tick++) {
            world.method_18765(() -> true);
            if (tick == 9) {
                player.method_6075();
            }
        }
        System.out.println("Example: the player holds " + staffId + " for 10 ticks and lets go; 40 ticks later the zombie"
                + " 6 blocks ahead has " + zombie.method_6032() + " of " + zombie.method_6063() + " health and effects "
                + zombie.method_6026() + ", the staff's wear is " + staff.method_7919() + ", and the world played "
                + world.sounds.size() + " sounds and spawned " + world.particles.size() + " particle bursts.");
    }
}
