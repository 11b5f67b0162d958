// Stand-in for libGDX's MoveByAction (moves the target by an amount over the duration).
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class g extends TemporalAction {
    private final float amountX, amountY;
    private float done;

    public g(float amountX, float amountY, float duration, Interpolation interpolation) {
        super(duration, interpolation);
        this.amountX = amountX;
        this.amountY = amountY;
    }

    @Override
    protected void begin() {
        done = 0;
    }

    @Override
    protected void update(float percent) {
        Actor target = getTarget();
        target.a(target.m() + amountX * (percent - done), target.n() + amountY * (percent - done));
        done = percent;
    }
}
