// Stand-in for libGDX's Widget (an Actor with preferred sizes and a layout run by validate()).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Widget extends Actor {
    private boolean needsLayout = true, fillParent;

    /** getPrefWidth */
    public float Q() {
        return 0;
    }

    /** getPrefHeight */
    public float R() {
        return 0;
    }

    /** getMinWidth */
    public float S() {
        return Q();
    }

    /** getMinHeight */
    public float T() {
        return R();
    }

    /** layout */
    public void G() {
    }

    /** validate: fills the parent when asked to, then lays out if invalid */
    public void d_() {
        if (fillParent) WidgetGroup.fill(this);
        if (!needsLayout) return;
        needsLayout = false;
        G();
    }

    /** invalidate */
    public void J() {
        needsLayout = true;
    }

    /** invalidateHierarchy */
    public void e_() {
        J();
        if (getParent() instanceof WidgetGroup) ((WidgetGroup) getParent()).e_();
    }

    /** pack */
    public void f_() {
        c(Q(), R());
        d_();
    }

    /** setFillParent */
    public void g(boolean fillParent) {
        this.fillParent = fillParent;
    }

    @Override
    protected void sizeChanged() {
        J();
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        d_();
    }
}
