package com.fendevik.ru.spelling.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.StringBuilder;
import com.fendevik.ru.spelling.MainGame;
import com.fendevik.ru.spelling.data.Achievement;
import com.fendevik.ru.spelling.widgets.ApplicationBar;

/**
 * End-of-round screen. The constructor picks the title and body text from the mode and score.
 * Dialog buttons report true, false or "restart" to the overridden b(Object).
 */
public class ResultScreen extends BaseScreen {
    private Table table;

    private Image statusBarImage;
    private ApplicationBar appBar;
    private Image shadowImage;
    private Dialog resultDialog;

    private StringBuilder resultText;
    private StringBuilder contentText;


    public ResultScreen(final MainGame g, int score, GameMode gameMode) {
        super(g);

        table = new Table();
        this.table.g(true);
        statusBarImage = new Image(game.skin.f("backgroundStatusBar"));
        appBar = new ApplicationBar(game, game.skin, stage.j());
        shadowImage = new Image(game.skin.f("shadow_app_bar"));

        resultText = new StringBuilder();
        contentText = new StringBuilder();

        if (game.progress.isFinished() && gameMode != GameMode.ERRORS) {
            resultText.c("ОГО! Вы всё прошли");
            contentText.c("Невероятно, но вы один из первых, кто прошёл все задания на данный момент. В ближайшее вермя мы дополним словарь новыми заданиями. " +
                    "Вы можете подождать обновления игры или начать все сначала");
        } else {
            switch (gameMode) {
                case ARCADE:
                    // Only when progress.a(score) is true is the score passed to storage under
                    // leaderboard_arcade.
                    if (game.progress.a(score)) {
                        resultText.c("Новый рекорд: ").b(score);
                        contentText.c("Подзравляем! Играем дальше или вернуться в меню?");
                        game.storage.a(Achievement.leaderboard_arcade, score);
                    } else {
                        resultText.c("Ваш результат: ").b(score);
                        contentText.c("Продолжаем дальше или вернуться в меню?");
                    }
                    break;
                case CAMPAIGN:
                    resultText.c("Ваш результат: ");
                    if (score == 12) {
                        resultText.c("5+");
                        contentText.c("Наилучший результат!");
                    } else if (score == 11) {
                        resultText.c("5");
                        contentText.c("Крутой результат!");
                    } else if (score == 10) {
                        resultText.c("5-");
                        contentText.c("Отлично!");
                    } else if (score == 9) {
                        resultText.c("4+");
                        contentText.c("Хорошо!");
                    } else if (score == 8) {
                        resultText.c("4");
                        contentText.c("Хорошо!");
                    } else if (score == 7) {
                        resultText.c("4-");
                        contentText.c("Неплохо!");
                    } else if (score == 6) {
                        resultText.c("3+");
                        contentText.c("Вы можете лучше! :)");
                    } else if (score == 5) {
                        resultText.c("3");
                        contentText.c("Вы можете лучше! :)");
                    } else if (score == 4) {
                        resultText.c("3-");
                        contentText.c("Вы можете лучше! :)");
                    } else if (score == 3) {
                        resultText.c("2+");
                        contentText.c("Мы в вас верим!");
                    } else if (score == 2) {
                        resultText.c("2");
                        contentText.c("Никому не говорите! :)");
                    } else if (score == 1) {
                        resultText.c("2-");
                        contentText.c("Никому не говорите! :)");
                    } else if (score == 0) {
                        resultText.c("1+");
                        contentText.c("Никому не говорите! :)");
                    }
                    contentText.c(" Попробовать еще или вернуться в меню?");
                    break;
                case ERRORS:
                    resultText.c("Поздравляем!");
                    contentText.c("Все ошибки исправлено");
                    break;
            }
        }

        // The title is read from resultText here, so resultText must be final before this line.
        resultDialog = new Dialog(resultText.toString(), game.skin, "dialog") {
            @Override
            protected void b(Object object) {
                // The equals check has to come first, because casting the String "restart" to
                // boolean would throw ClassCastException.
                if (object.equals("restart")) {
                    showRestartDialog();
                    resultDialog.W();
                } else {
                    // A true result starts a new GameScreen in the same mode. A false result goes
                    // to MainMenuScreen.
                    game.a(((boolean) object) ? new GameScreen(game, gameMode) : new MainMenuScreen(game));
                }

                // This runs after any choice, including "restart". The adManager call happens only
                // when progress.n() is false and progress.l() is true.
                if (game.progress.n()) {
                    return;
                }

                if (game.progress.l()) {
                    game.adManager.c();
                }
            }
        };

        resultDialog.ak().g(2f);
        resultDialog.h(false);
        resultDialog.d(false);

        resultDialog.Y().h(72f).j(60f).i(72f).k(72f);
        resultDialog.h(resultDialog.Y().R());
        resultDialog.P().i(72f).k(72f).j(72f);
        Label contentLabel = new Label(contentText, game.skin, "dialogContent");
        contentLabel.g(1.6f);
        contentLabel.c(true);
        resultDialog.P().e(contentLabel).b(840f);

        resultDialog.U().ad().g(24f);
        resultDialog.U().ac().e(24f);

        if (game.progress.isFinished() && gameMode != GameMode.ERRORS) {
            TextButton restartButton = new TextButton("СНАЧАЛА", game.skin);
            restartButton.V().g(1.6f);
            TextButton wait = new TextButton("ПОДОЖДАТЬ", game.skin);
            wait.V().g(1.6f);

            resultDialog.U().e(restartButton.i(24f).k(24f)).c(108f);
            resultDialog.U().e(wait.i(24f).k(24f)).c(108f);

            resultDialog.a(restartButton, "restart");
            resultDialog.a(wait, false);
        } else {
            switch (gameMode) {
                case ARCADE:
                case CAMPAIGN:
                    TextButton ok = new TextButton("МЕНЮ", game.skin);
                    ok.V().g(1.6f);
                    // Despite the names, "cancel" (ДАЛЬШЕ) reports true and replays the mode,
                    // while "ok" (МЕНЮ) reports false and opens the menu.
                    TextButton cancel = new TextButton("ДАЛЬШЕ", game.skin);
                    cancel.V().g(1.6f);

                    resultDialog.U().e(ok.i(24f).k(24f)).c(108f);
                    resultDialog.U().e(cancel.i(24f).k(24f)).c(108f);

                    resultDialog.a(ok, false);
                    resultDialog.a(cancel, true);

                    break;
                case ERRORS:
                    TextButton menu = new TextButton("МЕНЮ", game.skin);
                    menu.V().g(1.6f);

                    resultDialog.U().e(menu).b(192f).c(108f);
                    resultDialog.a(menu, false);
                    break;
            }
        }
    }

    /**
     * Confirmation shown on the same stage. Only the СНАЧАЛА button, held in the variable
     * "cancel", reports true and acts. ОТМЕНИТЬ reports false, which this handler ignores.
     */
    private void showRestartDialog() {
        Dialog dialogRestart  = new Dialog("Начать сначала?", game.skin, "dialog") {
            @Override
            protected void b(Object object) {
                if (((boolean) object)) {
                    // progress.o() runs before MainMenuScreen is constructed, so the new menu is
                    // built after that call.
                    game.progress.o();
                    resultDialog.V();
                    game.a(new MainMenuScreen(game));
                }
            }
        };

        dialogRestart.ak().g(2f);
        dialogRestart.h(false);
        dialogRestart.d(false);

        dialogRestart.Y().h(72f).j(60f).i(72f).k(72f);
        dialogRestart.h(dialogRestart.Y().R());
        dialogRestart.P().i(72f).k(72f).j(72f);
        Label contentLabel = new Label("Игра начнется с первого слова и вы сможете с новыми знаниями " +
                "достичь еще лучших результатов", game.skin, "dialogContent");
        contentLabel.g(1.6f);
        contentLabel.c(true);
        dialogRestart.P().e(contentLabel).b(840f);

        dialogRestart.U().ad().g(24f);
        dialogRestart.U().ac().e(24f);

        TextButton ok = new TextButton("ОТМЕНИТЬ", game.skin);
        ok.V().g(1.6f);
        TextButton cancel = new TextButton("СНАЧАЛА", game.skin);
        cancel.V().g(1.6f);

        dialogRestart.U().e(ok.i(24f).k(24f)).c(108f);
        dialogRestart.U().e(cancel.i(24f).k(24f)).c(108f);

        dialogRestart.a(ok, false);
        dialogRestart.a(cancel, true);

        dialogRestart.b(getStage());
    }

    /**
     * Rows are added here, not in the constructor. Since hide() runs dispose2(), create a new
     * ResultScreen instead of showing this one again.
     */
    @Override
    public void show() {
        super.show();

        table.ab().i().c(72f);
        table.e(statusBarImage).c();
        table.ab();
        table.e(appBar);
        table.ab();
        table.e(shadowImage).c();
        table.ab().j();
        table.aa();
        table.f_();

        stage.b(table);
        resultDialog.b(stage);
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

    /**
     * Hiding is also the end of this screen's life, because dispose2() follows at once.
     */
    @Override
    public void hide() {
        super.hide();
        dispose2();
    }

    @Override
    public void dispose2() {
        super.dispose2();
    }
}
