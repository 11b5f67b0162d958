package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Scaling;

/**
 * Расширение ImageTextButton, кнопки с текстом
 */
public class CaptionedImageButton extends ImageTextButton {

    private Label captionLabel;

    public CaptionedImageButton(String text, Skin skin, String styleName, final String caption) {
        super(text, skin, styleName);

        X().c(true);
        X().e(8);
        // Uses the same 1.6 scale as the select box text.
        X().g(1.6f);
        V().a(Scaling.none);

        W().a(72).f(48);
        Y().f();

        // The caption is a separate label with the fixed style "roboto_black60", independent of
        // styleName.
        captionLabel =  new Label(caption, skin, "roboto_black60");
        captionLabel.g(1.6f);
        e(captionLabel).g(24).h(24f);

        f_();
    }

    public void setCaption(String caption) {
        // The cast selects the CharSequence overload.
        captionLabel.a((CharSequence) caption);
    }
}
