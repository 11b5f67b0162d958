/*
 * The same enum serves PlatformServices for unlocking and incrementing achievements and, through
 * submitScore, as the leaderboard key.
 */
package com.fendevik.ru.spelling.data;

/**
 * Achievements and the arcade leaderboard that the game reports to the platform.
 */
public enum Achievement {
    _50_words,
    _100_words,
    _200_words,
    _300_words,
    _400_words,
    _500_words,
    _600_words,
    _700_words,
    _800_words,
    _900_words,
    _1000_words,
    _1500_words,
    _2000_words,
    _2500_words,
    _3000_words,
    _12_5times,
    leaderboard_arcade
}
