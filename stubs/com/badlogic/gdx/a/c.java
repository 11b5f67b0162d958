// Stand-in for libGDX's AssetLoaderParameters (no parameters are read).
package com.badlogic.gdx.a;

public class c {
}
