// Stand-in for libGDX's ShaderProgram (nothing is compiled, so nothing is disposed).
package com.badlogic.gdx.graphics.glutils;

public class ShaderProgram implements com.badlogic.gdx.utils.f {
    /** dispose */
    @Override
    public void c() {
    }
}
