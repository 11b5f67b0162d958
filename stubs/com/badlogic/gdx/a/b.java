// Stand-in for libGDX's AssetErrorListener.
package com.badlogic.gdx.a;

public interface b {
    /** error */
    void a(a_2 asset, Throwable throwable);
}
