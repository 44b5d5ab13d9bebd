// Stand-in for Minecraft's ItemCooldownManager: ticks left per cooldown group, an item's group being its registry id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1796 {
    private final Map<class_2960, Integer> ticksLeft = new HashMap<>();

    public void method_7906(class_2960 group, int ticks) {
        ticksLeft.put(group, ticks);
    }

    public boolean method_7904(class_1799 stack) {
        return ticksLeft.containsKey(class_7923.field_41178.method_10221(stack.method_7909()));
    }

    public void method_7903() {
        ticksLeft.replaceAll((group, ticks) -> ticks - 1);
        ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
