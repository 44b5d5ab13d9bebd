// Stand-in for Minecraft's HungerManager: food level and saturation.
package net.minecraft;

public final class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0f;

    public void method_7579(class_4174 food) {
        foodLevel = Math.min(foodLevel + food.nutrition(), 20);
        // Capped at 20 here; Minecraft's HungerManager caps saturation at the food level.
        saturationLevel = Math.min(saturationLevel + food.saturation(), 20.0f);
    }

    public int method_7586() {
        return foodLevel;
    }

    public float method_7589() {
        return saturationLevel;
    }

    public void method_7580(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void method_7581(float saturationLevel) {
        this.saturationLevel = saturationLevel;
    }
}
