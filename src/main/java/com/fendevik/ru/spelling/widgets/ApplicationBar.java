/*
 * Builds a top bar as a scene2d Table whose widgets depend on the GameMode given at construction.
 * The constructor runs initButtons, which creates only that mode's widgets from an
 * ApplicationBarStyle looked up in the skin. It then runs addListeners, which wires those widgets
 * to game.storage and game.gameStats and ends by calling layoutButtons to place them in one
 * 168-high row. The settings button exists in every mode and builds a fresh settings Dialog on
 * each tap; the dialog edits GameData and the shared ukulele Music. enableButtons, disableButtons
 * and pulseSignIn use widgets that only MAIN_MENU creates, and setQuantity uses one that only
 * ERRORS, ARCADE and CAMPAIGN create.
 */
package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.fendevik.ru.spelling.MainGame;
import com.fendevik.ru.spelling.data.GameData;
import com.fendevik.ru.spelling.screens.GameMode;
import com.fendevik.ru.spelling.assets.GameSkin;

public class ApplicationBar extends Table {

    /**
     * Font scale applied to quantityLabel in the ERRORS, ARCADE and CAMPAIGN modes.
     */
    private final float labelScale = 3.4f;

    /**
     * Fixed width that the bar reports as both its preferred and its minimum width, whatever its
     * content.
     */
    private float width;

    /**
     * Chooses which widgets initButtons creates; the widget fields that the mode does not use stay
     * null.
     */
    private GameMode mode;

    private ApplicationBarStyle style;

    private ImageButton backButton;

    private ImageButton shareButton;

    private ImageButton sendButton;

    private ImageButton settingsButton;

    private ImageButton leaderboardButton;

    private ImageButton achievementsButton;

    private ImageTextButton signInButton;

    /**
     * Null until a settings dialog is built. Each dialog replaces it with its own check box, so
     * enableButtons and disableButtons only reach the most recent one.
     */
    private CheckBox playGamesCheckBox;

    private Image flowerIcon;

    private Label quantityLabel;

    private final MainGame game;

    /**
     * Builds a FINISH bar with a flower count of 0; note that this constructor takes skin before
     * width, unlike the next one.
     */
    public ApplicationBar(MainGame game, GameSkin skin, float width){
        this(game, width, skin, "default", GameMode.FINISH, 0);
    }

    /**
     * Builds a MAIN_MENU bar with the "default" style.
     */
    public ApplicationBar(MainGame game, float width, GameSkin skin){
        this(game, width, skin, "default", GameMode.MAIN_MENU, 0);
    }

    /**
     * styleName selects the ApplicationBarStyle in the skin; quantityFlower becomes label text,
     * but only the ERRORS, ARCADE and CAMPAIGN modes show it.
     */
    public ApplicationBar(MainGame game, float width, GameSkin skin, String styleName, GameMode mode, int quantityFlower){
        super(skin);
        this.game = game;
        this.width = width;
        this.mode = mode;
        // initButtons must run before addListeners and layoutButtons, which use the buttons it
        // creates, and before setSize(getPrefWidth(), getPrefHeight()), because getPrefHeight() reads style.background.
        initButtons(skin.get(styleName, ApplicationBarStyle.class), Integer.toString(quantityFlower));
        addListeners();
        // Width comes from the width argument; height is the larger of the row's preferred height
        // and the background's minimum height.
        setSize(getPrefWidth(), getPrefHeight());
    }

    /**
     * Creates the current mode's widgets and sets the background; a null style throws
     * IllegalArgumentException before any widget is made.
     */
    private void initButtons(ApplicationBarStyle style, CharSequence quantityText){
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        switch (mode){
           case MAIN_MENU:
                // The sign-in button starts hidden and gets an absolute position at (24, 30),
                // because layoutButtons adds it with addActor rather than into a table cell.
                signInButton = new ImageTextButton("ВОЙТИ", style.buttonSignInStyle);
                signInButton.getImage().setScaling(Scaling.none);
                signInButton.defaults().space(0f);
                signInButton.getImageCell().padRight(24f).height(108f);
                signInButton.padLeft(36f).padRight(48f);
                signInButton.getLabel().setFontScale(1.6f);
                signInButton.pack();
                signInButton.setPosition(24f, 30f);
                signInButton.setVisible(false);

                settingsButton = new ImageButton(style.buttonSettingsStyle);
                leaderboardButton = new ImageButton(style.buttonLeaderboardStyle);
                achievementsButton = new ImageButton(style.buttonAchievementsStyle);
                // enableButtons and disableButtons check them without doing what a tap does
                leaderboardButton.setProgrammaticChangeEvents(false);
                achievementsButton.setProgrammaticChangeEvents(false);
                shareButton = new ImageButton(style.buttonShareStyle);
                sendButton = new ImageButton(style.buttonSendStyle);
                break;
            case ERRORS:
            case ARCADE:
            case CAMPAIGN:
                settingsButton = new ImageButton(style.buttonSettingsStyle);
                // Shows the starting count passed to the constructor; setQuantity changes it
                // later.
                quantityLabel = new Label(quantityText, style.quantityFlower);
                quantityLabel.setFontScale(labelScale);
                flowerIcon = new Image(style.iconFlower, Scaling.none);
                // Tinted with the skin colour "icon_black_active".
                flowerIcon.setColor(getSkin().getColor("icon_black_active"));

                backButton = new ImageButton(style.buttonBackStyle);
                break;
            case FINISH:
                settingsButton = new ImageButton(style.buttonSettingsStyle);
                break;
        }
        // The background is set in every mode, so getPrefHeight can always read style.background.
        setBackground(style.background);
        invalidateHierarchy();
    }

    /**
     * Adds the MAIN_MENU listeners and the settings listener, then lays out the row, so the
     * widgets must already exist.
     */
    private void addListeners(){

        setTouchable(Touchable.enabled);

        switch (mode){
            case MAIN_MENU:
                achievementsButton.setDisabled(false);
                leaderboardButton.setDisabled(false);

                // Added as a capture listener, so it runs on the way down before listeners on the
                // button itself; event.stop() then ends propagation.
                signInButton.addCaptureListener(new ChangeListener(){
                    @Override
                    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                        event.stop();
                        game.storage.signIn(false);
                    }
                });

                achievementsButton.addListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                        Gdx.app.log("ApplicationBar", "changed(): checked = " + achievementsButton.isChecked());
                        game.storage.showAchievements();
                        event.stop();
                    }
                });

                leaderboardButton.addListener(new ChangeListener(){
                    @Override
                    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                        Gdx.app.log("ApplicationBar", "++++ buttonLeaderboard CLICKED +++++");
                        game.storage.showLeaderboard();
                        event.stop();
                    }
                });

                shareButton.addListener(new ChangeListener(){
                    @Override
                    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                        Gdx.app.log("ApplicationBar", "++++ buttonShare CLICKED +++++");
                        game.gameStats.share();
                        event.stop();
                    }
                });

                sendButton.addListener(new ChangeListener(){
                    @Override
                    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                        Gdx.app.log("ApplicationBar", "++++ buttonShare CLICKED +++++");
                        game.gameStats.send();
                        event.stop();
                    }
                });

                break;
        }
        // Every mode handled in initButtons creates settingsButton; the null check covers any mode
        // it does not handle.
        if (settingsButton!=null) settingsButton.addListener(new ChangeListener(){
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // A new dialog is built on each tap, so its controls always start from the values
                // GameData holds at that moment.
                Dialog dialog = createSettingsDialog();
                dialog.show(event.getStage());
                event.stop();
            }
        });

        layoutButtons();

    }

    /**
     * Builds the settings dialog, with rows for music, answer delay, Play Games sign-in, privacy
     * policy and terms, plus Cancel and Save buttons. GameData and Music come from the application
     * listener cast to MainGame, not from the game field.
     */
    private Dialog createSettingsDialog(){
        final GameData gameData = ((MainGame)Gdx.app.getApplicationListener()).progress;
        final Music ukulele = ((MainGame)Gdx.app.getApplicationListener()).ukulele;
        final GameSkin skin = (GameSkin) getSkin();
        // The instance initializer rebuilds the check box as three cells: a fixed 72 icon, the
        // label that grows, and the check image.
        final CheckBox musicCheckBox = new CheckBox("Музыка", skin){
            {
                clearChildren();
                getLabel().setFontScale(1.6f);
                add(new Image(skin.getDrawable("icon_music"), Scaling.none)).size(72f).padLeft(72f).padRight(72f);
                add(getLabel()).grow();
                add(getImage()).padRight(72f);
                setDisabled(false);
                // The music box is initialised from isMusicEnabled and saved through
                // setMusicEnabled; both calls must keep using the same flag.
                setChecked(gameData.isMusicEnabled());
            }
        };
        // Playback switches at once, before the dialog is confirmed; cancelling reverts it in result().
        musicCheckBox.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                if (musicCheckBox.isChecked()){
                    ukulele.play();
                } else {
                    ukulele.stop();
                }
            }
        });

        // The delay choices; the open list shows at most three of them at a time.
        final SelectBoxCenter<Float> delaySelect = new SelectBoxCenter<Float>(skin);
        delaySelect.setItems(2.5f, 3f, 3.5f, 4f, 4.5f, 5f, 7f, 10f);
        delaySelect.setMaxListCount(3);
        // Selection comes from getAnswerDelay and is written back through setAnswerDelay only on confirm.
        delaySelect.setSelected(gameData.getAnswerDelay());

        // The delay row is an ImageButton whose cells are rebuilt as icon, label and the select
        // box.
        final ImageButton delayButton = new ImageButton(skin, "delayRow"){
            {
                clearChildren();
                add(getImage()).size(72f).padLeft(72f).padRight(72f);
                Label label = new Label("Задержка", skin, "menuSettings");
                label.setFontScale(1.6f);
                add(label).grow();
                add(delaySelect).padRight(48f).fill();
            }
        };
        // toggles the delay list when the row is touched outside the select box
        delayButton.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Touches that land on the select box itself are left to its own handling.
                if (event.getTarget()!=delaySelect){
                    if (!delaySelect.shown) {
                        delaySelect.showList();
                    } else {
                        delaySelect.hideList();
                    }
                }
                // Returning false means the listener does not claim the touch, so it gets no
                // touchUp or drag events for it.
                return false;
            }
        });

        // Stored in a field so that enableButtons and disableButtons can update the latest
        // dialog's check box.
        playGamesCheckBox = new CheckBox("Play Games", skin){
            {
                clearChildren();
                getLabel().setFontScale(1.6f);
                add(new Image(skin.getDrawable("td_play_games_black_24"), Scaling.none)).size(72f).padLeft(72f).padRight(72f);
                add(getLabel()).grow();
                add(getImage()).padRight(72f);
                setDisabled(false);
                // The starting state mirrors the current sign-in status.
                setChecked(game.storage.isSignedIn());
                setProgrammaticChangeEvents(false); // as for the bar's buttons: enableButtons checks it without a sign-in
                addListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                        event.stop();
                        if (playGamesCheckBox.isChecked()) {
                            game.storage.signIn(false);
                        } else {
                            game.storage.signOut();
                        }
                    }
                });
            }
        };

        final ImageTextButton privacyPolicyButton = new ImageTextButton("Privacy Policy", skin, "privacyPolicyButton"){
            {
                clearChildren();
                getLabel().setFontScale(1.6f);
                getLabel().setAlignment(Align.left);
                add(getImage()).size(72f).padLeft(72f).padRight(72f);
                add(getLabel()).grow();
                addListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                        // Opens the privacy policy page through Gdx.net.openURI.
                        Gdx.net.openURI("https://app.example/games/ru-spelling/ru-spelling-privacy-policy");
                    }
                });
            }
        };
        final ImageTextButton termsButton = new ImageTextButton("Terms & Conditions", skin, "termsButton"){
            {
                clearChildren();
                getLabel().setFontScale(1.6f);
                getLabel().setAlignment(Align.left);
                add(getImage()).size(72f).padLeft(72f).padRight(72f);
                add(getLabel()).grow();
                addListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                        Gdx.net.openURI("https://app.example/games/ru-spelling/ru-spelling-terms-conditions");
                    }
                });
            }
        };


        // result() gets the Boolean that setObject attached to whichever button was pressed.
        final Dialog settingsDialog = new Dialog("Настройки", getSkin(), "dialog"){
            @Override
            protected void result(Object object){
                // Save writes the delay and the music flag, then calls save(). Cancel restores
                // playback to match the stored flag: it plays if music is enabled and pauses
                // otherwise.
                if ((Boolean)object){
                    gameData.setAnswerDelay(delaySelect.getSelected());
                    gameData.setMusicEnabled(musicCheckBox.isChecked());
                    gameData.save();
                } else {
                    if (gameData.isMusicEnabled()) {
                        ukulele.play();
                    } else {
                        ukulele.pause();
                    }
                }
            }
        };
        settingsDialog.setResizable(false);
        settingsDialog.setMovable(false);
        settingsDialog.getTitleLabel().setFontScale(2f);
        settingsDialog.getTitleTable().padTop(72f).padBottom(60f).padLeft(72f).padRight(72f);
        // Padding of the title table is set first, so this top pad, taken from the title's
        // preferred height, includes it and keeps the content below the title.
        settingsDialog.padTop(settingsDialog.getTitleTable().getPrefHeight());
        settingsDialog.getContentTable().padBottom(72f);
        Table content = settingsDialog.getContentTable();
        // Every content row is 168 high and 840 wide.
        content.row().height(168f).width(840f);
        content.add(musicCheckBox);
        content.row().height(168f).width(840f);
        content.add(delayButton);
        content.row().height(168f).width(840f);
        content.add(playGamesCheckBox);
        content.row().height(168f).width(840f);
        content.add(privacyPolicyButton);
        content.row().height(168f).width(840f);
        content.add(termsButton);

        TextButton cancelButton = new TextButton("ОТМЕНИТЬ", getSkin());
        cancelButton.getLabel().setFontScale(1.6f);
        TextButton saveButton = new TextButton("СОХРАНИТЬ", getSkin());
        saveButton.getLabel().setFontScale(1.6f);
        settingsDialog.getButtonTable().center().pad(24f);
        settingsDialog.getButtonTable().defaults().space(24f);
        settingsDialog.getButtonTable().add(cancelButton.padLeft(24f).padRight(24f)).height(108f);
        settingsDialog.getButtonTable().add(saveButton.padLeft(24f).padRight(24f)).height(108f);

        // These Boolean values are what result() receives, so they must stay Boolean.
        settingsDialog.setObject(cancelButton, false);
        settingsDialog.setObject(saveButton, true);
        return settingsDialog;
    }

    /**
     * Clears the table and rebuilds one 168-high row. Empty cells with expandX take up the spare
     * width: MAIN_MENU gives [achievements][leaderboard][gap][share][send][settings], the game
     * modes give [back][gap][flower][count][gap][settings], and FINISH gives [gap][settings].
     */
    private void layoutButtons(){
        clearChildren();
        row().height(168f);
        switch (mode){
            case MAIN_MENU:
                // Widths are each button's getPrefWidth() plus 72.
                add(achievementsButton).size(achievementsButton.getPrefWidth()+72f).padLeft(12f);
                add(leaderboardButton).size(leaderboardButton.getPrefWidth()+72f);

                add().expandX();

                add(shareButton).size(shareButton.getPrefWidth()+72f);
                add(sendButton).size(sendButton.getPrefWidth()+72f);

                // Added as a plain child over the row rather than into a cell; clearChildren at
                // the start of the next rebuild removes it again.
                addActor(signInButton);
                break;
            case ERRORS:
            case ARCADE:
            case CAMPAIGN:
                add(backButton).size(backButton.getPrefWidth()+72f);
                add().expandX();
                add(flowerIcon).size(flowerIcon.getPrefWidth()+72f);
                add(quantityLabel);
                // falls through
            case FINISH:
                add().expandX();
                break;
        }
        // Settings is the last cell in every mode.
        add(settingsButton).size(settingsButton.getPrefWidth()+72f);

        // pack() sizes the bar to its fixed width and computed height.
        pack();
    }

    /**
     * Non-null only in the ERRORS, ARCADE and CAMPAIGN modes; callers attach their own listener to
     * it.
     */
    public ImageButton getBackButton(){
        return backButton;
    }

    @Override
    public float getPrefWidth(){
        // Width is the value passed to the constructor, not the content width; getMinWidth() and getMinHeight() mirror
        // getPrefWidth() and getPrefHeight().
        return width;
    }

    @Override
    public float getPrefHeight() {
        // Height is never less than the background's getMinHeight() value; style must already be set, which
        // the constructor guarantees.
        return Math.max(super.getPrefHeight(), style.background.getMinHeight());
    }

    @Override
    public float getMinWidth() {
        return getPrefWidth();
    }

    @Override
    public float getMinHeight() {
        return getPrefHeight();
    }

    /**
     * Shows the signed-in state: it checks the two buttons, hides sign-in and checks the latest
     * Play Games box. The visibility change runs as an action, so it takes effect on the stage's
     * next act().
     */
    public void enableButtons(){
        achievementsButton.setChecked(true);
        leaderboardButton.setChecked(true);
        signInButton.addAction(Actions.visible(false));
        if (playGamesCheckBox!=null) playGamesCheckBox.setChecked(true);
    }

    /**
     * Reverse of enableButtons: it unchecks the buttons and box and shows sign-in on the next
     * act().
     */
    public void disableButtons(){
        achievementsButton.setChecked(false);
        leaderboardButton.setChecked(false);
        signInButton.addAction(Actions.visible(true));
        if (playGamesCheckBox!=null) playGamesCheckBox.setChecked(false);
    }

    /**
     * Makes sign-in fully transparent, shows it, then fades its alpha to 1 over 0.125 seconds.
     */
    public void pulseSignIn(){
        signInButton.addAction(Actions.sequence(
                Actions.alpha(0f),
                Actions.visible(true),
                Actions.fadeIn(.125f)
        ));
    }

    /**
     * Returns null in MAIN_MENU, and also in FINISH because that mode never creates the label.
     */
    public Label getQuantityLabel(){
        if (mode == GameMode.MAIN_MENU) return null;
        return quantityLabel;
    }

    /**
     * Needs a bar built in ERRORS, ARCADE or CAMPAIGN, the only modes that create quantityLabel.
     */
    public void setQuantity(int quantity){
        quantityLabel.setText(Integer.toString(quantity));
    }

    /**
     * Looked up from the skin by name in the constructor; each mode reads only the fields it
     * needs.
     */
    public static class ApplicationBarStyle {

        /**
         * Read by initButtons according to mode; background is used in every mode and again by
         * getPrefHeight().
         */
        ImageButton.ImageButtonStyle buttonBackStyle;
        ImageButton.ImageButtonStyle buttonSettingsStyle;
        ImageButton.ImageButtonStyle buttonLeaderboardStyle;
        ImageButton.ImageButtonStyle buttonAchievementsStyle;
        ImageButton.ImageButtonStyle buttonShareStyle;
        ImageButton.ImageButtonStyle buttonSendStyle;
        ImageTextButton.ImageTextButtonStyle buttonSignInStyle;

        Drawable background;
        Drawable iconFlower;
        /**
         * Label style for the flower count in the game modes.
         */
        Label.LabelStyle quantityFlower;

    }

}
