/*
 * Declares and registers the mod's eight custom entity types in the game's entity-type registry.
 * Each type gets a lotr_artifacts-namespaced key, the MISC spawn group and its own hitbox size.
 * Registration happens in the static field initializers, so it runs once, top to bottom, when the
 * class is first initialized. registerEntities only logs, but calling it from the mod initializer
 * forces that initialization during startup.
 */
package name.mirarex;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModEntities {
    // Registrační klíče a typy entit módu.
    public static final class_5321<class_1299<?>> MAGIC_ORB_KEY = class_5321.method_29179(
            class_7924.field_41266,
            class_2960.method_60655(InfinityLembasDoompie.MOD_ID, "magic_orb")
    );

    /**
     * Each key field sits above the type that uses it because static fields initialize in textual
     * order.
     */
    public static final class_1299<MagicOrbEntity> MAGIC_ORB = class_2378.method_39197(
            class_7923.field_41177,
            MAGIC_ORB_KEY,
            class_1299.class_1300.<MagicOrbEntity>method_5903(MagicOrbEntity::new, class_1311.field_17715)
                    .method_17687(0.25f, 0.25f)
                    .method_5905(MAGIC_ORB_KEY)
    );

    public static final class_5321<class_1299<?>> HEALING_CIRCLE_KEY = class_5321.method_29179(
            class_7924.field_41266,
            class_2960.method_60655(InfinityLembasDoompie.MOD_ID, "healing_circle")
    );

    public static final class_1299<HealingCircleEntity> HEALING_CIRCLE = class_2378.method_39197(
            class_7923.field_41177,
            HEALING_CIRCLE_KEY,
            class_1299.class_1300.<HealingCircleEntity>method_5903(HealingCircleEntity::new, class_1311.field_17715)
                    .method_17687(6.0f, 1.0f)
                    .method_5905(HEALING_CIRCLE_KEY)
    );

    public static final class_5321<class_1299<?>> TOXIC_AURA_KEY = class_5321.method_29179(
            class_7924.field_41266,
            class_2960.method_60655(InfinityLembasDoompie.MOD_ID, "toxic_aura")
    );

    public static final class_1299<ToxicAuraEntity> TOXIC_AURA = class_2378.method_39197(
            class_7923.field_41177,
            TOXIC_AURA_KEY,
            class_1299.class_1300.<ToxicAuraEntity>method_5903(ToxicAuraEntity::new, class_1311.field_17715)
                    .method_17687(14.0f, 2.0f)
                    .method_5905(TOXIC_AURA_KEY)
    );

    public static final class_5321<class_1299<?>> SARUMAN_SHIELD_KEY = class_5321.method_29179(
            class_7924.field_41266,
            class_2960.method_60655(InfinityLembasDoompie.MOD_ID, "saruman_shield")
    );

    public static final class_1299<SarumanShieldEntity> SARUMAN_SHIELD = class_2378.method_39197(
            class_7923.field_41177,
            SARUMAN_SHIELD_KEY,
            class_1299.class_1300.<SarumanShieldEntity>method_5903(SarumanShieldEntity::new, class_1311.field_17715)
                    .method_17687(8.0f, 4.0f)
                    .method_5905(SARUMAN_SHIELD_KEY)
    );

    public static final class_5321<class_1299<?>> GANDALF_WALL_KEY = class_5321.method_29179(
            class_7924.field_41266,
            class_2960.method_60655(InfinityLembasDoompie.MOD_ID, "gandalf_wall")
    );

    public static final class_1299<GandalfWallEntity> GANDALF_WALL = class_2378.method_39197(
            class_7923.field_41177,
            GANDALF_WALL_KEY,
            class_1299.class_1300.<GandalfWallEntity>method_5903(GandalfWallEntity::new, class_1311.field_17715)
                    .method_17687(3.0f, 3.0f)
                    .method_5905(GANDALF_WALL_KEY)
    );

    public static final class_5321<class_1299<?>> PULSE_WAVE_KEY = class_5321.method_29179(
            class_7924.field_41266,
            class_2960.method_60655(InfinityLembasDoompie.MOD_ID, "pulse_wave")
    );

    public static final class_1299<PulseWaveEntity> PULSE_WAVE = class_2378.method_39197(
            class_7923.field_41177,
            PULSE_WAVE_KEY,
            class_1299.class_1300.<PulseWaveEntity>method_5903(PulseWaveEntity::new, class_1311.field_17715)
                    .method_17687(16.0f, 2.0f)
                    .method_5905(PULSE_WAVE_KEY)
    );

    public static final class_5321<class_1299<?>> TORNADO_KEY = class_5321.method_29179(
            class_7924.field_41266,
            class_2960.method_60655(InfinityLembasDoompie.MOD_ID, "tornado")
    );

    public static final class_1299<TornadoEntity> TORNADO = class_2378.method_39197(
            class_7923.field_41177,
            TORNADO_KEY,
            class_1299.class_1300.<TornadoEntity>method_5903(TornadoEntity::new, class_1311.field_17715)
                    .method_17687(4.0f, 8.0f)
                    .method_5905(TORNADO_KEY)
    );

    public static final class_5321<class_1299<?>> STORM_AURA_KEY = class_5321.method_29179(
            class_7924.field_41266,
            class_2960.method_60655(InfinityLembasDoompie.MOD_ID, "storm_aura")
    );

    public static final class_1299<StormAuraEntity> STORM_AURA = class_2378.method_39197(
            class_7923.field_41177,
            STORM_AURA_KEY,
            class_1299.class_1300.<StormAuraEntity>method_5903(StormAuraEntity::new, class_1311.field_17715)
                    .method_17687(20.0f, 3.0f)
                    .method_5905(STORM_AURA_KEY)
    );

    /**
     * Holds no registration logic of its own; calling it triggers class initialization, which runs
     * the static registrations above.
     */
    public static void registerEntities() {
        InfinityLembasDoompie.LOGGER.info("Registrace entit pro " + InfinityLembasDoompie.MOD_ID);
    }
}
