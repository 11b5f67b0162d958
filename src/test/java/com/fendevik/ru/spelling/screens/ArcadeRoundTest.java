/*
 * Checks that an arcade round goes on through right answers and ends at the first wrong one,
 * paying 3 flowers per right answer and submitting a new record as the arcade score.
 */
package com.fendevik.ru.spelling.screens;

import com.fendevik.ru.spelling.GameTest;
import com.fendevik.ru.spelling.data.Achievement;
import com.fendevik.ru.spelling.host.OfflinePlayGames;
import org.junit.Test;

import static org.junit.Assert.*;

public class ArcadeRoundTest extends GameTest {

    @Test
    public void theStreakEndsAtTheFirstMistakeAndANewRecordIsKept() {
        start();
        startMode(0);
        for (int i = 0; i < 3; i++) answer(true);
        assertTrue(game.getScreen() instanceof GameScreen);
        answer(false);

        assertNotNull(text("Новый рекорд: 3"));
        assertEquals(9, game.progress.getBalance());
        assertEquals(Integer.valueOf(3), ((OfflinePlayGames) game.storage).scores.get(Achievement.leaderboard_arcade));

        start();
        startMode(0);
        answer(true);
        answer(false);
        assertNotNull(text("Ваш результат: 1"));
        // After the restart, a result of 1 is below the kept record of 3, so no score is
        // submitted.
        assertTrue(((OfflinePlayGames) game.storage).scores.isEmpty());
    }
}
