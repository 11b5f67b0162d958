/*
 * Covers sign-in state, achievements and the leaderboard the game reports to. Achievements are
 * unlocked or incremented by Achievement value, and submitScore takes the leaderboard entry from
 * the same enum.
 */
package com.fendevik.ru.spelling.interfaces;

import com.fendevik.ru.spelling.data.Achievement;

/**
 * Play Games and the app itself, handed in by the platform as MainGame.storage.
 */
public interface PlatformServices {
    void signIn(boolean silent);

    void signOut();

    boolean isSignedIn();

    void setSignedIn(boolean signedIn);

    void unlockAchievement(Achievement achievement);

    void incrementAchievement(Achievement achievement);

    /**
     * Submits a score to the leaderboard.
     */
    void submitScore(Achievement leaderboard, int score);

    void showAchievements();

    void showLeaderboard();
}
