// Stand-in for libGDX's UIUtils: b() ctrl, never held here.
package com.badlogic.gdx.scenes.scene2d.utils;

public class UIUtils {
    public static boolean b() {
        return false;
    }
}
