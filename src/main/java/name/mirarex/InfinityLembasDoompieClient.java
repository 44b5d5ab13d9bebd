/*
 * Sets up the client side. After logging and calling Svetlorenderer.register(), it gives a
 * renderer to each of the eight entity types from ModEntities. It then hooks the item tooltip
 * event to append two translated lines to the mod's staffs.
 */
package name.mirarex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2561;
import net.minecraft.class_6344;
import net.minecraft.class_953;

public class InfinityLembasDoompieClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
        InfinityLembasDoompie.LOGGER.info("Klient uspesne nacten!");
        Svetlorenderer.register();
        // The orb gets the flying-item renderer, which draws the stack the orb carries (the
        // MAGIC_ORB item). The other seven entities get an empty renderer, so they are seen only
        // through the particles they spawn on the server.
        EntityRendererRegistry.register(ModEntities.MAGIC_ORB, class_953::new);
        EntityRendererRegistry.register(ModEntities.HEALING_CIRCLE, class_6344::new);
        EntityRendererRegistry.register(ModEntities.TOXIC_AURA, class_6344::new);
        EntityRendererRegistry.register(ModEntities.SARUMAN_SHIELD, class_6344::new);
        EntityRendererRegistry.register(ModEntities.GANDALF_WALL, class_6344::new);
        EntityRendererRegistry.register(ModEntities.PULSE_WAVE, class_6344::new);
        EntityRendererRegistry.register(ModEntities.TORNADO, class_6344::new);
        EntityRendererRegistry.register(ModEntities.STORM_AURA, class_6344::new);

        // The checks run in order and stop at the first item that matches; stacks of any other
        // item get no extra lines.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (stack.method_31574(ModItems.SARUMAN_STAFF)) {
                // Each staff adds a key ending in .shift and then one ending in .use. Translatable
                // components resolve through the loaded language, and an untranslated key displays
                // as the key string itself.
                lines.add(class_2561.method_43471("tooltip.lotr_artifacts.saruman_staff.shift"));
                lines.add(class_2561.method_43471("tooltip.lotr_artifacts.saruman_staff.use"));
            } else if (stack.method_31574(ModItems.GANDALF_STAFF) || stack.method_31574(ModItems.GANDALF_STAFF_LIT)) {
                lines.add(class_2561.method_43471("tooltip.lotr_artifacts.gandalf_staff.shift"));
                lines.add(class_2561.method_43471("tooltip.lotr_artifacts.gandalf_staff.use"));
            } else if (stack.method_31574(ModItems.RADAGAST_STAFF)) {
                lines.add(class_2561.method_43471("tooltip.lotr_artifacts.radagast_staff.shift"));
                lines.add(class_2561.method_43471("tooltip.lotr_artifacts.radagast_staff.use"));
            } else if (stack.method_31574(ModItems.GANDALF_WHITE_STAFF)) {
                lines.add(class_2561.method_43471("tooltip.lotr_artifacts.gandalf_white_staff.shift"));
                lines.add(class_2561.method_43471("tooltip.lotr_artifacts.gandalf_white_staff.use"));
            } else if (stack.method_31574(ModItems.ALATAR_STAFF)) {
                lines.add(class_2561.method_43471("tooltip.lotr_artifacts.alatar_staff.shift"));
                lines.add(class_2561.method_43471("tooltip.lotr_artifacts.alatar_staff.use"));
            } else if (stack.method_31574(ModItems.PALLANDO_STAFF)) {
                lines.add(class_2561.method_43471("tooltip.lotr_artifacts.pallando_staff.shift"));
                lines.add(class_2561.method_43471("tooltip.lotr_artifacts.pallando_staff.use"));
            }
        });
	}
}
