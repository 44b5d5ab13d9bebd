// Stand-in for Minecraft's ParticleEffect (a SimpleParticleType here).
package net.minecraft;

public final class class_2394 {
}
