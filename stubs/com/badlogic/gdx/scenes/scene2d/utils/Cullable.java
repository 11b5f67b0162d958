// Stand-in for libGDX's Cullable.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.math.Rectangle;

public interface Cullable {
    void setCullingArea(Rectangle cullingArea);
}
