// Stand-in for Minecraft's VertexConsumer (class_4588): records each vertex drawn, its position as the
// matrix places it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class class_4588 {
    /**
     * Minecraft's VertexConsumer is an interface that writes each vertex into a buffer, but this
     * stub keeps every vertex in this list so it can be read back.
     */
    public final List<Vertex> vertices = new ArrayList<>();

    public static final class Vertex {
        public Vector3f pos;
        public int red;
        public int green;
        public int blue;
        public int alpha;
        public float u;
        public float v;
        public int overlay;
        public int light;
        public Vector3f normal;
    }

    private Vertex last() {
        return vertices.get(vertices.size() - 1);
    }

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vertex vertex = new Vertex();
        vertex.pos = matrix.transformPosition(x, y, z, new Vector3f());
        vertices.add(vertex);
        return this;
    }

    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        Vertex vertex = last();
        vertex.red = red;
        vertex.green = green;
        vertex.blue = blue;
        vertex.alpha = alpha;
        return this;
    }

    public class_4588 method_22913(float u, float v) {
        last().u = u;
        last().v = v;
        return this;
    }

    public class_4588 method_22922(int overlay) {
        last().overlay = overlay;
        return this;
    }

    public class_4588 method_60803(int light) {
        last().light = light;
        return this;
    }

    public class_4588 method_22914(float x, float y, float z) {
        last().normal = new Vector3f(x, y, z);
        return this;
    }
}
