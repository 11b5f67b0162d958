/*
 * Builds the desktop game: createGame fills MainGame's storage, adManager, gameStats and billing
 * with the offline host classes, and main opens a 540 by 960 LWJGL3 window running that game.
 */
package com.fendevik.ru.spelling;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.fendevik.ru.spelling.host.LogShare;
import com.fendevik.ru.spelling.host.NoAds;
import com.fendevik.ru.spelling.host.OfflinePlayGames;
import com.fendevik.ru.spelling.host.OfflineStore;

/**
 * The start: does the host's part, handing MainGame its platform services, and runs it.
 */
public class Launcher {

    /**
     * The services are set before any backend receives the game, so they are in place when create
     * runs; the tests build their game through this same method.
     */
    public static MainGame createGame() {
        MainGame game = new MainGame();
        game.storage = new OfflinePlayGames(game);
        game.adManager = new NoAds(game);
        game.gameStats = new LogShare();
        game.billing = new OfflineStore();
        return game;
    }

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Правописание");
        // Half of the 1080 by 1920 that the test host reports, which is the same portrait shape.
        config.setWindowedMode(540, 960);
        new Lwjgl3Application(createGame(), config);
    }
}
