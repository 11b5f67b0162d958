package com.fendevik.ru.spelling.actors;

import com.badlogic.gdx.scenes.scene2d.b.o;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.fendevik.ru.spelling.assets.GameSkin;

public class Rhombus extends Actor {

    private o rhombus;

    public Rhombus(GameSkin skin) {
        // The skin's "romb" entry must be of type o, or this cast throws ClassCastException.
        this.rhombus = (o) skin.f("romb");
        a(Touchable.disabled); // чтобы по нему не попадали тачи
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        batch.a(A());
        rhombus.a(batch, m(), n(), v(), w(), o(), p(),
                x(), y(), z());
    }
}
