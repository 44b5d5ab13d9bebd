/*
 * Runs client ticks and renders against a small client world with a stone floor, and checks the
 * glow that a lit staff casts on nearby blocks, as well as the staff tooltips. The constructor
 * boots the mod and stands the local player on the floor. settle installs that world and player on
 * the client and renders 60 frames. frame renders once, checks that every buffer uses the light
 * texture, and moves the vertices from camera-relative to world coordinates. Glow tests therefore
 * call settle before any bare frame call, and item or position changes made between calls show up
 * in the next frame.
 */
package name.mirarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Comparator;
import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;
import org.junit.jupiter.api.Test;

class ClientTest {
    private final class_310 client = class_310.method_1551();
    private final class_638 world = new class_638();
    private final class_746 player = new class_746(world);
    /**
     * Eye position of the local player at the last frame; frame sets it and then uses it to move
     * that frame's vertices back into world coordinates.
     */
    private class_243 camera;

    ClientTest() {
        Launcher.boot();
        // The floor lies at y 63 from -40 to 40 on both axes, so the player placed at y 64 stands
        // on its top face.
        fill(-40, 63, -40, 40, 63, 40, class_2246.STONE);
        player.method_5814(0.5, 64.0, 0.5);
        world.method_8649(player);
    }

    private void fill(int x1, int y1, int z1, int x2, int y2, int z2, class_2248 block) {
        Play.fill(world, x1, y1, z1, x2, y2, z2, block);
    }

    private List<String> tooltip(class_1792 item) {
        // Builds the tooltip of a fresh stack of the item as seen by this test's player, with each
        // line reduced to its plain string so that lists compare by text alone.
        return new class_1799(item).method_7950(null, player, null).stream().map(class_2561::getString).toList();
    }

    /** A client tick and a frame seen from the local player's eyes; the vertices drawn, in world coordinates. */
    private List<class_4588.Vertex> frame() {
        client.tick();
        class_4597 consumers = new class_4597();
        camera = player.method_33571();
        client.render(new class_4184(camera), new class_9779(1.0f), consumers);
        // Any render layer with another texture fails the frame, so everything drawn in this scene
        // goes through the glow's texture.
        assertTrue(consumers.buffers.keySet().stream().allMatch(layer -> layer.texture().equals(Svetlorenderer.LIGHT_TEXTURE)));
        class_4588 buffer = consumers.buffers.get(class_1921.method_23580(Svetlorenderer.LIGHT_TEXTURE));
        // A missing buffer for that layer means nothing glowed this frame; an empty list lets the
        // tests assert isEmpty.
        List<class_4588.Vertex> vertices = buffer == null ? List.of() : buffer.vertices;
        // Positions arrive relative to the camera. Adding the camera position back, in place, lets
        // tests compare them with block coordinates such as the holder at 0.5, 0.5.
        vertices.forEach(v -> v.pos.add((float) camera.field_1352, (float) camera.field_1351, (float) camera.field_1350));
        return vertices;
    }

    /** Frames enough for the glow's eased radius and ground height to settle, the last one's vertices. */
    private List<class_4588.Vertex> settle() {
        // A tick with the client's world cleared comes before this test's world and player are
        // installed. Those two fields are set only here, which is why a bare frame call relies on
        // settle having run first.
        client.field_1687 = null;
        client.tick();
        client.field_1687 = world;
        client.field_1724 = player;
        List<class_4588.Vertex> vertices = List.of();
        for (int i = 0; i < 60; i++) {
            vertices = frame();
        }
        return vertices;
    }

    private static double distance(class_4588.Vertex vertex, double x, double z) {
        // Measures horizontal distance only; y is ignored so that floor and wall vertices compare
        // by how far out they lie.
        return Math.hypot(vertex.pos.x - x, vertex.pos.z - z);
    }

    @Test
    void staffTooltipsAddTheirOwnTwoTranslatedLines() {
        // Each row pairs an item's name key with the key its tooltip lines use. The lit staff
        // keeps its own name but shares the unlit staff's two lines.
        String[][] staffs = {{"saruman_staff", "saruman_staff"}, {"gandalf_staff", "gandalf_staff"},
                {"gandalf_staff_lit", "gandalf_staff"}, {"radagast_staff", "radagast_staff"},
                {"gandalf_white_staff", "gandalf_white_staff"}, {"alatar_staff", "alatar_staff"},
                {"pallando_staff", "pallando_staff"}};
        class_1792[] items = {ModItems.SARUMAN_STAFF, ModItems.GANDALF_STAFF, ModItems.GANDALF_STAFF_LIT,
                ModItems.RADAGAST_STAFF, ModItems.GANDALF_WHITE_STAFF, ModItems.ALATAR_STAFF, ModItems.PALLANDO_STAFF};
        for (int i = 0; i < items.length; i++) {
            String tooltipKey = "tooltip.lotr_artifacts." + staffs[i][1];
            // The expected list is the name, then the .shift line, then the .use line, in that
            // order and with nothing else.
            assertEquals(List.of(class_2561.TRANSLATIONS.get("item.lotr_artifacts." + staffs[i][0]),
                            class_2561.TRANSLATIONS.get(tooltipKey + ".shift"), class_2561.TRANSLATIONS.get(tooltipKey + ".use")),
                    tooltip(items[i]));
        }
        assertEquals("Staff of Saruman", tooltip(ModItems.SARUMAN_STAFF).get(0));
        assertTrue(tooltip(ModItems.SARUMAN_STAFF).get(1).startsWith("Sneak + use"));
        // Lembas and the orb add no lines of their own, only their names.
        assertEquals(List.of("Infinity Lembas"), tooltip(ModItems.INFINITY_LEMBAS));
        assertEquals(List.of("Magic Orb"), tooltip(ModItems.MAGIC_ORB));
    }

    @Test
    void litStaffGlowsOnTheBlocksAroundItsHolder() {
        player.method_6122(class_1268.MAIN_HAND, new class_1799(ModItems.GANDALF_STAFF_LIT));
        // One stone block three blocks east of the holder gives a face that turns toward the
        // holder.
        fill(3, 64, 0, 3, 64, 0, class_2246.STONE);
        List<class_4588.Vertex> vertices = settle();

        assertFalse(vertices.isEmpty());
        // The glow is drawn just off each surface: floor tops at 64.008, 0.008 above the face, and
        // the block's west face at 2.996, 0.004 in front of x 3.
        assertTrue(vertices.stream().anyMatch(v -> v.normal.y == 1.0f && Math.abs(v.pos.y - 64.008f) < 1.0E-3));
        assertTrue(vertices.stream().anyMatch(v -> v.normal.x == -1.0f && Math.abs(v.pos.x - 2.996f) < 1.0E-3));
        // No vertex has an east-pointing normal; the block's east face looks away from the holder.
        assertTrue(vertices.stream().noneMatch(v -> v.normal.x == 1.0f));
        double farthest = vertices.stream().mapToDouble(v -> distance(v, 0.5, 0.5)).max().orElseThrow();
        // The outer edge must land between 24 and 28.8 blocks from the holder.
        assertTrue(farthest > 24.0 && farthest < 28.8, "glow reaches " + farthest);
        // The highest-alpha vertex marks the centre of the glow. It must lie within 1.5 blocks of
        // the holder and be almost white.
        class_4588.Vertex brightest = vertices.stream().max(Comparator.comparingInt(v -> v.alpha)).orElseThrow();
        assertTrue(distance(brightest, 0.5, 0.5) < 1.5);
        assertTrue(brightest.red >= 250 && brightest.green >= 250 && brightest.blue >= 250);
        for (class_4588.Vertex v : vertices) {
            // Past 20 blocks the light must be under a third of the peak alpha and bluish, with
            // red below 200 and below blue.
            if (distance(v, 0.5, 0.5) > 20.0) {
                assertTrue(v.alpha < brightest.alpha / 3 && v.red < 200 && v.red < v.blue);
            }
        }
    }

    @Test
    void noGlowWithoutTheLitStaffButAnyHolderGlows() {
        // With no lit staff nothing is drawn, and an unlit staff in the main hand changes nothing.
        assertTrue(settle().isEmpty());
        player.method_6122(class_1268.MAIN_HAND, new class_1799(ModItems.GANDALF_STAFF));
        assertTrue(frame().isEmpty());

        // A lit staff in the off hand is enough. It is then taken away so that only the other
        // player's staff glows next.
        player.method_6122(class_1268.OFF_HAND, new class_1799(ModItems.GANDALF_STAFF_LIT));
        assertFalse(frame().isEmpty());
        player.method_6122(class_1268.OFF_HAND, class_1799.EMPTY);

        // A second player 20 blocks east holds the lit staff. The brightest point moves to them
        // even though the camera stays on the local player.
        class_1657 other = new class_1657(world);
        other.method_5814(20.5, 64.0, 0.5);
        other.method_6122(class_1268.MAIN_HAND, new class_1799(ModItems.GANDALF_STAFF_LIT));
        world.method_8649(other);
        List<class_4588.Vertex> vertices = frame();
        class_4588.Vertex brightest = vertices.stream().max(Comparator.comparingInt(v -> v.alpha)).orElseThrow();
        assertTrue(distance(brightest, 20.5, 0.5) < 1.5);

        // A 6-by-6 platform at y 99 lifts the other player to y 100, 36 blocks above the floor.
        // The local staff is back, and a bright spot must still appear around the other player on
        // the platform.
        fill(18, 99, -2, 23, 99, 3, class_2246.STONE);
        other.method_5814(20.5, 100.0, 0.5);
        player.method_6122(class_1268.MAIN_HAND, new class_1799(ModItems.GANDALF_STAFF_LIT));
        assertTrue(settle().stream().anyMatch(v -> v.pos.y > 100.0f && distance(v, 20.5, 0.5) < 1.5 && v.alpha > 150));
    }

    @Test
    void glowNarrowsInACaveAndFadesHighAboveTheGround() {
        player.method_6122(class_1268.MAIN_HAND, new class_1799(ModItems.GANDALF_STAFF_LIT));
        // These five fills build a closed 7-by-7 room around the holder, with a ceiling at y 67
        // and four walls from y 64 to 66.
        fill(-3, 67, -3, 3, 67, 3, class_2246.STONE);
        fill(-3, 64, -3, 3, 66, -3, class_2246.STONE);
        fill(-3, 64, 3, 3, 66, 3, class_2246.STONE);
        fill(-3, 64, -3, -3, 66, 3, class_2246.STONE);
        fill(3, 64, -3, 3, 66, 3, class_2246.STONE);
        // Inside the room the reach drops to between 13 and 16 blocks, against 24 to 28.8 in the
        // open.
        double farthest = settle().stream().mapToDouble(v -> distance(v, 0.5, 0.5)).max().orElseThrow();
        assertTrue(farthest > 13.0 && farthest < 16.0, "glow reaches " + farthest);

        // With the room removed, the holder at y 73 is 9 blocks above the floor top at 64, and the
        // peak alpha must fall to between 80 and 92.
        fill(-3, 64, -3, 3, 67, 3, class_2246.AIR);
        player.method_5814(0.5, 73.0, 0.5);
        int brightest = settle().stream().mapToInt(v -> v.alpha).max().orElseThrow();
        assertTrue(brightest > 80 && brightest <= 92, "alpha " + brightest);
        // At 74.6, 10.6 blocks up, nothing is drawn at all.
        player.method_5814(0.5, 74.6, 0.5);
        assertTrue(settle().isEmpty());
    }
}
