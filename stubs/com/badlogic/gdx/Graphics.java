// Stand-in for libGDX's Graphics: frame delta and screen size, as the host reports them.
package com.badlogic.gdx;

public interface Graphics {
    float getDeltaTime();

    int getWidth();

    int getHeight();
}
