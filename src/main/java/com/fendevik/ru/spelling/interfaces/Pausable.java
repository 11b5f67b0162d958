/*
 * The game calls these to show an ad, either an interstitial or a rewarded one.
 */
package com.fendevik.ru.spelling.interfaces;

/**
 * Ads, handed in by the platform as MainGame.adManager.
 */
public interface Pausable {
    /**
     * Shows an interstitial.
     */
    void showInterstitial();

    void showRewardedAd();
}
