/*
 * Server-side checks of the Radagast, White Gandalf, Alatar and Pallando staffs, with each test on
 * its own Play world. Every staff has a sneak-use cast and a held-then-released cast. Tests count
 * ticks to pin when effects apply, how long spawned entities last and when cooldowns end, and they
 * read positions to pin where entities and the player end up. Some tests build another Play to try
 * a different block layout from a clean start.
 */
package name.mirarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_8113;
import net.minecraft.class_1293;
import org.junit.jupiter.api.Test;

class RadagastWhiteAlatarPallandoTest {
    private final Play play = new Play();

    private void assertCooldown(class_1792 staff, int ticks) {
        // The cooldown must still run after ticks - 1 and end exactly ticks from now. For example,
        // 3799 after a circle that lasted 201 ticks means 4000 from the cast.
        play.tick(ticks - 1);
        assertTrue(play.coolingDown(staff));
        play.tick(1);
        assertFalse(play.coolingDown(staff));
    }

    private static void assertAt(double x, double y, double z, class_243 pos) {
        // Each axis compares within 1e-6, so float sums such as 64 + 1.62 still match.
        assertEquals(x, pos.field_1352, 1.0E-6);
        assertEquals(y, pos.field_1351, 1.0E-6);
        assertEquals(z, pos.field_1350, 1.0E-6);
    }

    @Test
    void radagastHealingCircleHealsThePlayersInsideItTenTimes() {
        play.hold(ModItems.RADAGAST_STAFF);
        class_3222 friend = new class_3222(play.world);
        friend.method_5814(2.5, 64.0, 0.5);
        class_3222 farAway = new class_3222(play.world);
        farAway.method_5814(8.5, 64.0, 0.5);
        play.world.method_8649(friend);
        play.world.method_8649(farAway);
        // All three players start at 2 health.
        for (class_3222 player : new class_3222[] {play.player, friend, farAway}) {
            player.method_6033(2.0f);
        }
        play.sneakClick();

        // The first heal comes on the 20th tick: 2 to 3.5.
        play.tick(19);
        assertEquals(2.0f, play.player.method_6032());
        play.tick(1);
        assertEquals(3.5f, play.player.method_6032());
        // At 200 ticks, ten heals of 1.5 have taken the caster and the friend 2 blocks away from 2
        // to 17, while the player 8 blocks away gains nothing.
        play.tick(180);
        assertEquals(17.0f, play.player.method_6032());
        assertEquals(17.0f, friend.method_6032());
        assertEquals(2.0f, farAway.method_6032());
        // The circle is gone at 201 ticks, and the cooldown ends 4000 ticks after the cast.
        play.tick(1);
        assertTrue(play.spawned(HealingCircleEntity.class).isEmpty());
        assertCooldown(ModItems.RADAGAST_STAFF, 3799);
    }

    @Test
    void radagastToxicAuraPoisonsOthersInReachEveryTenTicks() {
        play.hold(ModItems.RADAGAST_STAFF);
        class_1309 near = play.zombie(8.5, 64.0, 0.5);
        class_1309 far = play.zombie(16.5, 64.0, 0.5);
        play.holdAndRelease(10);

        // The first pulse comes 10 ticks after release. It gives three effects to the zombie 8
        // blocks out but not to the one 16 blocks out or to the caster.
        play.tick(9);
        assertTrue(near.method_6026().isEmpty());
        play.tick(1);
        assertTrue(near.method_6059(class_1294.field_5899));
        assertTrue(near.method_6059(class_1294.field_5909));
        assertTrue(near.method_6059(class_1294.field_5916));
        assertTrue(far.method_6026().isEmpty());
        assertTrue(play.player.method_6026().isEmpty());
        // The aura is present 200 ticks after release and gone at 201; the cooldown ends 1800
        // ticks after release.
        play.tick(190);
        assertEquals(1, play.spawned(ToxicAuraEntity.class).size());
        play.tick(1);
        assertTrue(play.spawned(ToxicAuraEntity.class).isEmpty());
        assertCooldown(ModItems.RADAGAST_STAFF, 1599);
    }

    @Test
    void gandalfWhiteSunWallBlindsThoseWhoLookAtIt() {
        play.hold(ModItems.GANDALF_WHITE_STAFF);
        // The zombie 6 blocks ahead is turned to face back toward the player, and so toward the
        // wall.
        class_1309 zombie = play.zombie(0.5, 64.0, 6.5);
        zombie.method_36456(180.0f);
        play.sneakClick();
        // The wall stands 2 blocks ahead of the player at eye height, 64 + 1.62.
        assertAt(0.5, 65.62, 2.5, play.spawned(GandalfWallEntity.class).get(0).method_19538());

        play.tick(1);
        assertTrue(zombie.method_6059(class_1294.field_5919));
        assertTrue(zombie.method_6059(class_1294.field_5909));
        assertTrue(play.player.method_6026().isEmpty());
        // Once the zombie turns away, it has no effects one tick later.
        zombie.method_36456(0.0f);
        play.tick(1);
        assertTrue(zombie.method_6026().isEmpty());
        // The wall lasts 199 ticks and is gone at 200; the cooldown ends 1300 ticks later, 1500
        // after the cast.
        play.tick(197);
        assertEquals(1, play.spawned(GandalfWallEntity.class).size());
        play.tick(1);
        assertTrue(play.spawned(GandalfWallEntity.class).isEmpty());
        assertCooldown(ModItems.GANDALF_WHITE_STAFF, 1300);
    }

    @Test
    void gandalfWhiteSunWallStopsShortOfABlockOrStandsOnTheBlockItIsIn() {
        play.hold(ModItems.GANDALF_WHITE_STAFF);
        // A block one ahead at eye level stops the wall at z 0.8, 0.2 short of that block's face
        // at z 1.
        play.fill(0, 65, 1, 0, 65, 1, class_2246.STONE);
        play.sneakClick();
        assertAt(0.5, 65.62, 0.8, play.spawned(GandalfWallEntity.class).get(0).method_19538());

        // In a fresh world with stone filling the block at the player's eyes, the wall goes to y
        // 66.1, z 0.3 instead.
        Play inside = new Play();
        inside.hold(ModItems.GANDALF_WHITE_STAFF);
        inside.fill(0, 65, 0, 0, 65, 0, class_2246.STONE);
        inside.sneakClick();
        assertAt(0.5, 66.1, 0.3, inside.spawned(GandalfWallEntity.class).get(0).method_19538());
    }

    @Test
    void gandalfWhiteReleaseRestoresThePlayerAndCuresOnlyHarmfulEffects() {
        play.hold(ModItems.GANDALF_WHITE_STAFF);
        play.player.method_6033(5.0f);
        play.player.method_7344().method_7580(3);
        play.player.method_7344().method_7581(0.0f);
        play.player.method_6092(new class_1293(class_1294.field_5899, 1000, 0));
        play.player.method_6092(new class_1293(class_1294.field_5917, 1000, 0));
        play.player.method_6092(new class_1293(class_1294.field_5912, 1000, 0));
        // A 14-tick hold does nothing and starts no cooldown, so 15 ticks is the minimum.
        play.holdAndRelease(14);
        assertEquals(5.0f, play.player.method_6032());
        assertFalse(play.coolingDown(ModItems.GANDALF_WHITE_STAFF));

        play.holdAndRelease(15);
        // After a 15-tick hold, health, hunger and saturation are full at 20. The first effect
        // added is cleared while the other two stay, as the test name says only harmful ones go.
        assertEquals(20.0f, play.player.method_6032());
        assertEquals(20, play.player.method_7344().method_7586());
        assertEquals(20.0f, play.player.method_7344().method_7589());
        assertFalse(play.player.method_6059(class_1294.field_5899));
        assertTrue(play.player.method_6059(class_1294.field_5917));
        assertTrue(play.player.method_6059(class_1294.field_5912));
        // The cooldown ends 6000 ticks after release.
        assertCooldown(ModItems.GANDALF_WHITE_STAFF, 6000);
    }

    @Test
    void alatarTornadoTravelsAndHoldsWhatItReaches() {
        play.hold(ModItems.ALATAR_STAFF);
        class_1309 zombie = play.zombie(0.5, 64.0, 4.5);
        // A block display stands at the zombie's spot to show what the tornado leaves alone.
        class_8113 display = play.spawn(class_1299.BLOCK_DISPLAY, 0.5, 64.0, 4.5);
        play.sneakClick();
        TornadoEntity tornado = play.spawned(TornadoEntity.class).get(0);
        // The tornado starts 2 blocks ahead at floor level and moves 0.35 per tick along +z.
        assertAt(0.5, 64.0, 2.5, tornado.method_19538());

        play.tick(1);
        assertAt(0.5, 64.0, 2.85, tornado.method_19538());
        // On reaching the zombie it carries it along 6.5 above itself, while the display stays
        // put.
        assertAt(0.5, 70.5, 2.85, zombie.method_19538());
        assertAt(0.5, 64.0, 4.5, display.method_19538());
        play.tick(119);
        // 2.85 + 119 × 0.35 = 44.5 after 120 ticks in all. On the 121st tick the tornado is
        // removed, and the cooldown ends 1800 ticks after the cast.
        assertAt(0.5, 64.0, 44.5, tornado.method_19538());
        play.tick(1);
        assertTrue(tornado.method_31481());
        assertCooldown(ModItems.ALATAR_STAFF, 1679);
    }

    @Test
    void alatarTornadoFollowsTheGroundAndEndsWhereItCanNot() {
        play.hold(ModItems.ALATAR_STAFF);
        // A 3-high step starts at z 4. After 5 ticks (z 4.25) the tornado has climbed onto it at y
        // 67.
        play.fill(-2, 64, 4, 2, 66, 10, class_2246.STONE);
        play.sneakClick();
        play.tick(5);
        assertAt(0.5, 67.0, 4.25, play.spawned(TornadoEntity.class).get(0).method_19538());

        Play cliff = new Play();
        cliff.hold(ModItems.ALATAR_STAFF);
        // A 6-high wall: the tornado survives 4 ticks at z 3.9 and is gone on the 5th, when it
        // would enter the wall.
        cliff.fill(-2, 64, 4, 2, 69, 10, class_2246.STONE);
        cliff.sneakClick();
        cliff.tick(4);
        assertEquals(1, cliff.spawned(TornadoEntity.class).size());
        cliff.tick(1);
        assertTrue(cliff.spawned(TornadoEntity.class).isEmpty());

        Play pit = new Play();
        pit.hold(ModItems.ALATAR_STAFF);
        // With the floor removed from z 4 onward, the tornado is gone by tick 5.
        pit.fill(-2, 63, 4, 2, 63, 10, class_2246.AIR);
        pit.sneakClick();
        pit.tick(5);
        assertTrue(pit.spawned(TornadoEntity.class).isEmpty());
    }

    @Test
    void alatarReleaseDashesAlongTheLook() {
        play.hold(ModItems.ALATAR_STAFF);
        play.player.method_36456(-90.0f);
        // Facing +x, a 4-tick hold gives no motion.
        play.holdAndRelease(4);
        assertEquals(0.0, play.player.method_18798().lengthSquared());

        // A 5-tick hold sets a velocity of 2.5 along the look and 0.5 up, and the cooldown ends
        // 3200 ticks after release.
        play.holdAndRelease(5);
        assertAt(2.5, 0.5, 0.0, play.player.method_18798());
        assertCooldown(ModItems.ALATAR_STAFF, 3200);
    }

    @Test
    void pallandoStormStrikesOthersWithinTenBlocks() {
        play.hold(ModItems.PALLANDO_STAFF);
        class_1309 near = play.zombie(5.5, 64.0, 0.5);
        class_1309 far = play.zombie(12.5, 64.0, 0.5);
        play.sneakClick();

        // The first strike comes 30 ticks in: 7.5 damage (20 to 12.5) from a lightning source,
        // with effect amplifier 2. The zombie 12 blocks out and the caster are untouched.
        play.tick(29);
        assertEquals(20.0f, near.method_6032());
        play.tick(1);
        assertEquals(12.5f, near.method_6032());
        assertEquals("lightningBolt", near.getRecentDamageSource().name());
        assertEquals(2, near.method_6112(class_1294.field_5909).method_5578());
        assertEquals(20.0f, far.method_6032());
        assertEquals(20.0f, play.player.method_6032());
        // There is no new strike by 54 ticks; by 89, another has brought the zombie to 5 or less.
        play.tick(24);
        assertEquals(12.5f, near.method_6032());
        play.tick(35);
        assertTrue(near.method_6032() <= 5.0f);
        // The storm is present at 400 ticks and gone at 401; the cooldown ends 2200 ticks after
        // the cast.
        play.tick(311);
        assertEquals(1, play.spawned(StormAuraEntity.class).size());
        play.tick(1);
        assertTrue(play.spawned(StormAuraEntity.class).isEmpty());
        assertCooldown(ModItems.PALLANDO_STAFF, 1799);
    }

    @Test
    void pallandoReleaseTeleportsToTheBlockLookedAtOrTwentyFiveBlocksOn() {
        play.hold(ModItems.PALLANDO_STAFF);
        // A 4-tick hold moves nothing.
        play.holdAndRelease(4);
        assertAt(0.5, 64.0, 0.5, play.player.method_19538());

        play.holdAndRelease(5);
        // With nothing in view, a 5-tick hold moves the player 25 blocks along +z, feet at the old
        // eye height of 64 + 1.62.
        assertAt(0.5, 65.62, 25.5, play.player.method_19538());
        assertCooldown(ModItems.PALLANDO_STAFF, 3600);

        // Stone at z 35 in the line of sight puts the player in front of it at z 34.5, feet at the
        // previous eye height of 65.62 + 1.62 = 67.24.
        play.fill(0, 66, 35, 0, 67, 35, class_2246.STONE);
        play.holdAndRelease(5);
        assertAt(0.5, 67.24, 34.5, play.player.method_19538());

        // After the cooldown is waited out, looking straight up at a block at y 71 lands the feet
        // at 69.2, which is 1.8 below the block's underside.
        play.tick(3600);
        play.player.method_36457(-90.0f);
        play.fill(0, 71, 34, 0, 71, 34, class_2246.STONE);
        play.holdAndRelease(5);
        assertAt(0.5, 69.2, 34.5, play.player.method_19538());
    }
}
