/*
 * An ImageButton built from a named skin style whose image is drawn at its natural size through
 * Scaling.none.
 */
package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Scaling;

/**
 * Image button whose image is not scaled.
 */
public class UnscaledImageButton extends ImageButton {
    public UnscaledImageButton(Skin skin, String styleName) {
        super(skin, styleName);
        getImage().setScaling(Scaling.none);
    }
}
