package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Widget drawing shadow, texture and icon; its size is the texture drawable's size.
 */
public class FAB extends Widget {

    /*
        DATA STRUCTURES PHASE
     */

    public static class FABStyle {

        public Drawable textureFAB;

        public Drawable iconFAB;

        public Drawable shadowFAB;

        public FABStyle(){}

        public FABStyle(Drawable textureFAB, Drawable iconFAB, Drawable shadowFAB){
            this.textureFAB = textureFAB;
            this.iconFAB = iconFAB;
            this.shadowFAB = shadowFAB;
        }

        public FABStyle(FABStyle style){
            this.textureFAB = style.textureFAB;
            this.iconFAB = style.iconFAB;
            this.shadowFAB = style.shadowFAB;
        }

    }

    private FABStyle style;

    private Drawable textureImage;

    private Drawable iconImage;

    private Drawable shadowImage;

    private float iconX, iconY, iconWidth, iconHeight;

    private float textureWidth, textureHeight;

    /*
        LIFECYCLE PHASE
     */

    public FAB(FABStyle style) {
        super();
        enableTouch();
        setStyle(style);
        // setStyle must come first because Q() and R() read textureImage.
        c(Q(), R());
    }

    /* CODE PHASE */

    private void enableTouch(){
        a(Touchable.enabled);
    }

    @Override
    public void G() {
        textureWidth = textureImage.e();
        textureHeight = textureImage.f();

        iconWidth = iconImage.e();
        iconHeight = iconImage.f();
        iconX = o()/2f - iconWidth/2f;
        iconY = p()/2f - iconHeight/2f;

    }

    @Override
    public float Q() {
        return textureImage.e();
    }

    @Override
    public float R() {
        return textureImage.f();
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        d_();

        batch.a(A());
        // The shadow is drawn first, at a fixed offset of -21, -27, so the texture covers it.
        shadowImage.a(batch, m()-21f, n()-27f, shadowImage.e(), shadowImage.f());
        textureImage.a(batch, m(), n(), textureWidth, textureHeight);
        iconImage.a(batch, m() + iconX, n() + iconY, iconWidth, iconHeight);
    }

    public void setStyle(FABStyle style){
        // shadowFAB is not checked here, yet drawing dereferences it, so it must also be non-null.
        if (style.textureFAB == null || style.iconFAB == null){
            throw new IllegalArgumentException("FABStyle style cannot be null.");
        }
        this.style = style;
        this.textureImage = style.textureFAB;
        this.iconImage = style.iconFAB;
        this.shadowImage = style.shadowFAB;
    }
}
