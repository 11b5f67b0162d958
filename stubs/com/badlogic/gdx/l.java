// Stand-in for libGDX's InputProcessor (a(int) keyDown; touches in screen coordinates, y down).
package com.badlogic.gdx;

public interface l {
    boolean a(int keycode);

    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);
}
