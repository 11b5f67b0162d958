// Stand-in for libGDX's Skin (resources by type and name, from the sibling .atlas and then the JSON, in file order).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ac;
import com.badlogic.gdx.utils.l;
import com.badlogic.gdx.utils.n;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Skin implements com.badlogic.gdx.utils.f {
    private final Map<Class, Map<String, Object>> resources = new HashMap<>();
    private final List<com.badlogic.gdx.graphics.l> pages = new ArrayList<>();

    public Skin(com.badlogic.gdx.c.a skinFile) {
        com.badlogic.gdx.c.a atlasFile = skinFile.a().a(skinFile.k() + ".atlas");
        if (atlasFile.d()) readAtlas(atlasFile);
        l json = b(skinFile);
        JsonElement root;
        try {
            root = JsonParser.parseString(skinFile.readString());
        } catch (JsonParseException ex) {
            throw new ac("Error reading file: " + skinFile, ex);
        }
        for (Map.Entry<String, JsonElement> group : root.getAsJsonObject().entrySet()) {
            Class type;
            try {
                type = Class.forName(group.getKey());
            } catch (ClassNotFoundException ex) {
                throw new ac("Unknown skin type: " + group.getKey() + " in " + skinFile, ex);
            }
            for (Map.Entry<String, JsonElement> entry : group.getValue().getAsJsonObject().entrySet()) {
                try {
                    add(entry.getKey(), json.readValue(type, new n(entry.getValue())), type);
                } catch (RuntimeException ex) {
                    throw new ac("Error reading " + type.getName() + " " + entry.getKey() + " in " + skinFile + ": "
                            + ex.getMessage(), ex);
                }
            }
        }
    }

    /** Libgdx's text atlas: a page image line after a blank line, then region names with indented "key: value" lines. */
    private void readAtlas(com.badlogic.gdx.c.a atlasFile) {
        com.badlogic.gdx.graphics.l page = null;
        String region = null;
        Map<String, String> values = new HashMap<>();
        boolean pageNext = true;
        for (String raw : (atlasFile.readString() + "\n").split("\r?\n", -1)) {
            String line = raw.trim();
            int colon = line.indexOf(':');
            if (region != null && (line.isEmpty() || colon < 0)) {
                addRegion(atlasFile, page, region, values);
                region = null;
            }
            if (line.isEmpty()) {
                pageNext = true;
            } else if (pageNext) {
                page = new com.badlogic.gdx.graphics.l(atlasFile.a().a(line));
                pages.add(page);
                pageNext = false;
            } else if (colon < 0) {
                region = line;
                values.clear();
            } else if (region != null) {
                values.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
    }

    private void addRegion(com.badlogic.gdx.c.a atlasFile, com.badlogic.gdx.graphics.l page, String name,
                           Map<String, String> values) {
        try {
            String[] xy = values.get("xy").split(","), size = values.get("size").split(",");
            int index = Integer.parseInt(values.getOrDefault("index", "-1"));
            m region = new m(page, Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()),
                    Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
            add(index >= 0 ? name + "_" + index : name, region, m.class);
        } catch (RuntimeException ex) {
            throw new com.badlogic.gdx.utils.i("Invalid region " + name + " in " + atlasFile, ex);
        }
    }

    private void add(String name, Object resource, Class type) {
        resources.computeIfAbsent(type, key -> new HashMap<>()).put(name, resource);
    }

    /** getJsonLoader: a string for a non-string value names a resource of that type; colours are objects or hex. */
    protected l b(com.badlogic.gdx.c.a skinFile) {
        l json = new l() {
            @Override
            public Object readValue(Class type, n jsonData) {
                if (jsonData == null || !jsonData.isString() || CharSequence.class.isAssignableFrom(type)) {
                    return super.readValue(type, jsonData);
                }
                String name = jsonData.element().getAsString();
                Object resource = type == Drawable.class ? drawable(name) : Skin.this.b(name, type);
                if (resource == null) throw new ac("No " + type.getName() + " registered with name: " + name);
                return resource;
            }
        };
        json.a(Color.class, (reader, jsonData, type) -> {
            String hex = reader.a("hex", String.class, jsonData);
            if (hex != null) return Color.valueOf(hex);
            return new Color(reader.a("r", float.class, 0f, jsonData), reader.a("g", float.class, 0f, jsonData),
                    reader.a("b", float.class, 0f, jsonData), reader.a("a", float.class, 1f, jsonData));
        });
        return json;
    }

    /** getColor */
    public Color a(String name) {
        return a(name, Color.class);
    }

    /** get("default", type) */
    public <T> T a(Class<T> type) {
        return a("default", type);
    }

    /** get */
    public <T> T a(String name, Class<T> type) {
        if (type == Drawable.class) return (T) f(name);
        T resource = b(name, type);
        if (resource == null) throw new com.badlogic.gdx.utils.i("No " + type.getName() + " registered with name: " + name);
        return resource;
    }

    /** optional */
    public <T> T b(String name, Class<T> type) {
        Map<String, Object> named = resources.get(type);
        return named == null ? null : (T) named.get(name);
    }

    /** getDrawable: a named Drawable, else one made from the region of that name (and kept) */
    public Drawable f(String name) {
        Drawable drawable = drawable(name);
        if (drawable == null) throw new com.badlogic.gdx.utils.i("No Drawable or TextureRegion registered with name: " + name);
        return drawable;
    }

    private Drawable drawable(String name) {
        Drawable drawable = b(name, Drawable.class);
        if (drawable != null) return drawable;
        m region = b(name, m.class);
        if (region == null) return null;
        drawable = new TextureRegionDrawable(region);
        add(name, drawable, Drawable.class);
        return drawable;
    }

    /** getRegions: name_0, name_1..., or null when there is no name_0 */
    public Array<m> c(String name) {
        Array<m> regions = null;
        for (int k = 0; b(name + "_" + k, m.class) != null; k++) {
            if (regions == null) regions = new Array<>(true, 4, m.class);
            regions.a(b(name + "_" + k, m.class));
        }
        return regions;
    }

    /** dispose: the atlas pages and any disposable resource */
    @Override
    public void c() {
        for (com.badlogic.gdx.graphics.l page : pages) page.c();
        for (Map<String, Object> named : resources.values()) {
            for (Object resource : named.values()) if (resource instanceof com.badlogic.gdx.utils.f) ((com.badlogic.gdx.utils.f) resource).c();
        }
    }
}
