// Stand-in for libGDX's InputListener: dispatches InputEvents by type, x and y in the listener actor's coordinates.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

public class InputListener implements EventListener {
    public boolean handle(Event event) {
        if (!(event instanceof InputEvent)) return false;
        InputEvent in = (InputEvent) event;
        if (in.type == InputEvent.Type.keyDown) return a(in, in.keyCode);
        Vector2 p = in.getListenerActor().stageToLocalCoordinates(new Vector2(in.stageX, in.stageY));
        switch (in.type) {
            case touchDown:
                return touchDown(in, p.d, p.e, in.pointer, in.button);
            case touchUp:
                touchUp(in, p.d, p.e, in.pointer, in.button);
                return true;
            case mouseMoved:
                return a(in, p.d, p.e);
            default:
                b(in, p.d, p.e, in.pointer, in.relatedActor);
                return false;
        }
    }

    /** touchDown; true asks for the touchUp of this pointer. */
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return a(event, x, y, pointer, button);
    }

    public boolean a(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    /** keyDown */
    public boolean a(InputEvent event, int keycode) {
        return false;
    }

    /** exit */
    public void b(InputEvent event, float x, float y, int pointer, Actor toActor) {
    }

    /** mouseMoved */
    public boolean a(InputEvent event, float x, float y) {
        return false;
    }
}
