// Stand-in for libGDX's WidgetGroup (a Group with preferred sizes and a layout run by validate()).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.e;

public class WidgetGroup extends e {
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
    public void c_() {
    }

    /** validate: fills the parent when asked to, then lays out if invalid */
    public void d_() {
        if (fillParent) fill(this);
        if (!needsLayout) return;
        needsLayout = false;
        c_();
    }

    /** invalidate */
    public void g_() {
        needsLayout = true;
    }

    /** invalidateHierarchy */
    public void e_() {
        g_();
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

    /** Sizes the actor to its stage, or to its parent when that is not the stage's root. */
    static void fill(Actor actor) {
        Stage stage = actor.f();
        if (actor.getParent() == null || stage == null) return;
        if (actor.getParent().getParent() == null) actor.c(stage.j(), stage.getHeight());
        else actor.c(actor.getParent().o(), actor.getParent().p());
    }

    @Override
    protected void sizeChanged() {
        g_();
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        d_();
        super.a(batch, parentAlpha);
    }
}
