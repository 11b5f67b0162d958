// Stand-in for libGDX's TextureRegion (a rectangle of a Texture).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.l;

public class m {
    private final l texture;
    private final int width, height;

    public m(l texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public m(l texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.width = width;
        this.height = height;
    }

    /** getTexture */
    public l k() {
        return texture;
    }

    public int getRegionWidth() {
        return width;
    }

    public int getRegionHeight() {
        return height;
    }
}
