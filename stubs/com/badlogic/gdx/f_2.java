// Stand-in for libGDX's Game: a() create, a(int,int) resize, b() render, c() pause, d() resume, e() dispose; a_4 = screen.
package com.badlogic.gdx;

public class f_2 {
    protected Screen a_4;

    public void a() {
    }

    public void a(int width, int height) {
        if (a_4 != null) a_4.resize(width, height);
    }

    public void b() {
        if (a_4 != null) a_4.render(Gdx.graphics.getDeltaTime());
    }

    public void c() {
        if (a_4 != null) a_4.pause();
    }

    public void d() {
        if (a_4 != null) a_4.resume();
    }

    public void e() {
        if (a_4 != null) a_4.hide();
    }

    public Screen f() {
        return a_4;
    }

    public void a(Screen screen) {
        setScreen(screen);
    }

    public void setScreen(Screen screen) {
        if (a_4 != null) a_4.hide();
        a_4 = screen;
        if (screen != null) {
            screen.show();
            screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }
}
