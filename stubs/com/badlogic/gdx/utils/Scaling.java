// Stand-in for libGDX's Scaling (the modes an Image can apply).
package com.badlogic.gdx.utils;

public enum Scaling {
    none, fit, stretch
}
