// Stand-in for libGDX's TextureRegionDrawable (a region's size as its minimum size; draws nothing).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.scenes.scene2d.b.o;

public class TextureRegionDrawable implements o {
    private final m region;

    public TextureRegionDrawable(m region) {
        this.region = region;
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
    }

    @Override
    public void a(Batch batch, float x, float y, float originX, float originY, float width, float height,
                  float scaleX, float scaleY, float rotation) {
    }

    @Override
    public float a() {
        return 0;
    }

    @Override
    public float b() {
        return 0;
    }

    @Override
    public float c() {
        return 0;
    }

    @Override
    public float d() {
        return 0;
    }

    @Override
    public float e() {
        return region.getRegionWidth();
    }

    @Override
    public float f() {
        return region.getRegionHeight();
    }
}
