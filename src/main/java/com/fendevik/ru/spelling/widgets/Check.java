package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;
import com.fendevik.ru.spelling.assets.GameSkin;

public class Check extends Image {

    public static class CheckStyle {

        public Drawable base;

        public Drawable correct;

        public Drawable incorrect;

        public Color baseColor;

        public Color correctColor;

        public Color incorrectColor;

        public CheckStyle(){}

        /**
         * Shallow copy: the drawables and Color objects are shared.
         */
        public CheckStyle(CheckStyle style){
            this.base = style.base;
            this.correct = style.correct;
            this.incorrect = style.incorrect;
            this.baseColor = style.baseColor;
            this.correctColor = style.correctColor;
            this.incorrectColor = style.incorrectColor;
        }

        public CheckStyle(Drawable base,
                          Drawable correct, Drawable incorrect,
                          Color baseColor,
                          Color correctColor, Color incorrectColor){
            this.base = base;
            this.correct = correct;
            this.incorrect = incorrect;
            this.baseColor = baseColor;
            this.correctColor = correctColor;
            this.incorrectColor = incorrectColor;
        }

    }

    private CheckStyle style;

    public Check(GameSkin skin){
        // Skin.get by class alone looks up the style registered under the name "default".
        this(skin.get(CheckStyle.class));
    }

    public Check(CheckStyle style) {
        // Starts on the base drawable, unscaled.
        super(style.base, Scaling.none);
        // With touch disabled, hits pass to the actors beneath.
        disable();
        setStyle(style);
    }

    private void disable(){
        setTouchable(Touchable.disabled);
    }

    private void setStyle(CheckStyle style){
        this.style = style;
        setColor(style.baseColor);
    }

    public void showBase(){
        setDrawable(style.base);
        setColor(style.baseColor);
    }

    public void showCorrect(){
        setDrawable(style.correct);
        setColor(style.correctColor);
    }

    public void showIncorrect(){
        setDrawable(style.incorrect);
        setColor(style.incorrectColor);
    }

    @Override
    public float getMinWidth() {
        return super.getPrefWidth();
    }

    @Override
    public float getMinHeight() {
        return super.getPrefHeight();
    }
}
