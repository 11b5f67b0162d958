package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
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
import com.badlogic.gdx.utils.Scaling;
import com.fendevik.ru.spelling.MainGame;
import com.fendevik.ru.spelling.data.GameData;
import com.fendevik.ru.spelling.screens.GameMode;
import com.fendevik.ru.spelling.assets.GameSkin;

/**
 * Top bar whose buttons depend on the GameMode fixed at construction. Only MAIN_MENU creates the
 * sign-in, achievements, leaderboard, share and send buttons. ERRORS, ARCADE and CAMPAIGN create
 * back, flower icon and quantity label. Every handled mode creates settingsButton; fields a mode
 * does not create stay null.
 */
public class ApplicationBar extends Table {

    /*
        DATA STRUCTURES PHASE
     */

    private final float labelScale = 3.4f;

    private float width;

    private GameMode mode;

    private ApplicationBarStyle style;

    private ImageButton backButton;

    private ImageButton shareButton;

    private ImageButton sendButton;

    private ImageButton settingsButton;

    private ImageButton leaderboardButton;

    private ImageButton achievementsButton;

    private ImageTextButton signInButton;

    private CheckBox playGamesCheckBox;

    private Image flowerIcon;

    private Label quantityLabel;

    private final MainGame game;

    /*
        LIFECYCLE PHASE
     */

    public ApplicationBar(MainGame game, GameSkin skin, float width){
        // The two short constructors differ only in the order of skin and width: (game, skin,
        // width) builds a FINISH bar, (game, width, skin) a MAIN_MENU bar.
        this(game, width, skin, "default", GameMode.FINISH, 0);
    }

    public ApplicationBar(MainGame game, float width, GameSkin skin){
        this(game, width, skin, "default", GameMode.MAIN_MENU, 0);
    }

    public ApplicationBar(MainGame game, float width, GameSkin skin, String styleName, GameMode mode, int quantityFlower){
        super(skin);
        this.game = game;
        this.width = width;
        this.mode = mode;
        // initButtons must run before addListeners and layoutButtons, which use the buttons it
        // creates, and before c(Q(), R()), because R() reads style.background.
        initButtons(skin.a(styleName, ApplicationBarStyle.class), Integer.toString(quantityFlower));
        addListeners();
        c(Q(), R());
    }

    /*
        CODE PHASE
     */

    private void initButtons(ApplicationBarStyle style, CharSequence quantityText){
        // A null style is rejected before any field is assigned.
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        // Any GameMode not listed here leaves every button null.
        switch (mode){
           case MAIN_MENU:
                signInButton = new ImageTextButton("ВОЙТИ", style.buttonSignInStyle);
                signInButton.V().a(Scaling.none);
                signInButton.ac().e(0f);
                signInButton.W().h(24f).c(108f);
                signInButton.i(36f).k(48f);
                signInButton.X().g(1.6f);
                signInButton.f_();
                Vector2 offset = new Vector2(0f, 0f);
                offset.d = 12f;
                offset.e = 12f;
                signInButton.a(24f, 30f);
                signInButton.a(false);

                settingsButton = new ImageButton(style.buttonSettingsStyle);
                leaderboardButton = new ImageButton(style.buttonLeaderboardStyle);
                achievementsButton = new ImageButton(style.buttonAchievementsStyle);
                shareButton = new ImageButton(style.buttonShareStyle);
                sendButton = new ImageButton(style.buttonSendStyle);
                break;
            case ERRORS:
            case ARCADE:
            case CAMPAIGN:
                settingsButton = new ImageButton(style.buttonSettingsStyle);
                quantityLabel = new Label(quantityText, style.quantityFlower);
                quantityLabel.g(labelScale);
                flowerIcon = new Image(style.iconFlower, Scaling.none);
                flowerIcon.a(aj().a("icon_black_active"));

                backButton = new ImageButton(style.buttonBackStyle);
                break;
            case FINISH:
                settingsButton = new ImageButton(style.buttonSettingsStyle);
                break;
        }
        a(style.background);
        e_();
    }

    private void addListeners(){

        a(Touchable.enabled);

        switch (mode){
            case MAIN_MENU:
                achievementsButton.e(false);
                leaderboardButton.e(false);

                signInButton.c(new ChangeListener(){
                    @Override
                    public void a(ChangeListener.ChangeEvent event, Actor actor) {
                        event.c();
                        game.storage.signIn(false);
                    }
                });

                achievementsButton.a(new ChangeListener() {
                    @Override
                    public void a(ChangeListener.ChangeEvent event, Actor actor) {
                        Gdx.a.a("ApplicationBar", "changed(): checked = " + achievementsButton.M());
                        game.storage.showAchievements();
                        event.c();
                    }
                });

                leaderboardButton.a(new ChangeListener(){
                    @Override
                    public void a(ChangeListener.ChangeEvent event, Actor actor) {
                        Gdx.a.a("ApplicationBar", "++++ buttonLeaderboard CLICKED +++++");
                        game.storage.showLeaderboard();
                        event.c();
                    }
                });

                shareButton.a(new ChangeListener(){
                    @Override
                    public void a(ChangeListener.ChangeEvent event, Actor actor) {
                        Gdx.a.a("ApplicationBar", "++++ buttonShare CLICKED +++++");
                        game.gameStats.share();
                        event.c();
                    }
                });

                sendButton.a(new ChangeListener(){
                    @Override
                    public void a(ChangeListener.ChangeEvent event, Actor actor) {
                        Gdx.a.a("ApplicationBar", "++++ buttonShare CLICKED +++++");
                        game.gameStats.send();
                        event.c();
                    }
                });

                break;
        }
        if (settingsButton!=null) settingsButton.a(new ChangeListener(){
            @Override
            public void a(ChangeListener.ChangeEvent event, Actor actor) {
                // A new dialog is built on each press, so its check boxes start from the current
                // stored values every time.
                Dialog dialog = createSettingsDialog();
                dialog.b(event.k());
                event.c();
            }
        });

        // Layout runs last so it can read the sizes of the buttons created above.
        layoutButtons();

    }

    /**
     * Music and Play Games changes take effect as soon as they are toggled. СОХРАНИТЬ stores the
     * delay and music state, while ОТМЕНИТЬ only restores music playback from the stored flag.
     */
    private Dialog createSettingsDialog(){
        final GameData gameData = ((MainGame)Gdx.a.a()).progress;
        final com.badlogic.gdx.b.a ukulele = ((MainGame)Gdx.a.a()).ukulele;
        final GameSkin skin = (GameSkin) aj();
        final CheckBox musicCheckBox = new CheckBox("Музыка", skin){
            {
                I();
                V().g(1.6f);
                e(new Image(skin.f("icon_music"), Scaling.none)).a(72f).g(72f).h(72f);
                e(V()).f();
                e(U()).h(72f);
                e(false);
                // The music box is initialised from isVibrationEnabled and saved through
                // setVibrationEnabled; both calls must keep using the same flag.
                d(gameData.isVibrationEnabled());
            }
        };
        // Playback switches at once, before the dialog is confirmed; cancelling reverts it in b().
        musicCheckBox.a(new ChangeListener() {
            @Override
            public void a(ChangeListener.ChangeEvent event, Actor actor) {
                if (musicCheckBox.M()){
                    ukulele.a();
                } else {
                    ukulele.d();
                }
            }
        });

        final SelectBoxCenter<Float> delaySelect = new SelectBoxCenter<Float>((GameSkin) aj());
        delaySelect.setItems(2.5f, 3f, 3.5f, 4f, 4.5f, 5f, 7f, 10f);
        delaySelect.setMaxListCount(3);
        // Selection comes from getAnswerDelay and is written back through setAnswerDelay only on confirm.
        delaySelect.setSelected(gameData.getAnswerDelay());

        final ImageButton delayButton = new ImageButton(skin, "delayRow"){
            {
                I();
                e(V()).a(72f).g(72f).h(72f);
                Label label = new Label("Задержка", skin, "menuSettings");
                label.g(1.6f);
                e(label).f();
                e(delaySelect).h(48f).b();
            }
        };
        // toggles the delay list when the row is touched outside the select box
        delayButton.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Touches aimed at the select box itself are left to it, so the list is not
                // toggled twice.
                if (event.e()!=delaySelect){
                    if (!delaySelect.shown) {
                        delaySelect.showList();
                    } else {
                        delaySelect.hideList();
                    }
                }
                return false;
            }
        });

        // Kept in a field so enableButtons and disableButtons can reach it. It exists only after a
        // settings dialog has been built, hence their null checks.
        playGamesCheckBox = new CheckBox("Play Games", skin){
            {
                I();
                V().g(1.6f);
                e(new Image(skin.f("td_play_games_black_24"), Scaling.none)).a(72f).g(72f).h(72f);
                e(V()).f();
                e(U()).h(72f);
                e(false);
                d(game.storage.isSignedIn());
                a(new ChangeListener() {
                    @Override
                    public void a(ChangeListener.ChangeEvent event, Actor actor) {
                        // Sign-in or sign-out happens immediately and is not undone by cancelling
                        // the dialog.
                        event.c();
                        if (playGamesCheckBox.M()) {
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
                I();
                X().g(1.6f);
                X().e(8);
                e(V()).a(72f).g(72f).h(72f);
                e(X()).f();
                a(new ChangeListener() {
                    @Override
                    public void a(ChangeListener.ChangeEvent event, Actor actor) {
                        Gdx.f.a("https://app.example/games/ru-spelling/ru-spelling-privacy-policy");
                    }
                });
            }
        };
        final ImageTextButton termsButton = new ImageTextButton("Terms & Conditions", skin, "termsButton"){
            {
                I();
                X().g(1.6f);
                X().e(8);
                e(V()).a(72f).g(72f).h(72f);
                e(X()).f();
                a(new ChangeListener() {
                    @Override
                    public void a(ChangeListener.ChangeEvent event, Actor actor) {
                        Gdx.f.a("https://app.example/games/ru-spelling/ru-spelling-terms-conditions");
                    }
                });
            }
        };


        final Dialog settingsDialog = new Dialog("Настройки", aj(), "dialog"){
            @Override
            protected void b(Object object){
                // The object is the Boolean registered with each button below; true comes from
                // СОХРАНИТЬ, false from ОТМЕНИТЬ.
                if ((Boolean)object){
                    gameData.setAnswerDelay(delaySelect.getSelected());
                    gameData.setVibrationEnabled(musicCheckBox.M());
                    gameData.save();
                } else {
                    // Undoes any preview toggle by matching playback to the stored flag.
                    if (gameData.isVibrationEnabled()) {
                        ukulele.a();
                    } else {
                        ukulele.b();
                    }
                }
            }
        };
        settingsDialog.h(false);
        settingsDialog.d(false);
        settingsDialog.ak().g(2f);
        settingsDialog.Y().h(72f).j(60f).i(72f).k(72f);
        settingsDialog.h(settingsDialog.Y().R());
        settingsDialog.P().j(72f);
        Table content = settingsDialog.P();
        // The same call precedes each of the five rows, so they all get identical cell settings.
        content.ab().c(168f).b(840f);
        content.e(musicCheckBox);
        content.ab().c(168f).b(840f);
        content.e(delayButton);
        content.ab().c(168f).b(840f);
        content.e(playGamesCheckBox);
        content.ab().c(168f).b(840f);
        content.e(privacyPolicyButton);
        content.ab().c(168f).b(840f);
        content.e(termsButton);

        TextButton button1 = new TextButton("ОТМЕНИТЬ", aj());
        button1.V().g(1.6f);
        TextButton button2 = new TextButton("СОХРАНИТЬ", aj());
        button2.V().g(1.6f);
        settingsDialog.U().ad().g(24f);
        settingsDialog.U().ac().e(24f);
        settingsDialog.U().e(button1.i(24f).k(24f)).c(108f);
        settingsDialog.U().e(button2.i(24f).k(24f)).c(108f);

        // These Boolean values are what b() receives, so they must stay Boolean.
        settingsDialog.a(button1, false);
        settingsDialog.a(button2, true);
        return settingsDialog;
    }

    private void layoutButtons(){
        I();
        ab().c(168f);
        switch (mode){
            case MAIN_MENU:
                // Widths are each button's Q() plus 72.
                e(achievementsButton).a(achievementsButton.Q()+72f).g(12f);
                e(leaderboardButton).a(leaderboardButton.Q()+72f);

                aa().i();

                e(shareButton).a(shareButton.Q()+72f);
                e(sendButton).a(sendButton.Q()+72f);

                c(signInButton);
                break;
            case ERRORS:
            case ARCADE:
            case CAMPAIGN:
                e(backButton).a(backButton.Q()+72f);
                aa().i();
                e(flowerIcon).a(flowerIcon.Q()+72f);
                e(quantityLabel);
                // falls through
            case FINISH:
                aa().i();
                break;
        }
        // Added after every mode's cells, so settings is always the last cell in the row.
        e(settingsButton).a(settingsButton.Q()+72f);

        f_();
    }

    public ImageButton getBackButton(){
        return backButton;
    }

    @Override
    public float Q(){
        // Width is the value passed to the constructor, not the content width; S() and T() mirror
        // Q() and R().
        return width;
    }

    @Override
    public float R() {
        // Height is never less than the background's f() value; style must already be set, which
        // the constructor guarantees.
        return Math.max(super.R(), style.background.f());
    }

    @Override
    public float S() {
        return Q();
    }

    @Override
    public float T() {
        return R();
    }

    /**
     * Valid only on a MAIN_MENU bar; in other modes these buttons are null and this throws
     * NullPointerException.
     */
    public void enableButtons(){
        achievementsButton.d(true);
        leaderboardButton.d(true);
        signInButton.a(Actions.a(false));
        if (playGamesCheckBox!=null) playGamesCheckBox.d(true);
    }

    public void disableButtons(){
        achievementsButton.d(false);
        leaderboardButton.d(false);
        signInButton.a(Actions.a(true));
        if (playGamesCheckBox!=null) playGamesCheckBox.d(false);
    }

    /**
     * MAIN_MENU only, since signInButton is null in every other mode.
     */
    public void pulseSignIn(){
        signInButton.a(Actions.a(
                Actions.a(0f),
                Actions.a(true),
                Actions.c(.125f)
        ));
    }

    public Label getQuantityLabel(){
        // Null for MAIN_MENU, and also for FINISH, which never creates the label.
        if (mode == GameMode.MAIN_MENU) return null;
        return quantityLabel;
    }

    public void setQuantity(int quantity){
        // Requires an ERRORS, ARCADE or CAMPAIGN bar; the label is null otherwise.
        quantityLabel.a((CharSequence) Integer.toString(quantity));
    }

    /*
        STYLE PHASE
     */

    public static class ApplicationBarStyle {

        /**
         * Read by initButtons according to mode; background is used in every mode and again by
         * R().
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
        Label.LabelStyle quantityFlower;

    }

}
