// Stand-in for libGDX's Vector2 (x, y as the fields d, e; equal by value).
package com.badlogic.gdx.math;

public class Vector2 {
    /** Zero */
    public static final Vector2 c = new Vector2();

    public float d, e;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        d = x;
        e = y;
    }

    public Vector2(Vector2 v) {
        this(v.d, v.e);
    }

    /** set */
    public Vector2 a(float x, float y) {
        d = x;
        e = y;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vector2 && Float.floatToIntBits(((Vector2) o).d) == Float.floatToIntBits(d)
                && Float.floatToIntBits(((Vector2) o).e) == Float.floatToIntBits(e);
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(d) + Float.floatToIntBits(e);
    }

    @Override
    public String toString() {
        return "(" + d + "," + e + ")";
    }
}
