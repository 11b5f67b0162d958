/*
 * Plays an arcade round, changes the music and answer delay in settings, buys the no-ads product,
 * then restarts with start(). After the restart it checks that balance, answered count, mistakes,
 * music, delay and pro status all come back. It also checks that the kept record still decides the
 * wording of the next result.
 */
package com.fendevik.ru.spelling.data;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.fendevik.ru.spelling.GameTest;
import com.fendevik.ru.spelling.MainGame;
import com.fendevik.ru.spelling.host.OfflineStore;
import com.fendevik.ru.spelling.widgets.ApplicationBar;
import com.fendevik.ru.spelling.widgets.List2;
import com.fendevik.ru.spelling.widgets.SelectBoxCenter;
import org.junit.Test;

import static org.junit.Assert.*;

public class ProgressLastsTest extends GameTest {

    @Test
    public void theNextStartReadsBackEverythingKept() {
        start();
        startMode(0);
        answer(true);
        answer(true);
        answer(false);
        // Two right answers before the mistake make the record 2.
        assertNotNull(text("Новый рекорд: 2"));
        tapText("МЕНЮ");
        tap(field(one(ApplicationBar.class), "settingsButton"));
        for (CheckBox box : all(CheckBox.class)) if (box.getLabel().getText().toString().equals("Музыка")) tap(box);
        tap(one(SelectBoxCenter.class));
        List2<?> list = one(List2.class);
        // This taps the third row, 3.5 s, with the same offset SettingsDialogTest uses.
        app.tap(list, 10, list.getHeight() - 2 * list.getItemHeight() - 10);
        app.runSeconds(1);
        tapText("СОХРАНИТЬ");
        ((OfflineStore) game.billing).completePurchase(MainGame.BILLING_REMOVE_ADS_SKU);

        start();
        // 6 is 2 right answers at 3 flowers each, the rate ArcadeRoundTest shows with 3 answers
        // giving 9. The count of 3 includes the mistake, which also keeps hasNoErrorQuestions
        // false.
        assertEquals(6, game.progress.getBalance());
        assertEquals(3, game.progress.getAnsweredCount());
        assertFalse(game.progress.hasNoErrorQuestions());
        assertFalse(game.ukulele.isPlaying());
        assertEquals(3.5f, game.progress.getAnswerDelay(), 0f);
        assertTrue(game.progress.isPro());
        startMode(0);
        answer(true);
        answer(false);
        // 1 is below the kept record of 2, so the plain result text shows rather than a new
        // record.
        assertNotNull(text("Ваш результат: 1"));
    }
}
