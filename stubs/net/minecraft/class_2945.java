// Stand-in for Minecraft's DataTracker (class_2945); the stand-in syncs nothing.
package net.minecraft;

public final class class_2945 {
    public static final class class_9222 {
    }
}
