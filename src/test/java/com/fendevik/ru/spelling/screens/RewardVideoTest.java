/*
 * Taps the reward flowers button with no video loaded, with a video watched to the end, and with a
 * video closed early. Each time it checks the message and the balance.
 */
package com.fendevik.ru.spelling.screens;

import com.fendevik.ru.spelling.GameTest;
import com.fendevik.ru.spelling.host.NoAds;
import com.fendevik.ru.spelling.widgets.RewardFlowers;
import org.junit.Test;

import static org.junit.Assert.*;

public class RewardVideoTest extends GameTest {

    @Test
    public void thePlusButtonShowsAVideoThatGivesFlowers() {
        start();
        startMode(1);
        GameScreen round = (GameScreen) game.getScreen();
        NoAds ads = (NoAds) game.adManager;

        tap(one(RewardFlowers.class));
        assertNotNull(text("Видео еще не загрузилось или нет подключения к интернету. Попробуйте позже."));
        assertEquals(0, game.progress.getBalance());

        // NoAds gives each loaded video once, so every video needs its own loadVideo call.
        ads.loadVideo(30, false);
        tap(one(RewardFlowers.class)); // this touch only dismisses the snackbar
        assertEquals(0, game.progress.getBalance());
        tap(one(RewardFlowers.class));
        assertNotNull(text("Вы получили 30"));
        assertEquals("30", round.getAppBar().getQuantityLabel().getText().toString());
        assertEquals(30, game.progress.getBalance());

        ads.loadVideo(30, true);
        // The first tap again only dismisses the previous snackbar; the second plays the video,
        // which is closed early, so nothing is paid.
        tap(one(RewardFlowers.class));
        tap(one(RewardFlowers.class));
        assertNotNull(text("Чтобы получить вознаграждение, нужно досмотреть видео до конца"));
        assertEquals(30, game.progress.getBalance());
    }
}
