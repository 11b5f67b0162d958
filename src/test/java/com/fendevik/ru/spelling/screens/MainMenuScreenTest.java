package com.fendevik.ru.spelling.screens;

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
            assertSame(button, stage, ((Actor) field(bar, button)).f());
        }
        assertEquals(2, all(Rhombus.class).size());
        one(Pravovys.class);
        one(Cock.class);
        one(FABtoMenu.class);
        assertTrue(((Actor) field(game.f(), "shopButton")).isVisible());
        assertSame(stage, ((Actor) field(game.f(), "mathTrainerButton")).f());
        assertTrue(text("ВОЙТИ").isVisible());
        assertFalse(game.storage.isSignedIn());

        tapText("ВОЙТИ");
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
        for (CockPart part : all(CockPart.class)) if (part.B().equals("nose")) nose = part;
        String colour = nose.A().toString();

        tap(fabMenu.getFab());
        assertTrue(menu.isVisible() && menu.i());
        tap(nose);
        assertEquals(colour, nose.A().toString());
        assertFalse(menu.isVisible());
        tap(nose);
        assertNotEquals(colour, nose.A().toString());

        startMode(2);
        assertTrue(game.f() instanceof ResultScreen);
        assertNotNull(text("Поздравляем!"));
        tapText("МЕНЮ");
        startMode(0);
        assertEquals(GameMode.ARCADE, field(game.f(), "mode"));
        key(4);
        startMode(1);
        assertEquals(GameMode.CAMPAIGN, field(game.f(), "mode"));
        key(4);
        startMode(2);
        assertEquals(GameMode.ERRORS, field(game.f(), "mode"));
    }

    @Test
    public void withEveryQuestionDoneArcadeAndCampaignGoStraightToTheResult() {
        start();
        Gdx.app.getPreferences("ru.spelling").putInteger("position", 1000).flush();
        start();
        startMode(0);
        assertTrue(game.f() instanceof ResultScreen);
        tapText("ПОДОЖДАТЬ");
        startMode(1);
        assertTrue(game.f() instanceof ResultScreen);
        assertNotNull(text("ОГО! Вы всё прошли"));
    }

    @Test
    public void mathTrainerButtonOpensItsStoreLink() {
        start();
        tap(field(game.f(), "mathTrainerButton"));
        assertEquals(Collections.singletonList("market://details?id=com.example.math"), Gdx.f.getOpened());
    }
}
