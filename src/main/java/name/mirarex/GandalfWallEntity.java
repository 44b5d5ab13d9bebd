/*
 * Server-side, this entity lives for 200 ticks and, each tick, scatters four particles over a
 * sphere of radius 1 centred 1.2 above its position, with an extra particle at the centre every 40
 * ticks. Each tick it also scans living entities within 30 blocks, except the owner. Those looking
 * toward the sphere's centre get blindness and slowness refreshed. Those looking away lose
 * whichever of those effects this wall applied, and the two sets carry that record between ticks.
 */
package name.mirarex;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

public class GandalfWallEntity extends class_1297 {

    /**
     * Null until setOwner is called; while null, the target filter excludes nobody.
     */
    private class_1309 owner;
    private int lifeTicks = 0;
    private static final int MAX_LIFE = 200; // 10 sec
    // Those this wall blinded or slowed: looking away removes only these, not effects from other sources
    private final Set<class_1309> blinded = new HashSet<>();
    private final Set<class_1309> slowed = new HashSet<>();
    
    public GandalfWallEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true; // ゴーストオブジェクト
    }

    public void setOwner(class_1309 owner){
        this.owner = owner;
    }

    public boolean method_5696() { return true; }
    
    protected void method_5693(class_2945.class_9222 builder) {}

    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below, including the lifetime count, is skipped while field_9236 is true.
        if (this.method_37908().field_9236) return;

        // Incremented before the limit check, so removal happens on the 200th pass and the code
        // below runs on passes 1 to 199.
        lifeTicks++;

        if (lifeTicks >= MAX_LIFE) {
            this.method_31472(); // 10秒で消滅
            return;
        }
        //壁状のパーティクル
        if (this.method_37908() instanceof class_3218 serverWorld) {
        class_243 sunCenter = this.method_19538().method_1031(0.0, 1.2, 0.0);

            for (int i = 0; i < 4; i++) {

                // 球面ランダムパーティクル

                double u = Math.random();
                double v = Math.random();
                double theta = u * 2.0 * Math.PI;
                // acos(2v-1) spreads points evenly over the sphere instead of bunching them at the
                // poles; v = 0.5 gives phi = π/2, a point level with the centre.
                double phi = Math.acos(2.0 * v - 1.0);
                double radius = 1.0; // 太陽の半径

                double px = sunCenter.field_1352 + radius * Math.sin(phi) * Math.cos(theta);
                double py = sunCenter.field_1351 + radius * Math.cos(phi);
                double pz = sunCenter.field_1350 + radius * Math.sin(phi) * Math.sin(theta);

                serverWorld.method_65096(
                        class_2398.field_11207, 
                        px, py, pz, 
                        1, 0, 0, 0, 0.01
                );
            }

            // 40tickごとに中心へパーティクルを出す
            if (lifeTicks %40==0) {
                // Fires on ticks 40, 80, 120 and 160; tick 200 never gets here because removal
                // returns first.
                serverWorld.method_65096(
                    class_2398.field_17909,
                    sunCenter.field_1352, sunCenter.field_1351, sunCenter.field_1350, 
                    1, 0, 0, 0, 0
                );
            }

            // 周囲のエンティティを取得する
            List<class_1309> targets = this.method_37908().method_8390(
                class_1309.class,
                this.method_5829().method_1014(30.0),
                e -> owner == null || !e.equals(owner) // 持ち主は除外
            );

            // Entities that leave the 30-block box are no longer visited, so they stay in the sets
            // and keep their effects until those run out.
            for (class_1309 target : targets) {
                class_243 targetLookDir = target.method_5828(1.0f).method_1029();
                // Points from the target's eyes to the sphere centre and is normalised, so the dot
                // product below is a pure cosine.
                class_243 toSunDir = sunCenter.method_1020(target.method_33571()).method_1029();

                double dotProduct = targetLookDir.method_1026(toSunDir);

                // Both vectors have unit length, so 0.6 is the cosine of about 53 degrees: a
                // target whose gaze lies within that cone around the centre counts as facing it.
                if (dotProduct > 0.6) {
                    // 効果が無いか、残り時間が短い場合だけ新しく付与する
                    if (!target.method_6059(class_1294.field_5919) || target.method_6112(class_1294.field_5919).method_5584() <= 25) {
                        // 60tick = 3秒
                        target.method_6092(new class_1293(class_1294.field_5919, 60, 0, false, false, true));
                        // Recorded only when this wall applies the effect, so a target whose
                        // blindness from elsewhere has more than 25 ticks left is never added and
                        // keeps it on looking away. With 60-tick effects, a target that keeps
                        // looking is re-dosed about every 35 ticks.
                        blinded.add(target);
                    }
                    // 敵を遅くする
                    if (!target.method_6059(class_1294.field_5909) || target.method_6112(class_1294.field_5909).method_5584() <= 25) {
                        // Same refresh rule as blindness, but with amplifier 1 instead of 0.
                        target.method_6092(new class_1293(class_1294.field_5909, 60,1, false, false, true));
                        slowed.add(target);
                    }
                } else {
                    // ★視線が外れた瞬間、残っているなら即座に取り除く
                    if (blinded.remove(target)) {target.method_6016(class_1294.field_5919);}
                    // ★視線が外れた瞬間、残っているなら即座に取り除く
                    if (slowed.remove(target)) {target.method_6016(class_1294.field_5909);}
                }
            }
        }
    }

    protected void method_5749(class_11368 view) {}

    protected void method_5652(class_11372 view) {}


}
