/*
 * A stationary, gravity-free thrown-item entity that lasts about 10 seconds at 20 ticks per
 * second. Its ageTicks counter drives everything: on the server it places one particle orbiting 3
 * blocks from its centre each tick, and every 20th tick it heals each player near it.
 */
package name.mirarex;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3857;

/**
 * Léčivý kruh Radagastovy hole, který každou sekundu léčí hráče v okolí.
 */
public class HealingCircleEntity extends class_3857 {
    /**
     * The counter advances on both client and server, and the entity is discarded on tick 201.
     * Heals therefore fire on ticks 20, 40 … 200, ten in all, for up to 15 health per player.
     */
    private int ageTicks = 0;

    public HealingCircleEntity(class_1299<? extends HealingCircleEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
    }

    public boolean method_5696() {
        return true;
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.RADAGAST_STAFF;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.ageTicks++;

        // Kruh zmizí po 10 sekundách
        if (this.ageTicks > 200) {
            this.method_31472();
            return;
        }

        if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
            // The angle advances 0.5 radians per tick, so the particle completes a lap roughly
            // every 12.6 ticks.
            double angle = this.ageTicks * 0.5D;
            double radius = 3.0D;
            double x = this.method_23317() + radius * Math.cos(angle);
            double z = this.method_23321() + radius * Math.sin(angle);

            // Částice obíhající po obvodu kruhu
            serverWorld.method_65096(class_2398.field_29642, x, this.method_23318() + 0.1D, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);

            // Léčení jednou za 20 ticků
            if (this.ageTicks % 20 == 0) {
                // Expanding the 6-by-1 hitbox by 3, 2 and 3 gives a search region 12 blocks wide
                // and 5 tall; the predicate accepts every player found there.
                List<class_1657> players = this.method_37908().method_8390(class_1657.class, this.method_5829().method_1009(3.0D, 2.0D, 3.0D), p -> true);
                for (class_1657 p : players) {
                    p.method_6025(1.5F);
                    serverWorld.method_65096(class_2398.field_11220, p.method_23317(), p.method_23318() + 1.0D, p.method_23321(), 4, 0.3D, 0.3D, 0.3D, 0.0D);
                }
            }
        }
    }
}
