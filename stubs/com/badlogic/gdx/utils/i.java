// Stand-in for libGDX's GdxRuntimeException.
package com.badlogic.gdx.utils;

public class i extends RuntimeException {
    public i(String message) {
        super(message);
    }

    public i(String message, Throwable cause) {
        super(message, cause);
    }
}
