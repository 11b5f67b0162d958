// Stand-in for libGDX's FileHandle (an internal path: a classpath resource, else a plain file).
package com.badlogic.gdx.c;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class a {
    private final String path;

    public a(String path) {
        this.path = path.replace('\\', '/');
    }

    private URL resource() {
        if (path.isEmpty() || path.startsWith("/")) return null;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = a.class.getClassLoader();
        return loader.getResource(path);
    }

    /** parent */
    public a a() {
        int slash = path.lastIndexOf('/');
        return new a(slash < 0 ? "" : path.substring(0, slash));
    }

    /** child */
    public a a(String name) {
        return new a(path.isEmpty() ? name : path.endsWith("/") ? path + name : path + "/" + name);
    }

    /** exists */
    public boolean d() {
        return resource() != null || !path.isEmpty() && new File(path).exists();
    }

    /** nameWithoutExtension */
    public String k() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public String path() {
        return path;
    }

    public String name() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String extension() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public InputStream read() {
        try {
            URL url = resource();
            if (url != null) return url.openStream();
            if (!path.isEmpty() && new File(path).isFile()) return new FileInputStream(path);
        } catch (IOException ex) {
            throw new com.badlogic.gdx.utils.i("Error reading file: " + path, ex);
        }
        throw new com.badlogic.gdx.utils.i("File not found: " + path);
    }

    public String readString() {
        try (InputStream in = read()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new com.badlogic.gdx.utils.i("Error reading file: " + path, ex);
        }
    }

    @Override
    public String toString() {
        return path;
    }
}
