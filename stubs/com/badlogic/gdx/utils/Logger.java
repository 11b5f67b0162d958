// Stand-in for libGDX's Logger (keeps its level).
package com.badlogic.gdx.utils;

public class Logger {
    private int level;

    public Logger(int level) {
        this.level = level;
    }

    /** setLevel */
    public void a(int level) {
        this.level = level;
    }
}
