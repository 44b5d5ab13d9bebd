// Stand-in for Minecraft's RenderTickCounter: how far the frame lies between two ticks.
package net.minecraft;

public record class_9779(float tickProgress) {
    public float method_60637(boolean ignoreFreeze) {
        return tickProgress;
    }
}
