// Stand-in for libGDX's Rectangle (x, y, width, height as the fields c, d, e, f).
package com.badlogic.gdx.math;

public class Rectangle {
    public float c, d, e, f;

    public Rectangle() {
    }

    public Rectangle(float x, float y, float width, float height) {
        c = x;
        d = y;
        e = width;
        f = height;
    }
}
