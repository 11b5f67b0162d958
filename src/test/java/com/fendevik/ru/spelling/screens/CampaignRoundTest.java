/*
 * Runs a campaign round of twelve questions, the first answered wrong and eleven right. It checks
 * the counter during the round and the balance, answered count and grade on the result screen.
 */
package com.fendevik.ru.spelling.screens;

import com.fendevik.ru.spelling.GameTest;
import com.fendevik.ru.spelling.data.Achievement;
import com.fendevik.ru.spelling.host.OfflinePlayGames;
import com.fendevik.ru.spelling.widgets.AnswerLabel;
import com.fendevik.ru.spelling.widgets.Check;
import org.junit.Test;

import static org.junit.Assert.*;

public class CampaignRoundTest extends GameTest {

    @Test
    public void twelveQuestionsEndWithTheGrade() {
        start();
        startMode(1);
        assertTrue(game.getScreen() instanceof GameScreen);
        assertEquals(4, all(AnswerLabel.class).size());

        String first = game.progress.getCorrectWord();
        // A wrong answer gives no flowers and still moves on to another word.
        answer(false);
        assertFalse(game.progress.hasNoErrorQuestions());
        assertEquals(0, game.progress.getBalance());
        assertNotEquals(first, game.progress.getCorrectWord());

        for (int i = 1; i < 12; i++) {
            app.tap(findWord(game.progress.getCorrectWord()));
            // This short run lets the tapped word's state and the counter show before the delay
            // ends. On the first right answer the label reads 3.
            app.runSeconds(0.1f);
            if (i == 1) {
                assertEquals(AnswerLabel.AnswerState.GOOD, findWord(game.progress.getCorrectWord()).getState());
                assertEquals("3", ((GameScreen) game.getScreen()).getAppBar().getQuantityLabel().getText().toString());
            }
            // Waiting the answer delay plus a second lets the next question appear before the next
            // tap.
            app.runSeconds(game.progress.getAnswerDelay() + 1);
        }

        assertTrue(game.getScreen() instanceof ResultScreen);
        // 11 right answers give (11 + 2) / 3 + 1 = 5 with remainder 1, so there is no sign, and a
        // balance of 11 × 3 = 33.
        assertNotNull(text("Ваш результат: 5"));
        assertEquals(33, game.progress.getBalance());
        assertEquals(12, game.progress.getAnsweredCount());
        assertNull(((OfflinePlayGames) game.storage).achievements.get(Achievement._12_5times));
    }

    /**
     * Fails the test when no shown answer has this text; the return after fail is never reached.
     */
    private AnswerLabel findWord(String text) {
        for (AnswerLabel word : all(AnswerLabel.class)) if (word.getText().toString().equals(text)) return word;
        fail("no word " + text);
        return null;
    }
}
