// Stand-in for libGDX's ImageButton (a Button holding an Image of the style's imageUp).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;

public class ImageButton extends Button {
    private final Image image;

    public ImageButton(Skin skin, String styleName) {
        this(skin.a(styleName, ImageButtonStyle.class), skin);
    }

    public ImageButton(ImageButtonStyle style) {
        this(style, null);
    }

    private ImageButton(ImageButtonStyle style, Skin skin) {
        super(style, skin);
        image = new Image(style.imageUp, Scaling.fit);
        e(image);
        c(Q(), R());
    }

    /** getImage */
    public Image V() {
        return image;
    }

    public static class ImageButtonStyle extends ButtonStyle {
        public Drawable imageUp, imageDown, imageOver, imageChecked, imageCheckedOver, imageDisabled;
    }
}
