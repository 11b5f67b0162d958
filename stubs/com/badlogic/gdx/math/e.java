// Second name of Interpolation (the constants live there).
package com.badlogic.gdx.math;

public abstract class e extends Interpolation {
}
