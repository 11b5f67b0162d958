/*
 * Marks 48 questions answered and answers a 49th, then checks that _50_words is recorded on the
 * next touch rather than at the answer itself.
 */
package com.fendevik.ru.spelling.screens;

import com.fendevik.ru.spelling.GameTest;
import com.fendevik.ru.spelling.data.Achievement;
import com.fendevik.ru.spelling.host.OfflinePlayGames;
import org.junit.Test;

import static org.junit.Assert.*;

public class WordCountAchievementTest extends GameTest {

    @Test
    public void aTouchWhile49WordsAreAnsweredUnlocksThe50Words() {
        start();
        for (int i = 0; i < 48; i++) {
            game.progress.nextWords(GameMode.CAMPAIGN);
            game.progress.addReward(0);
        }
        startMode(1);
        OfflinePlayGames games = (OfflinePlayGames) game.storage;
        answer(true);
        assertEquals(49, game.progress.getAnsweredCount());
        assertNull(games.achievements.get(Achievement._50_words));

        tap(((GameScreen) game.getScreen()).getHintOneButton());
        // A count of 1 is what OfflinePlayGames keeps after either unlockAchievement or a first
        // incrementAchievement.
        assertEquals(Integer.valueOf(1), games.achievements.get(Achievement._50_words));
    }
}
