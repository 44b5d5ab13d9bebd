// Stand-in for Minecraft's ServerPlayerInteractionManager: a right click with an item.
package net.minecraft;

public class class_3225 {
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        if (player.method_7357().method_7904(stack)) {
            return class_1269.PASS;
        }
        return stack.method_7913(world, player, hand);
    }
}
