/*
 * Two argument-free actions, share and send, that the game can call.
 */
package com.fendevik.ru.spelling.interfaces;

/**
 * Sharing, handed in by the platform as MainGame.gameStats.
 */
public interface Visible {
    void share();

    void send();
}
