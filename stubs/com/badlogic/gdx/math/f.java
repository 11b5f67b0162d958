// Second name of MathUtils (the members live there).
package com.badlogic.gdx.math;

public class f extends MathUtils {
}
