// Stand-in for libGDX's MathUtils (random numbers, clamp, ceil).
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
    public static Random random = new Random();

    /** random(range): 0..range inclusive */
    public static int a(int range) {
        return random.nextInt(range + 1);
    }

    /** random(start, end): inclusive */
    public static int a(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    /** randomBoolean */
    public static boolean a() {
        return random.nextBoolean();
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** ceil */
    public static int e(float value) {
        return (int) Math.ceil(value);
    }
}
