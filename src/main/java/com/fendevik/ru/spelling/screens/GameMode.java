/*
 * Lists game modes that the main menu hands to game and result screens.
 */
package com.fendevik.ru.spelling.screens;

public enum GameMode {
    MAIN_MENU,
    ARCADE,
    CAMPAIGN,
    ERRORS,
    FINISH
}
