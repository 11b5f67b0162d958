/*
 * Buys hints from a balance of 120 and checks each one's cost, how many wrong words it strikes,
 * and how the three buttons' states follow the balance and a used hint. The balances trace the
 * prices: 120 − 60 = 60 for the answer. Then 60 + 3 for the right answer − 20 = 43 for hint one,
 * and 43 − 40 = 3 for hint two.
 */
package com.fendevik.ru.spelling.screens;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.fendevik.ru.spelling.GameTest;
import com.fendevik.ru.spelling.widgets.AnswerLabel;
import com.fendevik.ru.spelling.widgets.BottomButton;
import org.junit.Test;

import static org.junit.Assert.*;

public class HintsTest extends GameTest {

    @Test
    public void hintsSpendFlowersAndStrikeWrongWords() {
        start();
        game.progress.addPointsAndSave(120);
        start();
        startMode(1);
        GameScreen round = (GameScreen) game.getScreen();
        BottomButton one = round.getHintOneButton(), two = round.getHintTwoButton(), all = round.getAnswerButton();

        tap(all);
        assertEquals(60, game.progress.getBalance());
        assertEquals("60", round.getAppBar().getQuantityLabel().getText().toString());
        assertEquals(3, struck());
        assertStates("IIA", one, two, all);
        tap(one);
        // Hint one is inactive here, so the tap spends nothing.
        assertEquals(60, game.progress.getBalance());
        answer(true);

        assertStates("DDD", one, two, all);
        tap(one);
        assertEquals(43, game.progress.getBalance());
        assertEquals(1, struck());
        assertStates("ADI", one, two, all);
        tap(one);
        // Hint one is already used on this question, so a second tap spends nothing and strikes
        // nothing more.
        assertEquals(43, game.progress.getBalance());
        assertEquals(1, struck());
        tap(two);
        assertEquals(3, game.progress.getBalance());
        assertEquals(3, struck());
        assertStates("AAI", one, two, all);
        answer(true);

        assertStates("III", one, two, all);
        // 3 + 3 = 6 is below every price, so all three buttons are inactive and the tap does
        // nothing.
        tap(one);
        assertEquals(6, game.progress.getBalance());
        assertEquals(0, struck());
    }

    /** Wrong words struck out; the right one is never struck. */
    private int struck() {
        int n = 0;
        for (AnswerLabel word : all(AnswerLabel.class)) {
            if (word.getState() != AnswerLabel.AnswerState.INACTIVE) continue;
            assertNotEquals(game.progress.getCorrectWord(), word.getText().toString());
            n++;
        }
        return n;
    }

    /** D default, A active (used), I inactive (untouchable). */
    private static void assertStates(String states, BottomButton... buttons) {
        StringBuilder seen = new StringBuilder();
        // Active is tested first because a used hint stays touchable; checking touchability alone
        // would report it as default.
        for (BottomButton b : buttons) seen.append(b.isActive() ? 'A' : b.getTouchable() == Touchable.disabled ? 'I' : 'D');
        assertEquals(states, seen.toString());
    }
}
