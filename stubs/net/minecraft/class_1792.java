// Stand-in for Minecraft's Item (class_1792): what every item does unless it overrides it, eating for food.
package net.minecraft;

public class class_1792 {
    public static final class_2960 field_8006 = class_2960.method_60655("minecraft", "base_attack_damage");
    public static final class_2960 field_8001 = class_2960.method_60655("minecraft", "base_attack_speed");

    final class_1793 settings;

    /**
     * The constructor does not check that the settings carry a registry key, unlike Minecraft,
     * which throws when the item id is not set; here a missing key only fails later, in
     * getTranslationKey.
     */
    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    public String getTranslationKey() {
        return "item." + settings.key.value().namespace() + "." + settings.key.value().path();
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (settings.food == null) {
            return class_1269.PASS;
        }
        if (!user.method_31549().field_7477 && user.method_7344().method_7586() >= 20) {
            return class_1269.FAIL;
        }
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    public class_1839 method_7853(class_1799 stack) {
        return settings.food != null ? class_1839.EAT : class_1839.NONE;
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        return settings.food != null ? 32 : 0;
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (settings.food != null && user instanceof class_1657 player) {
            player.method_7344().method_7579(settings.food);
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }
        return stack;
    }

    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        return false;
    }

    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
    }

    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
    }

    public static class class_1793 {
        class_4174 food;
        int maxCount = 64;
        int maxDamage;
        class_1814 rarity;
        class_9285 attributeModifiers = class_9285.field_49326;
        class_5321<class_1792> key;

        public class_1793 method_19265(class_4174 food) {
            this.food = food;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        /**
         * Only the damage limit is set here, unlike Minecraft, where setting a max damage also
         * caps the stack size at one.
         */
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public class_1793 method_57348(class_9285 attributeModifiers) {
            this.attributeModifiers = attributeModifiers;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }
    }

    public interface class_9635 {
    }
}
