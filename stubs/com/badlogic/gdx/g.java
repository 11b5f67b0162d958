// Stand-in for libGDX's Gdx under its second name (empty subclass; the fields are Gdx's).
package com.badlogic.gdx;

public class g extends Gdx {
}
