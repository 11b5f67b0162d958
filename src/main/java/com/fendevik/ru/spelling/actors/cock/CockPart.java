package com.fendevik.ru.spelling.actors.cock;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.i;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b.o;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class CockPart extends Actor {

    private i shape;
    private Drawable drawable;

    /**
     * Name must not be null. "eye" is matched by exact name, both here and in Cock.
     */
    public CockPart(String name, Drawable drawable, Color color) {
        a(name);
        if (name.equals("eye")) {
            a(Boolean.valueOf(true));
            c(1);
        }
        this.drawable = drawable;
        if (color != null) a(color);
        c(drawable.e(), drawable.f());
    }

    @Override
    public Actor a(float x, float y, boolean touchable) {
        // When touchable is true, only enabled parts can be hit. Non-touch queries still test the
        // shape.
        if (touchable && j() != Touchable.enabled) return null;
        // With a polygon set, only taps inside the polygon count, so empty corners of the image
        // let taps pass to parts underneath.
        if (shape == null)
            // если нет формы для определения клика, проверяем клик по прямоугольнику
            return (x >= 0 && x < o() && y >= 0 && y < p()) ? this : null;
        return shape.a(x, y) ? this : null;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        batch.a(A().I, A().J, A().K, A().L * parentAlpha);
        if (l() == null) {
            drawable.a(batch, m(), n(), o(), p());
        } else {
            ((o) drawable).a(batch, m(), n(), v(), w(), o(), p()
                    , x(), y(), z());
        }
    }

    /**
     * Vertices are x,y pairs in the part's local coordinates. Each call replaces any earlier
     * shape.
     */
    public void setPolygon(float[] vertices) {
        this.shape = new i(vertices);
    }
}
