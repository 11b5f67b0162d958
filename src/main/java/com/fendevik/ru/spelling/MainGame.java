/*
 * Runs the spelling game as a libGDX Game: it holds the assets, skin, fonts, saved progress, music
 * and in-app billing that the screens share through public fields. create() must run first: it
 * loads progress and assets, sets up input, installs the purchase manager and opens the main menu.
 * After that, purchase callbacks and the back-key listener route events to whichever screen is
 * active, casting it to GameScreen or MainMenuScreen. Flower purchases add to the saved balance
 * and update the on-screen counters, and the remove-ads entitlement sets the pro flag. pause() and
 * the back key on GameScreen save progress.
 */
package com.fendevik.ru.spelling;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.DistanceFieldFont;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.fendevik.ru.spelling.assets.AssetDescriptor;
import com.fendevik.ru.spelling.assets.AssetGroup;
import com.fendevik.ru.spelling.assets.AssetLoader;
import com.fendevik.ru.spelling.assets.GameSkin;
import com.fendevik.ru.spelling.interfaces.Pausable;
import com.fendevik.ru.spelling.interfaces.PlatformServices;
import com.fendevik.ru.spelling.interfaces.Visible;
import com.fendevik.ru.spelling.data.GameData;
import com.fendevik.ru.spelling.screens.BaseScreen;
import com.fendevik.ru.spelling.screens.GameScreen;
import com.fendevik.ru.spelling.screens.MainMenuScreen;
import com.fendevik.ru.spelling.widgets.CaptionedImageButton;
import com.fendevik.ru.spelling.widgets.Snackbar;

/**
 * Главный класс игры - бизнес логика и функциональность
 */

public class MainGame extends Game {
    /**
     * These store product identifiers serve twice: create() registers them as offers, and
     * handlePurchase and applyFlowerPack switch on them, so any string changed here must also
     * match the store listing.
     */
    public static final String BILLING_REMOVE_ADS_SKU = "ru.spelling_remove_ads";
    public static final String BILLING_400_FLOWERS_SKU = "ru.spelling_400_flowers";
    public static final String BILLING_1000_FLOWERS_SKU = "ru.spelling_1000_flowers";
    public static final String BILLING_2000_FLOWERS_SKU = "ru.spelling_2000_flowers";
    public static final String BILLING_6000_FLOWERS_SKU = "ru.spelling_6000_flowers";
    public static final String BILLING_10000_FLOWERS_SKU = "ru.spelling_10000_flowers";

    /**
     * storage, adManager, gameStats and billing are never assigned in this class; billing in
     * particular must be set before create() runs, because create() calls billing.install.
     */
    public PlatformServices storage;
    public Pausable adManager;
    public Visible gameStats;

    public PurchaseManager billing;

    /**
     * The world is 1080 by 1920 units; the layout sizes in the exit dialog below are given in
     * these units.
     */
    public ExtendViewport viewport;
    public AssetLoader assetManager;

    public GameSkin skin;
    public DistanceFieldFont fontRegular;
    public DistanceFieldFont fontMedium;
    public GameData progress;
    public Music ukulele;

    /**
     * Non-null only while the exit confirmation is showing; the back-key listener uses it to avoid
     * stacking a second dialog.
     */
    private Dialog exitDialog;

    /**
     * Registered through setProNotice and cleared by onAdsRemoved after a single use.
     */
    private CaptionedImageButton proNotice;

    public InputMultiplexer inputHandler;


    public MainGame() {
        System.out.println("<- Main: Main() -> constructor");
        // Field initializers run before the constructor body, so backKeyListener is already built
        // here and becomes the first processor in the multiplexer.
        inputHandler = new InputMultiplexer(backKeyListener);
    }

    /**
     * Both BACK and BACKSPACE act as "back". keyDown returns true for every key, so every key-down
     * counts as handled, whichever screen is active.
     */
    public InputProcessor backKeyListener = new InputAdapter() {
        @Override
        public boolean keyDown(int keyCode) {
            if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.BACKSPACE) {
                if (MainGame.this.getScreen() instanceof GameScreen) {
                    GameScreen activeScreen = (GameScreen) MainGame.this.getScreen();

                    // An open shop takes priority: the first back press only closes it, and no
                    // mistake is recorded and no screen changes.
                    if (activeScreen.isShopOpen()) {
                        activeScreen.closeShopDialog();
                        return true;
                    }
                    Gdx.app.log("<- Main", "keyDown(): -------- BackKeyPRESSED on GameScreen ----------");

                    // Leaving a level by back counts as a mistake and is saved at once, before the
                    // screen is replaced by the main menu.
                    progress.registerMistake();
                    progress.save();

                    MainGame.this.setScreen(new MainMenuScreen(MainGame.this));
                } else if (MainGame.this.getScreen() instanceof MainMenuScreen) {
                    MainMenuScreen activeScreen = (MainMenuScreen) MainGame.this.getScreen();

                    if (activeScreen.isShopOpen()) {
                        activeScreen.closeShop();
                        return true;
                    }
                    // The dialog is already open, so repeated back presses are swallowed until the
                    // player picks a button.
                    if (exitDialog != null) return true;
                    Gdx.app.log("<- Main", "keyDown(): -------- BackKeyPRESSED on MainMenuScreen ----------");

                    exitDialog = new Dialog(
                            "Выйти из игры?",
                            skin, "dialog") {
                        @Override
                        protected void result(Object object) {
                            // The Boolean comes from setObject below: false for the stay button,
                            // true for the exit button.
                            boolean exitChosen = (Boolean) object;
                            if (exitChosen) {
                                Gdx.app.exit();
                            } else {
                                // Clearing the field lets the next back press on the main menu
                                // build a fresh dialog.
                                exitDialog = null;
                            }
                        }
                    };

                    exitDialog.getTitleLabel().setFontScale(2f);
                    exitDialog.setResizable(false);
                    exitDialog.setMovable(false);
                    exitDialog.getTitleTable()
                            .padTop(72f)
                            .padBottom(60f)
                            .padLeft(72f)
                            .padRight(72f);

                    // This empty 840-unit-wide content cell sets the dialog's minimum width,
                    // because the content table holds nothing else.
                    exitDialog.getContentTable().row().width(840f);
                    exitDialog.getContentTable().add();
                    // Top padding equal to the title table's preferred height keeps the button row
                    // from overlapping the title.
                    exitDialog.padTop(exitDialog.getTitleTable().getPrefHeight());
                    exitDialog.getButtonTable().center().pad(24f);
                    exitDialog.getButtonTable().defaults().space(24f);

                    TextButton stayButton = new TextButton("ОСТАТЬСЯ", skin);
                    stayButton.getLabel().setFontScale(1.6f);
                    TextButton exitButton = new TextButton("ВЫЙТИ", skin);
                    exitButton.getLabel().setFontScale(1.6f);

                    exitDialog.getButtonTable().add(stayButton
                            .padLeft(24f)
                            .padRight(24f)
                    ).height(108f);
                    exitDialog.getButtonTable().add(exitButton
                            .padLeft(24f)
                            .padRight(24f)
                    ).height(108f);

                    exitDialog.setObject(stayButton, false);
                    exitDialog.setObject(exitButton, true);
                    // The dialog is shown on the menu screen's own stage, so it draws and takes
                    // input there.
                    exitDialog.show(activeScreen.getStage());
                }
            }
            return true;
        }
    };

    /**
     * Maps a consumable SKU to a flower count. An identifier not in the switch leaves flowers at
     * 0, so the balance is saved unchanged and the snackbar still appears.
     */
    private void applyFlowerPack(String sku) {
        int flowers = 0;
        switch (sku) {
            case BILLING_400_FLOWERS_SKU:
                flowers = 400;
                break;
            case BILLING_1000_FLOWERS_SKU:
                flowers = 1000;
                break;
            case BILLING_2000_FLOWERS_SKU:
                flowers = 2000;
                break;
            case BILLING_6000_FLOWERS_SKU:
                flowers = 6000;
                break;
            case BILLING_10000_FLOWERS_SKU:
                flowers = 10000;
                break;
        }
        // The balance is read before adding so the message can show both values; for example, 150
        // before a 400 pack gives 550 after.
        int startFlowers = progress.getBalance();
        progress.addPointsAndSave(flowers);

        // On the game screen the counter is animated: wait 1 s, fade out over 0.4 s, swap in the
        // new balance after 0.1 s while it is invisible, then fade in over 0.4 s.
        if (getScreen() instanceof GameScreen) {
            final Label appBarCaption = ((GameScreen) getScreen()).getAppBar().getQuantityLabel();
            if (appBarCaption != null) {
                appBarCaption.addAction(
                        Actions.sequence(
                                Actions.delay(1f),
                                Actions.fadeOut(0.4f),
                                Actions.delay(0.1f, new Action() {
                                    @Override
                                    public boolean act(float delta) {
                                        // The balance is read when the action runs, not when it is
                                        // queued, so it shows the value current at that moment.
                                        appBarCaption.setText(String.valueOf(progress.getBalance()));
                                        return true;
                                    }
                                }),
                                Actions.fadeIn(0.4f)
                        )
                );
            }
        }

        // The cast to BaseScreen assumes every active screen extends it, since the snackbar needs
        // a stage.
        new Snackbar("Ура! Ви приобрели " + flowers + " цветочков. " +
                "У Вас было " + startFlowers + " цветочков, а теперь у вас их аж " +
                progress.getBalance(), skin)
                .show(((BaseScreen) getScreen()).getStage());
    }

    /**
     * The pro notice changes only when the game is finished. The reference is dropped in every
     * case, so a later restore or purchase does not touch an old widget.
     */
    private void onAdsRemoved() {
        if (progress.isFinished()) {
            if (proNotice != null) {
                proNotice.getLabel().setText("PRO версия активирована");
                proNotice.setCaption("");
            }
        }
        proNotice = null;
    }

    @Override
    public void create() {
        Gdx.app.log("<- Main", "create() ->");
        // Progress has to exist before anything else here, because the music check below and the
        // purchase callbacks read it.
        initProgress();
        Gdx.app.setLogLevel(GameConfig.debug ? Application.LOG_DEBUG : Application.LOG_NONE);

        viewport = new ExtendViewport(1080f, 1920f);

        assetManager = new AssetLoader(Logger.DEBUG);

        // These three groups are queued, and finishLoading blocks until all of them are loaded, so
        // assetManager.get for the ukulele track below cannot fail for not yet being loaded.
        assetManager.loadGroup(AssetGroup.BASE);
        assetManager.loadGroup(AssetGroup.LOADING);
        assetManager.loadGroup(AssetGroup.FINISH);

        // Ensure loading new assets now
        assetManager.finishLoading();

        skin = new GameSkin(Gdx.files.internal("skins/ui_skin.json"));
        // The skin's light blue is the clear colour, so areas with nothing drawn match the UI
        // background.
        Color bgClearColor = skin.getColor("light_blue_50");
        Gdx.gl.glClearColor(
                bgClearColor.r,
                bgClearColor.g,
                bgClearColor.b,
                bgClearColor.a
        );
        fontRegular = skin.getFont("roboto");
        // Setting '-' as a break character lets long text wrap after a hyphen as well as at
        // spaces.
        fontRegular.getData().breakChars = new char[]{'-'};
        fontMedium = skin.getFont("roboto_medium");
        fontMedium.getData().breakChars = new char[]{'-'};
        ukulele = assetManager.get(AssetDescriptor.UKULELE);
        // The track loops for the whole session; it only starts if the saved setting allows music.
        ukulele.setLooping(true);
        if (progress.isMusicEnabled()) {
            ukulele.play();
        }

        // setCatchBackKey keeps the Android back button from closing the app directly, so it
        // reaches backKeyListener.
        Gdx.input.setInputProcessor(inputHandler);
        Gdx.input.setCatchBackKey(true);

        // Инициализировать платежный сервис
        PurchaseManagerConfig installParameters = new PurchaseManagerConfig();
        // Remove-ads is an entitlement, owned once and returned by restore; the flower packs are
        // consumables that can be bought again.
        installParameters.addOffer(new Offer()
                .setType(OfferType.ENTITLEMENT)
                .setIdentifier(BILLING_REMOVE_ADS_SKU)
        );
        installParameters.addOffer(new Offer()
                .setType(OfferType.CONSUMABLE)
                .setIdentifier(BILLING_400_FLOWERS_SKU)
        );
        installParameters.addOffer(new Offer()
                .setType(OfferType.CONSUMABLE)
                .setIdentifier(BILLING_1000_FLOWERS_SKU)
        );
        installParameters.addOffer(new Offer()
                .setType(OfferType.CONSUMABLE)
                .setIdentifier(BILLING_2000_FLOWERS_SKU)
        );
        installParameters.addOffer(new Offer()
                .setType(OfferType.CONSUMABLE)
                .setIdentifier(BILLING_6000_FLOWERS_SKU)
        );
        installParameters.addOffer(new Offer()
                .setType(OfferType.CONSUMABLE)
                .setIdentifier(BILLING_10000_FLOWERS_SKU)
        );
        Gdx.app.log("<- Main", "create() -> purchase.install(new PurchaseObserver() CALLED");
        // The observer callbacks change progress and the active screen's widgets, so they assume
        // create() has finished and a screen is set.
        billing.install(new PurchaseObserver() {
            @Override
            public void handleInstall() {
                Gdx.app.debug("<- Main", "observer.handleInstall() -> " + billing.storeName() + billing.storeName());
            }

            @Override
            public void handlePurchase(Transaction transaction) {
                Gdx.app.debug("<- Main", "handlePurchase() -> =======================");
                Gdx.app.debug("<- Main", "handlePurchase() -> HANDLE PURCHASE");
                Gdx.app.debug("<- Main", "handlePurchase() -> Order Id: " + transaction.getOrderId());
                Gdx.app.debug("<- Main", "handlePurchase() -> Request Id: " + transaction.getRequestId());
                Gdx.app.debug("<- Main", "handlePurchase() -> =======================");

                // Remove-ads sets and stores the pro flag and then updates the notice; each flower
                // pack goes through applyFlowerPack, which adds the amount and shows the result.
                switch (transaction.getIdentifier()) {
                    case BILLING_REMOVE_ADS_SKU:
                        progress.setPro(true);
                        onAdsRemoved();
                        break;
                    case BILLING_400_FLOWERS_SKU:
                        applyFlowerPack(BILLING_400_FLOWERS_SKU);
                        break;
                    case BILLING_1000_FLOWERS_SKU:
                        applyFlowerPack(BILLING_1000_FLOWERS_SKU);
                        break;
                    case BILLING_2000_FLOWERS_SKU:
                        applyFlowerPack(BILLING_2000_FLOWERS_SKU);
                        break;
                    case BILLING_6000_FLOWERS_SKU:
                        applyFlowerPack(BILLING_6000_FLOWERS_SKU);
                        break;
                    case BILLING_10000_FLOWERS_SKU:
                        applyFlowerPack(BILLING_10000_FLOWERS_SKU);
                        break;
                }
            }

            @Override
            public void handleInstallError(Throwable throwable) {
                Gdx.app.debug("<- Main", "observer.handleInstallError() -> ");
            }

            @Override
            public void handleRestore(Transaction[] purchases) {
                Gdx.app.debug("<- Main", "observer.handleRestore() -> ");
                // Only the remove-ads entitlement is restored; any other restored transaction is
                // ignored.
                for (Transaction transaction: purchases) {
                    if (transaction.getIdentifier().equals(BILLING_REMOVE_ADS_SKU)) {
                        Gdx.app.debug("<- Main", "handleRestore() -> =======================");
                        Gdx.app.debug("<- Main", "handleRestore() -> RESTORED REMOVE ADS");
                        Gdx.app.debug("<- Main", "handleRestore() -> Order Id: " + transaction.getOrderId());
                        Gdx.app.debug("<- Main", "handleRestore() -> Request Id: " + transaction.getRequestId());
                        Gdx.app.debug("<- Main", "handleRestore() -> =======================");
                        progress.setPro(true);
                        onAdsRemoved();
                    }
                }
            }

            @Override
            public void handlePurchaseCanceled() {
                Gdx.app.error("<- Main", "observer.handlePurchaseCanceled() -> ");
            }

            @Override
            public void handleRestoreError(Throwable throwable) {
                Gdx.app.debug("<- Main", "observer.handleRestoreError() -> ");
            }

            @Override
            public void handlePurchaseError(Throwable throwable) {
                Gdx.app.error("<- Main", "observer.handlePurchaseError() -> ");
            }
        }, installParameters, true);

        // The main menu opens only after assets, skin, input and billing are ready, because the
        // screens use these public fields.
        setScreen(new MainMenuScreen(this));
    }

    /**
     * Casts the current screen to GameScreen, so it may only be called while a level is open. The
     * balance is saved first, then the app bar and the three hint and answer buttons are refreshed
     * from it.
     */
    public void onFlowersBought(int flowers) {
        Snackbar snackbar = new Snackbar(
                "Вы получили " + flowers,
                "ХОРОШО",
                skin
        );
        GameScreen activeScreen = (GameScreen) getScreen();

        snackbar.show(activeScreen.getStage());
        // The app bar gets the value returned by addPointsAndSave, while the buttons read
        // getBalance afterwards.
        activeScreen.getAppBar().setQuantity(progress.addPointsAndSave(flowers));
        activeScreen.getHintOneButton().setBalance(progress.getBalance());
        activeScreen.getHintTwoButton().setBalance(progress.getBalance());
        activeScreen.getAnswerButton().setBalance(progress.getBalance());
    }

    @Override
    public void resize(int width, int height) {
        Gdx.app.log("<- Main", "resize() :: to: " + width + " * " + height + " ->");
        super.resize(width, height);
    }

    public void setProNotice(CaptionedImageButton proNotice) {
        this.proNotice = proNotice;
    }

    @Override
    public void render() {
        super.render();
    }

    @Override
    public void pause() {
        Gdx.app.log("<- Main", "pause() ->");
        // Progress is saved on every pause, because on mobile the process can end after pause
        // without dispose being called.
        super.pause();
        progress.save();
    }

    @Override
    public void resume() {
        Gdx.app.log("<- Main", "resume() ->");
        super.resume();
    }

    @Override
    public void dispose() {
        Gdx.app.log("<- Main", "dispose() ->");
        // super.dispose() hides the current screen first; then assets and the skin are released,
        // and billing goes last.
        super.dispose();
        assetManager.getLoadedAssets();
        assetManager.dispose();
        skin.dispose();
        // Call dispose when your application is torn down
        Gdx.app.log("<- Main", "dispose() -> purchase.dispose() CALLED");
        billing.dispose();
    }

    /**
     * Each call replaces the progress object with a new GameData, so anything holding the old
     * reference sees stale data.
     */
    public void initProgress() {
        progress = new GameData();
    }

    /**
     * Casts the current screen to GameScreen, so this assumes a video reward was requested from
     * within a level.
     */
    public void showVideoUnavailable() {
        new Snackbar(
                "Видео еще не загрузилось или нет подключения к интернету. Попробуйте позже.",
                skin
                )
                .show(((GameScreen) getScreen()).getStage());
    }

    public void showWatchVideoHint() {
        new Snackbar(
                "Чтобы получить вознаграждение, нужно досмотреть видео до конца",
                skin
        )
                .show(((GameScreen) getScreen()).getStage());
    }

    /**
     * Only the main menu reacts: its app bar collapses while the video plays and expands again in
     * stopVideo; on other screens both calls do nothing.
     */
    public void startVideo() {
        if(screen instanceof MainMenuScreen) {
            ((MainMenuScreen) getScreen()).collapseAppBar();
        }
    }

    public void stopVideo() {
        if(screen instanceof MainMenuScreen) {
            ((MainMenuScreen) getScreen()).expandAppBar();
        }
    }

}
