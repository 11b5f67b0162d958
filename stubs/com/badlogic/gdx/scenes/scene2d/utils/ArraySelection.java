// Stand-in for libGDX's ArraySelection (single selection among an Array's items; a user choice fires a ChangeEvent).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedSet;
import java.util.ArrayList;
import java.util.List;

public class ArraySelection<T> {
    private final Array<T> array;
    private final OrderedSet<T> selected = new OrderedSet<>();
    private Actor actor;
    private boolean required;

    public ArraySelection(Array<T> array) {
        this.array = array;
    }

    /** setActor */
    public void a(Actor actor) {
        this.actor = actor;
    }

    /** setRequired */
    public void a(boolean required) {
        this.required = required;
    }

    /** isDisabled */
    public boolean j() {
        return false;
    }

    /** getMultiple */
    public boolean k() {
        return false;
    }

    /** clear */
    public void g() {
        selected.clear();
    }

    /** addAll */
    public void a(Array<T> items) {
        for (T item : items) selected.add(item);
    }

    /** first, or null */
    public T c() {
        return selected.a == 0 ? null : selected.b();
    }

    /** contains */
    public boolean c(T item) {
        return selected.contains(item);
    }

    /** items */
    public OrderedSet<T> b() {
        return selected;
    }

    /** set */
    public void b(T item) {
        selected.clear();
        selected.add(item);
    }

    /** choose: selects item alone and tells the actor */
    public void a(T item) {
        if (selected.a == 1 && selected.contains(item)) return;
        b(item);
        if (actor != null) actor.fire(new ChangeListener.ChangeEvent());
    }

    /** validate: drops what the array lost; selects the first item when one is required */
    public void a() {
        List<T> gone = new ArrayList<>();
        for (T item : selected) if (!array.a(item, false)) gone.add(item);
        for (T item : gone) selected.remove(item);
        if (required && selected.a == 0 && array.b > 0) selected.add(array.c());
    }
}
