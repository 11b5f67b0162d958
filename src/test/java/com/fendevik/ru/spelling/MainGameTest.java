/*
 * End-to-end checks of the whole game under TestHost: the output and state after startup, the BACK
 * key on the menu, in the shop and on the game screen, and the pause, restart and exit path down
 * to disposal.
 */
package com.fendevik.ru.spelling;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.fendevik.ru.spelling.assets.GameSkin;
import com.fendevik.ru.spelling.screens.GameScreen;
import com.fendevik.ru.spelling.screens.MainMenuScreen;
import com.fendevik.ru.spelling.widgets.PurchaseDialog;
import org.junit.Test;

import static org.junit.Assert.*;

public class MainGameTest extends GameTest {

    @Test
    public void startLoadsAssetsInstallsTheStoreAndShowsTheMenu() {
        // The log lines come from the app's log calls, which TestHost prints as "tag: message".
        String log = logDuring(this::start);
        assertTrue(log.contains("Assets: finishLoading(): asset: img/logo.png"));
        assertTrue(log.contains("Assets: finishLoading(): asset: audio/Claps and Ukulele.wav"));
        assertTrue(log.contains("Store: installed with 6 offers"));
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        // Both fonts must have the hyphen as their only break character.
        assertArrayEquals(new char[]{'-'}, game.fontRegular.getData().breakChars);
        assertArrayEquals(new char[]{'-'}, game.fontMedium.getData().breakChars);
        assertTrue(game.ukulele.isLooping());
        assertTrue(game.ukulele.isPlaying());
        // The game's own handler must be the processor that TestHost delivers keys and taps to.
        assertSame(game.inputHandler, Gdx.input.getInputProcessor());
    }

    @Test
    public void backKeyOnTheMenuAsksToExitAndClosesTheShop() {
        start();
        // BACK on the menu raises the exit question, and "ОСТАТЬСЯ" dismisses it with no dialog
        // left.
        key(Input.Keys.BACK);
        assertNotNull(text("Выйти из игры?"));
        tapText("ОСТАТЬСЯ");
        assertTrue(all(Dialog.class).isEmpty());

        tap(field(game.getScreen(), "shopButton"));
        // With the shop open, BACK closes the shop instead of asking to exit.
        key(Input.Keys.BACK);
        assertTrue(all(Dialog.class).isEmpty());

        // Item 1 starts a game. On its screen BACK closes the shop dialog but stays in the game,
        // and no mistake has been made.
        startMode(1);
        app.runSeconds(1);
        tap(field(game.getScreen(), "shopButton"));
        assertEquals(1, all(PurchaseDialog.class).size());
        key(Input.Keys.BACK);
        assertTrue(game.getScreen() instanceof GameScreen);
        assertTrue(all(PurchaseDialog.class).isEmpty());
        assertTrue(game.progress.hasNoErrorQuestions());

        // Two more BACK presses lead to the exit question. "ВЫЙТИ" exits, and TestHost's next
        // frames pause and dispose the game, which unloads every asset.
        key(Input.Keys.BACK);
        key(Input.Keys.BACK);
        tapText("ВЫЙТИ");
        assertEquals(0, game.assetManager.getLoadedAssets().size);
    }

    @Test
    public void pauseSavesResumeGoesOnAndDisposeReleasesAll() {
        start();
        startMode(1);
        // A wrong answer moves the position to 1 and leaves one mistake; pause and resume then
        // keep the game screen and the music.
        answer(false);
        app.pause();
        app.resume();
        app.runSeconds(1);
        assertTrue(game.getScreen() instanceof GameScreen);
        assertTrue(game.ukulele.isPlaying());
        // A second start builds a new game on the same preferences folder, so the counts read here
        // show that pause saved them.
        start();
        assertEquals(1, game.progress.getAnsweredCount());
        assertFalse(game.progress.hasNoErrorQuestions());

        boolean[] skinDisposed = {false};
        // A skin subclass records whether dispose reaches it, while still releasing the real
        // resources.
        game.skin = new GameSkin(Gdx.files.internal("skins/ui_skin.json")) {
            @Override
            public void dispose() {
                skinDisposed[0] = true;
                super.dispose();
            }
        };
        // The exit runs under capture so that the store's dispose message can be checked.
        String log = logDuring(() -> {
            key(Input.Keys.BACK);
            tapText("ВЫЙТИ");
        });
        assertEquals(0, game.assetManager.getLoadedAssets().size);
        assertFalse(game.ukulele.isPlaying());
        assertTrue(skinDisposed[0]);
        assertTrue(log.contains("Store: disposed"));
    }
}
