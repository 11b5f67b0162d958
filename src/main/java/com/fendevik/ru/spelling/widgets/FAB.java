/*
 * Draws a floating action button: a shadow, a texture and a centred icon, sized to the texture's
 * minimum size. setStyle supplies the three drawables; layout() caches the texture size and the
 * icon's size and offset; draw() validates, then paints in back-to-front order. Touch is enabled
 * so listeners can be attached.
 */
package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class FAB extends Widget {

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

    /**
     * The icon offset is relative to the widget's origin, as worked out in layout().
     */
    private float iconX, iconY, iconWidth, iconHeight;

    private float textureWidth, textureHeight;

    public FAB(FABStyle style) {
        super();
        enableTouch();
        setStyle(style);
        // setStyle must come first because getPrefWidth() and getPrefHeight() read textureImage.
        setSize(getPrefWidth(), getPrefHeight());
    }

    private void enableTouch(){
        setTouchable(Touchable.enabled);
    }

    @Override
    public void layout() {
        textureWidth = textureImage.getMinWidth();
        textureHeight = textureImage.getMinHeight();

        iconWidth = iconImage.getMinWidth();
        iconHeight = iconImage.getMinHeight();
        iconX = getWidth()/2f - iconWidth/2f;
        iconY = getHeight()/2f - iconHeight/2f;

    }

    @Override
    public float getPrefWidth() {
        return textureImage.getMinWidth();
    }

    @Override
    public float getPrefHeight() {
        return textureImage.getMinHeight();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        validate();

        batch.setColor(getColor());
        // The shadow is drawn first so it sits behind the button, offset 21 left and 27 down, at
        // its own minimum size.
        shadowImage.draw(batch, getX()-21f, getY()-27f, shadowImage.getMinWidth(), shadowImage.getMinHeight());
        textureImage.draw(batch, getX(), getY(), textureWidth, textureHeight);
        iconImage.draw(batch, getX() + iconX, getY() + iconY, iconWidth, iconHeight);
    }

    /**
     * textureFAB and iconFAB must be non-null; otherwise it throws IllegalArgumentException. It
     * only swaps the drawables, and layout() picks up their sizes on the next validation.
     */
    public void setStyle(FABStyle style){
        if (style.textureFAB == null || style.iconFAB == null){
            throw new IllegalArgumentException("FABStyle style cannot be null.");
        }
        this.style = style;
        this.textureImage = style.textureFAB;
        this.iconImage = style.iconFAB;
        this.shadowImage = style.shadowFAB;
    }
}
