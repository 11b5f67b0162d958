// Stand-in for libGDX's Group: c(Actor) addActor; acts, draws and hits its children.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import java.util.Arrays;

public class e extends Actor {
    private final Array<Actor> children = new Array<>(true, 4, Actor.class);

    public Array<Actor> getChildren() {
        return children;
    }

    /** addActor */
    public void c(Actor actor) {
        addActorAt(children.b, actor);
    }

    public void addActorAt(int index, Actor actor) {
        if (actor.parent != null) actor.parent.removeActor(actor);
        children.insert(Math.min(index, children.b), actor);
        actor.parent = this;
        actor.a(f());
    }

    public boolean removeActor(Actor actor) {
        if (!children.removeValue(actor, true)) return false;
        actor.parent = null;
        actor.a((Stage) null);
        return true;
    }

    public void clearChildren() {
        for (Actor child : snapshot()) removeActor(child);
    }

    private Actor[] snapshot() {
        return Arrays.copyOf(children.items, children.b);
    }

    @Override
    protected void a(Stage stage) {
        super.a(stage);
        for (Actor child : snapshot()) child.a(stage);
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        for (Actor child : snapshot()) child.a(delta);
    }

    /** draw: the visible children, in order. */
    @Override
    public void a(Batch batch, float parentAlpha) {
        float alpha = parentAlpha * A().L;
        for (Actor child : snapshot()) if (child.isVisible()) child.draw(batch, alpha);
    }

    @Override
    public Actor a(float x, float y, boolean touchable) {
        if (touchable && j() == Touchable.disabled || !isVisible()) return null;
        Vector2 point = new Vector2();
        for (int i = children.b - 1; i >= 0; i--) {
            Actor child = children.a(i);
            if (!child.isVisible()) continue;
            child.parentToLocalCoordinates(point.a(x, y));
            Actor hit = child.a(point.d, point.e, touchable);
            if (hit != null) return hit;
        }
        return super.a(x, y, touchable);
    }
}
