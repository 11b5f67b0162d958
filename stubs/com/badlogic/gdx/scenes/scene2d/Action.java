// Stand-in for libGDX's Action: act(delta) delegates to a(delta); true when done.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
    private Actor actor, target;

    public boolean act(float delta) {
        return a(delta);
    }

    public boolean a(float delta) {
        return true;
    }

    public Actor getActor() {
        return actor;
    }

    public void setActor(Actor actor) {
        this.actor = actor;
        if (target == null) setTarget(actor);
    }

    public Actor getTarget() {
        return target;
    }

    public void setTarget(Actor target) {
        this.target = target;
    }

    public void restart() {
    }
}
