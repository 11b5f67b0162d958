/*
 * Actor for one piece of the figure in Cock: it draws its drawable tinted by its own color. It
 * answers hits with an optional polygon, or else with its bounding rectangle. A part named "eye"
 * is flagged through its user object, which makes draw use the TransformDrawable overload so scale
 * and rotation actions become visible.
 */
package com.fendevik.ru.spelling.actors.cock;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public class CockPart extends Actor {

    private Polygon shape;
    private Drawable drawable;

    public CockPart(String name, Drawable drawable, Color color) {
        setName(name);
        if (name.equals("eye")) {
            setUserObject(Boolean.TRUE);
            setOrigin(Align.center);
        }
        this.drawable = drawable;
        if (color != null) setColor(color);
        setSize(drawable.getMinWidth(), drawable.getMinHeight());
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // When touchable is requested and the part is not enabled, it is never hit, so the
        // disabled eye lets touches fall through to the parts drawn under it.
        if (touchable && getTouchable() != Touchable.enabled) return null;
        if (shape == null)
            // если нет формы для определения клика, проверяем клик по прямоугольнику
            return (x >= 0 && x < getWidth() && y >= 0 && y < getHeight()) ? this : null;
        // x and y arrive in the part's local coordinates, the same space as the polygon vertices.
        return shape.contains(x, y) ? this : null;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
        if (getUserObject() == null) {
            drawable.draw(batch, getX(), getY(), getWidth(), getHeight());
        } else {
            ((TransformDrawable) drawable).draw(batch, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight()
                    , getScaleX(), getScaleY(), getRotation());
        }
    }

    public void setPolygon(float[] vertices) {
        this.shape = new Polygon(vertices);
    }
}
