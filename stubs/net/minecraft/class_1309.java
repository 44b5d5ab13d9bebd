// Stand-in for Minecraft's LivingEntity (class_1309): health, status effects, two hands and item use.
package net.minecraft;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private float health = 20.0f;
    private class_1282 recentDamageSource;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private class_1799 mainHand = class_1799.EMPTY;
    private class_1799 offHand = class_1799.EMPTY;
    private class_1799 activeItem = class_1799.EMPTY;
    private class_1268 activeHand;
    private int itemUseTimeLeft;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_6050();
        method_6076();
    }

    public float method_6032() {
        return health;
    }

    /**
     * Fixed at 20, where Minecraft's LivingEntity reads the max health attribute.
     */
    public float method_6063() {
        return 20.0f;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0f, Math.min(health, method_6063()));
    }

    public void method_6025(float amount) {
        if (health > 0.0f) {
            method_6033(health + amount);
        }
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0f;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) {
            return false;
        }
        // No armor, resistance or invulnerability ticks lower the damage here, unlike Minecraft's
        // LivingEntity.
        recentDamageSource = source;
        method_6033(health - amount);
        return true;
    }

    public class_1282 getRecentDamageSource() {
        return recentDamageSource;
    }

    public boolean method_6092(class_1293 effect) {
        // A new effect replaces an existing one of its type outright, where Minecraft keeps the
        // stronger or longer one.
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        return method_6092(effect);
    }

    public boolean method_6059(class_6880<class_1291> type) {
        return effects.containsKey(type);
    }

    public class_1293 method_6112(class_6880<class_1291> type) {
        return effects.get(type);
    }

    public boolean method_6016(class_6880<class_1291> type) {
        return effects.remove(type) != null;
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    /** Counts every effect down by a tick and drops those that have run out. */
    public void method_6050() {
        // Effects only count down here; Minecraft also runs each effect's per-tick work, so poison
        // deals no damage in this stub.
        for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext(); ) {
            class_1293 effect = it.next();
            if (--effect.duration <= 0) {
                it.remove();
            }
        }
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? method_6047() : method_6079();
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && !method_6115()) {
            activeItem = stack;
            activeHand = hand;
            itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
        }
    }

    public boolean method_6115() {
        return !activeItem.method_7960();
    }

    /** One tick of holding the use button: at the end of its use time the item is finished. */
    public void method_6076() {
        if (method_6115() && --itemUseTimeLeft <= 0) {
            class_1799 used = activeItem;
            activeItem = class_1799.EMPTY;
            method_6122(activeHand, used.method_7910(method_37908(), this));
        }
    }

    /** Letting go of the use button. */
    public void method_6075() {
        if (method_6115()) {
            class_1799 used = activeItem;
            activeItem = class_1799.EMPTY;
            used.method_7930(method_37908(), this, itemUseTimeLeft);
        }
    }
}
