// Stand-in for libGDX's OrderedSet (insertion-ordered set; a = size).
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class OrderedSet<T> implements Iterable<T> {
    private final LinkedHashSet<T> set = new LinkedHashSet<>();
    public int a;

    /** first */
    public T b() {
        if (a == 0) throw new IllegalStateException("OrderedSet is empty.");
        return set.iterator().next();
    }

    public boolean add(T value) {
        boolean added = set.add(value);
        a = set.size();
        return added;
    }

    public boolean remove(T value) {
        boolean removed = set.remove(value);
        a = set.size();
        return removed;
    }

    public void clear() {
        set.clear();
        a = 0;
    }

    public boolean contains(T value) {
        return set.contains(value);
    }

    @Override
    public Iterator<T> iterator() {
        Iterator<T> it = set.iterator();
        return new Iterator<T>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public T next() {
                return it.next();
            }

            public void remove() {
                it.remove();
                a = set.size();
            }
        };
    }
}
