// Stand-in for libGDX's Interpolation (easing curves over 0..1; B, e, t, u are the game's constants).
package com.badlogic.gdx.math;

import java.util.function.DoubleUnaryOperator;

public abstract class Interpolation {
    /** ease out (decelerating) */
    public static final Interpolation B = of(a -> 1 - (1 - a) * (1 - a));
    /** fade (smooth start and end) */
    public static final Interpolation e = of(a -> a * a * a * (a * (a * 6 - 15) + 10));
    /** ease in (accelerating) */
    public static final Interpolation t = of(a -> a * a);
    /** ease out, stronger (cubic) */
    public static final Interpolation u = of(a -> 1 - (1 - a) * (1 - a) * (1 - a));

    public abstract float apply(float a);

    private static Interpolation of(DoubleUnaryOperator curve) {
        return new Interpolation() {
            @Override
            public float apply(float a) {
                return (float) curve.applyAsDouble(a);
            }
        };
    }
}
