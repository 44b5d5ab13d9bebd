// Stand-in for Minecraft's MinecraftClient (class_310): its one instance, the client world and the local
// player; a tick ends with END_CLIENT_TICK and a frame runs AFTER_TRANSLUCENT.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public class_746 field_1724;

    private class_310() {
    }

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void render(class_4184 camera, class_9779 tickCounter, class_4597 consumers) {
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new WorldRenderContext(consumers, camera, tickCounter, new class_4587()));
    }
}
