// Stand-in for libGDX's Cell (the table does no layout, so the setters change nothing visible).
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell {
    /** colspan */
    public Cell a(int colspan) {
        return this;
    }

    /** size */
    public Cell a(float size) {
        return this;
    }

    /** width */
    public Cell b(float width) {
        return this;
    }

    /** height */
    public Cell c(float height) {
        return this;
    }

    /** space */
    public Cell e(float space) {
        return this;
    }

    /** pad */
    public Cell f(float pad) {
        return this;
    }

    /** padLeft */
    public Cell g(float pad) {
        return this;
    }

    /** padRight */
    public Cell h(float pad) {
        return this;
    }

    /** fill */
    public Cell b() {
        return this;
    }

    /** fillX */
    public Cell c() {
        return this;
    }

    /** fillY */
    public Cell d() {
        return this;
    }

    /** left */
    public Cell e() {
        return this;
    }

    /** grow */
    public Cell f() {
        return this;
    }

    /** growX */
    public Cell g() {
        return this;
    }

    /** expandX */
    public Cell i() {
        return this;
    }

    /** expandY */
    public Cell j() {
        return this;
    }

    /** row */
    public void k() {
    }
}
