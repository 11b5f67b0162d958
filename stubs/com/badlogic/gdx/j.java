// Stand-in for libGDX's InputAdapter (handles nothing).
package com.badlogic.gdx;

public class j implements l {
    public boolean a(int keycode) {
        return false;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }
}
