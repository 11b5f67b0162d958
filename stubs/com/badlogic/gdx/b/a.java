// Stand-in for libGDX's Music (checks its file and keeps play/pause/stop/looping state; no sound).
package com.badlogic.gdx.b;

public class a implements com.badlogic.gdx.utils.f {
    private boolean playing, looping;

    public a(com.badlogic.gdx.c.a file) {
        if (!file.d()) throw new com.badlogic.gdx.utils.i("File not found: " + file);
    }

    /** setLooping */
    public void a(boolean looping) {
        this.looping = looping;
    }

    /** play */
    public void a() {
        playing = true;
    }

    /** pause */
    public void b() {
        playing = false;
    }

    /** stop */
    public void d() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLooping() {
        return looping;
    }

    /** dispose */
    @Override
    public void c() {
        playing = false;
    }
}
