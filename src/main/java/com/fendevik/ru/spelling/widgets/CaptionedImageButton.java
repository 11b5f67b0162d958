/*
 * An ImageTextButton with a second, caption label added as an extra cell after the image and the
 * main label. The main text wraps, aligns left and scales by 1.6, and the image is drawn unscaled,
 * so pack() sizes the button to all three parts.
 */
package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

/**
 * Расширение ImageTextButton, кнопки с текстом
 */
public class CaptionedImageButton extends ImageTextButton {

    private Label captionLabel;

    public CaptionedImageButton(String text, Skin skin, String styleName, final String caption) {
        super(text, skin, styleName);

        getLabel().setWrap(true);
        getLabel().setAlignment(Align.left);
        getLabel().setFontScale(1.6f);
        getImage().setScaling(Scaling.none);

        // A 72-unit cell with 48 padding on every side takes 168 units across.
        getImageCell().size(72).pad(48);
        getLabelCell().grow();

        captionLabel =  new Label(caption, skin, "roboto_black60");
        captionLabel.setFontScale(1.6f);
        add(captionLabel).padLeft(24).padRight(24f);

        // Runs after the caption cell is added, so the packed size includes the caption.
        pack();
    }

    /**
     * Changes only the caption text; the button is not packed again here.
     */
    public void setCaption(String caption) {
        captionLabel.setText(caption);
    }
}
