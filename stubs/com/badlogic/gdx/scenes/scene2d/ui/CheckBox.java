// Stand-in for libGDX's CheckBox (a TextButton with an Image of the style's checkboxOff before its label).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class CheckBox extends TextButton {
    private final Image image;

    public CheckBox(String text, Skin skin) {
        this(text, skin.a(CheckBoxStyle.class), skin);
    }

    private CheckBox(String text, CheckBoxStyle style, Skin skin) {
        super(text, style, skin);
        image = new Image(style.checkboxOff);
        I();
        e(image);
        e(V());
        V().e(8);
        c(Q(), R());
    }

    /** getImage */
    public Image U() {
        return image;
    }

    public static class CheckBoxStyle extends TextButton.TextButtonStyle {
        public Drawable checkboxOn, checkboxOff, checkboxOver, checkboxOnDisabled, checkboxOffDisabled;
    }
}
