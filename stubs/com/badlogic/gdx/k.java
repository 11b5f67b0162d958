// Stand-in for libGDX's InputMultiplexer: a(l) add, b(l) remove; each input goes in order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class k implements l {
    private final List<l> processors = new ArrayList<>();

    public k(l... processors) {
        this.processors.addAll(Arrays.asList(processors));
    }

    public void a(l processor) {
        processors.add(processor);
    }

    public void b(l processor) {
        processors.remove(processor);
    }

    private boolean any(Predicate<l> handles) {
        for (l processor : processors.toArray(new l[0])) if (handles.test(processor)) return true;
        return false;
    }

    public boolean a(int keycode) {
        return any(p -> p.a(keycode));
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return any(p -> p.touchDown(screenX, screenY, pointer, button));
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return any(p -> p.touchUp(screenX, screenY, pointer, button));
    }
}
