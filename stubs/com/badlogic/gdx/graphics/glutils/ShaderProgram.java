// Stand-in for libGDX's ShaderProgram (nothing is compiled).
package com.badlogic.gdx.graphics.glutils;

public class ShaderProgram {
}
