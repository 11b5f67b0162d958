/*
 * Taps the app bar's sign-in, achievements, leaderboard, share and send buttons, and checks their
 * effects through the log and LogShare's counters.
 */
package com.fendevik.ru.spelling.widgets;

import com.fendevik.ru.spelling.GameTest;
import com.fendevik.ru.spelling.host.LogShare;
import org.junit.Test;

import static org.junit.Assert.*;

public class PlayGamesAndSharingTest extends GameTest {

    @Test
    public void appBarButtonsReachPlayGamesAndTheShareSheet() {
        start();
        // The sign-in tap must not also reach the achievements or leaderboard button.
        assertFalse(logDuring(() -> tapText("ВОЙТИ")).contains("PlayGames: show"));
        // the sign-in hides ВОЙТИ at once, so the bar's own buttons answer in the same run
        assertTrue(game.storage.isSignedIn());
        ApplicationBar bar = one(ApplicationBar.class);
        String log = logDuring(() -> {
            tap(field(bar, "achievementsButton"));
            tap(field(bar, "leaderboardButton"));
        });
        assertTrue(log.contains("PlayGames: show achievements"));
        assertTrue(log.contains("PlayGames: show leaderboard"));
        tap(field(bar, "shareButton"));
        tap(field(bar, "sendButton"));
        // One tap each, so each counter is 1.
        assertEquals(1, ((LogShare) game.gameStats).shared);
        assertEquals(1, ((LogShare) game.gameStats).sent);
    }
}
