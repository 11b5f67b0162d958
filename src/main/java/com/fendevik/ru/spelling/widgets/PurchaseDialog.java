package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.f.c;
import com.badlogic.gdx.f.h;
import com.badlogic.gdx.g;
import com.badlogic.gdx.math.e;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.fendevik.ru.spelling.data.GameData;
import com.fendevik.ru.spelling.screens.GameScreen;
import com.fendevik.ru.spelling.screens.MainMenuScreen;

/**
 * Shop dialog with rows in this order, top to bottom: remove-ads, the five flower packs, then
 * restore. Both constructors build the same rows, so a change to one row must be made in the other
 * constructor too.
 */
public class PurchaseDialog extends com.badlogic.gdx.scenes.scene2d.ui.Dialog {

    /**
     * Built from the game screen. Its close button calls closeShopDialog on that screen.
     */
    public PurchaseDialog(final GameScreen screen, final String title, final Skin skin, final String styleName) {
        super(title, skin, styleName);
        GameData gameData = screen.game.progress;
        // Never reassigned, because the click listeners below capture it. Assigning it again would
        // stop the anonymous classes from compiling.
        h purchaseManager = screen.game.billing;

        h(false);
        d(false);
        c(168, 0, 0, 0);

        ak().g(1.6f);

        // Close button
        UnscaledImageButton closeButton = new UnscaledImageButton(skin, "close-button");
        closeButton.c(new ChangeListener() {
            @Override
            public void a(ChangeListener.ChangeEvent event, Actor actor) {
                screen.closeShopDialog();
            }
        });

        // Initializing title
        Table header = Y();
        header.i(48);
        header.e(closeButton).a(144);

        // Contents
        Table content = P();
        content.ac().c(168).b(screen.getStage().j()).f();

        // ruSpelling_RemoveAds
        c removeAdsItem = purchaseManager.a("ru.spelling_remove_ads");
        // A row is added only when the lookup returns neither null nor c.a_4. Otherwise the row is
        // left out and the product id is logged, so the dialog can show fewer rows, or only the
        // restore button.
        if(removeAdsItem != null && !removeAdsItem.equals(c.a_4)) {
            CaptionedImageButton removeAdsButton;
            // When gameData.n() is true, the button gets a fixed caption, an empty second text and
            // no click listener. Pressing it then starts no purchase.
            if(gameData.n()) {
                removeAdsButton = new CaptionedImageButton("PRO версия активирована", skin, "remove-ads-button", "");
                removeAdsButton.X().g(1.6f);
            } else {
                removeAdsButton = new CaptionedImageButton(removeAdsItem.b(), skin, "remove-ads-button", removeAdsItem.c());
                removeAdsButton.X().g(1.6f);

                removeAdsButton.c(new ChangeListener() {
                    @Override
                    public void a(ChangeListener.ChangeEvent event, Actor actor) {
                        // This id must match the one passed to purchaseManager.a above. If it did
                        // not, the button would request a different item than the one whose texts
                        // it shows.
                        purchaseManager.b("ru.spelling_remove_ads");
                    }
                });
            }

            // Registered with the game in both branches, including the one without a listener.
            screen.game.setProNotice(removeAdsButton);
            content.e(removeAdsButton).k();
        } else g.a.b("ru.spelling_remove_ads", "-> the item is not available... <-");

        // ruSpelling_400flowers
        c _400FlowersItem = purchaseManager.a("ru.spelling_400_flowers");
        // Each flower pack follows the same pattern: look the id up, skip the row when the item is
        // absent, then add a button whose listener passes that same id.
        if(_400FlowersItem != null && !_400FlowersItem.equals(c.a_4)) {
            CaptionedImageButton _400_FlowersButton = new CaptionedImageButton(_400FlowersItem.b(), skin, "400-button", _400FlowersItem.c());

            _400_FlowersButton.c(new ChangeListener() {
                @Override
                public void a(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.b("ru.spelling_400_flowers");
                }
            });

            content.e(_400_FlowersButton).k();
        } else g.a.b("ru.spelling_400_flowers", "-> the item is not available... <-");

        // ruSpelling_1Kflowers
        c _1KFlowersItem = purchaseManager.a("ru.spelling_1000_flowers");
        if(_1KFlowersItem != null && !_1KFlowersItem.equals(c.a_4)) {
            CaptionedImageButton _1000_FlowersButton = new CaptionedImageButton(_1KFlowersItem.b(), skin, "1k-button", _1KFlowersItem.c());

            _1000_FlowersButton.c(new ChangeListener() {
                @Override
                public void a(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.b("ru.spelling_1000_flowers");
                }
            });

            content.e(_1000_FlowersButton).k();
        } else g.a.b("ru.spelling_1000_flowers", "-> the item is not available... <-");

        // ruSpelling_2Kflowers
        c _2KFlowersItem = purchaseManager.a("ru.spelling_2000_flowers");
        if(_2KFlowersItem != null && !_2KFlowersItem.equals(c.a_4)) {
            CaptionedImageButton _2000_FlowersButton = new CaptionedImageButton(_2KFlowersItem.b(), skin, "2k-button", _2KFlowersItem.c());

            _2000_FlowersButton.c(new ChangeListener() {
                @Override
                public void a(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.b("ru.spelling_2000_flowers");
                }
            });

            content.e(_2000_FlowersButton).k();
        } else g.a.b("ru.spelling_2000_flowers", "-> the item is not available... <-");

        // ruSpelling_6Kflowers
        c _6KFlowersItem = purchaseManager.a("ru.spelling_6000_flowers");
        if(_6KFlowersItem != null && !_6KFlowersItem.equals(c.a_4)) {
            CaptionedImageButton _6000_FlowersButton = new CaptionedImageButton(_6KFlowersItem.b(), skin, "6k-button", _6KFlowersItem.c());

            _6000_FlowersButton.c(new ChangeListener() {
                @Override
                public void a(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.b("ru.spelling_6000_flowers");
                }
            });

            content.e(_6000_FlowersButton).k();
        } else g.a.b("ru.spelling_6000_flowers", "-> the item is not available... <-");

        // ruSpelling_10KFlowers
        c _10KFlowersItem = purchaseManager.a("ru.spelling_10000_flowers");
        if(_10KFlowersItem != null && !_10KFlowersItem.equals(c.a_4)) {
            CaptionedImageButton _10000_FlowersButton = new CaptionedImageButton(_10KFlowersItem.b(), skin, "10k-button", _10KFlowersItem.c());

            _10000_FlowersButton.c(new ChangeListener() {
                @Override
                public void a(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.b("ru.spelling_10000_flowers");
                }
            });

            content.e(_10000_FlowersButton).k();
        } else g.a.b("ru.spelling_10000_flowers", "-> the item is not available... <-");

        // Restore purchases button
        TextButton restoreButton = new TextButton("ВОССТАНОВИТЬ ПОКУПКИ", skin, "restore-button");
        restoreButton.W().g(48).h(48).c(108);
        restoreButton.V().g(1.6f);

        restoreButton.c(new ChangeListener() {
            @Override
            public void a(ChangeListener.ChangeEvent event, Actor actor) {
                purchaseManager.c();
            }
        });

        // Added whatever the item lookups returned, so the dialog always has at least this row and
        // the close button.
        content.e(new com.badlogic.gdx.scenes.scene2d.ui.c(restoreButton));

        content.f_();

        // Action
        a(screen.getStage(), com.badlogic.gdx.scenes.scene2d.a.a.a(
                com.badlogic.gdx.scenes.scene2d.a.a.a(screen.getStage().j() * 0.5f, 0, 2),
                com.badlogic.gdx.scenes.scene2d.a.a.a(0, 0, 0.275f, e.u)));
    }

    /**
     * Built from the main menu. It matches the game-screen constructor except that closing calls
     * closeShop, and buying 400 flowers writes an extra log line.
     */
    public PurchaseDialog(final MainMenuScreen screen, final String title, final Skin skin, final String styleName) {
        super(title, skin, styleName);
        GameData gameData = screen.game.progress;
        // Captured by the listeners below, like the copy in the other constructor, so it must stay
        // unreassigned.
        h purchaseManager = screen.game.billing;

        h(false);
        d(false);
        c(168, 0, 0, 0);

        ak().g(1.6f);

        // Close button
        UnscaledImageButton closeButton = new UnscaledImageButton(skin, "close-button");
        closeButton.c(new ChangeListener() {
            @Override
            public void a(ChangeListener.ChangeEvent event, Actor actor) {
                screen.closeShop();
            }
        });

        // Initializing title
        Table header = Y();
        header.i(48);
        header.e(closeButton).a(144);

        // Contents
        Table content = P();
        content.ac().c(168).b(screen.getStage().j()).f();

        // ruSpelling_RemoveAds
        c removeAdsItem = purchaseManager.a("ru.spelling_remove_ads");
        if(removeAdsItem != null && !removeAdsItem.equals(c.a_4)) {
            CaptionedImageButton removeAdsButton;
            // Same rule as in the game-screen constructor: when n() is true the button has no
            // listener, but it is still registered with the game below.
            if(gameData.n()) {
                removeAdsButton = new CaptionedImageButton("PRO версия активирована", skin, "remove-ads-button", "");
                removeAdsButton.X().g(1.6f);
            } else {
                removeAdsButton = new CaptionedImageButton(removeAdsItem.b(), skin, "remove-ads-button", removeAdsItem.c());
                removeAdsButton.X().g(1.6f);

                removeAdsButton.c(new ChangeListener() {
                    @Override
                    public void a(ChangeListener.ChangeEvent event, Actor actor) {
                        purchaseManager.b("ru.spelling_remove_ads");
                    }
                });
            }

            screen.game.setProNotice(removeAdsButton);
            content.e(removeAdsButton).k();
        } else g.a.b("ru.spelling_remove_ads", "-> the item is not available... <-");

        // ruSpelling_400Flowers
        c _400FlowersItem = purchaseManager.a("ru.spelling_400_flowers");
        if(_400FlowersItem != null && !_400FlowersItem.equals(c.a_4)) {
            CaptionedImageButton _400_FlowersButton = new CaptionedImageButton(_400FlowersItem.b(), skin, "400-button", _400FlowersItem.c());

            _400_FlowersButton.c(new ChangeListener() {
                @Override
                public void a(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.b("ru.spelling_400_flowers");
                    // Only the main-menu dialog writes this line. The game-screen copy of this
                    // listener does not.
                    g.a.a("<- Main", "purchase.purchase(Data.ID_400_FLOWERS) -> ");
                }
            });

            content.e(_400_FlowersButton).k();
        } else g.a.b("ru.spelling_400_flowers", "-> the item is not available... <-");

        // ruSpelling_1000Flowers
        c _1KFlowersItem = purchaseManager.a("ru.spelling_1000_flowers");
        if(_1KFlowersItem != null && !_1KFlowersItem.equals(c.a_4)) {
            CaptionedImageButton _1000_FlowersButton = new CaptionedImageButton(_1KFlowersItem.b(), skin, "1k-button", _1KFlowersItem.c());

            _1000_FlowersButton.c(new ChangeListener() {
                @Override
                public void a(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.b("ru.spelling_1000_flowers");
                }
            });

            content.e(_1000_FlowersButton).k();
        } else g.a.b("ru.spelling_1000_flowers", "-> the item is not available... <-");

        // ruSpelling_2000Flowers
        c _2KFlowersItem = purchaseManager.a("ru.spelling_2000_flowers");
        if(_2KFlowersItem != null && !_2KFlowersItem.equals(c.a_4)) {
            CaptionedImageButton _2000_FlowersButton = new CaptionedImageButton(_2KFlowersItem.b(), skin, "2k-button", _2KFlowersItem.c());

            _2000_FlowersButton.c(new ChangeListener() {
                @Override
                public void a(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.b("ru.spelling_2000_flowers");
                }
            });

            content.e(_2000_FlowersButton).k();
        } else g.a.b("ru.spelling_2000_flowers", "-> the item is not available... <-");

        // ruSpelling_6000Flowers
        c _6KFlowersItem = purchaseManager.a("ru.spelling_6000_flowers");
        if(_6KFlowersItem != null && !_6KFlowersItem.equals(c.a_4)) {
            CaptionedImageButton _6000_FlowersButton = new CaptionedImageButton(_6KFlowersItem.b(), skin, "6k-button", _6KFlowersItem.c());

            _6000_FlowersButton.c(new ChangeListener() {
                @Override
                public void a(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.b("ru.spelling_6000_flowers");
                }
            });

            content.e(_6000_FlowersButton).k();
        } else g.a.b("ru.spelling_6000_flowers", "-> the item is not available... <-");

        // ruSpelling_10000Flowers
        c _10KFlowersItem = purchaseManager.a("ru.spelling_10000_flowers");
        if(_10KFlowersItem != null && !_10KFlowersItem.equals(c.a_4)) {
            CaptionedImageButton _10000_FlowersButton = new CaptionedImageButton(_10KFlowersItem.b(), skin, "10k-button", _10KFlowersItem.c());

            _10000_FlowersButton.c(new ChangeListener() {
                @Override
                public void a(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.b("ru.spelling_10000_flowers");
                }
            });

            content.e(_10000_FlowersButton).k();
        } else g.a.b("ru.spelling_10000_flowers", "-> the item is not available... <-");

        // Restore purchases button
        TextButton restoreButton = new TextButton("ВОССТАНОВИТЬ ПОКУПКИ", skin, "restore-button");
        restoreButton.W().g(48).h(48).c(108);
        restoreButton.V().g(1.6f);

        restoreButton.c(new ChangeListener() {
            @Override
            public void a(ChangeListener.ChangeEvent event, Actor actor) {
                purchaseManager.c();
            }
        });

        content.e(new com.badlogic.gdx.scenes.scene2d.ui.c(restoreButton));

        content.f_();

        // Action
        a(screen.getStage(), com.badlogic.gdx.scenes.scene2d.a.a.a(
                com.badlogic.gdx.scenes.scene2d.a.a.a(screen.getStage().j() * 0.5f, 0, 2),
                com.badlogic.gdx.scenes.scene2d.a.a.a(0, 0, 0.275f, e.u)));
    }
}
