/*
 * Checks how a hint button's state follows its price and the balance, and how that state sets
 * whether the button can be touched.
 */
package com.fendevik.ru.spelling.widgets;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.fendevik.ru.spelling.GameTest;
import com.fendevik.ru.spelling.widgets.BottomButton.ButtonState;
import org.junit.Test;

import static org.junit.Assert.*;

public class BottomButtonTest extends GameTest {

    @Test
    public void aHintIsInactiveOnlyWhenTheBalanceCannotPay() {
        // stateFor takes the price, then the balance. A balance equal to or above the price is
        // default, and 19 against 20 is inactive.
        assertEquals(ButtonState.DEFAULT, ButtonState.stateFor(20, 20));
        assertEquals(ButtonState.DEFAULT, ButtonState.stateFor(20, 21));
        assertEquals(ButtonState.INACTIVE, ButtonState.stateFor(20, 19));
    }

    @Test
    public void theStateSetsTouchabilityAndANewBalanceClearsAUsedHint() {
        start();
        BottomButton button = new BottomButton("-2 слова", 40, 39, game.skin, "default");
        assertEquals(40, button.getCount());
        assertEquals(Touchable.disabled, button.getTouchable());
        button.setBalance(40);
        assertEquals(Touchable.enabled, button.getTouchable());
        assertFalse(button.isActive());
        button.setState(ButtonState.ACTIVE);
        assertTrue(button.isActive());
        assertEquals(Touchable.enabled, button.getTouchable());
        // A new balance clears the active state but keeps the price of 40.
        button.setBalance(100);
        assertFalse(button.isActive());
        assertEquals(40, button.getCount());
        button.setState(ButtonState.INACTIVE);
        assertEquals(Touchable.disabled, button.getTouchable());
        // A balance equal to the price leaves the button touchable.
        assertTrue(new BottomButton("Ответ", 60, 60, game.skin, "default").isTouchable());
    }
}
