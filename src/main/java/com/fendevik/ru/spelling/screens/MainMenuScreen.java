package com.fendevik.ru.spelling.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.fendevik.ru.spelling.MainGame;
import com.fendevik.ru.spelling.actors.Rhombus;
import com.fendevik.ru.spelling.actors.cock.Cock;
import com.fendevik.ru.spelling.actors.pravopys.Pravovys;
import com.fendevik.ru.spelling.widgets.ApplicationBar;
import com.fendevik.ru.spelling.widgets.FABtoMenu;
import com.fendevik.ru.spelling.widgets.PurchaseDialog;

public class MainMenuScreen extends BaseScreen {

    private PurchaseDialog shopDialog;
    /**
     * Listener attached while the FAB menu is open. A touch on the menu passes through to the
     * menu's own listener; any other touch is stopped and closes the menu.
     */
    private final InputListener blockTouchListener = new InputListener() {
        @Override
        public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            Gdx.a.a(screenName, "---blockTouch capture on root stage---");

            if (event.e() == fabMenu.getMenu()) {  // Если кликнули по меню...

                // Поглощает событие только тогда, когда меню закрыто
                if (fabMenu.getMenu().i()) {
                    // Returning before event.c() leaves the event live, so the listener added to
                    // the menu in show() still handles the chosen item.
                    return false;
                }
            } else {  // Если кликнули по любой другой поверхности

                // Закрыть меню, если открыто
                if (fabMenu.getMenu().i()) {
                    fabMenu.getMenu().a(Actions.a(
                            Actions.a(Touchable.disabled),
                            Actions.a(.15f, Interpolation.e),
                            Actions.a(false)
                    ));
                    fabMenu.getFab().a(Actions.a(
                            Actions.a(true),
                            Actions.b(.3f, Interpolation.e)
                    ));
                    Gdx.a.a(screenName, "touchDown(): removing blockTouch 1");
                    // The .3f delay matches the .3f used on the FAB just above. Keep the two in
                    // step if either changes. This is the only path that undoes what the FAB
                    // listener adds.
                    stage.a(Actions.a(.3f, Actions.b(blockTouchListener, true)));
                }
            }

            event.c(); // Останавливаем событие
            return false;
        }
    };

    private Table rootTable = new Table();

    private Image statusBarImage;
    private ApplicationBar appBar;

    private Image shadowImage;
    private Rhombus leftDecor;
    private Rhombus rightDecor;

    private ImageButton shopButton;

    private FABtoMenu fabMenu;

    private Pravovys pravovysActor;
    private Cock cockActor;

    // Math Trainer
    private ImageButton mathTrainerButton;

    public MainMenuScreen(final MainGame game) {
        super(game);

        rootTable.g(true);

        statusBarImage = new Image(game.skin.f("backgroundStatusBar"));
        appBar = new ApplicationBar(game, stage.j(), game.skin);

        shadowImage = new Image(game.skin.f("shadow_app_bar"));

        leftDecor = new Rhombus(game.skin);
        leftDecor.f(45f);
        leftDecor.a(
                stage.j() * 0.5f, 142f,
                760f, 760f
        );

        rightDecor = new Rhombus(game.skin);
        rightDecor.f(135f);
        rightDecor.a(
                stage.j(), 1410f,
                337f, 337f
        );


        shopButton = new ImageButton(game.skin, "fabShop");
        shopButton.V().a(Scaling.none);
        shopButton.c(120f, 120f);
        shopButton.a(stage.j() - 156f, 156f, Align.center);
        shopButton.a(false);
        shopButton.a(
                Actions.a(
                        Actions.d(1.5f),
                        Actions.a(true),
                        Actions.b(0f, 216f, 0.225f, Interpolation.B)
                )
        );

        fabMenu = new FABtoMenu(game.skin);
        // These labels are matched by exact string in the switch in show(). That switch has no
        // default, so renaming one here without its case makes the item do nothing.
        fabMenu.getMenu().setItems("до ошибки", "на оценку", "ошибки");
        fabMenu.a(stage.j(), 0f, Align.bottom | Align.right);
        fabMenu.a(
                Actions.a(
                        Actions.a(0f, -260f),
                        Actions.d(1.0f),
                        Actions.b(0f, 260f, 0.225f, Interpolation.B)
                )
        );

        pravovysActor = new Pravovys(game.skin);
        pravovysActor.c(918f, 318f);
        pravovysActor.a(stage.j() * 0.5f, 1314f, Align.bottom);

        cockActor = new Cock(game.skin, stage);
        cockActor.c(935f, 790f);
        cockActor.a(stage.j() * 0.5f, 398f, Align.bottom);

        mathTrainerButton = new ImageButton(game.skin, "mathTrainerButton");
        mathTrainerButton.a(72f, 72f);
    }

    /**
     * Every call builds a new dialog. Only the latest one is tracked in shopDialog.
     */
    private void openShop() {
        shopDialog = new PurchaseDialog(this, "Магазин", game.skin, "shopDialog");
    }

    @Override
    public void show() {
        super.show();

        rootTable.ab()
                .i().c(72f);
        rootTable.e(statusBarImage).c();

        rootTable.ab();
        rootTable.e(appBar);

        rootTable.ab();
        rootTable.e(shadowImage).c();
        shadowImage.D();

        rootTable
                .ab()
                .j(); // Тянуть ячейку до конца экрана
        rootTable.aa();
        rootTable.f_();

        stage.b(leftDecor);
        stage.b(rightDecor);
        stage.b(pravovysActor);
        stage.b(rootTable);
        stage.b(cockActor);
        stage.b(shopButton);
        stage.b(fabMenu);
        stage.b(mathTrainerButton);

        // hide() also calls dispose2(), so showing the menu again needs a new MainMenuScreen. The
        // listeners below are therefore attached once per instance.
        shopButton.c(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor target) {
                openShop();
            }
        });

        // Клик по FAB открывает меню и блокирует нажатия по остальному экрану
        fabMenu.getFab().a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.a.a(screenName, "---FAB--- CLICK!!!");
                // The FAB adds the blocker each time it is tapped. The close branch of
                // blockTouchListener is what balances this.
                stage.a(Actions.a(blockTouchListener, true)); // Добавляем активное блокирование нажатий на стейдж
                fabMenu.getFab().a(Actions.a(
                        Actions.a(.15f, Interpolation.e),
                        Actions.a(false)
                ));
                fabMenu.getMenu().a(Actions.a(
                        Actions.a(true),
                        Actions.b(.3f, Interpolation.e),
                        Actions.a(Touchable.enabled)
                ));
                event.c();      // Останавливаем событие
                return false;
            }
        });

        // Обработчик выделения пунктов меню
        fabMenu.getMenu().a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.a.a(screenName, "---Menu--- CLICK!!!");
                // When there is nothing to ask, the player goes straight to ResultScreen with 0
                // instead of to an empty game.
                switch (fabMenu.getMenu().getSelected()) {
                    case "до ошибки":
                        if (game.progress.isFinished() == true) {
                            Gdx.a.a(screenName, "МЕНЮ - НЕТ ВОПРОСОВ АРКАДА 1111");
                            game.setScreen(new ResultScreen(game, 0, GameMode.ARCADE));
                        } else {
                            game.setScreen(new GameScreen(game, GameMode.ARCADE));
                        }
                        break;

                    case "на оценку":
                        if (game.progress.isFinished() == true) {
                            Gdx.a.a(screenName, "МЕНЮ - НЕТ ВОПРОСОВ КАМПАНИЯ 2222");
                            game.setScreen(new ResultScreen(game, 0, GameMode.CAMPAIGN));
                        } else {
                            game.setScreen(new GameScreen(game, GameMode.CAMPAIGN));
                        }
                        break;

                    case "ошибки":
                        // The errors mode checks for error questions, not all questions. It can go
                        // to results even when the other two modes still have questions.
                        if (game.progress.hasNoErrorQuestions() == true) {
                            Gdx.a.a(screenName, "МЕНЮ - НЕТ ВОПРОСОВ С ОШИБКАМИ 3333");
                            game.setScreen(new ResultScreen(game, 0, GameMode.ERRORS));
                        } else {
                            game.setScreen(new GameScreen(game, GameMode.ERRORS));
                        }
                        break;
                }
                event.c();      // Останавливаем событие
                return false;
            }
        });

        // Клик по MathTrainer
        mathTrainerButton.c(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor target) {
                Gdx.f.a("market://details?id=com.example.math");
            }
        });

        // Если вход выполнен, отмечаем это, иначе подсвечиваем кнопку входа
        if (game.progress.isSignedIn()) {
            game.storage.setSignedIn(true);
        } else {
            appBar.pulseSignIn();
        }
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        stage.b();
        stage.a();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void hide() {
        super.hide();
        dispose2();
    }

    @Override
    public void dispose2() {
        super.dispose2();
    }

    /**
     * True from openShop() until closeShop(); nothing else in this screen resets shopDialog.
     */
    public boolean isShopOpen() {
        return shopDialog != null;
    }

    /**
     * Precondition: call only while isShopOpen() is true, since shopDialog is used without a null
     * check.
     */
    public void closeShop() {
        shopDialog.b(Actions.b(
                0f,
                -shopDialog.p(),
                0.275f,
                Interpolation.t
        ));
        // Cleared right after the action is started, so isShopOpen() turns false immediately.
        shopDialog = null;
    }

    public void collapseAppBar() {
        appBar.enableButtons();
    }

    public void expandAppBar() {
        appBar.disableButtons();
    }
}
