// Stand-in for libGDX's DistanceFieldFont (a BitmapFont that keeps its smoothing value).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.utils.Array;

public class c extends BitmapFont {
    private float distanceFieldSmoothing;

    public c(BitmapFont.a data, Array<m> regions, boolean integer) {
        super(data, regions, integer);
    }

    public c(com.badlogic.gdx.c.a fontFile, m region, boolean flip) {
        super(new BitmapFont.a(fontFile, flip), Array.b(region), true);
    }

    public c(com.badlogic.gdx.c.a fontFile, com.badlogic.gdx.c.a imageFile, boolean flip) {
        super(new BitmapFont.a(fontFile, flip), Array.b(new m(new l(imageFile))), true);
    }

    /** The page images named in the .fnt are loaded from beside it. */
    public c(com.badlogic.gdx.c.a fontFile, boolean flip) {
        super(new BitmapFont.a(fontFile, flip), null, true);
    }

    /** setDistanceFieldSmoothing */
    public void a(float distanceFieldSmoothing) {
        this.distanceFieldSmoothing = distanceFieldSmoothing;
    }

    /** createDistanceFieldShader */
    public static ShaderProgram m() {
        return new ShaderProgram();
    }
}
