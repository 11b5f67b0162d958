/*
 * Loading phases; AssetLoader.loadGroup queues the descriptors of one phase.
 */
package com.fendevik.ru.spelling.assets;

public enum AssetGroup {

    BASE,
    SPLASH,
    LOADING,
    GAME,
    FINISH
}
