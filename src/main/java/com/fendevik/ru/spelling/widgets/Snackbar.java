package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.fendevik.ru.spelling.assets.GameSkin;

/**
 * Snack bar with a message and, optionally, an icon and an action button. It slides in from the bottom of the stage
 * and is dismissed by the action button or by a touch outside of it.
 */
public class Snackbar extends Table {

    private SnackbarStyle style;

    private Label label;
    private Image iconImage;
    private TextButton actionButton;
    private InputListener dismissListener;
    /**
     * hiddenPosition.y is used as the row height when an action button is present.
     */
    private final Vector2 hiddenPosition = new Vector2(0, 144);
    /**
     * Applied to both the message label and the button label.
     */
    private final float scale = 1.4f;

    public Snackbar(String textLabel, GameSkin skin) {
        this(textLabel, null, skin, "default");
    }

    public Snackbar(String textLabel, String textAction, GameSkin skin) {
        this(textLabel, textAction, skin, "default");
    }


    public Snackbar(String textLabel, String textAction, GameSkin skin, String snackbarStyleName) {
        super(skin);
        // textAction may be null, which builds a snackbar with only the label.
        if (textLabel == null) throw new IllegalArgumentException("textLabel cannot be null.");
        setStyle(skin.get(snackbarStyleName, SnackbarStyle.class));
        buildContent(textLabel, textAction);
        setSize(getPrefWidth(), getPrefHeight());
    }

    private void buildContent(String textLabel, String textAction) {
        label = new Label(textLabel, style.labelStyle);
        label.setFontScale(scale);
        label.setAlignment(Align.left);
        iconImage = new Image(style.icon, Scaling.none);
        // With an action, the row holds the label, the icon and the button. Without one, only the
        // label is added.
        if (textAction != null) {
            row().height(hiddenPosition.y);
            actionButton = new TextButton(textAction, style.textButtonStyle);
            actionButton.getLabel().setFontScale(scale);

            add(label).padLeft(72);
            add(iconImage);
            add().grow();
            add(actionButton.padRight(72).padLeft(72));

            actionButton.addCaptureListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Touch-down on the button dismisses at once. Returning false means no
                    // touch-up follows.
                    dismiss();
                    event.stop();
                    return false;
                }
            });
        } else {
            row().pad(60);
            label.setEllipsis(false);
            label.setWrap(true);
            add(label).grow();
        }

        dismissListener = new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor target = event.getTarget();
                // Touches inside the snackbar are ignored. Any touch elsewhere on the stage
                // dismisses it.
                if (Snackbar.this.isAscendantOf(target)) return false;
                dismiss();
                event.stop();
                return false;
            }
        };
    }

    private void hideWith(Action action) {
        // The stage-wide listener is dropped before the exit animation, so touches during the
        // slide no longer trigger dismiss.
        getStage().removeCaptureListener(dismissListener);
        addAction(action);
    }

    private void showAnimated(Stage stage, Action action) {
        if (isTouchable()) return;

        clearActions();
        stage.removeCaptureListener(dismissListener);
        stage.addCaptureListener(dismissListener);
        stage.addActor(this);

        setWidth(stage.getWidth());
        validate();
            /*
            А теперь его нужно вернуть с помощью анимации:
             */
        setPosition(0, -getHeight());
        // With a null action the snackbar stays below the edge at -getHeight().
        if (action != null) addAction(action);
    }

    /**
     * Скрывает снекбар.
     */
    public void dismiss() {
        // Slides down by its own getHeight() over 0.225 seconds, then runs Actions.removeActor().
        hideWith(Actions.sequence(
                Actions.moveTo(0.0f, -getHeight(), 0.225f, Interpolation.pow2Out),
                Actions.removeActor()
        ));
    }

    /**
     * @param style the style for this Snackbar.
     * @throws IllegalArgumentException if style is null.
     */
    public void setStyle(SnackbarStyle style) {
        if (style == null) throw new IllegalArgumentException("SnackbarStyle style cannot be null.");
        this.style = style;
        setBackground(style.background);
    }

    /**
     * Показать снекбар.
     */
    public void show(Stage stage) {
        // Waits 0.8 seconds, then slides up to 0, 0 over 0.225 seconds.
        showAnimated(stage, Actions.sequence(
                Actions.delay(0.8f),
                Actions.moveTo(0.0f, 0.0f, 0.225f, Interpolation.pow2Out)));
    }

    public static class SnackbarStyle {

        public Drawable background;

        /**
         * The style will be used by the single {@link Label} instance of this Snackbar.
         */
        public Label.LabelStyle labelStyle;

        /**
         * The style will be used by the single {@link TextButton} instance of this Snackbar.
         */
        public TextButton.TextButtonStyle textButtonStyle;

        public Drawable icon;

    }
}
