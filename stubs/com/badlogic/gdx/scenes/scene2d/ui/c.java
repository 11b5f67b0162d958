// Stand-in for libGDX's Container (a group holding one actor).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class c extends WidgetGroup {
    public c(Actor actor) {
        a(Touchable.childrenOnly);
        c(actor);
    }
}
