// Stand-in for libGDX's JsonValue (wraps a gson JsonElement).
package com.badlogic.gdx.utils;

import com.google.gson.JsonElement;

public class n {
    private final JsonElement value;

    public n(JsonElement value) {
        this.value = value;
    }

    public JsonElement element() {
        return value;
    }

    /** The named child of an object, or null when there is none. */
    public n get(String name) {
        JsonElement child = value.isJsonObject() ? value.getAsJsonObject().get(name) : null;
        return child == null ? null : new n(child);
    }

    public boolean isString() {
        return value.isJsonPrimitive() && value.getAsJsonPrimitive().isString();
    }
}
