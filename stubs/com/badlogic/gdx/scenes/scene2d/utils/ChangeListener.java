// Stand-in for libGDX's ChangeListener: handle() calls changed(event, target), which delegates to a(event, target).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public abstract class ChangeListener implements EventListener {
    public boolean handle(Event event) {
        if (!(event instanceof ChangeEvent)) return false;
        changed((ChangeEvent) event, event.e());
        return false;
    }

    public void changed(ChangeEvent event, Actor actor) {
        a(event, actor);
    }

    public void a(ChangeEvent event, Actor actor) {
    }

    public static class ChangeEvent extends Event {
    }
}
