// Stand-in for libGDX's ImageTextButton (a Button holding an Image of the style's imageUp and a Label).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;

public class ImageTextButton extends Button {
    private final Image image;
    private final Label label;
    private final Cell imageCell, labelCell;

    public ImageTextButton(String text, Skin skin, String styleName) {
        this(text, skin.a(styleName, ImageTextButtonStyle.class), skin);
    }

    public ImageTextButton(String text, ImageTextButtonStyle style) {
        this(text, style, null);
    }

    private ImageTextButton(String text, ImageTextButtonStyle style, Skin skin) {
        super(style, skin);
        image = new Image(style.imageUp, Scaling.fit);
        label = new Label(text, new Label.LabelStyle(style.font, style.fontColor));
        label.e(1);
        imageCell = e(image);
        labelCell = e(label);
        c(Q(), R());
    }

    /** getImage */
    public Image V() {
        return image;
    }

    /** getImageCell */
    public Cell W() {
        return imageCell;
    }

    /** getLabel */
    public Label X() {
        return label;
    }

    /** getLabelCell */
    public Cell Y() {
        return labelCell;
    }

    public static class ImageTextButtonStyle extends TextButton.TextButtonStyle {
        public Drawable imageUp, imageDown, imageOver, imageChecked, imageCheckedOver, imageDisabled;
    }
}
