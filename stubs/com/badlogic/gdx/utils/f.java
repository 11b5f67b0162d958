// Stand-in for libGDX's Disposable (dispose as c()).
package com.badlogic.gdx.utils;

public interface f {
    void c();
}
