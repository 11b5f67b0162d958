// Stand-in for libGDX's Image (keeps its drawable and scaling; its preferred size is the drawable's minimum size).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;

public class Image extends Widget {
    private Drawable drawable;
    private Scaling scaling;

    public Image(Drawable drawable) {
        this(drawable, Scaling.stretch);
    }

    public Image(Drawable drawable, Scaling scaling) {
        this.drawable = drawable;
        this.scaling = scaling;
        c(Q(), R());
    }

    /** setScaling */
    public void a(Scaling scaling) {
        this.scaling = scaling;
        J();
    }

    /** setDrawable */
    public void a(Drawable drawable) {
        if (this.drawable == drawable) return;
        this.drawable = drawable;
        e_();
    }

    @Override
    public float Q() {
        return drawable == null ? 0 : drawable.e();
    }

    @Override
    public float R() {
        return drawable == null ? 0 : drawable.f();
    }
}
