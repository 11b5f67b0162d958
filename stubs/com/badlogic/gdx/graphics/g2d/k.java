// Stand-in for libGDX's SpriteBatch (keeps its colour, draws nothing and holds nothing to dispose).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class k implements Batch, com.badlogic.gdx.utils.f {
    private final Color color = new Color(1, 1, 1, 1);

    public k(int size, ShaderProgram shader) {
    }

    @Override
    public void setColor(Color color) {
        this.color.a(color);
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    @Override
    public Color getColor() {
        return color;
    }

    /** dispose */
    @Override
    public void c() {
    }
}
