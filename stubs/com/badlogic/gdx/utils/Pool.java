// Stand-in for libGDX's Pool (hands out free objects, else new ones made by the no-arg constructor).
package com.badlogic.gdx.utils;

import java.util.ArrayDeque;

public class Pool<T> {
    private final Class<T> type;
    private final ArrayDeque<T> free = new ArrayDeque<>();

    public Pool(Class<T> type) {
        this.type = type;
    }

    /** obtain */
    public T c() {
        if (!free.isEmpty()) return free.pop();
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new i("Unable to create a new instance of " + type.getName(), ex);
        }
    }

    /** free */
    public void a(T object) {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        free.push(object);
    }
}
