/*
 * Base class for the game tests. start builds the real game through Launcher.createGame and drives
 * it with TestHost. The helpers find actors on the current screen's stage, tap them, press keys
 * and then wait in simulated seconds, so that actions and screen changes have run before the test
 * looks. Calling start a second time in one test reuses the same preferences folder, so saved
 * progress carries across.
 */
package com.fendevik.ru.spelling;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.fendevik.ru.spelling.screens.BaseScreen;
import com.fendevik.ru.spelling.widgets.AnswerLabel;
import com.fendevik.ru.spelling.widgets.FABtoMenu;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;

/**
 * Runs the game as the start joins it, with Preferences in a folder of the test's own.
 */
public abstract class GameTest {
    /**
     * A fresh folder for each test keeps saved progress from leaking between tests; GameSkinTest
     * also writes scratch files into it.
     */
    @Rule
    public TemporaryFolder prefs = new TemporaryFolder();

    protected MainGame game;
    protected TestHost app;

    protected void start() {
        game = Launcher.createGame();
        app = new TestHost(game, prefs.getRoot());
        // Gives the game 120 frames after create before the test looks at it.
        app.runSeconds(2);
    }

    protected Stage stage() {
        // Precondition: the current screen is a BaseScreen, or the cast fails.
        return ((BaseScreen) game.getScreen()).getStage();
    }

    protected <T extends Actor> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(stage().getRoot(), type, found);
        return found;
    }

    private static <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
        if (type.isInstance(actor)) found.add(type.cast(actor));
        // Visits depth first, parent before children, so all lists actors in stage order and one
        // returns the first of them.
        if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) collect(child, type, found);
    }

    protected <T extends Actor> T one(Class<T> type) {
        List<T> found = all(type);
        if (found.isEmpty()) fail("no " + type.getSimpleName() + " on " + game.getScreen());
        return found.get(0);
    }

    /**
     * The button or label on the stage that shows this text.
     */
    protected Actor text(String text) {
        // Buttons are searched before labels because a button's own text is also a Label; this way
        // the button, which takes the tap, is the one returned.
        for (TextButton button : all(TextButton.class)) if (button.getLabel().getText().toString().equals(text)) return button;
        for (ImageTextButton button : all(ImageTextButton.class)) if (button.getLabel().getText().toString().equals(text)) return button;
        for (Label label : all(Label.class)) if (label.getText().toString().equals(text)) return label;
        fail("no \"" + text + "\" on " + game.getScreen());
        return null;
    }

    protected void tap(Actor actor) {
        app.tap(actor);
        // One second, 60 frames, lets the tap's effects such as a screen change run.
        app.runSeconds(1);
    }

    protected void tapText(String text) {
        tap(text(text));
    }

    /**
     * Waits for the mode menu's button to come on screen, opens the menu with it and taps an item:
     * 0 "до ошибки", 1 "на оценку", 2 "ошибки".
     */
    protected void startMode(int item) {
        app.runSeconds(1);
        FABtoMenu fabMenu = one(FABtoMenu.class);
        tap(fabMenu.getFab());
        // Items sit 144 units apart in the menu's own coordinates, all at x 100: item 0 at y 400,
        // item 1 at 256 and item 2 at 112.
        app.tap(fabMenu.getMenu(), 100, 400 - item * 144);
        app.runSeconds(1);
    }

    /**
     * Taps the right word of the question on screen, or a wrong one, and waits out the answer delay.
     */
    protected void answer(boolean right) {
        for (AnswerLabel word : all(AnswerLabel.class)) {
            // Comparing with right lets one loop find either the right word or the first wrong one
            // in stage order.
            if (word.getText().toString().equals(game.progress.getCorrectWord()) == right) {
                app.tap(word);
                // With the default delay of 3 s this waits 4 s, which is 240 frames.
                app.runSeconds(game.progress.getAnswerDelay() + 1);
                return;
            }
        }
        fail("no word to answer");
    }

    protected void key(int keycode) {
        app.keyDown(keycode);
        app.runSeconds(1);
    }

    /**
     * A private field of a screen or widget, by name.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own class, so an inherited field is not
            // found; any reflection failure becomes an AssertionError that fails the test.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
    }

    /**
     * What the game logs while it runs this.
     */
    protected static String logDuring(Runnable run) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // TestHost prints log lines to System.out, so swapping it captures them; the autoflush
        // keeps every line in the buffer.
        System.setOut(new PrintStream(log, true));
        try {
            run.run();
        } finally {
            // Restored in finally, so a run that throws does not leave later output captured.
            System.setOut(out);
        }
        return log.toString();
    }
}
