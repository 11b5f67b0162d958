/*
 * Shows the end-of-round dialog above a status bar and app bar. The constructor works out the
 * texts and the buttons from whether progress is finished, the mode and the score. The buttons'
 * values send the player to a new GameScreen in the same mode, to the main menu, or to a
 * confirmation dialog that resets progress before opening the menu. show() builds the layout and
 * opens the dialog, and hide() disposes the whole screen.
 */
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
 * Dialog buttons report true, false or "restart" to the overridden result(Object).
 */
public class ResultScreen extends BaseScreen {
    private Table table;

    private Image statusBarImage;
    private ApplicationBar appBar;
    private Image shadowImage;
    private Dialog resultDialog;

    /**
     * The Label copies its text when it is constructed, so every append to contentText must happen
     * before the Label is built.
     */
    private StringBuilder resultText;
    private StringBuilder contentText;


    public ResultScreen(final MainGame game, int score, GameMode gameMode) {
        super(game);

        table = new Table();
        this.table.setFillParent(true);
        statusBarImage = new Image(game.skin.getDrawable("backgroundStatusBar"));
        // The app bar's width is the stage width, which comes from the world size of the shared
        // viewport.
        appBar = new ApplicationBar(game, game.skin, stage.getWidth());
        shadowImage = new Image(game.skin.getDrawable("shadow_app_bar"));

        resultText = new StringBuilder();
        contentText = new StringBuilder();

        // The same test chooses the buttons further down, so the two checks must change together.
        // ERRORS mode is left out, so a finished player who fixes mistakes still gets the ERRORS
        // message.
        if (game.progress.isFinished() && gameMode != GameMode.ERRORS) {
            resultText.append("ОГО! Вы всё прошли");
            contentText.append("Невероятно, но вы один из первых, кто прошёл все задания на данный момент. В ближайшее вермя мы дополним словарь новыми заданиями. " +
                    "Вы можете подождать обновления игры или начать все сначала");
        } else {
            switch (gameMode) {
                case ARCADE:
                    // Only when progress.updateRecord(score) is true is the score passed to storage under
                    // leaderboard_arcade.
                    if (game.progress.updateRecord(score)) {
                        resultText.append("Новый рекорд: ").append(score);
                        contentText.append("Подзравляем! Играем дальше или вернуться в меню?");
                        game.storage.submitScore(Achievement.leaderboard_arcade, score);
                    } else {
                        resultText.append("Ваш результат: ").append(score);
                        contentText.append("Продолжаем дальше или вернуться в меню?");
                    }
                    break;
                case CAMPAIGN:
                    resultText.append("Ваш результат: ");
                    // Scores 12 down to 0 map to grades three at a time. For example, 12, 11 and
                    // 10 give "5+", "5" and "5-", 9 gives "4+", and 0 gives "1+". Any other score
                    // adds nothing, so the title stays "Ваш результат: " and the body holds only
                    // the closing question.
                    if (score == 12) {
                        resultText.append("5+");
                        contentText.append("Наилучший результат!");
                    } else if (score == 11) {
                        resultText.append("5");
                        contentText.append("Крутой результат!");
                    } else if (score == 10) {
                        resultText.append("5-");
                        contentText.append("Отлично!");
                    } else if (score == 9) {
                        resultText.append("4+");
                        contentText.append("Хорошо!");
                    } else if (score == 8) {
                        resultText.append("4");
                        contentText.append("Хорошо!");
                    } else if (score == 7) {
                        resultText.append("4-");
                        contentText.append("Неплохо!");
                    } else if (score == 6) {
                        resultText.append("3+");
                        contentText.append("Вы можете лучше! :)");
                    } else if (score == 5) {
                        resultText.append("3");
                        contentText.append("Вы можете лучше! :)");
                    } else if (score == 4) {
                        resultText.append("3-");
                        contentText.append("Вы можете лучше! :)");
                    } else if (score == 3) {
                        resultText.append("2+");
                        contentText.append("Мы в вас верим!");
                    } else if (score == 2) {
                        resultText.append("2");
                        contentText.append("Никому не говорите! :)");
                    } else if (score == 1) {
                        resultText.append("2-");
                        contentText.append("Никому не говорите! :)");
                    } else if (score == 0) {
                        resultText.append("1+");
                        contentText.append("Никому не говорите! :)");
                    }
                    // This is added after every campaign grade. Its leading space keeps it apart
                    // from the praise text before it.
                    contentText.append(" Попробовать еще или вернуться в меню?");
                    break;
                case ERRORS:
                    resultText.append("Поздравляем!");
                    contentText.append("Все ошибки исправлено");
                    break;
            }
        }

        resultDialog = new Dialog(resultText.toString(), game.skin, "dialog") {
            @Override
            protected void result(Object object) {
                // The "restart" String has to be checked first, because casting it to boolean
                // below would throw ClassCastException.
                if (object.equals("restart")) {
                    showRestartDialog();
                    // A Dialog hides itself after result() unless cancel() is called. cancel()
                    // keeps this dialog open under the confirmation, so cancelling the restart
                    // returns to it.
                    resultDialog.cancel();
                } else {
                    // setScreen hides this screen, and hide() disposes it. The progress checks
                    // below still run afterwards, because they only touch game state.
                    game.setScreen(((boolean) object) ? new GameScreen(game, gameMode) : new MainMenuScreen(game));
                }

                // This runs after any choice, including "restart". The adManager call happens only
                // when progress.isPro() is false and progress.isInterstitialDue() is true.
                if (game.progress.isPro()) {
                    return;
                }

                if (game.progress.isInterstitialDue()) {
                    game.adManager.showInterstitial();
                }
            }
        };

        resultDialog.getTitleLabel().setFontScale(2f);
        resultDialog.setResizable(false);
        resultDialog.setMovable(false);

        resultDialog.getTitleTable().padTop(72f).padBottom(60f).padLeft(72f).padRight(72f);
        // The dialog's top padding equals the title table's preferred height, which is the title
        // text plus 72 + 60 padding. This makes the content start below the title instead of
        // overlapping it.
        resultDialog.padTop(resultDialog.getTitleTable().getPrefHeight());
        resultDialog.getContentTable().padLeft(72f).padRight(72f).padBottom(72f);
        Label contentLabel = new Label(contentText, game.skin, "dialogContent");
        contentLabel.setFontScale(1.6f);
        contentLabel.setWrap(true);
        // With wrapping on, the body text breaks into lines to fit the fixed 840-unit column.
        resultDialog.getContentTable().add(contentLabel).width(840f);

        resultDialog.getButtonTable().center().pad(24f);
        resultDialog.getButtonTable().defaults().space(24f);

        if (game.progress.isFinished() && gameMode != GameMode.ERRORS) {
            TextButton restartButton = new TextButton("СНАЧАЛА", game.skin);
            restartButton.getLabel().setFontScale(1.6f);
            TextButton wait = new TextButton("ПОДОЖДАТЬ", game.skin);
            wait.getLabel().setFontScale(1.6f);

            resultDialog.getButtonTable().add(restartButton.padLeft(24f).padRight(24f)).height(108f);
            resultDialog.getButtonTable().add(wait.padLeft(24f).padRight(24f)).height(108f);

            // "restart" opens the confirmation and keeps this dialog open. false opens the main
            // menu, because true would start another round.
            resultDialog.setObject(restartButton, "restart");
            resultDialog.setObject(wait, false);
        } else {
            switch (gameMode) {
                case ARCADE:
                case CAMPAIGN:
                    TextButton menuButton = new TextButton("МЕНЮ", game.skin);
                    menuButton.getLabel().setFontScale(1.6f);
                    TextButton continueButton = new TextButton("ДАЛЬШЕ", game.skin);
                    continueButton.getLabel().setFontScale(1.6f);

                    resultDialog.getButtonTable().add(menuButton.padLeft(24f).padRight(24f)).height(108f);
                    resultDialog.getButtonTable().add(continueButton.padLeft(24f).padRight(24f)).height(108f);

                    // false opens MainMenuScreen. true starts a new GameScreen in the same mode.
                    resultDialog.setObject(menuButton, false);
                    resultDialog.setObject(continueButton, true);

                    break;
                case ERRORS:
                    TextButton menu = new TextButton("МЕНЮ", game.skin);
                    menu.getLabel().setFontScale(1.6f);

                    // The single button gets a fixed width instead of the side padding the paired
                    // buttons use.
                    resultDialog.getButtonTable().add(menu).width(192f).height(108f);
                    resultDialog.setObject(menu, false);
                    break;
            }
        }
    }

    /**
     * Confirmation shown on the same stage. Only the СНАЧАЛА button (restartButton) reports true
     * and acts. ОТМЕНИТЬ (cancelButton) reports false, which this handler ignores.
     */
    private void showRestartDialog() {
        Dialog dialogRestart  = new Dialog("Начать сначала?", game.skin, "dialog") {
            @Override
            protected void result(Object object) {
                // ОТМЕНИТЬ reports false, and this dialog then hides itself by default. That
                // leaves resultDialog open underneath, still held by its earlier cancel().
                if (((boolean) object)) {
                    // progress.startOver() runs before MainMenuScreen is constructed, so the new menu is
                    // built after that call.
                    game.progress.startOver();
                    // Closes the result dialog that cancel() kept open before the screen changes.
                    // The screen change then disposes this screen.
                    resultDialog.hide();
                    game.setScreen(new MainMenuScreen(game));
                }
            }
        };

        dialogRestart.getTitleLabel().setFontScale(2f);
        dialogRestart.setResizable(false);
        dialogRestart.setMovable(false);

        dialogRestart.getTitleTable().padTop(72f).padBottom(60f).padLeft(72f).padRight(72f);
        dialogRestart.padTop(dialogRestart.getTitleTable().getPrefHeight());
        dialogRestart.getContentTable().padLeft(72f).padRight(72f).padBottom(72f);
        Label contentLabel = new Label("Игра начнется с первого слова и вы сможете с новыми знаниями " +
                "достичь еще лучших результатов", game.skin, "dialogContent");
        contentLabel.setFontScale(1.6f);
        contentLabel.setWrap(true);
        dialogRestart.getContentTable().add(contentLabel).width(840f);

        dialogRestart.getButtonTable().center().pad(24f);
        dialogRestart.getButtonTable().defaults().space(24f);

        TextButton cancelButton = new TextButton("ОТМЕНИТЬ", game.skin);
        cancelButton.getLabel().setFontScale(1.6f);
        TextButton restartButton = new TextButton("СНАЧАЛА", game.skin);
        restartButton.getLabel().setFontScale(1.6f);

        dialogRestart.getButtonTable().add(cancelButton.padLeft(24f).padRight(24f)).height(108f);
        dialogRestart.getButtonTable().add(restartButton.padLeft(24f).padRight(24f)).height(108f);

        dialogRestart.setObject(cancelButton, false);
        dialogRestart.setObject(restartButton, true);

        // It is added to the same stage after resultDialog, so it is drawn on top of it.
        dialogRestart.show(getStage());
    }

    /**
     * Rows are added here, not in the constructor. Since hide() runs dispose(), create a new
     * ResultScreen instead of showing this one again.
     */
    @Override
    public void show() {
        super.show();

        // The first row is fixed at 72 units high for the status bar and stretches across the
        // width.
        table.row().expandX().height(72f);
        table.add(statusBarImage).fillX();
        table.row();
        table.add(appBar);
        table.row();
        table.add(shadowImage).fillX();
        // This empty row takes up the remaining height, which pushes the three bars to the top of
        // the screen.
        table.row().expandY();
        table.add();
        table.pack();

        stage.addActor(table);
        // The dialog is added after the table, so it is drawn above the bars.
        resultDialog.show(stage);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // Stage.act() with no argument measures its own frame time, so the delta passed to this
        // method goes unused here.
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

    /**
     * Hiding is also the end of this screen's life, because dispose() follows at once.
     */
    @Override
    public void hide() {
        super.hide();
        dispose();
    }

    @Override
    public void dispose() {
        // The widgets all live on the stage or draw from the skin, so the base class's release of
        // the stage, the batch and the shader covers this screen.
        super.dispose();
    }
}
