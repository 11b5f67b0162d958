/*
 * Holds one public boolean constant, fixed at compile time.
 */
package com.fendevik.ru.spelling;

public class GameConfig {
    // Включает логи уровня debug
    public static final boolean debug = true;
}
