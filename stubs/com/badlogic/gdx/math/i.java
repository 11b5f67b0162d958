// Stand-in for libGDX's Polygon (a(x, y) tests containment by the even-odd rule).
package com.badlogic.gdx.math;

public class i {
    private final float[] vertices;

    public i(float[] vertices) {
        if (vertices.length < 6) throw new IllegalArgumentException("polygons must contain at least 3 points.");
        this.vertices = vertices;
    }

    /** contains */
    public boolean a(float x, float y) {
        boolean inside = false;
        for (int n = 0, prev = vertices.length - 2; n < vertices.length; prev = n, n += 2) {
            float x1 = vertices[n], y1 = vertices[n + 1], x2 = vertices[prev], y2 = vertices[prev + 1];
            if ((y1 > y) != (y2 > y) && x < (x2 - x1) * (y - y1) / (y2 - y1) + x1) inside = !inside;
        }
        return inside;
    }
}
