/*
 * Checks the result screen's choices. ДАЛЬШЕ replays the same mode, МЕНЮ returns to the menu, and
 * every third choice asks for an interstitial unless pro. A finished campaign offers to start over
 * or wait, and the campaign grade and phrase follow the score.
 */
package com.fendevik.ru.spelling.screens;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.fendevik.ru.spelling.GameTest;
import com.fendevik.ru.spelling.host.NoAds;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

public class ResultScreenTest extends GameTest {

    @Test
    public void dalsheReplaysMenuGoesToTheMenuAndEveryThirdChoiceAsksForAnAd() {
        start();
        NoAds ads = (NoAds) game.adManager;
        startMode(0);
        answer(false);
        tapText("ДАЛЬШЕ");
        assertTrue(game.getScreen() instanceof GameScreen);
        answer(false);
        assertNotNull(text("Ваш результат: 0")); // the replay was ARCADE
        tapText("МЕНЮ");
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        // Two choices so far, ДАЛЬШЕ and МЕНЮ, so no ad is asked yet.
        assertEquals(0, ads.interstitials);

        startMode(0);
        answer(false);
        tapText("МЕНЮ");
        // The third choice counts one interstitial.
        assertEquals(1, ads.interstitials);

        game.progress.setPro(true);
        for (int i = 0; i < 3; i++) {
            startMode(0);
            answer(false);
            tapText("МЕНЮ");
        }
        // Choices four to six reach the next third, but pro status stops the ad.
        assertEquals(1, ads.interstitials);
    }

    @Test
    public void whenAllIsDoneSnachalaAsksAndStartsOverAndPodozhdatGoesToTheMenu() {
        start();
        String first = null;
        // Sixty-four rounds of nextWords and addReward(0) pass the campaign's questions with no
        // flowers, which the game treats as the list done. The first word is kept to check the
        // restart.
        for (int i = 0; i < 64; i++) {
            game.progress.nextWords(GameMode.CAMPAIGN);
            if (i == 0) first = game.progress.getCorrectWord();
            game.progress.addReward(0);
        }
        startMode(1);
        assertNotNull(text("ОГО! Вы всё прошли"));
        tapText("ПОДОЖДАТЬ");
        assertTrue(game.getScreen() instanceof MainMenuScreen);

        startMode(1);
        tapText("СНАЧАЛА");
        assertNotNull(text("Начать сначала?"));
        // Only the confirmation resets, so the answered count is still 64 here.
        assertEquals(64, game.progress.getAnsweredCount());
        List<TextButton> buttons = all(TextButton.class);
        // Both the result screen and its confirmation show a СНАЧАЛА button. The search runs from
        // the end to pick the confirmation's, which all() is expected to list last.
        for (int i = buttons.size() - 1; i >= 0; i--) {
            if (buttons.get(i).getLabel().getText().toString().equals("СНАЧАЛА")) {
                tap(buttons.get(i)); // the confirmation's button
                break;
            }
        }
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        assertEquals(0, game.progress.getAnsweredCount());
        startMode(1);
        assertEquals(first, game.progress.getCorrectWord());
    }

    @Test
    public void campaignGradesFollowTheScore() {
        start();
        String[] says = {"Никому не говорите! :)", "Никому не говорите! :)", "Никому не говорите! :)",
                "Мы в вас верим!", "Вы можете лучше! :)", "Вы можете лучше! :)", "Вы можете лучше! :)",
                "Неплохо!", "Хорошо!", "Хорошо!", "Отлично!", "Крутой результат!", "Наилучший результат!"};
        for (int score = 0; score <= 12; score++) {
            game.setScreen(new ResultScreen(game, score, GameMode.CAMPAIGN));
            // The grade is (score + 2) / 3 + 1, with a suffix from (score + 2) % 3. So score 0
            // gives 1+, 1 gives 2-, 11 gives 5 and 12 gives 5+.
            String grade = ((score + 2) / 3 + 1) + new String[]{"-", "", "+"}[(score + 2) % 3];
            assertNotNull(text("Ваш результат: " + grade));
            // The phrase is taken from says by score and followed by the same fixed question every
            // time.
            assertNotNull(text(says[score] + " Попробовать еще или вернуться в меню?"));
        }
    }
}
