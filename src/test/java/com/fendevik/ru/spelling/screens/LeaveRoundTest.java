/*
 * Leaves two campaign rounds, once by the app bar's back button and once by the BACK key. After a
 * restart it checks that each left question counts as answered and gives no flowers. It also
 * checks that the left questions come back in the errors round in the order they were left.
 */
package com.fendevik.ru.spelling.screens;

import com.badlogic.gdx.Input;
import com.fendevik.ru.spelling.GameTest;
import org.junit.Test;

import static org.junit.Assert.*;

public class LeaveRoundTest extends GameTest {

    @Test
    public void leavingCountsTheQuestionAsAMistakeAndSaves() {
        start();
        startMode(1);
        answer(true);
        String second = game.progress.getCorrectWord();
        tap(((GameScreen) game.getScreen()).getAppBar().getBackButton());
        assertTrue(game.getScreen() instanceof MainMenuScreen);

        startMode(1);
        String third = game.progress.getCorrectWord();
        key(Input.Keys.BACK);
        assertTrue(game.getScreen() instanceof MainMenuScreen);

        start();
        assertEquals(3, game.progress.getAnsweredCount());
        // The balance of 3 comes only from the one right answer.
        assertEquals(3, game.progress.getBalance());
        startMode(2);
        assertEquals(second, game.progress.getCorrectWord());
        answer(true);
        assertEquals(third, game.progress.getCorrectWord());
    }
}
