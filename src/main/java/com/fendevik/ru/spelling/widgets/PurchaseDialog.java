/*
 * Builds a store dialog that lists in-app products known to the game's PurchaseManager and lets
 * the player buy them or restore earlier purchases. Each constructor takes the pro flag and the
 * billing manager from screen.game. It looks up one fixed product id per row and adds a row only
 * for products the manager reports, in a fixed order. It then packs the content and shows the
 * dialog on the screen's stage with a slide-up animation. The two constructors differ only in
 * which screen method the close button calls and in one extra log line on the 400-flowers button.
 */
package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.fendevik.ru.spelling.data.GameData;
import com.fendevik.ru.spelling.screens.GameScreen;
import com.fendevik.ru.spelling.screens.MainMenuScreen;

/**
 * All setup happens in the constructors, which also show the dialog, so a caller only constructs
 * it and must not call show again. The class keeps no fields: every button reaches its
 * PurchaseManager through the captured local variable.
 */
public class PurchaseDialog extends com.badlogic.gdx.scenes.scene2d.ui.Dialog {

    /**
     * Used from the game screen, whose closeShopDialog is called on close. screen.game.billing
     * must be non-null, because getInformation is called on it for every product. gameData is only
     * read when the remove-ads item is available.
     */
    public PurchaseDialog(final GameScreen screen, final String title, final Skin skin, final String styleName) {
        super(title, skin, styleName);
        GameData gameData = screen.game.progress;
        PurchaseManager purchaseManager = screen.game.billing;

        // The dialog stays where the show animation puts it, and its size is fixed by the pack
        // below rather than by the player.
        setResizable(false);
        setMovable(false);
        // In a scene2d Window the top pad is the band where the title table is drawn, so 168
        // leaves room for the 144-unit close button cell added to the header.
        pad(168, 0, 0, 0);

        getTitleLabel().setFontScale(1.6f);

        // Close button
        UnscaledImageButton closeButton = new UnscaledImageButton(skin, "close-button");
        // The listener only asks the screen to close the shop. The dialog never hides itself, so
        // removing it from the stage is the screen's job.
        closeButton.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                screen.closeShopDialog();
            }
        });

        // Initializing title
        Table header = getTitleTable();
        // Indents the title text by 48 from the left edge; the close button follows it in the same
        // title row.
        header.padLeft(48);
        header.add(closeButton).size(144);

        // Contents
        Table content = getContentTable();
        // Every row defaults to 168 high and as wide as the stage, and grow() lets rows take spare
        // space. For example, on a 1080-wide stage each product button cell is 1080 by 168.
        content.defaults().height(168).width(screen.getStage().getWidth()).grow();

        // ruSpelling_RemoveAds
        Information removeAdsItem = purchaseManager.getInformation("ru.spelling_remove_ads");
        // A row is added only when the lookup returns neither null nor Information.UNAVAILABLE. Otherwise the row is
        // left out and the product id is logged, so the dialog can show fewer rows, or only the
        // restore button.
        if(removeAdsItem != null && !removeAdsItem.equals(Information.UNAVAILABLE)) {
            // Assigned in exactly one of the two branches below, so it is always set before
            // setProNotice and content.add use it.
            CaptionedImageButton removeAdsButton;
            // When gameData.isPro() is true, the button gets a fixed caption, an empty second text and
            // no click listener. Pressing it then starts no purchase.
            if(gameData.isPro()) {
                // The empty string fills the slot the other branch uses for the local price, so a
                // pro user sees no price.
                removeAdsButton = new CaptionedImageButton("PRO версия активирована", skin, "remove-ads-button", "");
                removeAdsButton.getLabel().setFontScale(1.6f);
            } else {
                // Caption and price text come from the store's Information, so the row shows
                // whatever name and localized price the manager reported.
                removeAdsButton = new CaptionedImageButton(removeAdsItem.getLocalName(), skin, "remove-ads-button", removeAdsItem.getLocalPricing());
                removeAdsButton.getLabel().setFontScale(1.6f);

                removeAdsButton.addCaptureListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                        // This id must match the one passed to purchaseManager.getInformation above. If it did
                        // not, the button would request a different item than the one whose texts
                        // it shows.
                        purchaseManager.purchase("ru.spelling_remove_ads");
                    }
                });
            }

            // Runs for both the pro and the non-pro variant, so the game always receives the
            // remove-ads button actually placed in this dialog.
            screen.game.setProNotice(removeAdsButton);
            content.add(removeAdsButton).row();
        } else Gdx.app.error("ru.spelling_remove_ads", "-> the item is not available... <-");

        // ruSpelling_400flowers
        Information _400FlowersItem = purchaseManager.getInformation("ru.spelling_400_flowers");
        // Same availability rule as the remove-ads row. A missing product leaves no gap, because
        // later rows move up.
        if(_400FlowersItem != null && !_400FlowersItem.equals(Information.UNAVAILABLE)) {
            // The style name picks this row's look from the skin. The label and price come from
            // the store, as for the other products.
            CaptionedImageButton _400_FlowersButton = new CaptionedImageButton(_400FlowersItem.getLocalName(), skin, "400-button", _400FlowersItem.getLocalPricing());

            // Unlike the remove-ads button, this button is always clickable: buying it does not
            // depend on the pro flag.
            _400_FlowersButton.addCaptureListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.purchase("ru.spelling_400_flowers");
                }
            });

            // row() ends the table row so the next product starts on a new line instead of beside
            // this one.
            content.add(_400_FlowersButton).row();
        } else Gdx.app.error("ru.spelling_400_flowers", "-> the item is not available... <-");

        // ruSpelling_1Kflowers
        Information _1KFlowersItem = purchaseManager.getInformation("ru.spelling_1000_flowers");
        // Availability check for the 1000-flowers product; the row is skipped and logged when the
        // manager has no usable entry.
        if(_1KFlowersItem != null && !_1KFlowersItem.equals(Information.UNAVAILABLE)) {
            CaptionedImageButton _1000_FlowersButton = new CaptionedImageButton(_1KFlowersItem.getLocalName(), skin, "1k-button", _1KFlowersItem.getLocalPricing());

            _1000_FlowersButton.addCaptureListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    // The id must be the same as in the getInformation lookup above, or the row
                    // would show one product and request another.
                    purchaseManager.purchase("ru.spelling_1000_flowers");
                }
            });

            content.add(_1000_FlowersButton).row();
        } else Gdx.app.error("ru.spelling_1000_flowers", "-> the item is not available... <-");

        // ruSpelling_2Kflowers
        Information _2KFlowersItem = purchaseManager.getInformation("ru.spelling_2000_flowers");
        // Availability check for the 2000-flowers product, following the same pattern as the rows
        // above.
        if(_2KFlowersItem != null && !_2KFlowersItem.equals(Information.UNAVAILABLE)) {
            CaptionedImageButton _2000_FlowersButton = new CaptionedImageButton(_2KFlowersItem.getLocalName(), skin, "2k-button", _2KFlowersItem.getLocalPricing());

            _2000_FlowersButton.addCaptureListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.purchase("ru.spelling_2000_flowers");
                }
            });

            content.add(_2000_FlowersButton).row();
        } else Gdx.app.error("ru.spelling_2000_flowers", "-> the item is not available... <-");

        // ruSpelling_6Kflowers
        Information _6KFlowersItem = purchaseManager.getInformation("ru.spelling_6000_flowers");
        // Availability check for the 6000-flowers product, following the same pattern.
        if(_6KFlowersItem != null && !_6KFlowersItem.equals(Information.UNAVAILABLE)) {
            CaptionedImageButton _6000_FlowersButton = new CaptionedImageButton(_6KFlowersItem.getLocalName(), skin, "6k-button", _6KFlowersItem.getLocalPricing());

            _6000_FlowersButton.addCaptureListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.purchase("ru.spelling_6000_flowers");
                }
            });

            content.add(_6000_FlowersButton).row();
        } else Gdx.app.error("ru.spelling_6000_flowers", "-> the item is not available... <-");

        // ruSpelling_10KFlowers
        Information _10KFlowersItem = purchaseManager.getInformation("ru.spelling_10000_flowers");
        // Last product row. The restore button below is added whatever the lookups returned, so
        // the dialog always has at least one row.
        if(_10KFlowersItem != null && !_10KFlowersItem.equals(Information.UNAVAILABLE)) {
            CaptionedImageButton _10000_FlowersButton = new CaptionedImageButton(_10KFlowersItem.getLocalName(), skin, "10k-button", _10KFlowersItem.getLocalPricing());

            _10000_FlowersButton.addCaptureListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.purchase("ru.spelling_10000_flowers");
                }
            });

            content.add(_10000_FlowersButton).row();
        } else Gdx.app.error("ru.spelling_10000_flowers", "-> the item is not available... <-");

        // Restore purchases button
        TextButton restoreButton = new TextButton("ВОССТАНОВИТЬ ПОКУПКИ", skin, "restore-button");
        // The label cell gets 48 of side padding and a height of 108, which sets the button's
        // preferred size inside its container.
        restoreButton.getLabelCell().padLeft(48).padRight(48).height(108);
        restoreButton.getLabel().setFontScale(1.6f);

        restoreButton.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // Only starts a restore through the manager. Nothing in this dialog changes
                // gameData or rebuilds the rows afterwards.
                purchaseManager.purchaseRestore();
            }
        });

        // Wrapping the button in a Container applies the row defaults of full stage width and 168
        // height to the container. The button keeps its own preferred size and is not stretched
        // across the row. No row() follows because it is the last cell.
        content.add(new Container(restoreButton));

        // Packing first gives the content its preferred size before show. show() then places the
        // dialog's top-center at (stageWidth / 2, 0), which puts the dialog just below the bottom
        // edge. It then slides the dialog to (0, 0) over 0.275 s with pow3Out easing. For example,
        // on a 1080-wide stage the dialog starts at top-center (540, 0) and ends with its
        // lower-left corner at the origin.
        content.pack();

        // Action
        show(screen.getStage(), Actions.sequence(
                Actions.moveToAligned(screen.getStage().getWidth() * 0.5f, 0, Align.top),
                Actions.moveTo(0, 0, 0.275f, Interpolation.pow3Out)));
    }

    /**
     * Used from the main menu; close calls screen.closeShop instead of closeShopDialog. The rows,
     * their order, the availability rule and the animation are the same as in the game-screen
     * constructor.
     */
    public PurchaseDialog(final MainMenuScreen screen, final String title, final Skin skin, final String styleName) {
        super(title, skin, styleName);
        GameData gameData = screen.game.progress;
        PurchaseManager purchaseManager = screen.game.billing;

        setResizable(false);
        setMovable(false);
        // The 168 top pad again reserves the title band for the 144-unit close button.
        pad(168, 0, 0, 0);

        getTitleLabel().setFontScale(1.6f);

        // Close button
        UnscaledImageButton closeButton = new UnscaledImageButton(skin, "close-button");
        closeButton.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // As in the other constructor, the dialog leaves its own removal to the screen.
                screen.closeShop();
            }
        });

        // Initializing title
        Table header = getTitleTable();
        header.padLeft(48);
        header.add(closeButton).size(144);

        // Contents
        Table content = getContentTable();
        // Same defaults: each row is as wide as this screen's stage and 168 high.
        content.defaults().height(168).width(screen.getStage().getWidth()).grow();

        // ruSpelling_RemoveAds
        Information removeAdsItem = purchaseManager.getInformation("ru.spelling_remove_ads");
        // Remove-ads row, built under the same null and UNAVAILABLE check as every other product.
        if(removeAdsItem != null && !removeAdsItem.equals(Information.UNAVAILABLE)) {
            CaptionedImageButton removeAdsButton;
            // Same rule as in the game-screen constructor: when isPro() is true the button has no
            // listener, but it is still registered with the game below.
            if(gameData.isPro()) {
                removeAdsButton = new CaptionedImageButton("PRO версия активирована", skin, "remove-ads-button", "");
                removeAdsButton.getLabel().setFontScale(1.6f);
            } else {
                removeAdsButton = new CaptionedImageButton(removeAdsItem.getLocalName(), skin, "remove-ads-button", removeAdsItem.getLocalPricing());
                removeAdsButton.getLabel().setFontScale(1.6f);

                removeAdsButton.addCaptureListener(new ChangeListener() {
                    @Override
                    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                        purchaseManager.purchase("ru.spelling_remove_ads");
                    }
                });
            }

            // Hands the game this menu dialog's remove-ads button, so each dialog built registers
            // its own button.
            screen.game.setProNotice(removeAdsButton);
            content.add(removeAdsButton).row();
        } else Gdx.app.error("ru.spelling_remove_ads", "-> the item is not available... <-");

        // ruSpelling_400Flowers
        Information _400FlowersItem = purchaseManager.getInformation("ru.spelling_400_flowers");
        // 400-flowers row, skipped with an error log when the manager has no usable entry.
        if(_400FlowersItem != null && !_400FlowersItem.equals(Information.UNAVAILABLE)) {
            CaptionedImageButton _400_FlowersButton = new CaptionedImageButton(_400FlowersItem.getLocalName(), skin, "400-button", _400FlowersItem.getLocalPricing());

            _400_FlowersButton.addCaptureListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.purchase("ru.spelling_400_flowers");
                    // Writes a fixed log line once purchase() returns. Only this button in this
                    // constructor logs, and it logs the same text whatever the purchase outcome
                    // is.
                    Gdx.app.log("<- Main", "purchase.purchase(Data.ID_400_FLOWERS) -> ");
                }
            });

            content.add(_400_FlowersButton).row();
        } else Gdx.app.error("ru.spelling_400_flowers", "-> the item is not available... <-");

        // ruSpelling_1000Flowers
        Information _1KFlowersItem = purchaseManager.getInformation("ru.spelling_1000_flowers");
        // 1000-flowers row; only its style name and product id differ from the neighbouring rows.
        if(_1KFlowersItem != null && !_1KFlowersItem.equals(Information.UNAVAILABLE)) {
            CaptionedImageButton _1000_FlowersButton = new CaptionedImageButton(_1KFlowersItem.getLocalName(), skin, "1k-button", _1KFlowersItem.getLocalPricing());

            _1000_FlowersButton.addCaptureListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.purchase("ru.spelling_1000_flowers");
                }
            });

            content.add(_1000_FlowersButton).row();
        } else Gdx.app.error("ru.spelling_1000_flowers", "-> the item is not available... <-");

        // ruSpelling_2000Flowers
        Information _2KFlowersItem = purchaseManager.getInformation("ru.spelling_2000_flowers");
        // 2000-flowers row, built under the same availability rule.
        if(_2KFlowersItem != null && !_2KFlowersItem.equals(Information.UNAVAILABLE)) {
            CaptionedImageButton _2000_FlowersButton = new CaptionedImageButton(_2KFlowersItem.getLocalName(), skin, "2k-button", _2KFlowersItem.getLocalPricing());

            _2000_FlowersButton.addCaptureListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.purchase("ru.spelling_2000_flowers");
                }
            });

            content.add(_2000_FlowersButton).row();
        } else Gdx.app.error("ru.spelling_2000_flowers", "-> the item is not available... <-");

        // ruSpelling_6000Flowers
        Information _6KFlowersItem = purchaseManager.getInformation("ru.spelling_6000_flowers");
        // 6000-flowers row, built under the same availability rule.
        if(_6KFlowersItem != null && !_6KFlowersItem.equals(Information.UNAVAILABLE)) {
            CaptionedImageButton _6000_FlowersButton = new CaptionedImageButton(_6KFlowersItem.getLocalName(), skin, "6k-button", _6KFlowersItem.getLocalPricing());

            _6000_FlowersButton.addCaptureListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.purchase("ru.spelling_6000_flowers");
                }
            });

            content.add(_6000_FlowersButton).row();
        } else Gdx.app.error("ru.spelling_6000_flowers", "-> the item is not available... <-");

        // ruSpelling_10000Flowers
        Information _10KFlowersItem = purchaseManager.getInformation("ru.spelling_10000_flowers");
        // 10000-flowers row, the last product before the restore button.
        if(_10KFlowersItem != null && !_10KFlowersItem.equals(Information.UNAVAILABLE)) {
            CaptionedImageButton _10000_FlowersButton = new CaptionedImageButton(_10KFlowersItem.getLocalName(), skin, "10k-button", _10KFlowersItem.getLocalPricing());

            _10000_FlowersButton.addCaptureListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    purchaseManager.purchase("ru.spelling_10000_flowers");
                }
            });

            content.add(_10000_FlowersButton).row();
        } else Gdx.app.error("ru.spelling_10000_flowers", "-> the item is not available... <-");

        // Restore purchases button
        TextButton restoreButton = new TextButton("ВОССТАНОВИТЬ ПОКУПКИ", skin, "restore-button");
        // Same 48 side padding and 108 label height as the restore button in the game-screen
        // dialog.
        restoreButton.getLabelCell().padLeft(48).padRight(48).height(108);
        restoreButton.getLabel().setFontScale(1.6f);

        restoreButton.addCaptureListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // Restores through the same manager the product rows use.
                purchaseManager.purchaseRestore();
            }
        });

        // The container keeps the restore button at its preferred size inside a full-width default
        // cell.
        content.add(new Container(restoreButton));

        // Sizes the content before the slide-up show, which uses this screen's stage width to
        // place the dialog's top-center below the bottom edge.
        content.pack();

        // Action
        show(screen.getStage(), Actions.sequence(
                Actions.moveToAligned(screen.getStage().getWidth() * 0.5f, 0, Align.top),
                Actions.moveTo(0, 0, 0.275f, Interpolation.pow3Out)));
    }
}
