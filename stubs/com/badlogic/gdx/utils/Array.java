// Stand-in for libGDX's Array (resizable array; items typed by the component class, b = size).
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class Array<T> implements Iterable<T> {
    public T[] items;
    public int b;
    public boolean ordered;

    public Array() {
        this(true, 16, Object.class);
    }

    public Array(Class type) {
        this(true, 16, type);
    }

    @SuppressWarnings("unchecked")
    public Array(boolean ordered, int capacity, Class type) {
        this.ordered = ordered;
        items = (T[]) java.lang.reflect.Array.newInstance(type, capacity);
    }

    /** with(T...) */
    @SafeVarargs
    public static <T> Array<T> b(T... values) {
        Array<T> array = new Array<>(true, values.length, values.getClass().getComponentType());
        array.a(values);
        return array;
    }

    private void ensure(int extra) {
        if (b + extra <= items.length) return;
        items = java.util.Arrays.copyOf(items, Math.max(8, Math.max(b + extra, (int) (b * 1.75f))));
    }

    /** add */
    public void a(T value) {
        ensure(1);
        items[b++] = value;
    }

    /** get */
    public T a(int index) {
        if (index < 0 || index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        return items[index];
    }

    /** addAll(Array) */
    public void a(Array<? extends T> array) {
        ensure(array.b);
        System.arraycopy(array.items, 0, items, b, array.b);
        b += array.b;
    }

    /** addAll(T...) */
    @SuppressWarnings("unchecked")
    public void a(T... values) {
        ensure(values.length);
        System.arraycopy(values, 0, items, b, values.length);
        b += values.length;
    }

    /** contains */
    public boolean a(T value, boolean identity) {
        return b(value, identity) != -1;
    }

    /** indexOf */
    public int b(T value, boolean identity) {
        for (int n = 0; n < b; n++) {
            if (identity || value == null ? items[n] == value : value.equals(items[n])) return n;
        }
        return -1;
    }

    /** first */
    public T c() {
        if (b == 0) throw new IllegalStateException("Array is empty.");
        return items[0];
    }

    /** clear */
    public void d() {
        java.util.Arrays.fill(items, 0, b, null);
        b = 0;
    }

    public boolean removeValue(T value, boolean identity) {
        int index = b(value, identity);
        if (index == -1) return false;
        removeIndex(index);
        return true;
    }

    public T removeIndex(int index) {
        T value = a(index);
        b--;
        if (ordered) System.arraycopy(items, index + 1, items, index, b - index);
        else items[index] = items[b];
        items[b] = null;
        return value;
    }

    public void insert(int index, T value) {
        if (index < 0 || index > b) throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + b);
        ensure(1);
        if (ordered) System.arraycopy(items, index, items, index + 1, b - index);
        else items[b] = items[index];
        b++;
        items[index] = value;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int next;

            public boolean hasNext() {
                return next < b;
            }

            public T next() {
                if (next >= b) throw new NoSuchElementException();
                return items[next++];
            }

            public void remove() {
                removeIndex(--next);
            }
        };
    }
}
