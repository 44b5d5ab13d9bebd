/*
 * Server-side checks of the lembas, the Saruman staff and both Gandalf staffs, with each test on a
 * fresh Play world and the player on a stone floor. A test holds an item and uses it by click,
 * sneakClick or holdAndRelease. It then advances the world by exact tick counts and reads health,
 * effects, durability, spawned entities and cooldowns, so each count pins a duration the items
 * must keep.
 */
package name.mirarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

class LembasSarumanGandalfTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own world and
     * player.
     */
    private final Play play = new Play();

    @Test
    void lembasEatenByAHungrySurvivalPlayer() {
        play.hold(ModItems.INFINITY_LEMBAS);
        // Hunger is set to 5 so the lembas can be eaten; on a full stomach the click fails, as the
        // next test shows.
        play.player.method_7344().method_7580(5);
        assertEquals(class_1269.field_21466, play.click());
        // 32 ticks finish eating. The value rises from 5 to 15, saturation reaches 20, and the
        // effect has 200 ticks left.
        play.tick(32);

        assertEquals(15, play.player.method_7344().method_7586());
        assertEquals(20.0f, play.player.method_7344().method_7589());
        assertEquals(200, play.player.method_6112(class_1294.field_5917).method_5584());
        // The lembas is not used up; one stays in the hand.
        assertTrue(play.player.method_6047().method_31574(ModItems.INFINITY_LEMBAS));
        assertEquals(1, play.player.method_6047().method_7947());
        // 1199 more ticks leave the cooldown running and one more ends it, so it lasts 1200 ticks
        // from the end of eating. While it runs, a click passes.
        play.tick(1199);
        assertTrue(play.coolingDown(ModItems.INFINITY_LEMBAS));
        assertEquals(class_1269.PASS, play.click());
        play.tick(1);
        assertFalse(play.coolingDown(ModItems.INFINITY_LEMBAS));
    }

    @Test
    void lembasSetsNoCooldownInCreativeAndCantBeStartedOnAFullStomach() {
        play.hold(ModItems.INFINITY_LEMBAS);
        // On full hunger in survival the click fails and no use starts.
        assertEquals(class_1269.FAIL, play.click());
        assertFalse(play.player.method_6115());

        // Creative mode lets eating start on a full stomach and sets no cooldown afterwards.
        play.player.method_31549().field_7477 = true;
        play.click();
        play.tick(32);
        assertTrue(play.player.method_6059(class_1294.field_5917));
        assertFalse(play.coolingDown(ModItems.INFINITY_LEMBAS));
    }

    @Test
    void sarumanShieldPushesTheRimRemovesProjectilesAndEnds() {
        class_1799 staff = play.hold(ModItems.SARUMAN_STAFF);
        class_1309 zombie = play.zombie(4.5, 64.0, 0.5);
        // An orb one block from the player serves as a projectile inside the shield's reach.
        MagicOrbEntity arrow = ModEntities.MAGIC_ORB.create(play.world);
        arrow.method_5814(1.5, 65.0, 0.5);
        play.world.method_8649(arrow);

        // Sneak-use places the shield at the player's position and costs one point of durability.
        assertEquals(class_1269.field_5812, play.sneakClick());
        SarumanShieldEntity shield = play.spawned(SarumanShieldEntity.class).get(0);
        assertEquals(play.player.method_19538().toString(), shield.method_19538().toString());
        assertEquals(1, staff.method_7919());
        play.tick(1);
        // After one tick the zombie 4 blocks out is flung outward faster than 1.4 with an upward
        // 0.4, the orb is removed, and the caster does not move.
        assertTrue(zombie.method_18798().field_1352 > 1.4);
        assertEquals(0.4, zombie.method_18798().field_1351);
        assertTrue(arrow.method_31481());
        assertEquals(0.0, play.player.method_18798().lengthSquared());

        // The shield is still there after 200 ticks and gone on the 201st. The cooldown runs
        // alongside it: still on 1799 ticks after the cast, ended at 1800.
        play.tick(199);
        assertEquals(1, play.spawned(SarumanShieldEntity.class).size());
        play.tick(1);
        assertTrue(play.spawned(SarumanShieldEntity.class).isEmpty());
        play.tick(1598);
        assertTrue(play.coolingDown(ModItems.SARUMAN_STAFF));
        play.tick(1);
        assertFalse(play.coolingDown(ModItems.SARUMAN_STAFF));
    }

    @Test
    void sarumanShieldCostsNoDurabilityInCreative() {
        class_1799 staff = play.hold(ModItems.SARUMAN_STAFF);
        play.player.method_31549().field_7477 = true;
        play.sneakClick();
        // In creative no durability is lost, but the shield still spawns.
        assertEquals(0, staff.method_7919());
        assertEquals(1, play.spawned(SarumanShieldEntity.class).size());
    }

    @Test
    void sarumanOrbSteersWithTheLookAndHitsALivingEntity() {
        play.hold(ModItems.SARUMAN_STAFF);
        class_1309 zombie = play.zombie(8.5, 64.0, 0.5);
        // A 10-tick hold and release fires one orb. Turning to yaw -90 afterwards points the look
        // along +x, at the zombie 8 blocks out, so the orb must follow the look after launch.
        play.holdAndRelease(10);
        assertEquals(1, play.spawned(MagicOrbEntity.class).size());
        play.player.method_36456(-90.0f);
        play.tick(40);

        // The hit leaves 14 health, comes from the magic damage source and adds two effects. It
        // removes the orb and starts the cooldown, during which a click passes and no use begins.
        assertEquals(14.0f, zombie.method_6032());
        assertEquals("magic", zombie.getRecentDamageSource().name());
        assertTrue(zombie.method_6059(class_1294.field_5919));
        assertTrue(zombie.method_6059(class_1294.field_5909));
        assertTrue(play.spawned(MagicOrbEntity.class).isEmpty());
        assertTrue(play.coolingDown(ModItems.SARUMAN_STAFF));
        assertEquals(class_1269.PASS, play.click());
        assertFalse(play.player.method_6115());
    }

    @Test
    void sarumanOrbEndsAtABlockAndAShortHoldCastsNothing() {
        play.hold(ModItems.SARUMAN_STAFF);
        // A 9-tick hold is one short of the minimum: no orb appears and no cooldown starts.
        play.holdAndRelease(9);
        assertTrue(play.spawned(MagicOrbEntity.class).isEmpty());
        assertFalse(play.coolingDown(ModItems.SARUMAN_STAFF));

        // Stone 6 blocks ahead at head height ends a 10-tick cast's orb within 30 ticks.
        play.world.method_8501(new class_2338(0, 65, 6), class_2246.STONE.method_9564());
        play.holdAndRelease(10);
        play.tick(30);
        assertTrue(play.spawned(MagicOrbEntity.class).isEmpty());
    }

    @Test
    void gandalfStaffLightsUpAndGoesOutWhenItsTimeIsUp() {
        // The staff has 5 damage before lighting, and 100 ticks pass first so the stored expiry
        // shows that offset.
        play.hold(ModItems.GANDALF_STAFF).method_7974(5);
        play.tick(100);
        assertEquals(class_1269.field_5812, play.sneakClick());

        class_1799 lit = play.player.method_6047();
        assertSame(ModItems.GANDALF_STAFF_LIT, lit.method_7909());
        // Lighting costs one point (5 to 6) and swaps the item. It stores an expiry of 1300, which
        // is 100 + 1200, matching the 1200 ticks the staff then stays lit.
        assertEquals(6, lit.method_7919());
        assertEquals(1300L, lit.method_58694(class_9334.field_49628).method_57463().method_10537("LitExpireTime").orElseThrow());
        play.tick(1199);
        // At 1199 ticks the same lit stack is still held, and both staff items are cooling down.
        assertSame(lit, play.player.method_6047());
        assertTrue(play.coolingDown(ModItems.GANDALF_STAFF));
        assertTrue(play.coolingDown(ModItems.GANDALF_STAFF_LIT));
        play.tick(1);

        // At 1200 ticks the stack turns back into the unlit staff, keeps its damage of 6 and drops
        // the custom data.
        class_1799 unlit = play.player.method_6047();
        assertSame(ModItems.GANDALF_STAFF, unlit.method_7909());
        assertEquals(6, unlit.method_7919());
        assertFalse(unlit.method_57826(class_9334.field_49628));
        // Both cooldowns end 300 ticks later, 1500 ticks after lighting.
        play.tick(299);
        assertTrue(play.coolingDown(ModItems.GANDALF_STAFF_LIT));
        play.tick(1);
        assertFalse(play.coolingDown(ModItems.GANDALF_STAFF));
        assertFalse(play.coolingDown(ModItems.GANDALF_STAFF_LIT));
    }

    @Test
    void litGandalfStaffSneakUsedTurnsBackWithoutItsExpiry() {
        // The custom data holds an expiry far ahead. Sneak-use still turns the staff back at once,
        // drops the data and puts the unlit staff on cooldown.
        class_2487 nbt = new class_2487();
        nbt.method_10544("LitExpireTime", 5000L);
        play.hold(ModItems.GANDALF_STAFF_LIT).method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        play.sneakClick();

        assertSame(ModItems.GANDALF_STAFF, play.player.method_6047().method_7909());
        assertFalse(play.player.method_6047().method_57826(class_9334.field_49628));
        assertTrue(play.coolingDown(ModItems.GANDALF_STAFF));
    }

    @Test
    void gandalfPulseWavePushesOthersAwayAndEnds() {
        play.hold(ModItems.GANDALF_STAFF);
        class_1309 zombie = play.zombie(5.5, 64.0, 0.5);
        // After the 10-tick hold and release, 7 ticks bring the wave to the zombie 5 blocks out.
        // It is pushed outward and given two effects, while the caster gets none.
        play.holdAndRelease(10);
        play.tick(7);

        assertTrue(zombie.method_18798().field_1352 > 0.0);
        assertTrue(zombie.method_6059(class_1294.field_5912));
        assertTrue(zombie.method_6059(class_1294.field_5919));
        assertFalse(play.player.method_6059(class_1294.field_5912));
        // The wave is still there 19 ticks after release and gone at 20.
        play.tick(12);
        assertEquals(1, play.spawned(PulseWaveEntity.class).size());
        play.tick(1);
        assertTrue(play.spawned(PulseWaveEntity.class).isEmpty());
    }

    @Test
    void staffHitsForSixAndWearsOutsideCreative() {
        class_1799 staff = play.hold(ModItems.RADAGAST_STAFF);
        class_1309 zombie = play.zombie(1.5, 64.0, 0.5);
        // A plain attack deals 6 (20 to 14) and wears the staff by one point. In creative the
        // second hit again deals 6 but adds no wear.
        play.player.method_7324(zombie);
        assertEquals(14.0f, zombie.method_6032());
        assertEquals(1, staff.method_7919());

        play.player.method_31549().field_7477 = true;
        play.player.method_7324(zombie);
        assertEquals(8.0f, zombie.method_6032());
        assertEquals(1, staff.method_7919());
    }
}
