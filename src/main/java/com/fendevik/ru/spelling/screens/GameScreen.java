/*
 * Runs one round of a spelling quiz, in campaign, arcade or errors mode: the player taps the right
 * spelling among a column of word labels. The constructor sets the reward per correct answer and
 * builds the widgets. show() lays them out, takes the first word set from game.progress and wires
 * every listener. A word tap locks input, marks the words, pays out or records a mistake, and
 * after the answer delay either calls run() to load the next set into the same labels or opens
 * ResultScreen. The hint and answer buttons spend balance to switch off wrong words, and a stage
 * capture listener unlocks the word-count achievements.
 */
package com.fendevik.ru.spelling.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.fendevik.ru.spelling.MainGame;
import com.fendevik.ru.spelling.actors.Background;
import com.fendevik.ru.spelling.data.Achievement;
import com.fendevik.ru.spelling.widgets.AnswerLabel;
import com.fendevik.ru.spelling.widgets.ApplicationBar;
import com.fendevik.ru.spelling.widgets.BottomButton;
import com.fendevik.ru.spelling.widgets.Check;
import com.fendevik.ru.spelling.widgets.PurchaseDialog;
import com.fendevik.ru.spelling.widgets.RewardFlowers;

/**
 * Implements Runnable so that run() can be queued as a scene2d action on wordTable, which loads
 * the next question once the answer delay has passed.
 */
public class GameScreen extends BaseScreen implements Runnable {
    private Table root;
    private Image statusBarBackground;

    private ApplicationBar appBar;
    private Image shadowBar;

    private Table wordTable;
    private Label promptLabel;
    private Array<AnswerLabel> wordButtons;
    private Array<Check> checks;

    private Table bottomBar;
    private BottomButton hintOneButton;
    private BottomButton hintTwoButton;
    private BottomButton answerButton;

    private Background mascot;
    private RewardFlowers rewards;
    private ImageButton shopButton;
    private PurchaseDialog shopDialog;

    /**
     * Coins added for each correct answer. The constructor sets it from mode and the bonus flag,
     * and it stays 0 for any mode the switch does not list.
     */
    private int answerReward;
    private String[] words;
    private GameMode mode;

    /**
     * Text of the last tapped word. setAnswer stores it before any mode compares it with the
     * correct word.
     */
    private String answer;
    /**
     * Correct answers in a row in arcade mode. The first wrong answer ends the run and passes this
     * value to ResultScreen.
     */
    private int arcadeScore;
    /**
     * 1-based number of the campaign question on screen. A tap increments it before scoring, so
     * the tap that makes it 13 is the twelfth and last answer.
     */
    private int campaignIndex;
    /**
     * Correct campaign answers so far, where 12 means every question was right.
     */
    private int campaignCorrect;

    public GameScreen(final MainGame game, final GameMode mode) {
        super(game);

        this.mode = mode;

        switch (mode) {
            case CAMPAIGN:
                campaignIndex = 1;
                campaignCorrect = 0;
                // With the bonus on, a correct campaign answer pays 9 instead of 3.
                if (game.progress.isBonusEnabled()) {
                    answerReward = 9;
                } else {
                    answerReward = 3;
                }
                break;
            case ERRORS:
                // Errors mode pays less per correct answer: 6 with the bonus, 2 without.
                if (game.progress.isBonusEnabled()) {
                    answerReward = 6;
                } else {
                    answerReward = 2;
                }
                break;
            case ARCADE:
                arcadeScore = 0;
                if (game.progress.isBonusEnabled()) {
                    answerReward = 9;
                } else {
                    answerReward = 3;
                }
                break;
            default:
                break;
        }

        root = new Table();
        root.setFillParent(true);

        statusBarBackground = new Image(game.skin.getDrawable("backgroundStatusBar"));
        appBar = new ApplicationBar(game, stage.getWidth(), game.skin, "game", mode, game.progress.getBalance());
        shadowBar = new Image(game.skin.getDrawable("shadow_app_bar"));

        wordTable = new Table();

        promptLabel = new Label("Как правильно?", game.skin, "subHeader");
        promptLabel.setFontScale(2.0f);


        // The prompt spans both columns of wordTable, because each word row added in show() has a
        // check column and a label column.
        wordTable.row().colspan(2).expandX().height(168f);
        wordTable.add(promptLabel).left().padLeft(48f);

        // Filled in step with checks in show(), one entry per word. Index i of wordButtons always
        // belongs to index i of checks.
        wordButtons = new Array<AnswerLabel>(true, 4, AnswerLabel.class);
        checks = new Array<Check>(true, 4, Check.class);

        bottomBar = new Table(game.skin);
        bottomBar.setBackground(game.skin.getDrawable("primary"));

        // The second argument is the price that spend() takes on a tap: 20 to remove one wrong
        // word, 40 to remove two, 60 to reveal the answer.
        hintOneButton = new BottomButton("-1 слово", 20, game.progress.getBalance(), game.skin, "default");
        hintTwoButton = new BottomButton("-2 слова", 40, game.progress.getBalance(), game.skin, "default");
        answerButton = new BottomButton("Ответ", 60, game.progress.getBalance(), game.skin, "default");

        mascot = new Background(game.skin);
        // The mascot is anchored by its bottom-right corner at the right edge of the stage. The
        // vertical and horizontal variants use different offsets.
        if (mascot.isVertical()) {
            mascot.setPosition(stage.getWidth() - 30, hintOneButton.getPrefHeight() - 40, Align.bottomRight);
        } else {
            mascot.setPosition(stage.getWidth() + 40, hintOneButton.getPrefHeight() + 30, Align.bottomRight);
        }

        rewards = new RewardFlowers(game, game.skin);

        shopButton = new ImageButton(game.skin, "fabShop");
        shopButton.getImage().setScaling(Scaling.none);
        shopButton.setSize(120, 120);
        shopButton.setPosition(156, 324, Align.center);
        shopButton.setVisible(false);

        // The button starts hidden with its centre at y 324. After 1.5 s it appears and slides up
        // by 216 to a centre of y 540 over 0.225 s.
        shopButton.addAction(Actions.sequence(
                Actions.delay(1.5f),
                Actions.visible(true),
                Actions.moveBy(0.0f, 216.0f, 0.225f, Interpolation.pow2Out)));
    }

    /**
     * A non-null shopDialog is what isShopOpen reports as an open shop; closeShopDialog clears it
     * again.
     */
    private void showShopDialog() {
        shopDialog = new PurchaseDialog(this, "Магазин", game.skin, "shopDialog");
    }

    // Marks the correct word GOOD and the other still active words ERROR
    private void updateWordStates() {
        for (AnswerLabel label : wordButtons.items) {
            // The correct word turns GOOD whatever its state. A label a hint already made INACTIVE
            // keeps that state, so only wrong words still in play turn ERROR.
            if (label.textEquals(game.progress.getCorrectWord())) {
                label.setState(AnswerLabel.AnswerState.GOOD);
            } else {
                if (label.getState() == AnswerLabel.AnswerState.ACTIVE) {
                    label.setState(AnswerLabel.AnswerState.ERROR);
                }
            }
        }
    }

    @Override
    public void show() {
        super.show();

        // These actors are added before root and bottomBar, and a stage draws in add order, so the
        // layout is drawn over them.
        stage.addActor(mascot);
        stage.addActor(shopButton);
        stage.addActor(rewards);
        stage.addActor(root);

        root.row().expandX().height(72f);
        root.add(statusBarBackground).fillX();
        root.row();
        root.add(appBar);
        root.row();
        root.add(shadowBar).fillX();

        // This field holds only the first set. Later sets come from run() and are written straight
        // into the labels, not into words.
        words = game.progress.nextWords(mode);

        for (String text : words) {
            AnswerLabel wordLabel = new AnswerLabel(text, game.skin);
            wordLabel.setFontScale(2.0f);
            wordButtons.add(wordLabel);

            Check attemptCheck = new Check(game.skin);
            checks.add(attemptCheck);

            // Each word gets its own row: the check in the left column, padded 48 on both sides,
            // and the label filling the rest of the width.
            wordTable.row().height(168f);
            wordTable.add(attemptCheck).padLeft(48f).padRight(48f);
            wordTable.add(wordLabel).left().growX();
        }

        if (mode == GameMode.CAMPAIGN) {
            Gdx.app.log(screenName, campaignIndex + "й вопрос кампании");
            Gdx.app.log(screenName + " CAMPAIGN", "Текущий счет правильных ответов стартовый: " + campaignCorrect);
        }


        root.row().expandY();
        root.add(wordTable).fillX().fillY();
        root.pack();

        // rewards is placed above the bottom bar, moved at once down to y 0, and after 1 s slides
        // back up by 72 plus the button height.
        rewards.setPosition(72, 72 + BottomButton.SIZE.y);
        rewards.addAction(Actions.sequence(
                Actions.moveBy(0.0f, -72 - BottomButton.SIZE.y),
                Actions.delay(1.0f),
                Actions.moveBy(0.0f, 72 + BottomButton.SIZE.y, 0.225f, Interpolation.pow2Out)));

        // The bar spans the full stage width at the bottom, one button tall, and the three buttons
        // share that width equally.
        bottomBar.setBounds(0, 0, stage.getWidth(), hintOneButton.getPrefHeight());
        bottomBar.defaults().growX();
        bottomBar.add(hintOneButton);
        bottomBar.add(hintTwoButton);
        bottomBar.add(answerButton);

        stage.addActor(bottomBar);

        shopButton.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                showShopDialog();
            }
        });

        // A capture listener on the stage sees each touch before its target does. With an answered
        // count of 49, any touch unlocks the 50-word achievement, and the same holds for each
        // later milestone minus one. Returning false leaves the touch for its real target.
        stage.addCaptureListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.progress.getAnsweredCount() == 49) {
                    game.storage.unlockAchievement(Achievement._50_words);
                } else if (game.progress.getAnsweredCount() == 99) {
                    game.storage.unlockAchievement(Achievement._100_words);
                } else if (game.progress.getAnsweredCount() == 199) {
                    game.storage.unlockAchievement(Achievement._200_words);
                } else if (game.progress.getAnsweredCount() == 299) {
                    game.storage.unlockAchievement(Achievement._300_words);
                } else if (game.progress.getAnsweredCount() == 399) {
                    game.storage.unlockAchievement(Achievement._400_words);
                } else if (game.progress.getAnsweredCount() == 499) {
                    game.storage.unlockAchievement(Achievement._500_words);
                } else if (game.progress.getAnsweredCount() == 599) {
                    game.storage.unlockAchievement(Achievement._600_words);
                } else if (game.progress.getAnsweredCount() == 699) {
                    game.storage.unlockAchievement(Achievement._700_words);
                } else if (game.progress.getAnsweredCount() == 799) {
                    game.storage.unlockAchievement(Achievement._800_words);
                } else if (game.progress.getAnsweredCount() == 899) {
                    game.storage.unlockAchievement(Achievement._900_words);
                } else if (game.progress.getAnsweredCount() == 999) {
                    game.storage.unlockAchievement(Achievement._1000_words);
                } else if (game.progress.getAnsweredCount() == 1499) {
                    game.storage.unlockAchievement(Achievement._1500_words);
                } else if (game.progress.getAnsweredCount() == 1999) {
                    game.storage.unlockAchievement(Achievement._2000_words);
                } else if (game.progress.getAnsweredCount() == 2499) {
                    game.storage.unlockAchievement(Achievement._2500_words);
                } else if (game.progress.getAnsweredCount() == 2999) {
                    game.storage.unlockAchievement(Achievement._3000_words);
                }
                return false;
            }
        });

        // Each label gets its own listener. The captured label picks the check at the same index
        // in checks, while the answer text is read from the event target.
        for (final AnswerLabel label : wordButtons.items) {
            label.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    setAnswer(((AnswerLabel) event.getTarget()).getText().toString());
                    switch (mode) {
                        case CAMPAIGN:
                            // Touchable changes go through actions, so they take effect on the
                            // next stage act rather than at once.
                            wordTable.addAction(Actions.touchable(Touchable.disabled));
                            bottomBar.addAction(Actions.touchable(Touchable.disabled));

                            campaignIndex++;
                            updateWordStates();
                            // Actions.after waits for every action already queued on wordTable,
                            // this delay included, so each follow-up step below runs only after
                            // the answer delay.
                            wordTable.addAction(Actions.delay(game.progress.getAnswerDelay()));
                            // campaignIndex starts at 1 and was just incremented, so a value of 13
                            // means the twelfth answer. That answer is scored, progress is saved,
                            // and ResultScreen follows.
                            if (campaignIndex > 12){
                                Gdx.app.log(screenName,"Выходим и сохраняемся");
                                if (answer.equals(game.progress.getCorrectWord())) {
                                    checks.get(wordButtons.indexOf(label, true)).showCorrect();
                                    appBar.setQuantity(game.progress.addReward(answerReward));
                                    campaignCorrect++;

                                    Gdx.app.log(screenName + " CAMPAIGN", "Текущий счет правильных ответов (+1): " + campaignCorrect);
                                } else {
                                    checks.get(wordButtons.indexOf(label, true)).showIncorrect();
                                    game.progress.registerMistake();

                                    Gdx.app.log(screenName + " CAMPAIGN", "Текущий счет правильных ответов: " + campaignCorrect);
                                }
                                game.progress.save();

                                // Only a campaign with all 12 answers correct advances this repeat
                                // achievement.
                                if (campaignCorrect == 12){
                                    game.storage.incrementAchievement(Achievement._12_5times);
                                }

                                wordTable.addAction(Actions.after(new Action() {
                                    @Override
                                    public boolean act(float delta) {
                                        // ResultScreen receives the campaign's count of correct
                                        // answers as the score.
                                        game.setScreen(new ResultScreen(game, campaignCorrect, mode));
                                        return true;
                                    }
                                }));
                            } else {
                                Gdx.app.log(screenName, campaignIndex + "й вопрос");
                                // On a right answer and on a wrong one alike, run() loads the next
                                // question after the delay; only the reward and the check mark
                                // differ.
                                if (answer.equals(game.progress.getCorrectWord())) {
                                    checks.get(wordButtons.indexOf(label, true)).showCorrect();
                                    appBar.setQuantity(game.progress.addReward(answerReward));
                                    wordTable.addAction(Actions.after(Actions.run(GameScreen.this)));
                                    campaignCorrect++;

                                    Gdx.app.log(screenName + " CAMPAIGN", "Текущий счет правильных ответов (+1): " + campaignCorrect);
                                } else {
                                    checks.get(wordButtons.indexOf(label, true)).showIncorrect();
                                    game.progress.registerMistake();
                                    wordTable.addAction(Actions.after(Actions.run(GameScreen.this)));

                                    Gdx.app.log(screenName + " CAMPAIGN", "Текущий счет правильных ответов: " + campaignCorrect);
                                }
                            }
                            break;
                        case ARCADE:
                            wordTable.addAction(Actions.touchable(Touchable.disabled));
                            bottomBar.addAction(Actions.touchable(Touchable.disabled));
                            
                            updateWordStates();
                            wordTable.addAction(Actions.delay(game.progress.getAnswerDelay()));

                            // A correct answer keeps the run going through run(). A wrong one
                            // saves progress and ends the run, with the streak as the score.
                            if (answer.equals(game.progress.getCorrectWord())) {
                                checks.get(wordButtons.indexOf(label, true)).showCorrect();
                                appBar.setQuantity(game.progress.addReward(answerReward));

                                wordTable.addAction(Actions.after(Actions.run(GameScreen.this)));
                                
                                arcadeScore++;
                                Gdx.app.log(screenName + " ARCADE", "Текущий счет правильных ответов = " + arcadeScore);
                                
                            } else {
                                checks.get(wordButtons.indexOf(label, true)).showIncorrect();
                                game.progress.registerMistake();
                                game.progress.save();

                                wordTable.addAction(Actions.after(new Action() {
                                    @Override
                                    public boolean act(float delta) {
                                        game.setScreen(new ResultScreen(game, arcadeScore, mode));
                                        return true;
                                    }
                                }));
                            }
                            break;
                        // Errors mode never ends on a wrong answer. It loads the next set either
                        // way, and the game ends only when nextWords returns null in run().
                        case ERRORS:
                            wordTable.addAction(Actions.touchable(Touchable.disabled));
                            bottomBar.addAction(Actions.touchable(Touchable.disabled));

                            updateWordStates();
                            wordTable.addAction(Actions.delay(game.progress.getAnswerDelay()));
                            if (answer.equals(game.progress.getCorrectWord())) {
                                checks.get(wordButtons.indexOf(label, true)).showCorrect();
                                appBar.setQuantity(game.progress.addReward(answerReward));

                            } else {
                                checks.get(wordButtons.indexOf(label, true)).showIncorrect();
                                game.progress.registerMistake();
                            }

                            wordTable.addAction(Actions.after(Actions.run(GameScreen.this)));
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
        }

        hintOneButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log(screenName, "bb1 CLICK!");
                // A tap is ignored while this hint is already in use for the current question. The
                // balance that spend() returns refreshes the app bar and, if still unused, the
                // other hint; the answer button turns INACTIVE.
                if (hintOneButton.isActive()){
                    return false;
                }
                int available = game.progress.spend(hintOneButton.getCount());
                appBar.setQuantity(available);
                hintOneButton.setState(BottomButton.ButtonState.ACTIVE);
                answerButton.setState(BottomButton.ButtonState.INACTIVE);
                if(!hintTwoButton.isActive()){
                    hintTwoButton.setBalance(available);
                }

                // Pick a random still active wrong word
                AnswerLabel wrong = null;
                // MathUtils.random(3) yields 0 to 3 inclusive, so this draws from the first four
                // labels and retries until it hits an ACTIVE label that is not the correct word.
                do{
                    wrong = wordButtons.get(MathUtils.random(3));

                } while (wrong.getState() != AnswerLabel.AnswerState.ACTIVE || wrong.getText().toString().equals(game.progress.getCorrectWord()));

                wrong.setState(AnswerLabel.AnswerState.INACTIVE);

                return false;
            }
        });

        hintTwoButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log(screenName, "bb2 CLICK!");
                if (hintTwoButton.isActive()){
                    return false;
                }
                int available = game.progress.spend(hintTwoButton.getCount());
                appBar.setQuantity(available);
                hintTwoButton.setState(BottomButton.ButtonState.ACTIVE);
                answerButton.setState(BottomButton.ButtonState.INACTIVE);
                if(!hintOneButton.isActive()){
                    hintOneButton.setBalance(available);
                }

                AnswerLabel wrong = null;
                // Two passes remove two different wrong words. The word switched off in the first
                // pass is INACTIVE by the second pass, so the retry loop skips it.
                for(int i=0;i<2;i++){
                    do{
                        wrong = wordButtons.get(MathUtils.random(3));

                    } while (wrong.getState() != AnswerLabel.AnswerState.ACTIVE || wrong.getText().toString().equals(game.progress.getCorrectWord()));
                    wrong.setState(AnswerLabel.AnswerState.INACTIVE);
                }
                return false;
            }
        });

        answerButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log(screenName, "bb3 CLICK!");
                // Revealing the answer costs 60 and switches off every label except the correct
                // word. Both hints turn INACTIVE.
                if (answerButton.isActive()){
                    return false;
                }
                int available = game.progress.spend(answerButton.getCount());
                appBar.setQuantity(available);
                answerButton.setState(BottomButton.ButtonState.ACTIVE);
                hintOneButton.setState(BottomButton.ButtonState.INACTIVE);
                hintTwoButton.setState(BottomButton.ButtonState.INACTIVE);

                for (AnswerLabel wordLabel : wordButtons.items) {
                    if (!wordLabel.getText().toString().equals(game.progress.getCorrectWord())) {
                        wordLabel.setState(AnswerLabel.AnswerState.INACTIVE);
                    }
                }
                return false;
            }
        });

        appBar.getBackButton().addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // Leaving mid-question counts as a mistake, and progress is saved before the main
                // menu opens.
                if (actor == appBar.getBackButton()) {
                    game.progress.registerMistake();
                    game.progress.save();
                    game.setScreen(new MainMenuScreen(game));
                }
            }
        });
    }


    // Render additional stuff
    @Override
    public void render(float delta) {
        super.render(delta);

        // stage.act() with no argument advances actions by the frame time from Gdx.graphics. That
        // drives the delays, slides and queued run() calls set up in show().
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isShopOpen() {
        // True from a shop tap until closeShopDialog runs.
        return shopDialog != null;
    }

    public void closeShopDialog() {
        // Call this only while the shop is open: it reads shopDialog's height to slide the dialog
        // down off screen, then clears the field.
        shopDialog.hide(Actions.moveBy(0.0F, -shopDialog.getHeight(), 0.275F, Interpolation.pow2In));
        shopDialog = null;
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
        // Hiding the screen also disposes it, so a GameScreen is not shown again after it is left.
        dispose();
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    public ApplicationBar getAppBar() {
        return appBar;
    }

    public BottomButton getHintOneButton() {
        return hintOneButton;
    }

    public BottomButton getHintTwoButton() {
        return hintTwoButton;
    }

    public BottomButton getAnswerButton() {
        return answerButton;
    }

    // Loads the next question, or shows the results when there are none left
    @Override
    public void run() {

        // A null set means the mode has no questions left. Progress is saved and ResultScreen gets
        // a score of 0.
        String[] nextWords = game.progress.nextWords(mode);
        if (nextWords == null) {
            Gdx.app.log(screenName, "ИГРА - ВОПРОСЫ ЗАКОНЧИЛИСЬ 4444");
            game.progress.save();
            game.setScreen(new ResultScreen(game,0,mode));
            return;
        }

        // Reuses the labels and checks built in show() by index, so each must exist for every i
        // here. All states go back to ACTIVE and base.
        for (int i = 0; i < nextWords.length; i++) {
            wordButtons.get(i).setText(nextWords[i]);
            wordButtons.get(i).setState(AnswerLabel.AnswerState.ACTIVE);
            checks.get(i).showBase();
        }
        // All three buttons get the current balance, and the two actions below re-enable the input
        // that the word tap disabled.
        hintOneButton.setBalance(game.progress.getBalance());
        hintTwoButton.setBalance(game.progress.getBalance());
        answerButton.setBalance(game.progress.getBalance());
        wordTable.addAction(Actions.touchable(Touchable.enabled));
        bottomBar.addAction(Actions.touchable(Touchable.enabled));
    }
}
