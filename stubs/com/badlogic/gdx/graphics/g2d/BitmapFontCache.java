// Stand-in for libGDX's BitmapFontCache (records its laid-out texts, position and colour; draws nothing).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

public class BitmapFontCache {
    private final BitmapFont font;
    private final Color color = new Color(1, 1, 1, 1);
    private final Array<GlyphLayout> layouts = new Array<>(GlyphLayout.class);
    private float x, y;

    public BitmapFontCache(BitmapFont font) {
        this.font = font;
    }

    /** getFont */
    public BitmapFont c() {
        return font;
    }

    /** setColor */
    public void a(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    /** tint */
    public void a(Color tint) {
        color.a(tint);
    }

    /** setAlphas */
    public void a(float alpha) {
        color.L = alpha;
    }

    /** setPosition */
    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** addText */
    public GlyphLayout a(CharSequence str, float x, float y) {
        GlyphLayout layout = new GlyphLayout();
        layout.setText(font, str);
        b(layout, x, y);
        return layout;
    }

    /** setText */
    public void a(GlyphLayout layout, float x, float y) {
        b();
        b(layout, x, y);
    }

    /** addText (the offsets are not kept: nothing is drawn) */
    public void b(GlyphLayout layout, float x, float y) {
        layouts.a(layout);
    }

    /** clear */
    public void b() {
        layouts.d();
    }

    public void draw(Batch batch) {
    }

    /** draw */
    public void a(Batch batch) {
        draw(batch);
    }
}
