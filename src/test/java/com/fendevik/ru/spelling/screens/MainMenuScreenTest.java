/*
 * Checks the main menu: which actors it shows, and that sign-in survives a restart. It checks that
 * the open mode menu swallows touches and maps its three entries to modes. It also checks that a
 * passed word list sends arcade and campaign straight to the result, and that the math trainer
 * button opens a store link.
 */
package com.fendevik.ru.spelling.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendevik.ru.spelling.GameTest;
import com.fendevik.ru.spelling.actors.Rhombus;
import com.fendevik.ru.spelling.actors.cock.Cock;
import com.fendevik.ru.spelling.actors.cock.CockPart;
import com.fendevik.ru.spelling.actors.pravopys.Pravovys;
import com.fendevik.ru.spelling.widgets.ApplicationBar;
import com.fendevik.ru.spelling.widgets.FABtoMenu;
import com.fendevik.ru.spelling.widgets.Menu;
import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.*;

public class MainMenuScreenTest extends GameTest {

    @Test
    public void menuShowsItsActorsAndPulsesSignInUntilSignedIn() {
        start();
        Stage stage = stage();
        ApplicationBar bar = one(ApplicationBar.class);
        for (String button : new String[]{"signInButton", "achievementsButton", "leaderboardButton",
                "shareButton", "sendButton", "settingsButton"}) {
            // Each app bar button must sit on the menu's own stage, not merely exist.
            assertSame(button, stage, ((Actor) field(bar, button)).getStage());
        }
        assertEquals(2, all(Rhombus.class).size());
        one(Pravovys.class);
        one(Cock.class);
        one(FABtoMenu.class);
        assertTrue(((Actor) field(game.getScreen(), "shopButton")).isVisible());
        assertSame(stage, ((Actor) field(game.getScreen(), "mathTrainerButton")).getStage());
        assertTrue(text("ВОЙТИ").isVisible());
        assertFalse(game.storage.isSignedIn());

        tapText("ВОЙТИ");
        // The sign-in is saved, so the restarted game reads it back and hides ВОЙТИ.
        start();
        assertTrue(game.storage.isSignedIn());
        assertFalse(text("ВОЙТИ").isVisible());
    }

    @Test
    public void modeMenuBlocksOtherTouchesAndStartsEachMode() {
        start();
        FABtoMenu fabMenu = one(FABtoMenu.class);
        Menu menu = fabMenu.getMenu();
        CockPart nose = null;
        // The nose is found by its actor name; its colour string shows whether a tap reached it.
        for (CockPart part : all(CockPart.class)) if (part.getName().equals("nose")) nose = part;
        String colour = nose.getColor().toString();

        tap(fabMenu.getFab());
        assertTrue(menu.isVisible() && menu.isTouchable());
        tap(nose);
        // While the mode menu is open, a tap only closes it and never reaches the nose; the next
        // tap does.
        assertEquals(colour, nose.getColor().toString());
        assertFalse(menu.isVisible());
        tap(nose);
        assertNotEquals(colour, nose.getColor().toString());

        // With no mistakes kept, the errors mode goes straight to the result with congratulations.
        startMode(2);
        assertTrue(game.getScreen() instanceof ResultScreen);
        assertNotNull(text("Поздравляем!"));
        tapText("МЕНЮ");
        startMode(0);
        // startMode's index picks the mode (0 arcade, 1 campaign, 2 errors), read here from the
        // shown screen's mode field.
        assertEquals(GameMode.ARCADE, field(game.getScreen(), "mode"));
        key(Input.Keys.BACK);
        startMode(1);
        assertEquals(GameMode.CAMPAIGN, field(game.getScreen(), "mode"));
        key(Input.Keys.BACK);
        startMode(2);
        assertEquals(GameMode.ERRORS, field(game.getScreen(), "mode"));
    }

    @Test
    public void withEveryQuestionDoneArcadeAndCampaignGoStraightToTheResult() {
        start();
        // The stored position is written straight to the preferences and flushed so the restarted
        // game loads it. 1000 lies past the 64 questions ResultScreenTest passes to finish the
        // list.
        Gdx.app.getPreferences("ru.spelling").putInteger("position", 1000).flush();
        start();
        startMode(0);
        assertTrue(game.getScreen() instanceof ResultScreen);
        // ПОДОЖДАТЬ returns to the menu so the campaign can be started next.
        tapText("ПОДОЖДАТЬ");
        startMode(1);
        assertTrue(game.getScreen() instanceof ResultScreen);
        assertNotNull(text("ОГО! Вы всё прошли"));
    }

    @Test
    public void mathTrainerButtonOpensItsStoreLink() {
        start();
        tap(field(game.getScreen(), "mathTrainerButton"));
        // app.opened lists every link the game asked to open, and this one must be the only entry.
        assertEquals(Collections.singletonList("market://details?id=com.example.math"), app.opened);
    }
}
