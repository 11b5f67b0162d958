// Stand-in for libGDX's ClickListener: a touch down takes the touch; a touch up still over the actor calls b() clicked.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class ClickListener extends InputListener {
    private static final float TAP_SQUARE = 14;
    private boolean pressed;
    private int pressedPointer = -1;
    private float downX, downY;

    @Override
    public boolean a(InputEvent event, float x, float y, int pointer, int button) {
        if (pressed || pointer == 0 && button != 0) return false;
        pressed = true;
        pressedPointer = pointer;
        downX = x;
        downY = y;
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        pressed = false;
        pressedPointer = -1;
        if (isOverAt(event.getListenerActor(), x, y) && (pointer != 0 || button == 0)) b(event, x, y);
    }

    private boolean isOverAt(Actor actor, float x, float y) {
        Actor hit = actor.a(x, y, true);
        if (hit != null && hit.a(actor)) return true;
        return Math.abs(x - downX) < TAP_SQUARE && Math.abs(y - downY) < TAP_SQUARE;
    }

    /** clicked */
    public void b(InputEvent event, float x, float y) {
    }

    /** isOver (pressed; no pointer hovers here) */
    public boolean d() {
        return pressed;
    }
}
