// Stand-in for libGDX's Stage: a root Group, a Viewport and a Batch; turns input into InputEvents on its actors.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.l;
import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import java.util.List;

public class Stage implements l {
    private final com.badlogic.gdx.utils.c.a viewport;
    private final Batch batch;
    private final e root = new e();
    private Actor keyboardFocus, scrollFocus;
    private final List<TouchFocus> touchFocuses = new ArrayList<>();

    private static final class TouchFocus {
        EventListener listener;
        Actor listenerActor, target;
        int pointer, button;
    }

    public Stage(com.badlogic.gdx.utils.c.a viewport, Batch batch) {
        this.viewport = viewport;
        this.batch = batch;
        root.a(this);
    }

    /** setActionsRequestRendering */
    public void a(boolean requestRendering) {
    }

    /** act, with the frame's delta */
    public void b() {
        root.a(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
    }

    /** draw */
    public void a() {
        if (root.isVisible()) root.draw(batch, 1);
    }

    /** addActor */
    public void b(Actor actor) {
        root.c(actor);
    }

    /** addCaptureListener on the root */
    public void a(EventListener listener) {
        root.c(listener);
    }

    /** removeCaptureListener on the root */
    public void b(EventListener listener) {
        root.getCaptureListeners().removeValue(listener, true);
    }

    /** addAction on the root */
    public void a(Action action) {
        root.a(action);
    }

    public e getRoot() {
        return root;
    }

    /** getWidth */
    public float j() {
        return viewport.getWorldWidth();
    }

    public float getHeight() {
        return viewport.getWorldHeight();
    }

    /** getViewport */
    public com.badlogic.gdx.utils.c.a i() {
        return viewport;
    }

    /** dispose */
    public void c() {
        touchFocuses.clear();
        keyboardFocus = scrollFocus = null;
        root.clearChildren();
        root.c();
        root.getListeners().d();
        root.getCaptureListeners().d();
    }

    /** setKeyboardFocus */
    public void d(Actor actor) {
        keyboardFocus = actor;
    }

    /** getScrollFocus */
    public Actor h() {
        return scrollFocus;
    }

    /** setScrollFocus */
    public void e(Actor actor) {
        scrollFocus = actor;
    }

    public Actor hit(float stageX, float stageY, boolean touchable) {
        Vector2 p = root.parentToLocalCoordinates(new Vector2(stageX, stageY));
        return root.a(p.d, p.e, touchable);
    }

    /** keyDown, to the keyboard focus or the root */
    public boolean a(int keycode) {
        InputEvent event = new InputEvent(InputEvent.Type.keyDown);
        event.setStage(this);
        event.keyCode = keycode;
        (keyboardFocus != null ? keyboardFocus : root).fire(event);
        return event.isHandled();
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Vector2 p = viewport.unproject(new Vector2(screenX, screenY));
        return touchDownAt(hit(p.d, p.e, true), p.d, p.e, pointer, button);
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Vector2 p = viewport.unproject(new Vector2(screenX, screenY));
        return touchUpAt(p.d, p.e, pointer, button);
    }

    /** A touch down on target (the root when null) at stage coordinates. */
    public boolean touchDownAt(Actor target, float stageX, float stageY, int pointer, int button) {
        InputEvent event = input(InputEvent.Type.touchDown, stageX, stageY, pointer, button);
        (target != null ? target : root).fire(event);
        return event.isHandled();
    }

    /** A touch up, to the listeners that took this pointer's touch down. */
    public boolean touchUpAt(float stageX, float stageY, int pointer, int button) {
        InputEvent event = input(InputEvent.Type.touchUp, stageX, stageY, pointer, button);
        for (TouchFocus focus : touchFocuses.toArray(new TouchFocus[0])) {
            if (focus.pointer != pointer || focus.button != button || !touchFocuses.remove(focus)) continue;
            event.setTarget(focus.target);
            event.setListenerActor(focus.listenerActor, false);
            if (focus.listener.handle(event)) event.handle();
        }
        return event.isHandled();
    }

    private InputEvent input(InputEvent.Type type, float stageX, float stageY, int pointer, int button) {
        InputEvent event = new InputEvent(type);
        event.setStage(this);
        event.stageX = stageX;
        event.stageY = stageY;
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    void addTouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
        TouchFocus focus = new TouchFocus();
        focus.listener = listener;
        focus.listenerActor = listenerActor;
        focus.target = target;
        focus.pointer = pointer;
        focus.button = button;
        touchFocuses.add(focus);
    }
}
