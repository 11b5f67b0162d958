/*
 * Checks the settings dialog. Music stops at once but cancel restores it, the Play Games box signs
 * in and out, and both links open. A saved answer delay of 3.5 s sets how long a right answer
 * waits before the next question.
 */
package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.fendevik.ru.spelling.GameTest;
import com.fendevik.ru.spelling.screens.GameScreen;
import org.junit.Test;

import static org.junit.Assert.*;

public class SettingsDialogTest extends GameTest {

    @Test
    public void musicDelayPlayGamesLinksAndSave() {
        start();
        openSettings();
        CheckBox music = checkBox("Музыка");
        assertTrue(music.isChecked());
        tap(music);
        assertFalse(game.ukulele.isPlaying());
        // Unchecking takes effect before saving, so cancel has to undo it.
        tapText("ОТМЕНИТЬ");
        assertTrue(game.ukulele.isPlaying());
        assertTrue(all(Dialog.class).isEmpty());

        openSettings();
        tap(checkBox("Play Games"));
        // Checking the box signs in through OfflinePlayGames, which here always succeeds.
        assertTrue(game.storage.isSignedIn());
        tap(checkBox("Play Games"));
        assertFalse(game.storage.isSignedIn());
        tapText("Privacy Policy");
        tapText("Terms & Conditions");
        assertEquals(2, app.opened.size());

        SelectBoxCenter<?> delay = one(SelectBoxCenter.class);
        // a list pane style without a background opens too
        delay.list.getStyle().background = null;
        tap(delay);
        assertTrue(delay.shown);
        List2<?> list = one(List2.class);
        // the bottom row of the three shown, under the selected 3 s
        app.tap(list, 10, list.getHeight() - 2 * list.getItemHeight() - 10);
        app.runSeconds(1);
        assertFalse(delay.shown);
        assertEquals(3.5f, delay.getSelected());
        tap(checkBox("Музыка"));
        tapText("СОХРАНИТЬ");
        assertEquals(3.5f, game.progress.getAnswerDelay(), 0f);
        assertFalse(game.progress.isMusicEnabled());
        // After saving, the music stays off, unlike after cancel.
        assertFalse(game.ukulele.isPlaying());
        // signed out with the box, the menu shows ВОЙТИ again, and a tap on it signs in once
        assertEquals(1, logDuring(() -> tapText("ВОЙТИ")).split("PlayGames: signed in", -1).length - 1);

        startMode(1);
        String question = game.progress.getCorrectWord();
        for (Actor word : all(AnswerLabel.class)) {
            if (((AnswerLabel) word).getText().toString().equals(question)) app.tap(word);
        }
        // 3.3 s is just under the 3.5 s delay, so the question is unchanged; 3.7 s in all is past
        // it.
        app.runSeconds(3.3f);
        assertEquals(question, game.progress.getCorrectWord());
        app.runSeconds(0.4f);
        assertNotEquals(question, game.progress.getCorrectWord());
        assertTrue(game.getScreen() instanceof GameScreen);
    }

    private void openSettings() {
        tap(field(one(ApplicationBar.class), "settingsButton"));
        assertNotNull(text("Настройки"));
    }

    private CheckBox checkBox(String text) {
        // Fails when no box has this label; the return after fail is never reached.
        for (CheckBox box : all(CheckBox.class)) if (box.getLabel().getText().toString().equals(text)) return box;
        fail("no check box " + text);
        return null;
    }
}
