// Stand-in for Minecraft's EntityType (class_1299): how to create an entity and the size of its box.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    /**
     * PLAYER has no factory, so create on it throws a NullPointerException here, where Minecraft's
     * player type gives null.
     */
    public static final class_1299<class_1657> PLAYER = new class_1299<>(null, 0.6f, 1.8f);
    public static final class_1299<class_1309> ZOMBIE = new class_1299<>(class_1309::new, 0.6f, 1.95f);
    public static final class_1299<class_8113> BLOCK_DISPLAY = new class_1299<>(class_8113::new, 0.0f, 0.0f);

    private final class_4049<T> factory;
    final float width;
    final float height;

    private class_1299(class_4049<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    public static final class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width;
        private float height;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /**
         * The spawn group is ignored.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory, width, height);
        }
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
