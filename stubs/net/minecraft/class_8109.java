// Stand-in for Minecraft's DamageSources: the damage sources a world hands out.
package net.minecraft;

public final class class_8109 {
    public class_1282 method_48831() {
        return new class_1282("magic", null);
    }

    public class_1282 method_48809() {
        return new class_1282("lightningBolt", null);
    }

    public class_1282 playerAttack(class_1657 attacker) {
        return new class_1282("player", attacker);
    }
}
