/*
 * Checks what the mod's two entrypoints register once the launcher has booted the mod: registry
 * contents and their order, the item tab, the entity renderers, and one listener on each client
 * event.
 */
package name.mirarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1299;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6344;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_953;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModStartTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    private static List<String> ids(String... paths) {
        // Prefixes each path with the mod's namespace and keeps the order the paths were passed
        // in.
        return Stream.of(paths).map(path -> "lotr_artifacts:" + path).collect(Collectors.toList());
    }

    @Test
    void mainEntrypointRegistersItemsEntityTypesAndTheTab() {
        // assertEquals on lists also checks order, so the items must register in exactly this
        // sequence, and no other entry may sit in that registry.
        assertEquals(ids("infinity_lembas", "saruman_staff", "gandalf_staff", "gandalf_staff_lit", "radagast_staff",
                        "gandalf_white_staff", "alatar_staff", "pallando_staff", "magic_orb"),
                class_7923.field_41178.entries().keySet().stream().map(class_2960::toString).collect(Collectors.toList()));
        // The eight entity types also register in a fixed order, with the orb first.
        assertEquals(ids("magic_orb", "healing_circle", "toxic_aura", "saruman_shield", "gandalf_wall", "pulse_wave",
                        "tornado", "storm_aura"),
                class_7923.field_41177.entries().keySet().stream().map(class_2960::toString).collect(Collectors.toList()));

        class_1761 tab = class_7923.field_44687.method_29107(
                class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("lotr_artifacts", "artefakty_tab")));
        // The tab lists seven items, leaving out the lit staff and the magic orb; the lembas is
        // its icon.
        assertEquals(List.of(ModItems.INFINITY_LEMBAS, ModItems.SARUMAN_STAFF, ModItems.GANDALF_STAFF, ModItems.RADAGAST_STAFF,
                        ModItems.GANDALF_WHITE_STAFF, ModItems.ALATAR_STAFF, ModItems.PALLANDO_STAFF),
                tab.method_47313().stream().map(class_1799::method_7909).collect(Collectors.toList()));
        assertSame(ModItems.INFINITY_LEMBAS, tab.method_7747().method_7909());
        assertEquals("Artifacts", tab.method_7737().getString());
    }

    @Test
    void clientEntrypointRegistersRenderersAndListeners() {
        // The orb gets one renderer class and the seven other types another. The total of 8 means
        // no further type has a renderer.
        assertInstanceOf(class_953.class, Launcher.RENDERERS.get(ModEntities.MAGIC_ORB));
        for (class_1299<?> type : List.of(ModEntities.HEALING_CIRCLE, ModEntities.TOXIC_AURA, ModEntities.SARUMAN_SHIELD,
                ModEntities.GANDALF_WALL, ModEntities.PULSE_WAVE, ModEntities.TORNADO, ModEntities.STORM_AURA)) {
            assertInstanceOf(class_6344.class, Launcher.RENDERERS.get(type));
        }
        assertEquals(8, Launcher.RENDERERS.size());
        // Exactly one listener sits on each client event: tooltips, the end of a client tick, and
        // rendering after translucent geometry.
        assertEquals(1, ItemTooltipCallback.EVENT.listeners().size());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners().size());
        assertEquals(1, WorldRenderEvents.AFTER_TRANSLUCENT.listeners().size());
    }
}
