// Stand-in for libGDX's Pools (one Pool per class).
package com.badlogic.gdx.utils;

import java.util.HashMap;

public class Pools {
    private static final HashMap<Class<?>, Pool<?>> pools = new HashMap<>();

    /** get */
    @SuppressWarnings("unchecked")
    public static synchronized <T> Pool<T> a(Class<T> type) {
        return (Pool<T>) pools.computeIfAbsent(type, Pool::new);
    }
}
