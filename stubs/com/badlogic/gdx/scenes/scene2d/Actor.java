// Stand-in for libGDX's Actor: bounds, colour, visibility, touchability, listeners, actions and event firing.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Actor {
    Stage stage;
    e parent;
    private final Array<EventListener> listeners = new Array<>(true, 4, EventListener.class);
    private final Array<EventListener> captureListeners = new Array<>(true, 4, EventListener.class);
    private final Array<Action> actions = new Array<>(true, 4, Action.class);
    private String name;
    private Touchable touchable = Touchable.enabled;
    private boolean visible = true;
    private Object userObject;
    private float posX, posY, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    private final Color color = new Color(1, 1, 1, 1);

    /** act: runs the actions, dropping the finished ones. */
    public void a(float delta) {
        for (int i = 0; i < actions.b; i++) {
            Action action = actions.a(i);
            if (action.act(delta) && i < actions.b) {
                int index = actions.a(i) == action ? i : actions.b(action, true);
                if (index != -1) {
                    actions.removeIndex(index);
                    action.setActor(null);
                    i--;
                }
            }
        }
    }

    public void draw(Batch batch, float parentAlpha) {
        a(batch, parentAlpha);
    }

    public void a(Batch batch, float parentAlpha) {
    }

    /** hit: this actor when (x, y) lies in its bounds. */
    public Actor a(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled || !visible) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** Capture listeners from the root down to this actor, then this actor's listeners, then its parents'. */
    public boolean fire(Event event) {
        if (event.k() == null) event.setStage(stage);
        event.setTarget(this);
        List<Actor> ancestors = new ArrayList<>();
        for (Actor up = parent; up != null; up = up.parent) ancestors.add(up);
        for (int i = ancestors.size() - 1; i >= 0; i--) {
            ancestors.get(i).notifyListeners(event, true);
            if (event.isStopped()) return event.isCancelled();
        }
        notifyListeners(event, true);
        if (!event.isStopped()) notifyListeners(event, false);
        for (Actor up : ancestors) {
            if (event.isStopped()) break;
            up.notifyListeners(event, false);
        }
        return event.isCancelled();
    }

    private void notifyListeners(Event event, boolean capture) {
        Array<EventListener> list = capture ? captureListeners : listeners;
        if (list.b == 0) return;
        event.setListenerActor(this, capture);
        if (event.k() == null) event.setStage(stage);
        for (EventListener listener : Arrays.copyOf(list.items, list.b)) {
            if (!listener.handle(event)) continue;
            event.handle();
            if (event instanceof InputEvent && ((InputEvent) event).type == InputEvent.Type.touchDown && event.k() != null) {
                InputEvent in = (InputEvent) event;
                event.k().addTouchFocus(listener, this, event.e(), in.pointer, in.button);
            }
        }
    }

    /** addListener */
    public boolean a(EventListener listener) {
        if (listeners.a(listener, true)) return false;
        listeners.a(listener);
        return true;
    }

    /** addCaptureListener */
    public boolean c(EventListener listener) {
        if (captureListeners.a(listener, true)) return false;
        captureListeners.a(listener);
        return true;
    }

    public Array<EventListener> getListeners() {
        return listeners;
    }

    public Array<EventListener> getCaptureListeners() {
        return captureListeners;
    }

    /** addAction */
    public void a(Action action) {
        action.setActor(this);
        actions.a(action);
    }

    public Array<Action> getActions() {
        return actions;
    }

    /** clearActions */
    public void c() {
        for (Action action : Arrays.copyOf(actions.items, actions.b)) action.setActor(null);
        actions.d();
    }

    /** getStage */
    public Stage f() {
        return stage;
    }

    /** setStage */
    protected void a(Stage stage) {
        this.stage = stage;
    }

    public e getParent() {
        return parent;
    }

    /** hasParent */
    public boolean g() {
        return parent != null;
    }

    public boolean remove() {
        return parent != null && parent.removeActor(this);
    }

    /** isDescendantOf */
    public boolean a(Actor actor) {
        for (Actor up = this; up != null; up = up.parent) if (up == actor) return true;
        return false;
    }

    /** isAscendantOf */
    public boolean b(Actor actor) {
        return actor != null && actor.a(this);
    }

    /** toFront */
    public void C() {
        if (parent == null) return;
        parent.getChildren().removeValue(this, true);
        parent.getChildren().a(this);
    }

    /** toBack */
    public void D() {
        if (parent == null) return;
        parent.getChildren().removeValue(this, true);
        parent.getChildren().insert(0, this);
    }

    public boolean isVisible() {
        return visible;
    }

    /** setVisible */
    public void a(boolean visible) {
        this.visible = visible;
    }

    /** isTouchable */
    public boolean i() {
        return touchable == Touchable.enabled;
    }

    /** getTouchable */
    public Touchable j() {
        return touchable;
    }

    public void a(Touchable touchable) {
        setTouchable(touchable);
    }

    public void setTouchable(Touchable touchable) {
        this.touchable = touchable;
    }

    /** getName */
    public String B() {
        return name;
    }

    /** setName */
    public void a(String name) {
        this.name = name;
    }

    /** getUserObject */
    public Object l() {
        return userObject;
    }

    /** setUserObject */
    public void a(Object userObject) {
        this.userObject = userObject;
    }

    /** getColor (the actor's own object) */
    public Color A() {
        return color;
    }

    /** setColor */
    public void a(Color color) {
        this.color.a(color);
    }

    public float m() {
        return posX;
    }

    public float n() {
        return posY;
    }

    public float o() {
        return width;
    }

    public float p() {
        return height;
    }

    public float v() {
        return originX;
    }

    public float w() {
        return originY;
    }

    public float x() {
        return scaleX;
    }

    public float y() {
        return scaleY;
    }

    public float z() {
        return rotation;
    }

    /** setX */
    public void b(float x) {
        posX = x;
    }

    /** setY */
    public void c(float y) {
        posY = y;
    }

    /** setPosition */
    public void a(float x, float y) {
        posX = x;
        posY = y;
    }

    /** setPosition by an Align corner or side */
    public void a(float x, float y, int alignment) {
        if ((alignment & 16) != 0) x -= width;
        else if ((alignment & 8) == 0) x -= width / 2;
        if ((alignment & 2) != 0) y -= height;
        else if ((alignment & 4) == 0) y -= height / 2;
        a(x, y);
    }

    /** setWidth */
    public void d(float width) {
        c(width, height);
    }

    /** setHeight */
    public void e(float height) {
        c(width, height);
    }

    /** setSize */
    public void c(float width, float height) {
        if (this.width == width && this.height == height) return;
        this.width = width;
        this.height = height;
        sizeChanged();
    }

    /** setBounds */
    public void a(float x, float y, float width, float height) {
        a(x, y);
        c(width, height);
    }

    protected void sizeChanged() {
    }

    /** setOrigin by an Align corner or side */
    public void c(int alignment) {
        originX = (alignment & 8) != 0 ? 0 : (alignment & 16) != 0 ? width : width / 2;
        originY = (alignment & 4) != 0 ? 0 : (alignment & 2) != 0 ? height : height / 2;
    }

    /** setRotation */
    public void f(float degrees) {
        rotation = degrees;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** localToStageCoordinates (rotation is not applied) */
    public Vector2 b(Vector2 local) {
        for (Actor up = this; up != null; up = up.parent) {
            local.a((local.d - up.originX) * up.scaleX + up.originX + up.posX,
                    (local.e - up.originY) * up.scaleY + up.originY + up.posY);
        }
        return local;
    }

    public Vector2 stageToLocalCoordinates(Vector2 stageCoords) {
        if (parent != null) parent.stageToLocalCoordinates(stageCoords);
        return parentToLocalCoordinates(stageCoords);
    }

    Vector2 parentToLocalCoordinates(Vector2 p) {
        return p.a((p.d - posX - originX) / scaleX + originX, (p.e - posY - originY) / scaleY + originY);
    }
}
