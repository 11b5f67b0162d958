// Stand-in for libGDX's Json, reading only: strings, numbers, booleans, arrays, serializer types, objects by field.
package com.badlogic.gdx.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class l {
    /** ReadOnlySerializer */
    public interface b {
        /** read */
        Object b(l json, n jsonData, Class type);
    }

    private final Map<Class, b> serializers = new HashMap<>();

    /** setSerializer */
    public void a(Class type, b serializer) {
        serializers.put(type, serializer);
    }

    /** readValue of the named child; null when it is missing */
    public <T> T a(String name, Class<T> type, n jsonData) {
        return a(name, type, null, jsonData);
    }

    /** readValue of the named child, with a default for when it is missing */
    public <T> T a(String name, Class<T> type, T defaultValue, n jsonData) {
        n child = jsonData.get(name);
        return child == null ? defaultValue : (T) readValue(type, child);
    }

    public Object readValue(Class type, n jsonData) {
        JsonElement value = jsonData == null ? null : jsonData.element();
        if (value == null || value.isJsonNull()) return null;
        if (serializers.containsKey(type)) return serializers.get(type).b(this, jsonData, type);
        if (value.isJsonPrimitive()) return primitive(type, value.getAsJsonPrimitive());
        if (type.isArray() && value.isJsonArray()) {
            JsonArray items = value.getAsJsonArray();
            Object array = java.lang.reflect.Array.newInstance(type.getComponentType(), items.size());
            for (int k = 0; k < items.size(); k++) {
                java.lang.reflect.Array.set(array, k, readValue(type.getComponentType(), new n(items.get(k))));
            }
            return array;
        }
        if (!value.isJsonObject()) throw new ac("Cannot read " + type.getName() + " from: " + value);
        Object object;
        try {
            Constructor constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new ac("Class cannot be created: " + type.getName(), ex);
        }
        for (String name : value.getAsJsonObject().keySet()) {
            Field field = field(type, name);
            try {
                field.set(object, readValue(field.getType(), jsonData.get(name)));
            } catch (IllegalAccessException | IllegalArgumentException ex) {
                throw new ac("Error reading field: " + name + " (" + type.getName() + ")", ex);
            }
        }
        return object;
    }

    private static Field field(Class type, String name) {
        for (Class owner = type; owner != null; owner = owner.getSuperclass()) {
            try {
                Field field = owner.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ex) {
                // look in the superclass
            }
        }
        throw new ac("Field not found: " + name + " (" + type.getName() + ")");
    }

    private static Object primitive(Class type, JsonPrimitive value) {
        if (type == String.class) return value.getAsString();
        if (type == float.class || type == Float.class) return value.getAsFloat();
        if (type == int.class || type == Integer.class) return value.getAsInt();
        if (type == boolean.class || type == Boolean.class) return value.getAsBoolean();
        throw new ac("Cannot read " + type.getName() + " from: " + value);
    }
}
