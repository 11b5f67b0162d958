// Stand-in for libGDX's BitmapFontCache (lays out the texts it is given; draws nothing).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class BitmapFontCache {
    private final BitmapFont font;

    public BitmapFontCache(BitmapFont font) {
        this.font = font;
    }

    /** getFont */
    public BitmapFont c() {
        return font;
    }

    /** setColor */
    public void a(float r, float g, float b, float a) {
    }

    /** tint */
    public void a(Color tint) {
    }

    /** setAlphas */
    public void a(float alpha) {
    }

    /** setPosition */
    public void a(float x, float y) {
    }

    /** addText */
    public GlyphLayout a(CharSequence str, float x, float y) {
        GlyphLayout layout = new GlyphLayout();
        layout.setText(font, str);
        return layout;
    }

    /** setText */
    public void a(GlyphLayout layout, float x, float y) {
    }

    /** addText */
    public void b(GlyphLayout layout, float x, float y) {
    }

    /** clear */
    public void b() {
    }

    public void draw(Batch batch) {
    }

    /** draw */
    public void a(Batch batch) {
        draw(batch);
    }
}
