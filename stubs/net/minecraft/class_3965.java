// Stand-in for Minecraft's BlockHitResult (class_3965): a block met (field_1332) or a miss (field_1333), and
// the face the ray crossed last.
package net.minecraft;

public final class class_3965 extends class_239 {
    private final class_240 type;
    private final class_2350 side;

    public class_3965(class_240 type, class_243 pos, class_2350 side) {
        super(pos);
        this.type = type;
        this.side = side;
    }

    @Override
    public class_240 method_17783() {
        return type;
    }

    public class_2350 method_17780() {
        return side;
    }
}
