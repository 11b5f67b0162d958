/*
 * Drives GameData directly once start has set up the runtime it needs. The tests cover walking the
 * question list, keeping and fixing mistakes, the balance and record, the ad counter and PRO, and
 * what startOver keeps. Each test starts from the empty preferences of its own folder, and a
 * second GameData or a second start reads back what the first one saved.
 */
package com.fendevik.ru.spelling.data;

import com.fendevik.ru.spelling.GameTest;
import com.fendevik.ru.spelling.screens.GameMode;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.*;

public class GameDataTest extends GameTest {

    @Test
    public void questionsAreWalkedInOrderUntilNoneIsLeft() {
        // start comes first because GameData reads its files and Preferences through Gdx.
        start();
        GameData data = new GameData();
        String first = null;
        // The 64 steps use up the whole list: isFinished is false before the last answer and true
        // after it, which holds only for a file of exactly 64 questions.
        for (int i = 0; i < 64; i++) {
            // Alternating the modes shows that CAMPAIGN and ARCADE share one position.
            String[] words = data.nextWords(i % 2 == 0 ? GameMode.CAMPAIGN : GameMode.ARCADE);
            assertEquals(4, words.length);
            assertTrue(Arrays.asList(words).contains(data.getCorrectWord()));
            if (i == 0) first = data.getCorrectWord();
            else assertNotEquals(first, data.getCorrectWord());
            assertFalse(data.isFinished());
            data.addReward(0);
            assertEquals(i + 1, data.getAnsweredCount());
        }
        assertTrue(data.isFinished());
        assertNull(data.nextWords(GameMode.CAMPAIGN));
        // With nothing open, a reward no longer moves the position.
        data.addReward(0);
        assertEquals(64, data.getAnsweredCount());
    }

    @Test
    public void mistakesAreKeptOnceAndErrorsFixesTheRightOnes() {
        start();
        GameData data = new GameData();
        assertNull(data.nextWords(GameMode.ERRORS));
        String[] asked = new String[2];
        for (int i = 0; i < 2; i++) {
            data.nextWords(GameMode.CAMPAIGN);
            asked[i] = data.getCorrectWord();
            // The second call must neither list the question twice nor move the position again, so
            // two questions leave the count at 2.
            data.registerMistake();
            data.registerMistake();
        }
        assertEquals(2, data.getAnsweredCount());
        data.save();

        // A new GameData reads the saved mistakes back in the order they were made.
        data = new GameData();
        data.nextWords(GameMode.ERRORS);
        assertEquals(asked[0], data.getCorrectWord());
        // A wrong answer keeps the mistake and steps errorIndex to the second one.
        data.registerMistake();
        data.nextWords(GameMode.ERRORS);
        assertEquals(asked[1], data.getCorrectWord());
        // Fixing asked[1] leaves one mistake with errorIndex at 1, which wraps to 0, so asked[0]
        // comes back.
        data.addReward(2);
        data.nextWords(GameMode.ERRORS);
        assertEquals(asked[0], data.getCorrectWord());
        data.addReward(2);
        assertTrue(data.hasNoErrorQuestions());
        assertNull(data.nextWords(GameMode.ERRORS));
        // Work in ERRORS never moves the campaign position.
        assertEquals(2, data.getAnsweredCount());
    }

    @Test
    public void balanceMovesAndOnlyAHigherScoreIsARecord() {
        start();
        GameData data = new GameData();
        assertEquals(100, data.addPointsAndSave(100));
        assertEquals(80, data.spend(20));
        assertEquals(83, data.addReward(3));
        assertEquals(0, data.getAnsweredCount()); // no question was open
        // The record starts at 0, so 3 is a record, a repeat of 3 is not, 2 is not, and 5 is.
        assertTrue(data.updateRecord(3));
        assertFalse(data.updateRecord(3));
        assertFalse(data.updateRecord(2));
        assertTrue(data.updateRecord(5));
    }

    @Test
    public void anAdIsDueEveryThirdResultAndProEnablesTheBonus() {
        start();
        GameData data = new GameData();
        assertFalse(data.isPro());
        // The counter carries across calls: false, false, true, then false again.
        assertFalse(data.isInterstitialDue());
        assertFalse(data.isInterstitialDue());
        assertTrue(data.isInterstitialDue());
        assertFalse(data.isInterstitialDue());
        data.setPro(true);
        assertTrue(data.isBonusEnabled());
    }

    @Test
    public void startingOverKeepsFlowersSettingsAndPro() {
        start();
        GameData data = new GameData();
        data.nextWords(GameMode.CAMPAIGN);
        String first = data.getCorrectWord();
        data.registerMistake();
        data.nextWords(GameMode.CAMPAIGN);
        data.addReward(30);
        data.setPro(true);
        data.setAnswerDelay(1f);
        data.setMusicEnabled(false);
        // startOver saves, and this also stores the delay and music flag that their setters left
        // unsaved.
        data.startOver();

        // A second start keeps the same preferences folder, so the new GameData reads what was
        // saved.
        start();
        data = new GameData();
        assertEquals(0, data.getAnsweredCount());
        assertTrue(data.hasNoErrorQuestions());
        data.nextWords(GameMode.CAMPAIGN);
        // After starting over, the first question is asked again.
        assertEquals(first, data.getCorrectWord());
        assertEquals(30, data.getBalance());
        assertTrue(data.isPro());
        assertEquals(1f, data.getAnswerDelay(), 0);
        assertFalse(data.isMusicEnabled());
    }
}
