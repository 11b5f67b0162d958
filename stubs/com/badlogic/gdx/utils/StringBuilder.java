// Stand-in for libGDX's StringBuilder (a CharSequence; the appends return this).
package com.badlogic.gdx.utils;

public class StringBuilder implements CharSequence {
    private final java.lang.StringBuilder chars;

    public StringBuilder() {
        chars = new java.lang.StringBuilder();
    }

    public StringBuilder(String text) {
        chars = new java.lang.StringBuilder(text);
    }

    /** append(CharSequence) */
    public StringBuilder a(CharSequence text) {
        chars.append(text);
        return this;
    }

    /** append(String) */
    public StringBuilder c(String text) {
        chars.append(text);
        return this;
    }

    /** append(int) */
    public StringBuilder b(int value) {
        chars.append(value);
        return this;
    }

    @Override
    public int length() {
        return chars.length();
    }

    @Override
    public char charAt(int index) {
        return chars.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return chars.subSequence(start, end);
    }

    @Override
    public String toString() {
        return chars.toString();
    }
}
