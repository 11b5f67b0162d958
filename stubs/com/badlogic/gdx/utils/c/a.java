// Stand-in for libGDX's ExtendViewport: keeps the min world size, extends it to the screen's aspect; a(w,h,centre) update.
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.math.Vector2;

public class a {
    private final float minWidth, minHeight;
    private float worldWidth, worldHeight, scale = 1;
    private int screenHeight;

    public a(float minWorldWidth, float minWorldHeight) {
        minWidth = worldWidth = minWorldWidth;
        minHeight = worldHeight = minWorldHeight;
        screenHeight = Math.round(minWorldHeight);
    }

    public void a(int screenWidth, int screenHeight, boolean centerCamera) {
        scale = Math.min(screenWidth / minWidth, screenHeight / minHeight);
        worldWidth = Math.max(minWidth, screenWidth / scale);
        worldHeight = Math.max(minHeight, screenHeight / scale);
        this.screenHeight = screenHeight;
    }

    public float getWorldWidth() {
        return worldWidth;
    }

    public float getWorldHeight() {
        return worldHeight;
    }

    /** Screen coordinates (y down) to world coordinates, in place. */
    public Vector2 unproject(Vector2 screen) {
        return screen.a(screen.d / scale, (screenHeight - screen.e) / scale);
    }
}
