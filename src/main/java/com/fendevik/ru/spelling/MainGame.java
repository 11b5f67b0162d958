package com.fendevik.ru.spelling;

import com.badlogic.gdx.f.h;
import com.badlogic.gdx.f.i;
import com.badlogic.gdx.f_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.j;
import com.badlogic.gdx.k;
import com.badlogic.gdx.l;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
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

public class MainGame extends f_2 {
    public static final String BILLING_REMOVE_ADS_SKU = "ru.spelling_remove_ads";
    public static final String BILLING_400_FLOWERS_SKU = "ru.spelling_400_flowers";
    public static final String BILLING_1000_FLOWERS_SKU = "ru.spelling_1000_flowers";
    public static final String BILLING_2000_FLOWERS_SKU = "ru.spelling_2000_flowers";
    public static final String BILLING_6000_FLOWERS_SKU = "ru.spelling_6000_flowers";
    public static final String BILLING_10000_FLOWERS_SKU = "ru.spelling_10000_flowers";

    public PlatformServices storage;
    public Pausable adManager;
    public Visible gameStats;

    public h billing;

    public com.badlogic.gdx.utils.c.a viewport;
    public AssetLoader assetManager;

    public GameSkin skin;
    public c fontRegular;
    public c fontMedium;
    public GameData progress;
    public com.badlogic.gdx.b.a ukulele;

    private Dialog exitDialog;

    private CaptionedImageButton proNotice;

    public k inputHandler;


    public MainGame() {
        System.out.println("<- Main: Main() -> constructor");
        inputHandler = new k(backKeyListener);
    }

    public l backKeyListener = new j() {
        @Override
        public boolean a(int keyCode) {
            // 4 - BACK, 67 - BACKSPACE
            if (keyCode == 4 || keyCode == 67) {
                if (MainGame.this.f() instanceof GameScreen) {
                    GameScreen activeScreen = (GameScreen) MainGame.this.f();

                    if (activeScreen.isShopOpen()) {
                        activeScreen.closeShopDialog();
                        return true;
                    }
                    g.a.a("<- Main", "keyDown(): -------- BackKeyPRESSED on GameScreen ----------");

                    progress.registerMistake();
                    progress.save();

                    MainGame.this.a(new MainMenuScreen(MainGame.this));
                } else if (MainGame.this.f() instanceof MainMenuScreen) {
                    MainMenuScreen activeScreen = (MainMenuScreen) MainGame.this.f();

                    if (activeScreen.isShopOpen()) {
                        activeScreen.closeShop();
                        return true;
                    }
                    if (exitDialog != null) return true;
                    g.a.a("<- Main", "keyDown(): -------- BackKeyPRESSED on MainMenuScreen ----------");

                    exitDialog = new Dialog(
                            "Выйти из игры?",
                            skin, "dialog") {
                        @Override
                        protected void b(Object object) {
                            boolean isClosed = (Boolean) object;
                            if (isClosed) {
                                g.a.d();
                            } else {
                                exitDialog = null;
                            }
                        }
                    };

                    exitDialog.ak().g(2f);
                    exitDialog.h(false);
                    exitDialog.d(false);
                    exitDialog.Y()
                            .h(72f)
                            .j(60f)
                            .i(72f)
                            .k(72f);

                    exitDialog.P().ab().b(840f);
                    exitDialog.P().aa();
                    exitDialog.h(exitDialog.Y().R());
                    exitDialog.U().ad().g(24f);
                    exitDialog.U().ac().e(24f);

                    TextButton stayButton = new TextButton("ОСТАТЬСЯ", skin);
                    stayButton.V().g(1.6f);
                    TextButton exitButton = new TextButton("ВЫЙТИ", skin);
                    exitButton.V().g(1.6f);

                    exitDialog.U().e(stayButton
                            .i(24f)
                            .k(24f)
                    ).c(108f);
                    exitDialog.U().e(exitButton
                            .i(24f)
                            .k(24f)
                    ).c(108f);

                    exitDialog.a(stayButton, false);
                    exitDialog.a(exitButton, true);
                    exitDialog.b(((MainMenuScreen) MainGame.this.f()).getStage());
                }
            }
            return true;
        }
    };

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
        int startFlowers = progress.getBalance();
        progress.addPointsAndSave(flowers);

        if (f() instanceof GameScreen) {
            final Label appBarCaption = ((GameScreen) f()).getAppBar().getQuantityLabel();
            if (appBarCaption != null) {
                appBarCaption.a(
                        com.badlogic.gdx.scenes.scene2d.a.a.a(
                                com.badlogic.gdx.scenes.scene2d.a.a.d(1f),
                                com.badlogic.gdx.scenes.scene2d.a.a.b(0.4f),
                                com.badlogic.gdx.scenes.scene2d.a.a.a(0.1f, new Action() {
                                    @Override
                                    public boolean a(float delta) {
                                        appBarCaption.a((CharSequence) String.valueOf(progress.getBalance()));
                                        return true;
                                    }
                                }),
                                com.badlogic.gdx.scenes.scene2d.a.a.c(0.4f)
                        )
                );
            }
        }

        new Snackbar("Ура! Ви приобрели " + flowers + " цветочков. " +
                "У Вас было " + startFlowers + " цветочков, а теперь у вас их аж " +
                progress.getBalance(), skin)
                .show(((BaseScreen) f()).getStage());
    }

    private void onAdsRemoved() {
        if (progress.isFinished()) {
            if (proNotice != null) {
                proNotice.X().a((CharSequence) "PRO версия активирована");
                proNotice.setCaption("");
            }
        }
        proNotice = null;
    }

    @Override
    public void a() {
        g.a.a("<- Main", "create() ->");
        initProgress();
        // 3 - уровень логов debug, 0 - без логов
        g.a.a(GameConfig.debug ? 3 : 0);

        viewport = new com.badlogic.gdx.utils.c.a(1080f, 1920f);

        assetManager = new AssetLoader(3);

        assetManager.loadGroup(AssetGroup.BASE);
        assetManager.loadGroup(AssetGroup.LOADING);
        assetManager.loadGroup(AssetGroup.FINISH);

        // Ensure loading new assets now
        assetManager.finishLoading2();

        skin = new GameSkin(g.e.b("skins/ui_skin.json"));
        Color bgClearColor = skin.a("light_blue_50");
        g.g.glClearColor(
                bgClearColor.I,
                bgClearColor.J,
                bgClearColor.K,
                bgClearColor.L
        );
        fontRegular = skin.getFont("roboto");
        fontRegular.j().v = new char[]{'-'};
        fontMedium = skin.getFont("roboto_medium");
        fontMedium.j().v = new char[]{'-'};
        ukulele = (com.badlogic.gdx.b.a) assetManager.get(AssetDescriptor.UKULELE);
        ukulele.a(true);
        if (progress.isVibrationEnabled()) {
            ukulele.a();
        }

        g.d.a(inputHandler);
        g.d.a(true);

        // Инициализировать платежный сервис
        i installParameters = new i();
        installParameters.a(new com.badlogic.gdx.f.f()
                .a(com.badlogic.gdx.f.g.ENTITLEMENT)
                .a(BILLING_REMOVE_ADS_SKU)
        );
        installParameters.a(new com.badlogic.gdx.f.f()
                .a(com.badlogic.gdx.f.g.CONSUMABLE)
                .a(BILLING_400_FLOWERS_SKU)
        );
        installParameters.a(new com.badlogic.gdx.f.f()
                .a(com.badlogic.gdx.f.g.CONSUMABLE)
                .a(BILLING_1000_FLOWERS_SKU)
        );
        installParameters.a(new com.badlogic.gdx.f.f()
                .a(com.badlogic.gdx.f.g.CONSUMABLE)
                .a(BILLING_2000_FLOWERS_SKU)
        );
        installParameters.a(new com.badlogic.gdx.f.f()
                .a(com.badlogic.gdx.f.g.CONSUMABLE)
                .a(BILLING_6000_FLOWERS_SKU)
        );
        installParameters.a(new com.badlogic.gdx.f.f()
                .a(com.badlogic.gdx.f.g.CONSUMABLE)
                .a(BILLING_10000_FLOWERS_SKU)
        );
        g.a.a("<- Main", "create() -> purchase.install(new PurchaseObserver() CALLED");
        billing.a(new com.badlogic.gdx.f.j() {
            @Override
            public void a() {
                g.a.c("<- Main", "observer.handleInstall() -> " + billing.a() + billing.a());
            }

            @Override
            public void a(com.badlogic.gdx.f.k transaction) {
                g.a.c("<- Main", "handlePurchase() -> =======================");
                g.a.c("<- Main", "handlePurchase() -> HANDLE PURCHASE");
                g.a.c("<- Main", "handlePurchase() -> Order Id: " + transaction.b());
                g.a.c("<- Main", "handlePurchase() -> Request Id: " + transaction.c());
                g.a.c("<- Main", "handlePurchase() -> =======================");

                switch (transaction.a()) {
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
            public void a(Throwable throwable) {
                g.a.c("<- Main", "observer.handleInstallError() -> ");
            }

            @Override
            public void a(com.badlogic.gdx.f.k[] purchases) {
                g.a.c("<- Main", "observer.handleRestore() -> ");
                for (com.badlogic.gdx.f.k transaction: purchases) {
                    if (transaction.a().equals(BILLING_REMOVE_ADS_SKU)) {
                        g.a.c("<- Main", "handleRestore() -> =======================");
                        g.a.c("<- Main", "handleRestore() -> RESTORED REMOVE ADS");
                        g.a.c("<- Main", "handleRestore() -> Order Id: " + transaction.b());
                        g.a.c("<- Main", "handleRestore() -> Request Id: " + transaction.c());
                        g.a.c("<- Main", "handleRestore() -> =======================");
                        progress.setPro(true);
                        onAdsRemoved();
                    }
                }
            }

            @Override
            public void b() {
                g.a.b("<- Main", "observer.handlePurchaseCanceled() -> ");
            }

            @Override
            public void b(Throwable throwable) {
                g.a.c("<- Main", "observer.handleRestoreError() -> ");
            }

            @Override
            public void c(Throwable throwable) {
                g.a.b("<- Main", "observer.handlePurchaseError() -> ");
            }
        }, installParameters, true);

        a(new MainMenuScreen(this));
    }

    public void onFlowersBought(int flowers) {
        Snackbar snackbar = new Snackbar(
                "Вы получили " + flowers,
                "ХОРОШО",
                skin
        );
        GameScreen activeScreen = (GameScreen) f();

        snackbar.show(activeScreen.getStage());
        activeScreen.getAppBar().setQuantity(progress.addPointsAndSave(flowers));
        activeScreen.getHintOneButton().setCount(progress.getBalance());
        activeScreen.getHintTwoButton().setCount(progress.getBalance());
        activeScreen.getAnswerButton().setCount(progress.getBalance());
    }

    @Override
    public void a(int width, int height) {
        g.a.a("<- Main", "resize() :: to: " + width + " * " + height + " ->");
        super.a(width, height);
    }

    public void setProNotice(CaptionedImageButton proNotice) {
        this.proNotice = proNotice;
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void c() {
        g.a.a("<- Main", "pause() ->");
        super.c();
        progress.save();
    }

    @Override
    public void d() {
        g.a.a("<- Main", "resume() ->");
        super.d();
    }

    @Override
    public void e() {
        g.a.a("<- Main", "dispose() ->");
        super.e();
        assetManager.getLoadedAssets();
        assetManager.c();
        skin.c();
        // Call dispose when your application is torn down
        g.a.a("<- Main", "dispose() -> purchase.dispose() CALLED");
        billing.b();
    }

    public void initProgress() {
        progress = new GameData();
    }

    public void showVideoUnavailable() {
        new Snackbar(
                "Видео еще не загрузилось или нет подключения к интернету. Попробуйте позже.",
                skin
                )
                .show(((GameScreen) f()).getStage());
    }

    public void showWatchVideoHint() {
        new Snackbar(
                "Чтобы получить вознаграждение, нужно досмотреть видео до конца",
                skin
        )
                .show(((GameScreen) f()).getStage());
    }

    public void startVideo() {
        if(a_4 instanceof MainMenuScreen) {
            ((MainMenuScreen) f()).collapseAppBar();
        }
    }

    public void stopVideo() {
        if(a_4 instanceof MainMenuScreen) {
            ((MainMenuScreen) f()).expandAppBar();
        }
    }

}
