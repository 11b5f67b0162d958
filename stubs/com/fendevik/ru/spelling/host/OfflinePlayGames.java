// Stand-in for Play Games: sign-in needs no server, achievements and scores are kept here and logged. As the
// phone's host does, it tells a shown main menu's app bar when the player signs in or out.
package com.fendevik.ru.spelling.host;

import com.badlogic.gdx.Gdx;
import com.fendevik.ru.spelling.MainGame;
import com.fendevik.ru.spelling.data.Achievement;
import com.fendevik.ru.spelling.interfaces.PlatformServices;
import com.fendevik.ru.spelling.screens.MainMenuScreen;

import java.util.EnumMap;
import java.util.Map;

public class OfflinePlayGames implements PlatformServices {
    private final MainGame game;
    private boolean signedIn;
    public final Map<Achievement, Integer> achievements = new EnumMap<>(Achievement.class);
    public final Map<Achievement, Integer> scores = new EnumMap<>(Achievement.class);

    public OfflinePlayGames(MainGame game) {
        this.game = game;
    }

    @Override
    public void signIn(boolean silent) {
        // The silent flag is ignored and sign-in always succeeds at once, whereas Play Games may
        // show a prompt or fail.
        signedIn = true;
        game.progress.setSignedIn(true);
        game.progress.save();
        Gdx.app.log("PlayGames", "signed in");
        if (game.getScreen() instanceof MainMenuScreen) ((MainMenuScreen) game.getScreen()).collapseAppBar();
    }

    @Override
    public void signOut() {
        signedIn = false;
        game.progress.setSignedIn(false);
        game.progress.save();
        Gdx.app.log("PlayGames", "signed out");
        if (game.getScreen() instanceof MainMenuScreen) ((MainMenuScreen) game.getScreen()).expandAppBar();
    }

    @Override
    public boolean isSignedIn() {
        return signedIn;
    }

    @Override
    public void setSignedIn(boolean signedIn) {
        this.signedIn = signedIn;
    }

    @Override
    public void unlockAchievement(Achievement achievement) {
        achievements.put(achievement, 1);
        Gdx.app.log("PlayGames", "unlocked " + achievement);
    }

    @Override
    public void incrementAchievement(Achievement achievement) {
        achievements.merge(achievement, 1, Integer::sum);
        Gdx.app.log("PlayGames", "incremented " + achievement);
    }

    @Override
    public void submitScore(Achievement leaderboard, int score) {
        scores.put(leaderboard, score);
        Gdx.app.log("PlayGames", "score " + score + " sent to " + leaderboard);
    }

    @Override
    public void showAchievements() {
        // This only logs, whereas Play Games opens its achievements screen; showLeaderboard
        // likewise only logs.
        Gdx.app.log("PlayGames", "show achievements");
    }

    @Override
    public void showLeaderboard() {
        Gdx.app.log("PlayGames", "show leaderboard");
    }
}
