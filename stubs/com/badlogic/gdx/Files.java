// Stand-in for libGDX's Files: b(path) internal file handle.
package com.badlogic.gdx;

public class Files {
    public com.badlogic.gdx.c.a b(String path) {
        return new com.badlogic.gdx.c.a(path);
    }
}
