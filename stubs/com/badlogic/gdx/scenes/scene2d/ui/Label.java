// Stand-in for libGDX's Label (keeps its text, style, font scale, alignment and wrap; sized from its glyph layout).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Label extends Widget {
    private final LabelStyle style;
    private final GlyphLayout layout = new GlyphLayout();
    private String text;
    private float prefWidth, prefHeight;
    private float fontScale = 1;
    private int alignment = 8;
    private boolean wrap, ellipsis;

    public Label(CharSequence text, Skin skin, String styleName) {
        this(text, skin.a(styleName, LabelStyle.class));
    }

    public Label(CharSequence text, LabelStyle style) {
        if (style == null || style.font == null) throw new IllegalArgumentException("Missing LabelStyle font.");
        this.style = style;
        this.text = text == null ? "" : text.toString();
        c(Q(), R());
    }

    /** setText */
    public void a(CharSequence newText) {
        String value = newText == null ? "" : newText.toString();
        if (value.equals(text)) return;
        text = value;
        e_();
    }

    /** getText */
    public CharSequence I() {
        return text;
    }

    /** textEquals */
    public boolean b(String other) {
        return text.equals(other);
    }

    /** setFontScale */
    public void g(float scale) {
        fontScale = scale;
        e_();
    }

    /** setAlignment */
    public void e(int alignment) {
        this.alignment = alignment;
        J();
    }

    /** setWrap */
    public void c(boolean wrap) {
        this.wrap = wrap;
        e_();
    }

    /** setEllipsis */
    public void d(boolean ellipsis) {
        this.ellipsis = ellipsis;
        J();
    }

    /** Lays the text out at the label's font scale: the text's width, and its height plus twice the descent. */
    private void measure() {
        BitmapFont font = style.font;
        float scaleX = font.b(), scaleY = font.d();
        font.j().a(scaleX * fontScale, scaleY * fontScale);
        layout.a(font, text);
        prefWidth = layout.b_3;
        prefHeight = layout.height - font.g() * 2;
        font.j().a(scaleX, scaleY);
        Drawable background = style.background;
        if (background == null) return;
        prefWidth += background.a() + background.b();
        prefHeight += background.c() + background.d();
    }

    @Override
    public float Q() {
        measure();
        return prefWidth;
    }

    @Override
    public float R() {
        measure();
        return prefHeight;
    }

    public static class LabelStyle {
        public BitmapFont font;
        public Color fontColor;
        public Drawable background;

        public LabelStyle() {
        }

        public LabelStyle(BitmapFont font, Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }
}
