// Stand-in for libGDX's TransformDrawable (a Drawable drawn with origin, scale and rotation).
package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public interface o extends Drawable {
    void a(Batch batch, float x, float y, float originX, float originY, float width, float height,
           float scaleX, float scaleY, float rotation);
}
