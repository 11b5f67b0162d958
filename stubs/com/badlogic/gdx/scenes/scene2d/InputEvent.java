// Stand-in for libGDX's InputEvent (stage coordinates, pointer, button, key code, by type).
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends Event {
    public enum Type {
        touchDown, touchUp, keyDown, mouseMoved, exit
    }

    final Type type;
    float stageX, stageY;
    int pointer, button, keyCode;
    Actor relatedActor;

    public InputEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
