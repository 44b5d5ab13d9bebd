/*
 * Draws a lit texture over block surfaces around every player holding GANDALF_STAFF_LIT in either
 * hand. It runs on the client through the two handlers that register installs. The tick handler
 * records a lit flag per player UUID. For the local player it also recomputes targetCaveRadius on
 * every third lit tick, using a ceiling scan and eight horizontal raycasts. The render handler
 * reads those flags, eases the ground height per player and the radius globally, and emits top
 * quads plus player-facing side quads for the blocks found in a column scan. The shared static
 * maps and reusable positions mean these calls must not overlap.
 */
package name.mirarex;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2397;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.joml.Matrix4f;

public class Svetlorenderer {
    public static final class_2960 LIGHT_TEXTURE = class_2960.method_60655("lotr_artifacts", "textures/particle/light_glow.png");

    /**
     * Rewritten for every player in the world on each tick; render treats a missing entry the same
     * as false.
     */
    private static final Map<UUID, Boolean> playersWithLight = new HashMap<>();
    private static final class_310 client = class_310.method_1551();

    /**
     * Both mutable positions are reused by every scan to avoid allocating, so their contents are
     * only valid until the next method_10103 call.
     */
    private static final class_2338.class_2339 SAMPLE_POS = new class_2338.class_2339();
    private static final class_2338.class_2339 NEIGHBOR_POS = new class_2338.class_2339();
    private static final class_2350[] HORIZONTAL_DIRECTIONS = {
            class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039
    };

    private static final float DEFAULT_MAX_RADIUS = 28.0f;

    /**
     * Only one radius exists for all players: the tick handler writes the local player's target,
     * and each renderLight call eases currentRenderRadius toward it. With several lit players on
     * screen, it therefore moves several steps per frame.
     */
    private static float currentRenderRadius = DEFAULT_MAX_RADIUS;
    private static float targetCaveRadius = DEFAULT_MAX_RADIUS;
    /**
     * One eased value per lit player. A player with no sample yet takes the raw value on its first
     * render.
     */
    private static final Map<UUID, Double> interpolatedGroundY = new HashMap<>();

    /**
     * Advances only while the local player holds the light, so the three-tick cadence counts lit
     * ticks, not all ticks.
     */
    private static int tickCounter = 0;

    public static void register() {
        WorldRenderEvents.AFTER_TRANSLUCENT.register(Svetlorenderer::render);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Without a world or local player, both maps are emptied so that no flags or eased
            // heights carry over into the next world.
            if (client.field_1687 == null || client.field_1724 == null) {
                playersWithLight.clear();
                interpolatedGroundY.clear();
                return;
            }

            for (class_1657 player : client.field_1687.method_18456()) {
                boolean hasLight = checkLightItem(player);
                playersWithLight.put(player.method_5667(), hasLight);

                // Cave radius is only re-evaluated every third tick for the local player
                if (hasLight && player == client.field_1724) {
                    // For example, counter values 1 and 2 keep the old target and 3 recomputes it;
                    // a tick without the light does not advance the count.
                    if (++tickCounter % 3 == 0) {
                        targetCaveRadius = determineTargetRadius(client.field_1687, player, player.method_19538());
                    }
                }
            }
        });
    }

    private static void render(WorldRenderContext context) {
        if (client.field_1687 == null || client.field_1724 == null) return;

        class_4597 consumers = context.consumers();
        if (consumers == null) return;
        class_243 cameraPos = context.camera().method_19326();
        float tickDelta = context.tickCounter().method_60637(false);

        for (class_1657 player : client.field_1687.method_18456()) {
            // Boolean.TRUE.equals also treats a null entry, from a player not yet seen by the tick
            // handler, as unlit.
            if (!Boolean.TRUE.equals(playersWithLight.get(player.method_5667()))) continue;

            // The position is taken at the frame's partial tick, so the glow follows the player
            // between ticks.
            class_243 pos = player.method_30950(tickDelta);
            renderLight(context.matrixStack(), pos, cameraPos, consumers, player);
        }
    }

    private static void renderLight(class_4587 matrices, class_243 pos, class_243 cameraPos, class_4597 consumers, class_1657 player) {
        double rawGroundY = getGroundY(player, pos);

        // merge stores the raw height on a player's first render and afterwards moves 20% toward
        // it. For example, last 64.0 and raw 60.0 give 64 + 0.2 × (60 − 64) = 63.2.
        double groundY = interpolatedGroundY.merge(player.method_5667(), rawGroundY,
                (last, raw) -> class_3532.method_16436(0.20D, last, raw));

        double heightAboveGround = pos.field_1351 - groundY;

        // Returning here also skips the radius easing below, so currentRenderRadius holds its
        // value while every lit player is this high.
        if (heightAboveGround > 10.5D) {
            return;
        }

        // Fades out between 7.5 and 10.5 blocks above ground
        float flyAlphaMultiplier = class_3532.method_15363(1.0f - (float) (heightAboveGround - 7.5D) / 3.0f, 0.0f, 1.0f);
        // For example, 9 blocks up gives 1 − 1.5/3 = 0.5. At 10.5 blocks the value reaches 0.
        // Below 7.5 blocks the value exceeds 1 and is clamped to 1.
        if (flyAlphaMultiplier <= 0.0f) {
            return;
        }

        // Each call closes 10% of the gap, so going from 28 to 16 leaves about 1.2 after 30 calls.
        currentRenderRadius = class_3532.method_16439(0.10f, currentRenderRadius, targetCaveRadius);

        class_4588 vertexConsumer = consumers.getBuffer(class_1921.method_23580(LIGHT_TEXTURE));
        // Translating by the negative camera position lets the vertices be written in world
        // coordinates; the pop undoes this for later renderers.
        matrices.method_22903();
        matrices.method_22904(-cameraPos.field_1352, -cameraPos.field_1351, -cameraPos.field_1350);
        Matrix4f matrix = matrices.method_23760().method_23761();

        // The peak alpha is 185; for example, a multiplier of 0.5 gives 92.
        int finalAlpha = (int) (185 * flyAlphaMultiplier);

        renderBlockSurfaceGlow(vertexConsumer, matrix, player.method_37908(), pos, currentRenderRadius, finalAlpha);
        matrices.method_22909();
    }

    private static float determineTargetRadius(class_1937 world, class_1657 player, class_243 pos) {
        // The head position is taken 1.8 above the feet; when method_8311 reports true there, the
        // full radius is kept without raycasting.
        class_2338 headPos = class_2338.method_49637(pos.field_1352, pos.field_1351 + 1.8, pos.field_1350);
        if (world.method_8311(headPos)) return DEFAULT_MAX_RADIUS;

        boolean underSolidCaveCeiling = false;
        // The first block within 8 above the head that is not air, not a class_2397 and passes
        // method_26216 counts as a ceiling; with none found, the default radius is returned.
        for (int yOffset = 1; yOffset <= 8; yOffset++) {
            class_2680 state = world.method_8320(headPos.method_10086(yOffset));
            if (!state.method_26215() && !(state.method_26204() instanceof class_2397) && state.method_26216()) {
                underSolidCaveCeiling = true;
                break;
            }
        }

        return !underSolidCaveCeiling ? DEFAULT_MAX_RADIUS : calculateDynamicCaveRadius(player, pos, DEFAULT_MAX_RADIUS);
    }

    private static void renderBlockSurfaceGlow(class_4588 consumer, Matrix4f matrix, class_1937 world, class_243 playerPos, float maxRadius, int maxAlpha) {
        // floor and ceil widen the square so that every block column touching the circle is
        // visited.
        int minX = class_3532.method_15357(playerPos.field_1352 - maxRadius);
        int maxX = class_3532.method_15384(playerPos.field_1352 + maxRadius);
        int minZ = class_3532.method_15357(playerPos.field_1350 - maxRadius);
        int maxZ = class_3532.method_15384(playerPos.field_1350 + maxRadius);

        double maxRadiusSq = maxRadius * maxRadius;

        int playerFloorY = class_3532.method_15357(playerPos.field_1351);
        // The scan covers 2 blocks above the floored feet height down to 10 below, clamped to the
        // world's height range. For example, feet at y 64.3 scan y 66 down to 54, which is 13
        // layers.
        int startY = Math.min((world.method_31607() + world.method_31605()) - 1, playerFloorY + 2);
        int endY = Math.max(world.method_31607(), playerFloorY - 10);

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                double centerDx = (x + 0.5) - playerPos.field_1352;
                double centerDz = (z + 0.5) - playerPos.field_1350;
                double distSq = centerDx * centerDx + centerDz * centerDz;

                if (distSq >= maxRadiusSq) continue;

                float dist = (float) Math.sqrt(distSq);
                float t = dist / maxRadius;
                // The alpha falls off with distance as (1 − t)^1.5. For example, maxAlpha 185 at t
                // 0.5 gives 65. At t 0.9 it gives 5, which the next check drops.
                int colAlpha = (int) (maxAlpha * Math.pow(1.0f - t, 1.5));

                if (colAlpha <= 5) continue;

                // Every non-air block in the column is visited, not only the topmost one, so lower
                // blocks can still get side quads where a neighbour is open.
                for (int y = startY; y >= endY; y--) {
                    SAMPLE_POS.method_10103(x, y, z);
                    class_2680 state = world.method_8320(SAMPLE_POS);
                    if (state.method_26215()) continue;

                    NEIGHBOR_POS.method_10103(x, y + 1, z);
                    class_2680 aboveState = world.method_8320(NEIGHBOR_POS);
                    boolean topExposed = !aboveState.method_26216();

                    float yOffset = (float) (y - playerPos.field_1351);
                    // Blocks above the feet fade: an offset of 1 halves the alpha, and an offset
                    // of 2 or more removes it. Blocks at or below the feet keep the full alpha.
                    float yAlphaFactor = yOffset > 0.0f ? class_3532.method_15363(1.0f - (yOffset / 2.0f), 0f, 1.0f) : 1.0f;
                    int finalBlockAlpha = (int) (colAlpha * yAlphaFactor);
                    if (finalBlockAlpha <= 5) continue;

                    boolean isFullCube = state.method_26216();
                    double minXBound = 0.0D; double maxXBound = 1.0D;
                    double minYBound = 0.0D; double maxYBound = 1.0D;
                    double minZBound = 0.0D; double maxZBound = 1.0D;

                    // Blocks that fail method_26216 use their outline shape's bounds within the
                    // unit cube, and a block with an empty shape draws nothing.
                    if (!isFullCube) {
                        class_265 shape = state.method_26220(world, SAMPLE_POS);
                        if (shape.method_1110()) continue;
                        minXBound = shape.method_1091(class_2350.class_2351.field_11048);
                        maxXBound = shape.method_1105(class_2350.class_2351.field_11048);
                        minYBound = shape.method_1091(class_2350.class_2351.field_11052);
                        maxYBound = shape.method_1105(class_2350.class_2351.field_11052);
                        minZBound = shape.method_1091(class_2350.class_2351.field_11051);
                        maxZBound = shape.method_1105(class_2350.class_2351.field_11051);
                    }

                    if (topExposed) {
                        renderBlockTopQuad(consumer, matrix, playerPos, SAMPLE_POS, minYBound, maxYBound, minXBound, maxXBound, minZBound, maxZBound, maxRadius, finalBlockAlpha, centerDx, centerDz);
                    }

                    renderBlockSideQuads(consumer, matrix, world, playerPos, SAMPLE_POS, minYBound, maxYBound, minXBound, maxXBound, minZBound, maxZBound, maxRadius, finalBlockAlpha);
                }
            }
        }
    }

    private static void renderBlockTopQuad(class_4588 consumer, Matrix4f matrix, class_243 playerPos, class_2338 pos,
                                           double minY, double maxY, double minXShape, double maxXShape, double minZShape, double maxZShape,
                                           float maxRadius, int alpha, double dx, double dz) {
        double minX = pos.method_10263() + minXShape; double maxX = pos.method_10263() + maxXShape;
        double minZ = pos.method_10260() + minZShape; double maxZ = pos.method_10260() + maxZShape;
        // The small lift keeps the quad just above the block's top face so the two do not overlap
        // exactly.
        double topY = pos.method_10264() + maxY + 0.008D;

        float dist = (float) Math.sqrt(dx * dx + dz * dz);
        // The colour uses the column-centre distance passed in, so every quad in one column shares
        // a tint.
        int[] color = calculateMoriaColor(dist / maxRadius);

        // UVs map world X/Z across a square of side 2 × maxRadius centred on the player, which
        // puts the texture centre under the player. For example, with radius 28, an edge 14 blocks
        // east gets u = 0.75.
        float u1 = 0.5f + (float) ((minX - playerPos.field_1352) / (maxRadius * 2.0));
        float u2 = 0.5f + (float) ((maxX - playerPos.field_1352) / (maxRadius * 2.0));
        float v1 = 0.5f + (float) ((minZ - playerPos.field_1350) / (maxRadius * 2.0));
        float v2 = 0.5f + (float) ((maxZ - playerPos.field_1350) / (maxRadius * 2.0));

        consumer.method_22918(matrix, (float) minX, (float) topY, (float) maxZ).method_1336(color[0], color[1], color[2], alpha).method_22913(u1, v2).method_22922(class_4608.field_21444).method_60803(15728880).method_22914(0.0f, 1.0f, 0.0f);
        consumer.method_22918(matrix, (float) maxX, (float) topY, (float) maxZ).method_1336(color[0], color[1], color[2], alpha).method_22913(u2, v2).method_22922(class_4608.field_21444).method_60803(15728880).method_22914(0.0f, 1.0f, 0.0f);
        consumer.method_22918(matrix, (float) maxX, (float) topY, (float) minZ).method_1336(color[0], color[1], color[2], alpha).method_22913(u2, v1).method_22922(class_4608.field_21444).method_60803(15728880).method_22914(0.0f, 1.0f, 0.0f);
        consumer.method_22918(matrix, (float) minX, (float) topY, (float) minZ).method_1336(color[0], color[1], color[2], alpha).method_22913(u1, v1).method_22922(class_4608.field_21444).method_60803(15728880).method_22914(0.0f, 1.0f, 0.0f);
    }

    private static void renderBlockSideQuads(class_4588 consumer, Matrix4f matrix, class_1937 world, class_243 playerPos, class_2338 pos,
                                             double minYShape, double maxYShape, double minXShape, double maxXShape, double minZShape, double maxZShape,
                                             float maxRadius, int maxAlpha) {
        double minX = pos.method_10263() + minXShape; double maxX = pos.method_10263() + maxXShape;
        double minY = pos.method_10264() + minYShape; double maxY = pos.method_10264() + maxYShape;
        double minZ = pos.method_10260() + minZShape; double maxZ = pos.method_10260() + maxZShape;

        for (class_2350 dir : HORIZONTAL_DIRECTIONS) {
            // The face centre is taken on the full block grid, not on the shape bounds, so partial
            // blocks are tested as if full.
            double faceX = pos.method_10263() + 0.5 + (dir.method_10148() * 0.5);
            double faceZ = pos.method_10260() + 0.5 + (dir.method_10165() * 0.5);

            double toPlayerX = playerPos.field_1352 - faceX;
            double toPlayerZ = playerPos.field_1350 - faceZ;
            double dist2D = Math.sqrt(toPlayerX * toPlayerX + toPlayerZ * toPlayerZ);

            // Skips a face whose centre is horizontally at the player's position, where the
            // direction to the player is undefined.
            if (dist2D < 0.001D) continue;

            // Only faces turned towards the player are drawn
            double dot = (dir.method_10148() * (toPlayerX / dist2D)) + (dir.method_10165() * (toPlayerZ / dist2D));

            // Only faces whose outward direction points toward the player pass; a face seen nearly
            // edge-on, with dot 0.02 or less, is dropped.
            if (dot <= 0.02D) continue;

            NEIGHBOR_POS.method_10103(pos.method_10263() + dir.method_10148(), pos.method_10264(), pos.method_10260() + dir.method_10165());
            class_2680 neighborState = world.method_8320(NEIGHBOR_POS);
            // A face covered by a neighbour that passes method_26216 is hidden, so no quad is
            // drawn for it.
            if (neighborState.method_26216()) continue;

            // Side alpha scales with how squarely the face points at the player, between half and
            // full. For example, dot 0.3 gives 0.5 and dot 0.95 gives 1.0.
            int sideAlpha = (int) (maxAlpha * class_3532.method_15363((float) dot * 1.1f, 0.5f, 1.0f));
            if (sideAlpha <= 5) continue;

            // The quad is pushed 0.004 outward along the face so that it sits in front of the
            // block side.
            double offset = 0.004D;
            switch (dir) {
                // The two corners are passed in an order per direction so that the quad's winding
                // matches its normal.
                case field_11043 -> emitSideQuad(consumer, matrix, playerPos, minX, minY, minZ - offset, maxX, maxY, minZ - offset, maxRadius, sideAlpha, 0.0f, 0.0f, -1.0f);
                case field_11035 -> emitSideQuad(consumer, matrix, playerPos, maxX, minY, maxZ + offset, minX, maxY, maxZ + offset, maxRadius, sideAlpha, 0.0f, 0.0f, 1.0f);
                case field_11039 -> emitSideQuad(consumer, matrix, playerPos, minX - offset, minY, maxZ, minX - offset, maxY, minZ, maxRadius, sideAlpha, -1.0f, 0.0f, 0.0f);
                case field_11034 -> emitSideQuad(consumer, matrix, playerPos, maxX + offset, minY, minZ, maxX + offset, maxY, maxZ, maxRadius, sideAlpha, 1.0f, 0.0f, 0.0f);
            }
        }
    }

    private static void emitSideQuad(class_4588 consumer, Matrix4f matrix, class_243 playerPos,
                                     double x1, double y1, double z1, double x2, double y2, double z2,
                                     float maxRadius, int alpha, float nx, float ny, float nz) {
        double avgX = (x1 + x2) / 2.0; double avgZ = (z1 + z2) / 2.0;
        // The tint is based on the horizontal distance from the player to the quad's midpoint.
        float dist = (float) Math.sqrt(Math.pow(avgX - playerPos.field_1352, 2) + Math.pow(avgZ - playerPos.field_1350, 2));
        int[] color = calculateMoriaColor(dist / maxRadius);

        consumer.method_22918(matrix, (float) x1, (float) y1, (float) z1).method_1336(color[0], color[1], color[2], alpha).method_22913(0.0f, 1.0f).method_22922(class_4608.field_21444).method_60803(15728880).method_22914(nx, ny, nz);
        consumer.method_22918(matrix, (float) x2, (float) y1, (float) z2).method_1336(color[0], color[1], color[2], alpha).method_22913(1.0f, 1.0f).method_22922(class_4608.field_21444).method_60803(15728880).method_22914(nx, ny, nz);
        consumer.method_22918(matrix, (float) x2, (float) y2, (float) z2).method_1336(color[0], color[1], color[2], alpha).method_22913(1.0f, 0.0f).method_22922(class_4608.field_21444).method_60803(15728880).method_22914(nx, ny, nz);
        consumer.method_22918(matrix, (float) x1, (float) y2, (float) z1).method_1336(color[0], color[1], color[2], alpha).method_22913(0.0f, 0.0f).method_22922(class_4608.field_21444).method_60803(15728880).method_22914(nx, ny, nz);
    }

    private static float calculateDynamicCaveRadius(class_1657 player, class_243 pos, float maxRadius) {
        // The rays start 1.0 above the feet, lower than the 1.8 head height used for the ceiling
        // check.
        class_243 eyePos = new class_243(pos.field_1352, pos.field_1351 + 1.0, pos.field_1350);
        int rays = 8; double sumDistance = 0; float minDistance = maxRadius;

        // Horizontal rays probe how far the surrounding cave walls are
        for (int i = 0; i < rays; i++) {
            double angle = i * (Math.PI * 2 / rays);
            // Eight rays at 45-degree steps, each maxRadius long, are cast in the horizontal
            // plane.
            class_243 dir = new class_243(Math.cos(angle) * maxRadius, 0, Math.sin(angle) * maxRadius);
            class_3965 hit = player.method_37908().method_17742(new class_3959(eyePos, eyePos.method_1019(dir),
                    class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));

            float dist = maxRadius;
            // A ray that misses counts as the full maxRadius.
            if (hit.method_17783() == class_239.class_240.field_1332) dist = (float) hit.method_17784().method_1022(eyePos);
            if (dist < minDistance) minDistance = dist;
            sumDistance += dist;
        }

        float avgDistance = (float) (sumDistance / rays);
        // For example, an average of 20 and a minimum of 6 give 16 + 2.4 = 18.4. Fully open
        // surroundings give 33.6, which the clamp cuts to 28, and a result never falls below 16.
        float calculatedRadius = avgDistance * 0.8f + minDistance * 0.4f;
        return class_3532.method_15363(calculatedRadius, 16.0f, maxRadius);
    }

    private static double getGroundY(class_1657 player, class_243 pos) {
        // When method_24828 is true, the feet height is used without a raycast.
        if (player.method_24828()) return pos.field_1351;
        class_243 start = new class_243(pos.field_1352, pos.field_1351 + 0.5, pos.field_1350);
        // The ray runs from 0.5 above the feet to 10 below, clamped to the world bottom. A miss
        // returns the feet height, so the height above ground becomes 0.
        class_243 end = new class_243(pos.field_1352, Math.max(player.method_37908().method_31607(), pos.field_1351 - 10), pos.field_1350);

        class_3965 hit = player.method_37908().method_17742(new class_3959(start, end,
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));

        return hit.method_17783() == class_239.class_240.field_1332 ? hit.method_17784().field_1351 : pos.field_1351;
    }

    private static boolean checkLightItem(class_1657 player) {
        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();
        return mainHand.method_31574(ModItems.GANDALF_STAFF_LIT) ||
                offHand.method_31574(ModItems.GANDALF_STAFF_LIT);
    }

    private static int[] calculateMoriaColor(float t) {
        // At t = 0 the colour is white (255, 255, 255); at t = 1 it is (140, 155, 180), with red
        // fading fastest.
        int r = (int) (255 - (t * 115)); int g = (int) (255 - (t * 100)); int b = (int) (255 - (t * 75));
        return new int[]{r, g, b};
    }
}
