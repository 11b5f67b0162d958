// Stand-in for libGDX's Actions: factories for sequence, forever, delay, after, run, visible, touchable, move, fade, scale, listeners, removeActor.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.a.g;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Actions {
    /** sequence */
    public static Action a(Action... actions) {
        return new Sequence(actions);
    }

    /** forever */
    public static Action a(Action action) {
        return new Forever(action);
    }

    /** delay */
    public static Action d(float duration) {
        return a(duration, (Action) null);
    }

    /** delay, then the action */
    public static Action a(float duration, Action action) {
        return new Delay(duration, action);
    }

    /** after: waits for the target's other actions */
    public static Action b(Action action) {
        return new After(action);
    }

    /** run */
    public static Action a(Runnable runnable) {
        return new Once(target -> runnable.run());
    }

    /** visible */
    public static Action a(boolean visible) {
        return new Once(target -> target.a(visible));
    }

    /** touchable */
    public static Action a(Touchable touchable) {
        return new Once(target -> target.a(touchable));
    }

    /** moveBy at once */
    public static g a(float amountX, float amountY) {
        return b(amountX, amountY, 0, null);
    }

    /** moveBy */
    public static g a(float amountX, float amountY, float duration) {
        return b(amountX, amountY, duration, null);
    }

    /** moveBy */
    public static g b(float amountX, float amountY, float duration, Interpolation interpolation) {
        return new g(amountX, amountY, duration, interpolation);
    }

    /** moveTo (bottom left corner) */
    public static Action a(float x, float y, float duration, Interpolation interpolation) {
        return new MoveTo(x, y, 12, duration, interpolation);
    }

    /** moveToAligned at once */
    public static Action a(float x, float y, int alignment) {
        return new MoveTo(x, y, alignment, 0, null);
    }

    /** alpha at once */
    public static Action a(float alpha) {
        return new Alpha(alpha, 0, null);
    }

    /** fadeOut */
    public static Action b(float duration) {
        return a(duration, (Interpolation) null);
    }

    /** fadeIn */
    public static Action c(float duration) {
        return b(duration, (Interpolation) null);
    }

    /** fadeOut */
    public static Action a(float duration, Interpolation interpolation) {
        return new Alpha(0, duration, interpolation);
    }

    /** fadeIn */
    public static Action b(float duration, Interpolation interpolation) {
        return new Alpha(1, duration, interpolation);
    }

    /** scaleTo */
    public static Action b(float x, float y, float duration) {
        return new ScaleTo(x, y, duration);
    }

    /** addListener (capture or not) */
    public static Action a(EventListener listener, boolean capture) {
        return new Once(target -> {
            if (capture) target.c(listener);
            else target.a(listener);
        });
    }

    /** removeListener (capture or not) */
    public static Action b(EventListener listener, boolean capture) {
        return new Once(target -> (capture ? target.getCaptureListeners() : target.getListeners()).removeValue(listener, true));
    }

    /** removeActor */
    public static Action a() {
        return new Once(Actor::remove);
    }

    /** An action done in one step. */
    static class Once extends Action {
        private final Consumer<Actor> body;
        private boolean ran;

        Once(Consumer<Actor> body) {
            this.body = body;
        }

        @Override
        public boolean a(float delta) {
            if (!ran) {
                ran = true;
                body.accept(getTarget());
            }
            return true;
        }

        @Override
        public void restart() {
            ran = false;
        }
    }

    /** An action over other actions: actor, target and restart pass on to them. */
    abstract static class Wrap extends Action {
        final Action[] inner;

        Wrap(Action... inner) {
            this.inner = inner;
        }

        @Override
        public void setActor(Actor actor) {
            for (Action action : inner) if (action != null) action.setActor(actor);
            super.setActor(actor);
        }

        @Override
        public void setTarget(Actor target) {
            for (Action action : inner) if (action != null) action.setTarget(target);
            super.setTarget(target);
        }

        @Override
        public void restart() {
            for (Action action : inner) if (action != null) action.restart();
        }
    }

    static class Sequence extends Wrap {
        private int index;

        Sequence(Action... actions) {
            super(actions);
        }

        @Override
        public boolean a(float delta) {
            if (index >= inner.length) return true;
            if (inner[index].act(delta)) {
                if (getActor() == null) return true;
                index++;
            }
            return index >= inner.length;
        }

        @Override
        public void restart() {
            index = 0;
            super.restart();
        }
    }

    static class Forever extends Wrap {
        Forever(Action action) {
            super(action);
        }

        @Override
        public boolean a(float delta) {
            if (inner[0].act(delta)) inner[0].restart();
            return false;
        }
    }

    static class Delay extends Wrap {
        private final float duration;
        private float time;

        Delay(float duration, Action action) {
            super(action);
            this.duration = duration;
        }

        @Override
        public boolean a(float delta) {
            if (time < duration) {
                time += delta;
                if (time < duration) return false;
                delta = time - duration;
            }
            return inner[0] == null || inner[0].act(delta);
        }

        @Override
        public void restart() {
            time = 0;
            super.restart();
        }
    }

    static class After extends Wrap {
        private final List<Action> waitFor = new ArrayList<>();

        After(Action action) {
            super(action);
        }

        @Override
        public void setTarget(Actor target) {
            if (target != null) for (Action action : target.getActions()) waitFor.add(action);
            super.setTarget(target);
        }

        @Override
        public boolean a(float delta) {
            waitFor.removeIf(action -> getTarget().getActions().b(action, true) == -1);
            return waitFor.isEmpty() && inner[0].act(delta);
        }
    }

    static class MoveTo extends TemporalAction {
        private final float x, y;
        private final int alignment;
        private float startX, startY, endX, endY;

        MoveTo(float x, float y, int alignment, float duration, Interpolation interpolation) {
            super(duration, interpolation);
            this.x = x;
            this.y = y;
            this.alignment = alignment;
        }

        @Override
        protected void begin() {
            Actor target = getTarget();
            startX = target.m();
            startY = target.n();
            float width = target.o(), height = target.p();
            endX = x - ((alignment & 16) != 0 ? width : (alignment & 8) != 0 ? 0 : width / 2);
            endY = y - ((alignment & 2) != 0 ? height : (alignment & 4) != 0 ? 0 : height / 2);
        }

        @Override
        protected void update(float percent) {
            getTarget().a(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
        }
    }

    static class Alpha extends TemporalAction {
        private final float end;
        private float start;

        Alpha(float end, float duration, Interpolation interpolation) {
            super(duration, interpolation);
            this.end = end;
        }

        @Override
        protected void begin() {
            start = getTarget().A().L;
        }

        @Override
        protected void update(float percent) {
            getTarget().A().L = start + (end - start) * percent;
        }
    }

    static class ScaleTo extends TemporalAction {
        private final float endX, endY;
        private float startX, startY;

        ScaleTo(float x, float y, float duration) {
            super(duration, null);
            endX = x;
            endY = y;
        }

        @Override
        protected void begin() {
            startX = getTarget().x();
            startY = getTarget().y();
        }

        @Override
        protected void update(float percent) {
            getTarget().setScale(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
        }
    }
}
