// Stand-in for libGDX's ScrollPane (its widget is a child, sized to the inner area at least and placed by the scroll amounts).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ScrollPane extends WidgetGroup {
    private ScrollPaneStyle style;
    private Actor widget;
    private boolean disableX, disableY, overscrollX = true, overscrollY = true, fadeScrollBars = true;
    private float amountX, amountY;

    public ScrollPane(Actor widget, ScrollPaneStyle style) {
        a(style);
        e(widget);
        c(150, 150);
    }

    /** setActor */
    public void e(Actor actor) {
        if (widget != null) removeActor(widget);
        widget = actor;
        if (actor != null) c(actor);
        g_();
    }

    /** setStyle */
    public void a(ScrollPaneStyle style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        e_();
    }

    /** getStyle */
    public ScrollPaneStyle X() {
        return style;
    }

    /** setOverscroll */
    public void c(boolean overscrollX, boolean overscrollY) {
        this.overscrollX = overscrollX;
        this.overscrollY = overscrollY;
    }

    /** setFadeScrollBars */
    public void d(boolean fadeScrollBars) {
        this.fadeScrollBars = fadeScrollBars;
    }

    /** setScrollingDisabled */
    public void b(boolean x, boolean y) {
        disableX = x;
        disableY = y;
        g_();
    }

    /** isScrollingDisabledY */
    public boolean ag() {
        return disableY;
    }

    /** getScrollBarWidth */
    public float af() {
        return Math.max(minWidth(style.vScroll), minWidth(style.vScrollKnob));
    }

    private static float minWidth(Drawable drawable) {
        return drawable == null ? 0 : drawable.e();
    }

    private float left() {
        return style.background == null ? 0 : style.background.a();
    }

    private float bottom() {
        return style.background == null ? 0 : style.background.d();
    }

    private float areaWidth() {
        return o() - left() - (style.background == null ? 0 : style.background.b());
    }

    private float areaHeight() {
        return p() - bottom() - (style.background == null ? 0 : style.background.c());
    }

    private static float prefWidth(Actor actor) {
        if (actor instanceof Widget) return ((Widget) actor).Q();
        return actor instanceof WidgetGroup ? ((WidgetGroup) actor).Q() : actor.o();
    }

    private static float prefHeight(Actor actor) {
        if (actor instanceof Widget) return ((Widget) actor).R();
        return actor instanceof WidgetGroup ? ((WidgetGroup) actor).R() : actor.p();
    }

    @Override
    public float Q() {
        return (widget == null ? 0 : prefWidth(widget)) + o() - areaWidth();
    }

    @Override
    public float R() {
        return (widget == null ? 0 : prefHeight(widget)) + p() - areaHeight();
    }

    /** Sizes the widget to at least the inner area (exactly, on a disabled axis), then places it. */
    @Override
    public void c_() {
        if (widget == null) return;
        float width = disableX ? areaWidth() : Math.max(areaWidth(), prefWidth(widget));
        float height = disableY ? areaHeight() : Math.max(areaHeight(), prefHeight(widget));
        widget.c(width, height);
        if (widget instanceof Widget) ((Widget) widget).d_();
        if (widget instanceof WidgetGroup) ((WidgetGroup) widget).d_();
        aa();
    }

    /** scrollTo: centres the given rectangle of the widget in the pane (the only use made of it) */
    public void a(float x, float y, float width, float height, boolean centerHorizontal, boolean centerVertical) {
        d_();
        amountX = x - areaWidth() / 2 + width / 2;
        amountY = maxY() - y + areaHeight() / 2 - height / 2;
    }

    private float maxY() {
        return widget == null ? 0 : Math.max(0, widget.p() - areaHeight());
    }

    /** updateVisualScroll: clamps the amounts and moves the widget to show them */
    public void aa() {
        if (widget == null) return;
        amountX = Math.max(0, Math.min(amountX, Math.max(0, widget.o() - areaWidth())));
        amountY = Math.max(0, Math.min(amountY, maxY()));
        widget.a(left() - amountX, bottom() - maxY() + amountY);
    }

    @Override
    public Actor a(float x, float y, boolean touchable) {
        if (x < 0 || x >= o() || y < 0 || y >= p()) return null;
        return super.a(x, y, touchable);
    }

    public static class ScrollPaneStyle {
        public Drawable background, corner, hScroll, hScrollKnob, vScroll, vScrollKnob;

        public ScrollPaneStyle() {
        }

        public ScrollPaneStyle(ScrollPaneStyle style) {
            background = style.background;
            corner = style.corner;
            hScroll = style.hScroll;
            hScrollKnob = style.hScrollKnob;
            vScroll = style.vScroll;
            vScrollKnob = style.vScrollKnob;
        }
    }
}
