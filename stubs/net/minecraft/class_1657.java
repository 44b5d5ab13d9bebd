// Stand-in for Minecraft's PlayerEntity (class_1657): abilities, hunger, cooldowns, an inventory and attacks.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    private final class_1702 hungerManager = new class_1702();
    private final class_1796 itemCooldownManager = new class_1796();
    private final class_1661 inventory = new class_1661();

    public class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    @Override
    protected double eyeHeight() {
        return 1.62;
    }

    @Override
    public void method_5773() {
        itemCooldownManager.method_7903();
        super.method_5773();
        if (method_37908() instanceof class_3218 world) {
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 stack = inventory.method_5438(i);
                if (!stack.method_7960()) {
                    stack.method_7909().method_7888(stack, world, this, null);
                }
            }
        }
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_6047() {
        return inventory.method_5438(inventory.selectedSlot);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.MAIN_HAND) {
            inventory.method_5447(inventory.selectedSlot, stack);
        } else {
            super.method_6122(hand, stack);
        }
    }

    /** A hit: 1 damage plus the held item's attack damage modifiers, then the item's postHit. */
    public void method_7324(class_1297 target) {
        class_1799 stack = method_6047();
        double amount = 1.0;
        if (!stack.method_7960()) {
            // Only the item's attack damage modifiers count; Minecraft's attack also scales by the
            // attack cooldown and adds critical and enchantment bonuses.
            for (class_9285.Entry entry : stack.method_7909().settings.attributeModifiers.modifiers()) {
                if (entry.attribute() == class_5134.field_23721) {
                    amount += entry.modifier().value();
                }
            }
        }
        if (method_37908() instanceof class_3218 world
                && target.method_64397(world, world.method_48963().playerAttack(this), (float) amount)
                && target instanceof class_1309 living && !stack.method_7960()) {
            stack.method_7909().method_7873(stack, living, this);
        }
    }
}
