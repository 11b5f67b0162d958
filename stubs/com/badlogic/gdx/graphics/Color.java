// Stand-in for libGDX's Color (r, g, b, a as the fields I, J, K, L; equal by value).
package com.badlogic.gdx.graphics;

public class Color {
    /** BLACK */
    public static final Color b = new Color(0, 0, 0, 1);
    /** WHITE */
    public static final Color c = new Color(1, 1, 1, 1);

    public float I, J, K, L;

    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public Color(Color color) {
        a(color);
    }

    /** set(Color) */
    public Color a(Color color) {
        return set(color.I, color.J, color.K, color.L);
    }

    public Color set(float r, float g, float b, float a) {
        I = r;
        J = g;
        K = b;
        L = a;
        return this;
    }

    /** Parses "rrggbb" or "rrggbbaa", with or without a leading '#'. */
    public static Color valueOf(String hex) {
        if (hex.startsWith("#")) hex = hex.substring(1);
        if (hex.length() != 6 && hex.length() != 8) throw new IllegalArgumentException("Bad colour hex: " + hex);
        float[] c = new float[] {0, 0, 0, 1};
        for (int n = 0; n < hex.length() / 2; n++) c[n] = Integer.parseInt(hex.substring(n * 2, n * 2 + 2), 16) / 255f;
        return new Color(c[0], c[1], c[2], c[3]);
    }

    private static int bits(float value) {
        return Math.round(Math.max(0, Math.min(1, value)) * 255);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && hashCode() == o.hashCode();
    }

    @Override
    public int hashCode() {
        return bits(I) << 24 | bits(J) << 16 | bits(K) << 8 | bits(L);
    }

    @Override
    public String toString() {
        return String.format("%08x", hashCode());
    }
}
