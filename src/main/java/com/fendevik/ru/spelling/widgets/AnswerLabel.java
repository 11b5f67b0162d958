/*
 * A Label whose color and touchability follow one of four answer states. The constructor starts it
 * in ACTIVE, and each later setState stores the new state and applies it at once through the
 * enum's applyTo, which looks up named colors in the kept skin.
 */
package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.fendevik.ru.spelling.assets.GameSkin;

public class AnswerLabel extends Label {

    public enum AnswerState {
        ACTIVE,
        GOOD,
        ERROR,
        INACTIVE;

        /**
         * GOOD and ERROR only recolor, so touchability stays as the previous state left it; for
         * example, ACTIVE then ERROR leaves the label touchable.
         */
        public void applyTo(AnswerLabel target) {
            switch (this) {
                case ACTIVE:
                    target.setTouchable(Touchable.enabled);
                    target.setColor(Color.BLACK);
                    break;
                case GOOD:
                    target.setColor(target.skin.getColor("good"));
                    break;
                case ERROR:
                    target.setColor(target.skin.getColor("error"));
                    break;
                case INACTIVE:
                    target.setTouchable(Touchable.disabled);
                    target.setColor(target.skin.getColor("icon_black_inactive"));
                    break;
            }
        }
    }

    /**
     * Read by applyTo for its color lookups, so the constructor must assign it before its first
     * applyTo call.
     */
    private GameSkin skin;
    private AnswerState state;

    public AnswerLabel(CharSequence text, GameSkin skin) {
        // Falls back to the skin's label style named "answer".
        this(text, skin, "answer");
    }

    public AnswerLabel(CharSequence text, GameSkin skin, String style) {
        super(text, skin, style);
        this.skin = skin;
        state = AnswerState.ACTIVE;
        state.applyTo(this);
    }

    public AnswerState getState() {
        return state;
    }

    public void setState(AnswerState state) {
        this.state = state;
        this.state.applyTo(this);
    }
}
