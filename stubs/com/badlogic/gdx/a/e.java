// Stand-in for libGDX's AssetManager (loads Textures and Music synchronously; failures go to the error listener).
package com.badlogic.gdx.a;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Logger;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class e implements com.badlogic.gdx.utils.f {
    private final ArrayList<a_2> queue = new ArrayList<>();
    private final LinkedHashMap<String, Object> loaded = new LinkedHashMap<>();
    private final Logger logger = new Logger(0);
    private b listener;

    /** setErrorListener */
    public void a(b listener) {
        this.listener = listener;
    }

    /** getLogger */
    public Logger e() {
        return logger;
    }

    /** load */
    public void a(String fileName, Class type, c parameters) {
        queue.add(new a_2(fileName, type));
    }

    /** finishLoading */
    public void b() {
        while (!queue.isEmpty()) {
            a_2 asset = queue.remove(0);
            if (loaded.containsKey(asset.fileName)) continue;
            try {
                com.badlogic.gdx.c.a file = new com.badlogic.gdx.c.a(asset.fileName);
                Object object;
                if (asset.type == com.badlogic.gdx.graphics.l.class) object = new com.badlogic.gdx.graphics.l(file);
                else if (asset.type == com.badlogic.gdx.b.a.class) object = new com.badlogic.gdx.b.a(file);
                else throw new com.badlogic.gdx.utils.i("No loader for type: " + asset.type.getName());
                loaded.put(asset.fileName, object);
            } catch (RuntimeException ex) {
                if (listener == null) throw new com.badlogic.gdx.utils.i("Couldn't load asset: " + asset, ex);
                listener.a(asset, ex);
            }
        }
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T a(String fileName) {
        Object object = loaded.get(fileName);
        if (object == null) throw new com.badlogic.gdx.utils.i("Asset not loaded: " + fileName);
        return (T) object;
    }

    /** getAssetNames, in load order */
    public Array<String> g() {
        Array<String> names = new Array<>(true, loaded.size(), String.class);
        for (String name : loaded.keySet()) names.a(name);
        return names;
    }

    /** getDiagnostics: one line per loaded asset, "" when none */
    public String f() {
        StringBuilder text = new StringBuilder();
        for (String name : loaded.keySet()) text.append(name).append(", ").append(loaded.get(name).getClass().getName()).append('\n');
        return text.toString();
    }

    /** dispose */
    @Override
    public void c() {
        queue.clear();
        for (Object object : loaded.values()) {
            if (object instanceof com.badlogic.gdx.utils.f) ((com.badlogic.gdx.utils.f) object).c();
        }
        loaded.clear();
    }
}
