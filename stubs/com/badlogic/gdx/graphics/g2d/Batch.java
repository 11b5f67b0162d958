// Stand-in for libGDX's Batch (only the colour is kept; a(...) are the second names of setColor).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public interface Batch {
    void setColor(Color color);

    void setColor(float r, float g, float b, float a);

    Color getColor();

    default void a(Color color) {
        setColor(color);
    }

    default void a(float r, float g, float b, float a) {
        setColor(r, g, b, a);
    }
}
