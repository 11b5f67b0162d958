// Stand-in for libGDX's Table (a cell's actor is added as a child; no layout is done).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Table extends WidgetGroup {
    private final Skin skin;
    private Drawable background;
    private float padTop, padLeft, padBottom, padRight;

    public Table() {
        this(null);
    }

    public Table(Skin skin) {
        this.skin = skin;
        a(Touchable.childrenOnly);
    }

    /** add(Actor): adds the actor as a child */
    public Cell e(Actor actor) {
        if (actor != null) c(actor);
        return new Cell();
    }

    /** add(): an empty cell */
    public Cell aa() {
        return e(null);
    }

    /** row */
    public Cell ab() {
        return new Cell();
    }

    /** defaults */
    public Cell ac() {
        return new Cell();
    }

    /** center */
    public Table ad() {
        return this;
    }

    /** pad */
    public Table g(float pad) {
        return c(pad, pad, pad, pad);
    }

    /** pad(top, left, bottom, right) */
    public Table c(float top, float left, float bottom, float right) {
        padTop = top;
        padLeft = left;
        padBottom = bottom;
        padRight = right;
        e_();
        return this;
    }

    /** padTop */
    public Table h(float pad) {
        return c(pad, padLeft, padBottom, padRight);
    }

    /** padLeft */
    public Table i(float pad) {
        return c(padTop, pad, padBottom, padRight);
    }

    /** padBottom */
    public Table j(float pad) {
        return c(padTop, padLeft, pad, padRight);
    }

    /** padRight */
    public Table k(float pad) {
        return c(padTop, padLeft, padBottom, pad);
    }

    /** setBackground */
    public void a(Drawable background) {
        this.background = background;
        e_();
    }

    /** clearChildren */
    public void I() {
        clearChildren();
        e_();
    }

    /** getSkin */
    public Skin aj() {
        return skin;
    }

    /** Preferred size: the padding, or the background's minimum size if larger. */
    @Override
    public float Q() {
        return Math.max(padLeft + padRight, background == null ? 0 : background.e());
    }

    @Override
    public float R() {
        return Math.max(padTop + padBottom, background == null ? 0 : background.f());
    }
}
