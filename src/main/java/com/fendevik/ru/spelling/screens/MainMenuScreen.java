/*
 * Builds the main menu of the spelling game and sends the player into a mode. The constructor
 * creates and places the decorations, characters, app bar, shop button, floating button menu and
 * math trainer button, and starts their entry animations. show() lays out the top bars in a table,
 * adds every actor to the stage in draw order and attaches the listeners. Tapping the floating
 * button swaps it for a three-item menu and installs a capture listener on the stage that swallows
 * other touches until the menu closes. Picking an item opens a GameScreen in the matching
 * GameMode, or a ResultScreen with 0 when no questions are left for it.
 */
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

    /**
     * Holds the open shop dialog: null before openShop() runs and again after closeShop().
     * isShopOpen() reports this state.
     */
    private PurchaseDialog shopDialog;
    /**
     * Kept in a field so that the instance the FAB listener adds to the stage can later be removed
     * by identity. As a capture listener it sees every touch on the stage before the touched actor
     * does.
     */
    private final InputListener blockTouchListener = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            Gdx.app.log(screenName, "---blockTouch capture on root stage---");

            if (event.getTarget() == fabMenu.getMenu()) {  // Если кликнули по меню...

                // Поглощает событие только тогда, когда меню закрыто
                if (fabMenu.getMenu().isTouchable()) {
                    // Returning before event.stop() leaves the event live, so the listener added to
                    // the menu in show() still handles the chosen item.
                    return false;
                }
            } else {  // Если кликнули по любой другой поверхности

                // Закрыть меню, если открыто
                if (fabMenu.getMenu().isTouchable()) {
                    // Touch is disabled first so the fading menu can no longer be picked, then the
                    // menu fades out and is hidden.
                    fabMenu.getMenu().addAction(Actions.sequence(
                            Actions.touchable(Touchable.disabled),
                            Actions.fadeOut(.15f, Interpolation.fade),
                            Actions.visible(false)
                    ));
                    fabMenu.getFab().addAction(Actions.sequence(
                            Actions.visible(true),
                            Actions.fadeIn(.3f, Interpolation.fade)
                    ));
                    Gdx.app.log(screenName, "touchDown(): removing blockTouch 1");
                    // Removal waits 0.3 s, the FAB's fade-in time. Until then every touch still
                    // reaches this listener and, with the menu no longer touchable, is only
                    // absorbed by the stop below.
                    stage.addAction(Actions.delay(.3f, Actions.removeListener(blockTouchListener, true)));
                }
            }

            // Stopping keeps the touch from reaching the actor under it, so a tap outside the open
            // menu only closes the menu and presses nothing. A tap on the menu while it is still
            // fading in and not yet touchable is swallowed the same way.
            event.stop(); // Останавливаем событие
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

    /**
     * Creates and places the actors without adding them to the stage; show() adds them.
     * Coordinates are in stage units, and stage.getWidth() * 0.5f centres an actor horizontally.
     */
    public MainMenuScreen(final MainGame game) {
        super(game);

        rootTable.setFillParent(true);

        statusBarImage = new Image(game.skin.getDrawable("backgroundStatusBar"));
        appBar = new ApplicationBar(game, stage.getWidth(), game.skin);

        shadowImage = new Image(game.skin.getDrawable("shadow_app_bar"));

        leftDecor = new Rhombus(game.skin);
        leftDecor.setRotation(45f);
        leftDecor.setBounds(
                stage.getWidth() * 0.5f, 142f,
                760f, 760f
        );

        rightDecor = new Rhombus(game.skin);
        rightDecor.setRotation(135f);
        rightDecor.setBounds(
                stage.getWidth(), 1410f,
                337f, 337f
        );


        shopButton = new ImageButton(game.skin, "fabShop");
        shopButton.getImage().setScaling(Scaling.none);
        shopButton.setSize(120f, 120f);
        // Centred 156 units from the right and bottom edges while hidden. The action below reveals
        // it after 1.5 s and slides it up 216 units, so its centre settles at y = 372.
        shopButton.setPosition(stage.getWidth() - 156f, 156f, Align.center);
        shopButton.setVisible(false);
        shopButton.addAction(
                Actions.sequence(
                        Actions.delay(1.5f),
                        Actions.visible(true),
                        Actions.moveBy(0f, 216f, 0.225f, Interpolation.pow2Out)
                )
        );

        fabMenu = new FABtoMenu(game.skin);
        // These labels are the keys matched by the switch in the menu listener in show(), so a
        // renamed label needs the same change there.
        fabMenu.getMenu().setItems("до ошибки", "на оценку", "ошибки");
        fabMenu.setPosition(stage.getWidth(), 0f, Align.bottomRight);
        // The first moveBy has no duration, so the menu jumps 260 units below the bottom edge at
        // once. It then waits 1 s and slides back to y = 0, arriving before the shop button
        // appears at 1.5 s.
        fabMenu.addAction(
                Actions.sequence(
                        Actions.moveBy(0f, -260f),
                        Actions.delay(1.0f),
                        Actions.moveBy(0f, 260f, 0.225f, Interpolation.pow2Out)
                )
        );

        pravovysActor = new Pravovys(game.skin);
        pravovysActor.setSize(918f, 318f);
        pravovysActor.setPosition(stage.getWidth() * 0.5f, 1314f, Align.bottom);

        cockActor = new Cock(game.skin, stage);
        cockActor.setSize(935f, 790f);
        cockActor.setPosition(stage.getWidth() * 0.5f, 398f, Align.bottom);

        mathTrainerButton = new ImageButton(game.skin, "mathTrainerButton");
        mathTrainerButton.setPosition(72f, 72f);
    }

    /**
     * Each call builds a new dialog with this screen as owner and replaces the field, so
     * isShopOpen() then reports the shop as open.
     */
    private void openShop() {
        shopDialog = new PurchaseDialog(this, "Магазин", game.skin, "shopDialog");
    }

    @Override
    public void show() {
        super.show();

        // The first row is a 72-unit strip for the status bar image, stretched across the width.
        rootTable.row()
                .expandX().height(72f);
        rootTable.add(statusBarImage).fillX();

        rootTable.row();
        rootTable.add(appBar);

        rootTable.row();
        rootTable.add(shadowImage).fillX();
        // Moves the shadow to the back of the table's children so it is drawn before, and under,
        // the app bar.
        shadowImage.toBack();

        rootTable
                .row()
                .expandY(); // Тянуть ячейку до конца экрана
        rootTable.add();
        rootTable.pack();

        // Adding order is drawing order. The decorations and pravovysActor sit behind the top
        // bars, while cockActor, the shop button, the FAB menu and the math trainer button draw
        // above them, each later one over the earlier.
        stage.addActor(leftDecor);
        stage.addActor(rightDecor);
        stage.addActor(pravovysActor);
        stage.addActor(rootTable);
        stage.addActor(cockActor);
        stage.addActor(shopButton);
        stage.addActor(fabMenu);
        stage.addActor(mathTrainerButton);

        // A Button fires a change event when clicked, so each click opens a new shop dialog.
        shopButton.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor target) {
                openShop();
            }
        });

        // Клик по FAB открывает меню и блокирует нажатия по остальному экрану
        fabMenu.getFab().addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log(screenName, "---FAB--- CLICK!!!");
                // Adding the listener through an action attaches it on the next stage act, not
                // during this touch dispatch. The true argument installs it as a capture listener.
                stage.addAction(Actions.addListener(blockTouchListener, true)); // Добавляем активное блокирование нажатий на стейдж
                fabMenu.getFab().addAction(Actions.sequence(
                        Actions.fadeOut(.15f, Interpolation.fade),
                        Actions.visible(false)
                ));
                // Touch is enabled only after the 0.3 s fade-in ends. Until then,
                // blockTouchListener absorbs any tap on the menu.
                fabMenu.getMenu().addAction(Actions.sequence(
                        Actions.visible(true),
                        Actions.fadeIn(.3f, Interpolation.fade),
                        Actions.touchable(Touchable.enabled)
                ));
                // Stopping keeps this tap from bubbling from the FAB to its parents.
                event.stop();      // Останавливаем событие
                return false;
            }
        });

        // Обработчик выделения пунктов меню
        fabMenu.getMenu().addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log(screenName, "---Menu--- CLICK!!!");
                // The selected item is read as its label text, and each label maps to one
                // GameMode. For example, choosing "ошибки" with no error questions opens a
                // ResultScreen with 0 for ERRORS instead of a game.
                switch (fabMenu.getMenu().getSelected()) {
                    case "до ошибки":
                        // The same isFinished() check guards the first two items, so once it is
                        // true both ARCADE and CAMPAIGN go straight to results.
                        if (game.progress.isFinished() == true) {
                            Gdx.app.log(screenName, "МЕНЮ - НЕТ ВОПРОСОВ АРКАДА 1111");
                            game.setScreen(new ResultScreen(game, 0, GameMode.ARCADE));
                        } else {
                            game.setScreen(new GameScreen(game, GameMode.ARCADE));
                        }
                        break;

                    case "на оценку":
                        if (game.progress.isFinished() == true) {
                            Gdx.app.log(screenName, "МЕНЮ - НЕТ ВОПРОСОВ КАМПАНИЯ 2222");
                            game.setScreen(new ResultScreen(game, 0, GameMode.CAMPAIGN));
                        } else {
                            game.setScreen(new GameScreen(game, GameMode.CAMPAIGN));
                        }
                        break;

                    case "ошибки":
                        if (game.progress.hasNoErrorQuestions() == true) {
                            Gdx.app.log(screenName, "МЕНЮ - НЕТ ВОПРОСОВ С ОШИБКАМИ 3333");
                            game.setScreen(new ResultScreen(game, 0, GameMode.ERRORS));
                        } else {
                            game.setScreen(new GameScreen(game, GameMode.ERRORS));
                        }
                        break;
                }
                event.stop();      // Останавливаем событие
                return false;
            }
        });

        // Клик по MathTrainer
        mathTrainerButton.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor target) {
                Gdx.net.openURI("market://details?id=com.example.math");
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

        // act() without arguments advances actions by the library's own capped frame time, not by
        // delta.
        stage.act();
        stage.draw();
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
        // game.setScreen calls hide() on the screen it replaces, so the menu is disposed as soon
        // as any item switches to a new screen.
        dispose();
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    public boolean isShopOpen() {
        return shopDialog != null;
    }

    /**
     * Requires an open shop, because shopDialog is dereferenced before it is cleared. The dialog
     * slides down by its own height over 0.275 s. The field is cleared at once, so isShopOpen()
     * turns false before the animation ends.
     */
    public void closeShop() {
        shopDialog.hide(Actions.moveBy(
                0f,
                -shopDialog.getHeight(),
                0.275f,
                Interpolation.pow2In
        ));
        shopDialog = null;
    }

    /**
     * Re-enables the app bar buttons; expandAppBar() disables them again.
     */
    public void collapseAppBar() {
        appBar.enableButtons();
    }

    public void expandAppBar() {
        appBar.disableButtons();
    }
}
