/*
 * Records two campaign questions as mistakes, then checks that the errors round asks them again. A
 * wrongly answered one is repeated after the other, and the round ends with congratulations once
 * both are answered right.
 */
package com.fendevik.ru.spelling.screens;

import com.fendevik.ru.spelling.GameTest;
import org.junit.Test;

import static org.junit.Assert.*;

public class ErrorsRoundTest extends GameTest {

    @Test
    public void mistakesAreAskedUntilNoneIsLeft() {
        start();
        for (int i = 0; i < 2; i++) {
            game.progress.nextWords(GameMode.CAMPAIGN);
            game.progress.registerMistake();
        }
        startMode(2);
        String first = game.progress.getCorrectWord();
        answer(false);
        assertNotEquals(first, game.progress.getCorrectWord());
        answer(true);
        // The wrong answer did not clear the first word, so it comes back after the other one.
        assertEquals(first, game.progress.getCorrectWord());
        answer(true);

        assertTrue(game.getScreen() instanceof ResultScreen);
        assertNotNull(text("Поздравляем!"));
        assertNotNull(text("Все ошибки исправлено"));
        assertEquals(4, game.progress.getBalance());
        assertTrue(game.progress.hasNoErrorQuestions());
    }
}
