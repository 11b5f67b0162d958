package com.fendevik.ru.spelling.actors;

import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.fendevik.ru.spelling.assets.GameSkin;

public class Rhombus extends Actor {

    private TransformDrawable rhombus;

    public Rhombus(GameSkin skin) {
        // The skin's "romb" entry must be a TransformDrawable, or this cast throws ClassCastException.
        this.rhombus = (TransformDrawable) skin.getDrawable("romb");
        setTouchable(Touchable.disabled); // чтобы по нему не попадали тачи
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        batch.setColor(getColor());
        rhombus.draw(batch, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation());
    }
}
