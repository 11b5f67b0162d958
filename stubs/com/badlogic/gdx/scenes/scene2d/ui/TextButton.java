// Stand-in for libGDX's TextButton (a Button holding a centred Label in the style's font).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class TextButton extends Button {
    private final Label label;
    private final Cell labelCell;

    public TextButton(String text, Skin skin) {
        this(text, skin, "default");
    }

    public TextButton(String text, Skin skin, String styleName) {
        this(text, skin.a(styleName, TextButtonStyle.class), skin);
    }

    public TextButton(String text, TextButtonStyle style) {
        this(text, style, null);
    }

    TextButton(String text, TextButtonStyle style, Skin skin) {
        super(style, skin);
        label = new Label(text, new Label.LabelStyle(style.font, style.fontColor));
        label.e(1);
        labelCell = e(label);
        c(Q(), R());
    }

    /** getLabel */
    public Label V() {
        return label;
    }

    /** getLabelCell */
    public Cell W() {
        return labelCell;
    }

    public static class TextButtonStyle extends ButtonStyle {
        public BitmapFont font;
        public Color fontColor, downFontColor, overFontColor, checkedFontColor, disabledFontColor;
    }
}
