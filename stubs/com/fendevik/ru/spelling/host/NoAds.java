// Stand-in for the phone's ad network: none is here, so no interstitial shows and no rewarded video is loaded
// unless a test's own loadVideo() call delivers one.
package com.fendevik.ru.spelling.host;

import com.badlogic.gdx.Gdx;
import com.fendevik.ru.spelling.MainGame;
import com.fendevik.ru.spelling.interfaces.Pausable;

public class NoAds implements Pausable {
    private final MainGame game;
    private int videoFlowers;
    private boolean closedEarly;
    public int interstitials;

    public NoAds(MainGame game) {
        this.game = game;
    }

    @Override
    public void showInterstitial() {
        interstitials++;
        Gdx.app.log("Ads", "interstitial not shown: no ad network");
    }

    @Override
    public void showRewardedAd() {
        if (videoFlowers == 0) {
            game.showVideoUnavailable();
            return;
        }
        // The whole video runs inside this call, unlike a real rewarded ad, which reports its end
        // later through callbacks.
        game.startVideo();
        if (closedEarly) game.showWatchVideoHint();
        else game.onFlowersBought(videoFlowers);
        game.stopVideo();
        videoFlowers = 0;
    }

    /**
     * A test's own call: the next rewarded video is loaded and gives these flowers, or is closed early.
     */
    public void loadVideo(int flowers, boolean closedEarly) {
        this.videoFlowers = flowers;
        this.closedEarly = closedEarly;
    }
}
