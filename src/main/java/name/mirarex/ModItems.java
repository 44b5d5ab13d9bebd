/*
 * Defines and registers the mod's items and its creative tab, all inside one static initializer:
 * an endlessly reusable food and a set of staffs, each an anonymous StaffItem subclass, with the
 * two Gandalf variants built by createGandalfStaff. Each staff's sneak-use casts an instant spell
 * on the server. A normal use starts a hold instead, and releasing it after a per-staff number of
 * ticks casts a second spell. Outside creative mode both spells cost one durability, and both set
 * a cooldown under the staff's own identifier. The register helper binds each registry key into
 * the item settings before the item is built, and the lit and unlit Gandalf staffs replace each
 * other's stacks by copying data with transferItemData and keeping an expiry tick in custom data.
 */
package name.mirarex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4081;
import net.minecraft.class_4174;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9274;
import net.minecraft.class_9279;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static state, and every field is final and set once in the static block below, so a
 * failure there leaves the whole class unusable rather than partly filled.
 */
public class ModItems {
    /**
     * MOD_ID is the namespace of every item, tab and cooldown identifier built below, so changing
     * it renames all of them.
     */
    public static final String MOD_ID = "lotr_artifacts";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static final class_1792 INFINITY_LEMBAS;
    public static final class_1792 SARUMAN_STAFF;
    public static final class_1792 GANDALF_STAFF;
    public static final class_1792 GANDALF_STAFF_LIT;
    public static final class_1792 RADAGAST_STAFF;
    public static final class_1792 GANDALF_WHITE_STAFF;
    public static final class_1792 ALATAR_STAFF;
    public static final class_1792 PALLANDO_STAFF;
    public static final class_1792 MAGIC_ORB;
    /**
     * The tab's registry key is created before ARTEFAKTY_TAB because the tab is registered under
     * it.
     */
    public static final class_5321<class_1761> ARTEFAKTY_TAB_KEY;
    public static final class_1761 ARTEFAKTY_TAB;

    static {
        // Every registration sits in this try, so any failure is printed with its stack trace and
        // rethrown wrapped; in Java a throw out of a static initializer makes the class fail to
        // initialize, and later uses of ModItems fail as well.
        try {
            LOGGER.info("Zacinam statickou inicializaci ModItems...");

            // A food item whose finish-eating override hands back a fresh single stack of itself,
            // so eating never depletes it; players also receive a 200-tick status effect at
            // amplifier 0, and non-creative players get a 1200-tick cooldown, which is 60 seconds
            // at 20 ticks per second.
            INFINITY_LEMBAS = register("infinity_lembas", settings -> new class_1792(settings) {
                @Override
                public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
                    // The super call still runs the normal finish-eating step, but the stack it
                    // returns is discarded in favour of the new one below.
                    super.method_7861(stack, world, user);
                    if (user instanceof class_1657 player) {
                        if (!player.method_31549().field_7477) {
                            // The cooldown is keyed by the infinity_lembas identifier; creative
                            // players skip it but still get the effect on the next line.
                            player.method_7357().method_7906(class_2960.method_60655(MOD_ID, "infinity_lembas"), 1200);
                        }
                        player.method_6092(new class_1293(class_1294.field_5917, 200, 0));
                    }
                    // The lembas is never used up
                    return new class_1799(this);
                }
            }, new class_1792.class_1793()
                    .method_19265(new class_4174.class_4175()
                            .method_19238(10)
                            .method_19237(1.0f)
                            .method_19242())
                    .method_7889(1)
                    .method_7894(class_1814.field_8903));

            // Saruman's staff: a sneak-use summons a shield entity at the player's feet with an
            // 1800-tick cooldown, and releasing a hold of 10 or more ticks fires a MagicOrbEntity
            // with a 400-tick cooldown; the settings give the shared staff attributes and 3000
            // durability.
            SARUMAN_STAFF = register("saruman_staff", settings -> new StaffItem(settings) {
                @Override
                public class_1839 method_7853(class_1799 stack) {
                    // Reports the bow use action, which gives the held staff a drawing pose while
                    // use is held; every staff below repeats this override.
                    return class_1839.field_8953;
                }

                @Override
                public int method_7881(class_1799 stack, class_1309 user) {
                    // 72000 ticks, one hour, makes the hold effectively unlimited, and the release
                    // handler derives the held time by subtracting the remaining ticks from this
                    // value.
                    return 72000;
                }

                @Override
                public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
                    // Sneaking picks the instant spell, and the spawn, durability cost and
                    // cooldown happen only on the server; the client still returns success so that
                    // both sides agree on the hand action.
                    if (user.method_5715()) {
                        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                            SarumanShieldEntity shield = new SarumanShieldEntity(ModEntities.SARUMAN_SHIELD, world);
                            shield.method_5814(user.method_23317(), user.method_23318(), user.method_23321());
                            shield.method_7432(user);
                            world.method_8649(shield);

                            if (!user.method_31549().field_7477) {
                                // Charges one durability to the stack in the hand that was used;
                                // the empty callback adds no extra handling if the stack breaks.
                                user.method_5998(hand).method_7956(1, serverWorld, (class_3222) user,
                                        item -> { });
                            }

                            user.method_7357().method_7906(class_2960.method_60655(MOD_ID, "saruman_staff"), 1800);
                        }
                        return class_1269.field_5812;
                    } else {
                        // A normal use starts the hold and returns consume, so the spell comes
                        // later from method_7840 when the player lets go.
                        user.method_6019(hand);
                        return class_1269.field_21466;
                    }
                }

                @Override
                public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTime) {
                    if (user instanceof class_1657 player) {
                        // Example: released 12 ticks after starting, the remaining time is 71988,
                        // so usedTime is 12 and passes the 10-tick threshold; a release at 9 ticks
                        // returns false and costs nothing.
                        int usedTime = this.method_7881(stack, user) - remainingUseTime;
                        if (usedTime >= 10) {
                            if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                                MagicOrbEntity orb = new MagicOrbEntity(world, player);
                                // The orb is built from only the world and the player, so its
                                // starting position and aim come from its own constructor.
                                world.method_8649(orb);

                                if (!player.method_31549().field_7477) {
                                    stack.method_7956(1, serverWorld, (class_3222) player, item -> { });
                                }
                            }

                            // The sound and the cooldown sit outside the server check, so they run
                            // on both sides; passing null as the excluded player lets the caster
                            // hear the sound too.
                            world.method_8396(null, player.method_24515(), class_3417.field_14545, class_3419.field_15248, 1.0f, 1.0f);
                            player.method_7357().method_7906(class_2960.method_60655(MOD_ID, "saruman_staff"), 400);
                            return true;
                        }
                    }
                    return false;
                }
            }, new class_1792.class_1793()
                    .method_57348(createStaffAttributes())
                    .method_7895(3000));

            // Both Gandalf variants come from createGandalfStaff and differ only in the isLit
            // flag; each is its own registered item, so switching between them means replacing the
            // stack.
            GANDALF_STAFF = register("gandalf_staff",
                    settings -> createGandalfStaff(settings, false),
                    new class_1792.class_1793()
                            .method_57348(createStaffAttributes())
                            .method_7895(3000));

            GANDALF_STAFF_LIT = register("gandalf_staff_lit",
                    settings -> createGandalfStaff(settings, true),
                    new class_1792.class_1793()
                            .method_57348(createStaffAttributes())
                            .method_7895(3000));

            // Radagast's staff: a sneak-use places a HealingCircleEntity at the feet with a
            // 4000-tick cooldown, and releasing a hold of 10 or more ticks spawns a
            // ToxicAuraEntity there plus a particle cloud, with an 1800-tick cooldown.
            RADAGAST_STAFF = register("radagast_staff", settings -> new StaffItem(settings) {
                @Override
                public class_1839 method_7853(class_1799 stack) {
                    return class_1839.field_8953;
                }

                @Override
                public int method_7881(class_1799 stack, class_1309 user) {
                    return 72000;
                }

                @Override
                public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
                    if (user.method_5715()) {
                        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                            HealingCircleEntity circle = new HealingCircleEntity(ModEntities.HEALING_CIRCLE, world);
                            circle.method_5814(user.method_23317(), user.method_23318(), user.method_23321());
                            circle.method_7432(user);
                            world.method_8649(circle);

                            if (!user.method_31549().field_7477) {
                                user.method_5998(hand).method_7956(1, serverWorld, (class_3222) user,
                                        item -> { });
                            }

                            user.method_7357().method_7906(class_2960.method_60655(MOD_ID, "radagast_staff"), 4000);
                        }
                        return class_1269.field_5812;
                    } else {
                        user.method_6019(hand);
                        return class_1269.field_21466;
                    }
                }

                @Override
                public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTime) {
                    if (user instanceof class_1657 player) {
                        int usedTime = this.method_7881(stack, user) - remainingUseTime;
                        if (usedTime >= 10) {
                            if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                                ToxicAuraEntity aura = new ToxicAuraEntity(ModEntities.TOXIC_AURA, world);
                                aura.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
                                aura.method_7432(player);
                                world.method_8649(aura);

                                // Fifty particles, spread 4, 2 and 4 blocks on x, y and z around a
                                // point one block above the feet, with zero speed so they hang in
                                // place.
                                serverWorld.method_65096(class_2398.field_28803,
                                        player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                                        50, 4.0, 2.0, 4.0, 0.0);

                                if (!player.method_31549().field_7477) {
                                    stack.method_7956(1, serverWorld, (class_3222) player, item -> { });
                                }
                            }
                            world.method_8396(null, player.method_24515(), class_3417.field_28608, class_3419.field_15248, 1.0f, 1.0f);

                            player.method_7357().method_7906(class_2960.method_60655(MOD_ID, "radagast_staff"), 1800);
                            return true;
                        }
                    }
                    return false;
                }
            }, new class_1792.class_1793()
                    .method_57348(createStaffAttributes())
                    .method_7895(3000));

            // Gandalf the White's staff: a sneak-use raises a GandalfWallEntity just ahead of the
            // player, and releasing a hold of 15 or more ticks restores health, food and
            // saturation and strips harmful effects, followed by a 6000-tick cooldown.
            GANDALF_WHITE_STAFF = register("gandalf_white_staff", settings -> new StaffItem(settings) {
                @Override
                public class_1839 method_7853(class_1799 stack) {
                    return class_1839.field_8953;
                }

                @Override
                public int method_7881(class_1799 stack, class_1309 user) {
                    return 72000;
                }

                @Override
                public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
                    if (user.method_5715()) {
                        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                            class_243 eyePos = user.method_33571();
                            class_243 lookVec = user.method_5720();
                            // The target point is two blocks along the look vector from the eyes,
                            // and the raycast toward it ignores fluids.
                            class_243 targetPos = eyePos.method_1019(lookVec.method_1021(2.0));

                            class_3965 hitResult = world.method_17742(new class_3959(
                                    eyePos, targetPos,
                                    class_3959.class_3960.field_17558,
                                    class_3959.class_242.field_1348,
                                    user));

                            // Place the wall just in front of whatever was hit, or two blocks ahead
                            class_243 spawnPos = hitResult.method_17783() != class_239.class_240.field_1333 ?
                                    hitResult.method_17784().method_1020(lookVec.method_1021(0.2)) : targetPos;

                            // If the pulled-back point lies inside a non-air block, the wall is
                            // lifted above that block; for example, a point inside a block at y=64
                            // moves to y=65.1 with x and z unchanged, while an air block leaves
                            // the point as it is.
                            class_2338 blockPos = class_2338.method_49638(spawnPos);
                            if (!world.method_8320(blockPos).method_26215()) {
                                spawnPos = new class_243(spawnPos.field_1352, blockPos.method_10264() + 1.1, spawnPos.field_1350);
                            }

                            GandalfWallEntity wall = new GandalfWallEntity(ModEntities.GANDALF_WALL, world);
                            wall.method_5814(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350);
                            wall.setOwner(user);
                            world.method_8649(wall);

                            if (!user.method_31549().field_7477) {
                                user.method_5998(hand).method_7956(1, serverWorld, (class_3222) user,
                                        item -> { });
                            }

                            user.method_7357().method_7906(class_2960.method_60655(MOD_ID, "gandalf_white_staff"), 1500);
                        }
                        return class_1269.field_5812;
                    } else {
                        user.method_6019(hand);
                        return class_1269.field_21466;
                    }
                }

                @Override
                public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTime) {
                    if (user instanceof class_1657 player) {
                        int usedTime = this.method_7881(stack, user) - remainingUseTime;
                        if (usedTime >= 15) {
                            if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                                // Health is set to its maximum, and the two lines below set food
                                // to 20 and saturation to 20.0.
                                player.method_6033(player.method_6063());
                                player.method_7344().method_7580(20);
                                player.method_7344().method_7581(20.0f);

                                // Remove every harmful status effect
                                List<class_1293> activeEffects = new ArrayList<>(player.method_6026());
                                // The loop walks a copy, because removing effects while iterating
                                // the live collection would change it mid-iteration.
                                for (class_1293 effectInstance : activeEffects) {
                                    // Only effects whose category is harmful are removed;
                                    // beneficial and neutral effects stay.
                                    if (effectInstance.method_5579().comp_349().method_18792() == class_4081.field_18272) {
                                        player.method_6016(effectInstance.method_5579());
                                    }
                                }

                                serverWorld.method_65096(class_2398.field_11207,
                                        player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                                        50, 0.5, 1.0, 0.5, 0.1);

                                world.method_8396(null, player.method_24515(), class_3417.field_14931, class_3419.field_15248, 1.0f, 1.0f);

                                if (!player.method_31549().field_7477) {
                                    stack.method_7956(1, serverWorld, (class_3222) player, item -> { });
                                }
                            }

                            // The 6000-tick cooldown, five minutes, is set on both sides, outside
                            // the server check.
                            player.method_7357().method_7906(class_2960.method_60655(MOD_ID, "gandalf_white_staff"), 6000);
                            return true;
                        }
                    }
                    return false;
                }
            }, new class_1792.class_1793()
                    .method_57348(createStaffAttributes())
                    .method_7895(3000));

            // Alatar's staff: a sneak-use spawns a TornadoEntity two blocks ahead that is given
            // the look direction to move along, with an 1800-tick cooldown, and releasing a hold
            // of five or more ticks dashes the player forward, with a 3200-tick cooldown.
            ALATAR_STAFF = register("alatar_staff", settings -> new StaffItem(settings) {
                @Override
                public class_1839 method_7853(class_1799 stack) {
                    return class_1839.field_8953;
                }

                @Override
                public int method_7881(class_1799 stack, class_1309 user) {
                    return 72000;
                }

                @Override
                public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
                    if (user.method_5715()) {
                        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                            class_243 lookVec = user.method_5720();
                            // Only the x and z parts of the look vector are doubled, so looking
                            // steeply down puts the tornado almost on the player, and the height
                            // is taken from the player's feet; for example, a look of (0.6, -0.8,
                            // 0) gives an x offset of 1.2 blocks.
                            class_243 spawnPos = user.method_19538().method_1031(lookVec.field_1352 * 2.0, 0.0, lookVec.field_1350 * 2.0);

                            TornadoEntity tornado = new TornadoEntity(ModEntities.TORNADO, world);
                            tornado.method_5814(spawnPos.field_1352, user.method_23318(), spawnPos.field_1350);
                            tornado.method_7432(user);
                            // The direction passed here is the full look vector, including its
                            // vertical part.
                            tornado.setMoveDirection(lookVec);
                            world.method_8649(tornado);

                            if (!user.method_31549().field_7477) {
                                user.method_5998(hand).method_7956(1, serverWorld, (class_3222) user,
                                        item -> { });
                            }

                            user.method_7357().method_7906(class_2960.method_60655(MOD_ID, "alatar_staff"), 1800);
                        }
                        return class_1269.field_5812;
                    } else {
                        user.method_6019(hand);
                        return class_1269.field_21466;
                    }
                }

                @Override
                public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTime) {
                    if (user instanceof class_1657 player) {
                        int usedTime = this.method_7881(stack, user) - remainingUseTime;
                        if (usedTime >= 5) {
                            class_243 lookVec = player.method_5720();

                            if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                                serverWorld.method_65096(class_2398.field_49139,
                                        player.method_23317(), player.method_23318() + 0.5, player.method_23321(),
                                        1, 0.0, 0.0, 0.0, 0.0);

                                if (!player.method_31549().field_7477) {
                                    stack.method_7956(1, serverWorld, (class_3222) player, item -> { });
                                }
                            }

                            // Dash in the horizontal look direction
                            player.method_18800(lookVec.field_1352 * 2.5, 0.5, lookVec.field_1350 * 2.5);
                            // The flag marks the velocity as changed so that the server sends the
                            // new motion to the client; looking level along z, for example, gives
                            // a velocity of (0, 0.5, 2.5).
                            player.field_6037 = true;

                            world.method_8396(null, player.method_24515(), class_3417.field_49044.comp_349(), class_3419.field_15248, 1.0f, 1.0f);

                            player.method_7357().method_7906(class_2960.method_60655(MOD_ID, "alatar_staff"), 3200);
                            return true;
                        }
                    }
                    return false;
                }
            }, new class_1792.class_1793()
                    .method_57348(createStaffAttributes())
                    .method_7895(3000));

            // Pallando's staff: a sneak-use spawns a StormAuraEntity at the feet with a 2200-tick
            // cooldown, and releasing a hold of five or more ticks teleports the player along
            // their gaze, with a 3600-tick cooldown.
            PALLANDO_STAFF = register("pallando_staff", settings -> new StaffItem(settings) {
                @Override
                public class_1839 method_7853(class_1799 stack) {
                    return class_1839.field_8953;
                }

                @Override
                public int method_7881(class_1799 stack, class_1309 user) {
                    return 72000;
                }

                @Override
                public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
                    if (user.method_5715()) {
                        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                            StormAuraEntity storm = new StormAuraEntity(ModEntities.STORM_AURA, world);
                            storm.method_5814(user.method_23317(), user.method_23318(), user.method_23321());
                            storm.method_7432(user);
                            world.method_8649(storm);

                            if (!user.method_31549().field_7477) {
                                user.method_5998(hand).method_7956(1, serverWorld, (class_3222) user,
                                        item -> { });
                            }

                            user.method_7357().method_7906(class_2960.method_60655(MOD_ID, "pallando_staff"), 2200);
                        }
                        return class_1269.field_5812;
                    } else {
                        user.method_6019(hand);
                        return class_1269.field_21466;
                    }
                }

                @Override
                public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTime) {
                    if (user instanceof class_1657 player) {
                        int usedTime = this.method_7881(stack, user) - remainingUseTime;
                        if (usedTime >= 5) {
                            if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                                // Teleport up to 25 blocks along the look direction, stopping at the first block hit
                                class_243 eyePos = player.method_33571();
                                class_243 targetPos = eyePos.method_1019(player.method_5720().method_1021(25.0));
                                class_3965 hitResult = world.method_17742(new class_3959(
                                        eyePos, targetPos,
                                        class_3959.class_3960.field_17558,
                                        class_3959.class_242.field_1348,
                                        player));

                                // A wall or ceiling hit lands half a block out from its face, or the player's
                                // 1.8 height below it, rather than inside the block.
                                class_2350 side = hitResult.method_17780();
                                // Example: a ceiling hit has a y offset of -1, so min(-1,0)*1.8 is
                                // -1.8 and the feet land 1.8 below the hit point; a floor hit has
                                // a y offset of +1, so min(1,0) is 0 and the player lands on it;
                                // an east-face hit adds 0.5 on x; a miss lands at the full
                                // 25-block target, which may be in midair.
                                class_243 newPos = hitResult.method_17783() == class_239.class_240.field_1333 ? targetPos : hitResult.method_17784()
                                        .method_1031(side.method_10148() * 0.5, Math.min(side.method_10164(), 0) * 1.8, side.method_10165() * 0.5);
                                // The same burst is spawned before and after the teleport, and the
                                // player's position is read again each time, so particles mark
                                // both the departure and the arrival points.
                                serverWorld.method_65096(class_2398.field_29642,
                                        player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                                        40, 0.4, 0.8, 0.4, 0.1);

                                // The teleport stays in the same server world, keeps yaw and
                                // pitch, and passes an empty flag set so the coordinates are
                                // absolute.
                                player.method_48105(serverWorld, newPos.field_1352, newPos.field_1351, newPos.field_1350, Collections.emptySet(), player.method_36454(), player.method_36455(), false);

                                serverWorld.method_65096(class_2398.field_29642,
                                        player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                                        40, 0.4, 0.8, 0.4, 0.1);

                                // Because it runs after the teleport, the sound plays at the
                                // arrival position, at pitch 1.2.
                                world.method_8396(null, player.method_24515(), class_3417.field_14890, class_3419.field_15248, 1.0f, 1.2f);

                                if (!player.method_31549().field_7477) {
                                    stack.method_7956(1, serverWorld, (class_3222) player, item -> { });
                                }
                            }

                            player.method_7357().method_7906(class_2960.method_60655(MOD_ID, "pallando_staff"), 3600);
                            return true;
                        }
                    }
                    return false;
                }
            }, new class_1792.class_1793()
                    .method_57348(createStaffAttributes())
                    .method_7895(3000));

            // A plain item with default settings, and it is not among the creative tab's entries.
            MAGIC_ORB = register("magic_orb", class_1792::new, new class_1792.class_1793());

            ARTEFAKTY_TAB_KEY = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655(MOD_ID, "artefakty_tab"));

            // The icon is a supplier, so the lembas stack is built only when the icon is needed;
            // all seven entries are items already registered above.
            ARTEFAKTY_TAB = class_2378.method_39197(class_7923.field_44687, ModItems.ARTEFAKTY_TAB_KEY,
                    FabricItemGroup.builder()
                            .method_47321(class_2561.method_43471("itemGroup.lotr_artifacts.artefakty_tab"))
                            .method_47320(() -> new class_1799(ModItems.INFINITY_LEMBAS))
                            .method_47317((displayContext, entries) -> {
                                entries.method_45421(ModItems.INFINITY_LEMBAS);
                                entries.method_45421(ModItems.SARUMAN_STAFF);
                                entries.method_45421(ModItems.GANDALF_STAFF);
                                entries.method_45421(ModItems.RADAGAST_STAFF);
                                entries.method_45421(ModItems.GANDALF_WHITE_STAFF);
                                entries.method_45421(ModItems.ALATAR_STAFF);
                                entries.method_45421(ModItems.PALLANDO_STAFF);
                            })
                            .method_47324());

            LOGGER.info("Staticka inicializace ModItems dokoncena uspesne!");
        } catch (Throwable t) {
            // The error is written to stderr as well as rethrown, so its cause is visible even if
            // the wrapping exception is caught elsewhere.
            System.err.println("KRITICKA CHYBA PRI STATSKE INICIALIZACI MODITEMS:");
            t.printStackTrace();
            throw new RuntimeException("Kriticka chyba pri inicializaci ModItems!", t);
        }
    }

    /**
     * The base class of every staff: a hit made with it costs one durability point, but only for
     * non-creative server players.
     */
    public static class StaffItem extends class_1792 {
        public StaffItem(class_1792.class_1793 settings) {
            super(settings);
        }

        @Override
        public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
            // The server-player check both limits the cost to the server side and provides the
            // world that the damage call needs.
            if (attacker instanceof class_3222 serverPlayer) {
                if (!serverPlayer.method_31549().field_7477) {
                    stack.method_7956(1, serverPlayer.method_51469(), serverPlayer, item -> { });
                }
            }
            // The super call runs whether or not durability was charged.
            super.method_7873(stack, target, attacker);
        }
    }

    // Copies damage and the carried-over components when a staff is swapped for another item
    private static void transferItemData(class_1799 source, class_1799 target) {
        // Damage is copied first, and each of the five components is copied only when the source
        // has it, so the target keeps its own defaults for the rest; custom data is not among
        // them, and the callers handle it separately.
        target.method_7974(source.method_7919());
        if (source.method_57826(class_9334.field_49633)) {
            target.method_57379(class_9334.field_49633, source.method_58694(class_9334.field_49633));
        }
        if (source.method_57826(class_9334.field_49631)) {
            target.method_57379(class_9334.field_49631, source.method_58694(class_9334.field_49631));
        }
        if (source.method_57826(class_9334.field_49632)) {
            target.method_57379(class_9334.field_49632, source.method_58694(class_9334.field_49632));
        }
        if (source.method_57826(class_9334.field_49639)) {
            target.method_57379(class_9334.field_49639, source.method_58694(class_9334.field_49639));
        }
        if (source.method_57826(class_9334.field_49630)) {
            target.method_57379(class_9334.field_49630, source.method_58694(class_9334.field_49630));
        }
    }

    /**
     * Builds main-hand modifiers that add flat values: +5 and -2.5 under the base item modifier
     * ids, plus +0.5 under the staff_reach id.
     */
    private static class_9285 createStaffAttributes() {
        try {
            class_9285.class_9286 builder = class_9285.method_57480();

            builder.method_57487(class_5134.field_23721,
                new class_1322(class_1792.field_8006, 5.0, class_1322.class_1323.field_6328),
                class_9274.field_49217);

            builder.method_57487(class_5134.field_23723,
                new class_1322(class_1792.field_8001, -2.5, class_1322.class_1323.field_6328),
                class_9274.field_49217);

            builder.method_57487(class_5134.field_47759,
                new class_1322(class_2960.method_60655(MOD_ID, "staff_reach"), 0.5, class_1322.class_1323.field_6328),
                class_9274.field_49217);

            return builder.method_57486();
        } catch (Throwable t) {
            LOGGER.error("Chyba pri vytvareni atributu pro hole, pouzivam vychozi nastaveni", t);
            return class_9285.field_49326;
        }
    }

    private static boolean isStaff(class_1792 item) {
        return item == SARUMAN_STAFF || item == GANDALF_STAFF || item == GANDALF_STAFF_LIT ||
               item == RADAGAST_STAFF || item == GANDALF_WHITE_STAFF || item == ALATAR_STAFF || item == PALLANDO_STAFF;
    }

    private static <T extends class_1792> T register(String name, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        // For example, the name saruman_staff gives the key lotr_artifacts:saruman_staff.
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, name));
        // The key is stored in the settings before the factory runs, because the item is built
        // from those settings; the same key then registers the item, and the instance returned by
        // the registry is handed back.
        T item = factory.apply(settings.method_63686(key));
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

    /**
     * isLit is captured by the anonymous class, so one body serves both registered items; a
     * sneak-use swaps lit and unlit, and releasing a hold of 10 or more ticks sends a
     * PulseWaveEntity, with a 1500-tick cooldown under the variant's own id.
     */
    private static class_1792 createGandalfStaff(class_1792.class_1793 settings, boolean isLit) {
        return new StaffItem(settings) {
            @Override
            public class_1839 method_7853(class_1799 stack) {
                return class_1839.field_8953;
            }

            @Override
            public int method_7881(class_1799 stack, class_1309 user) {
                return 72000;
            }

            @Override
            public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
                // A lit staff turns back into the unlit one once its expiry time has passed
                if (isLit && entity instanceof class_1657 player) {
                    // Reading with an empty default means stacks without custom data simply skip
                    // the expiry check.
                    class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
                    if (customData.method_57450("LitExpireTime")) {
                        // orElse(0L) makes an expiry value that is present but unreadable count as
                        // already expired.
                        long expireTime = customData.method_57463().method_10537("LitExpireTime").orElse(0L);
                        // Example: a staff lit at tick 5000 gets an expiry of 6200, and the first
                        // inventory tick at or after 6200 reverts it.
                        if (world.method_8510() >= expireTime) {
                            class_1799 unlitStack = new class_1799(ModItems.GANDALF_STAFF);
                            transferItemData(stack, unlitStack);
                            // The remaining custom data is copied without the expiry key, and if
                            // nothing is left the unlit stack gets no custom data component at
                            // all.
                            class_2487 nbt = customData.method_57461();
                            nbt.method_10551("LitExpireTime");
                            if (!nbt.method_33133()) {
                                unlitStack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                            }
                            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                                // Slots are matched by identity, not by equality, so only the
                                // exact stack being ticked is replaced, and the loop stops at the
                                // first match.
                                if (player.method_31548().method_5438(i) == stack) {
                                    player.method_31548().method_5447(i, unlitStack);
                                    break;
                                }
                            }
                            world.method_8396(null, player.method_24515(), class_3417.field_15102, class_3419.field_15248, 0.8F, 1.0F);
                        }
                    }
                }
                // The super call receives the original stack even when that stack has just been
                // replaced.
                super.method_7888(stack, world, entity, slot);
            }

            @Override
            public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
                if (user.method_5715()) {
                    if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                        // Swap between the lit and unlit staff
                        class_1799 currentStack = user.method_5998(hand);
                        class_1792 targetItem = isLit ? ModItems.GANDALF_STAFF : ModItems.GANDALF_STAFF_LIT;
                        class_1799 newStack = new class_1799(targetItem);
                        transferItemData(currentStack, newStack);
                        // Starting from a copy of the current custom data, or an empty compound,
                        // keeps any other stored keys through the swap.
                        class_2487 nbt = currentStack.method_57826(class_9334.field_49628) ?
                                currentStack.method_58694(class_9334.field_49628).method_57461() : new class_2487();

                        if (!isLit) {
                            // Example: at world time 10000 the expiry becomes 11200, which is 1200
                            // ticks or one minute later.
                            nbt.method_10544("LitExpireTime", serverWorld.method_8510() + 1200L);
                            newStack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                            serverWorld.method_65096(class_2398.field_17909,
                                    user.method_23317(), user.method_23318() + 1.0, user.method_23321(),
                                    1, 0.0, 0.0, 0.0, 0.0);

                            serverWorld.method_65096(class_2398.field_11207,
                                    user.method_23317(), user.method_23318() + 1.5, user.method_23321(),
                                    20, 0.5, 0.5, 0.5, 0.05);

                            world.method_8396(null, user.method_24515(), class_3417.field_26980, class_3419.field_15248, 1.0f, 1.0f);
                        } else {
                            // Turning the staff off early drops the expiry, so the unlit stack
                            // carries no leftover timer.
                            nbt.method_10551("LitExpireTime");
                            if (!nbt.method_33133()) {
                                newStack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                            }
                            world.method_8396(null, user.method_24515(), class_3417.field_15102, class_3419.field_15248, 0.8f, 1.0f);
                        }

                        if (!user.method_31549().field_7477) {
                            // Durability is charged to the new stack because that is the stack
                            // placed in the hand on the next line.
                            newStack.method_7956(1, serverWorld, (class_3222) user, item -> { });
                        }

                        user.method_6122(hand, newStack);
                        // Both ids get the same cooldown, so the player cannot swap straight back.
                        user.method_7357().method_7906(class_2960.method_60655(MOD_ID, "gandalf_staff"), 1500);
                        user.method_7357().method_7906(class_2960.method_60655(MOD_ID, "gandalf_staff_lit"), 1500);
                    }
                    return class_1269.field_5812;
                } else {
                    user.method_6019(hand);
                    return class_1269.field_21466;
                }
            }

            @Override
            public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTime) {
                if (user instanceof class_1657 player) {
                    // Same held-time arithmetic as the other staffs; the 10-tick threshold matches
                    // Saruman's staff.
                    int usedTime = this.method_7881(stack, user) - remainingUseTime;
                    if (usedTime >= 10) {
                        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                            PulseWaveEntity pulse = new PulseWaveEntity(ModEntities.PULSE_WAVE, world);
                            pulse.method_5814(user.method_23317(), user.method_23318() + 1.0, user.method_23321());
                            pulse.method_7432(user);
                            world.method_8649(pulse);

                            if (!player.method_31549().field_7477) {
                                stack.method_7956(1, serverWorld, (class_3222) player, item -> { });
                            }
                        }

                        world.method_8396(null, player.method_24515(), class_3417.field_38830, class_3419.field_15248, 1.0f, 1.0f);

                        if (isLit) {
                            player.method_7357().method_7906(class_2960.method_60655(MOD_ID, "gandalf_staff_lit"), 1500);
                        } else {
                            player.method_7357().method_7906(class_2960.method_60655(MOD_ID, "gandalf_staff"), 1500);
                        }
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /**
     * It only logs, but in Java calling any static method first initializes the class, so calling
     * it runs the static block and registers everything above.
     */
    public static void registerModItems() {
        LOGGER.info("Metoda registerModItems spustena.");
    }
}
