// Stand-in for libGDX's Event: e() getTarget, c() stop, k() getStage.
package com.badlogic.gdx.scenes.scene2d;

public class Event {
    private Stage stage;
    private Actor target, listenerActor;
    private boolean capture, handled, stopped, cancelled;

    public Actor e() {
        return target;
    }

    public void c() {
        stopped = true;
    }

    public Stage k() {
        return stage;
    }

    public Actor getListenerActor() {
        return listenerActor;
    }

    public boolean isCapture() {
        return capture;
    }

    public void handle() {
        handled = true;
    }

    public boolean isHandled() {
        return handled;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void cancel() {
        cancelled = stopped = handled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    void setStage(Stage stage) {
        this.stage = stage;
    }

    void setTarget(Actor target) {
        this.target = target;
    }

    void setListenerActor(Actor listenerActor, boolean capture) {
        this.listenerActor = listenerActor;
        this.capture = capture;
    }
}
