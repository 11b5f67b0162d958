// Stand-in for libGDX's Gdx: the static holder of the host's parts (a and app are the same Application).
package com.badlogic.gdx;

public class Gdx {
    public static Application a, app;
    public static Input d;
    public static Files e;
    public static Net f;
    public static GL20 g;
    public static Graphics graphics;
}
