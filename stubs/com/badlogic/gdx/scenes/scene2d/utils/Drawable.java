// Stand-in for libGDX's Drawable: a() b() c() d() left/right/top/bottom, e() f() min width/height; a(...) delegates to draw.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface Drawable {
    void draw(Batch batch, float x, float y, float width, float height);

    default void a(Batch batch, float x, float y, float width, float height) {
        draw(batch, x, y, width, height);
    }

    float a();

    float b();

    float c();

    float d();

    float e();

    float f();
}
