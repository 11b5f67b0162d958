// Stand-in for libGDX's SerializationException.
package com.badlogic.gdx.utils;

public class ac extends RuntimeException {
    public ac(String message) {
        super(message);
    }

    public ac(String message, Throwable cause) {
        super(message, cause);
    }
}
