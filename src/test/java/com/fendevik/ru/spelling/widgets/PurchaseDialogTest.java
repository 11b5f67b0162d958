/*
 * Opens the shop while OfflineStore describes nothing, then again with six products. It checks
 * buying flowers, buying and restoring pro, and that a purchase during a campaign round updates
 * that round's balance label.
 */
package com.fendevik.ru.spelling.widgets;

import com.fendevik.ru.spelling.GameTest;
import com.fendevik.ru.spelling.MainGame;
import com.fendevik.ru.spelling.host.OfflineStore;
import com.fendevik.ru.spelling.screens.GameScreen;
import com.fendevik.ru.spelling.screens.MainMenuScreen;
import org.junit.Test;

import static org.junit.Assert.*;

public class PurchaseDialogTest extends GameTest {

    @Test
    public void shopSellsFlowersAndPro() {
        start();
        OfflineStore store = (OfflineStore) game.billing;
        openShop();
        // With no product described, the shop shows no product buttons, only restore. The image
        // button closes the shop.
        assertEquals(0, all(CaptionedImageButton.class).size());
        assertNotNull(text("ВОССТАНОВИТЬ ПОКУПКИ"));
        tap(one(UnscaledImageButton.class));
        assertFalse(((MainMenuScreen) game.getScreen()).isShopOpen());
        assertTrue(all(PurchaseDialog.class).isEmpty());

        store.describe(MainGame.BILLING_REMOVE_ADS_SKU, "Без рекламы", "", "99 ₽");
        for (int flowers : new int[]{400, 1000, 2000, 6000, 10000}) {
            // Flower ids follow ru.spelling_<count>_flowers and prices are count / 10, so 400
            // flowers cost 40 ₽.
            store.describe("ru.spelling_" + flowers + "_flowers", flowers + " цветочков", "", flowers / 10 + " ₽");
        }
        openShop();
        assertEquals(6, all(CaptionedImageButton.class).size());
        tapText("400 цветочков");
        // OfflineStore answers every purchase as unpaid, so this tap adds nothing.
        assertEquals(0, game.progress.getBalance());

        store.completePurchase(MainGame.BILLING_400_FLOWERS_SKU);
        assertEquals(400, game.progress.getBalance());
        assertNotNull(text("Ура! Ви приобрели 400 цветочков. У Вас было 0 цветочков, а теперь у вас их аж 400"));

        store.completePurchase(MainGame.BILLING_REMOVE_ADS_SKU);
        assertTrue(game.progress.isPro());
        // Pro is cleared by hand so that restore has to bring it back from the store's owned
        // transactions.
        game.progress.setPro(false);
        // the first touch dismisses the snackbar
        app.tap(stage().getRoot(), 540, 1800);
        tapText("ВОССТАНОВИТЬ ПОКУПКИ");
        assertTrue(game.progress.isPro());
        tap(one(UnscaledImageButton.class));
        openShop();
        assertNotNull(text("PRO версия активирована"));
        tap(one(UnscaledImageButton.class));

        startMode(1);
        app.runSeconds(1);
        openShop();
        store.completePurchase(MainGame.BILLING_1000_FLOWERS_SKU);
        app.runSeconds(2);
        // 400 + 1000 = 1400 must show in the round's label once the purchase and two seconds have
        // run.
        assertEquals("1400", ((GameScreen) game.getScreen()).getAppBar().getQuantityLabel().getText().toString());
    }

    private void openShop() {
        tap(field(game.getScreen(), "shopButton"));
        assertEquals(1, all(PurchaseDialog.class).size());
    }
}
