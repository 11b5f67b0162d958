// Stand-in for libGDX's headless backend: sets Gdx up, runs the game's frames, and delivers keys, touches and taps.
package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.GL20;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.f_2;
import com.badlogic.gdx.l;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import java.util.HashMap;
import java.util.Map;

public class HeadlessApplication implements Application, Graphics {
    private static final float FRAME = 1 / 60f;
    private final f_2 listener;
    private final int width, height;
    private final Map<String, Preferences> preferences = new HashMap<>();
    private int logLevel = 2;
    private float deltaTime = FRAME;
    private boolean exitRequested, disposed;

    public HeadlessApplication(f_2 listener, int width, int height) {
        this.listener = listener;
        this.width = width;
        this.height = height;
        Gdx.a = Gdx.app = this;
        Gdx.graphics = this;
        Gdx.d = new Input();
        Gdx.e = new Files();
        Gdx.f = new Net();
        Gdx.g = new GL20();
        listener.a();
        listener.a(width, height);
    }

    /** Renders n frames of 1/60 s; stops early, with pause and dispose, once the game exits. */
    public void runFrames(int n) {
        for (int i = 0; i < n && !exitRequested; i++) render(FRAME);
        if (exitRequested) shutDown();
    }

    public void runSeconds(float seconds) {
        runFrames(Math.round(seconds * 60));
    }

    /** Renders in real time until the game exits, then pauses and disposes it. */
    public void loop() {
        long last = System.nanoTime();
        while (!exitRequested) {
            long now = System.nanoTime();
            render((now - last) / 1e9f);
            last = now;
            long sleep = 16 - (System.nanoTime() - now) / 1_000_000;
            if (sleep > 0) {
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        shutDown();
    }

    private void render(float delta) {
        deltaTime = delta;
        listener.b();
    }

    private void shutDown() {
        if (disposed) return;
        disposed = true;
        listener.c();
        listener.e();
    }

    public void pause() {
        listener.c();
    }

    public void resume() {
        listener.d();
    }

    public boolean keyDown(int keycode) {
        return Gdx.d.getInputProcessor().a(keycode);
    }

    /** A touch down and up at stage coordinates, through the input processor (a world as big as the screen). */
    public void touch(float stageX, float stageY) {
        l processor = Gdx.d.getInputProcessor();
        int x = Math.round(stageX), y = Math.round(height - stageY);
        processor.touchDown(x, y, 0, 0);
        processor.touchUp(x, y, 0, 0);
    }

    public void tap(Actor actor) {
        tap(actor, actor.o() / 2, actor.p() / 2);
    }

    /**
     * A touch down and up on the actor at local coordinates, through its Stage. An actor that can't be
     * touched (hidden, not touchable, or under a hidden or disabled parent) passes the touch to whatever
     * the Stage hits there, else to the root.
     */
    public void tap(Actor actor, float localX, float localY) {
        Stage stage = actor.f();
        if (stage == null) throw new IllegalStateException("Actor is not on a stage: " + actor);
        Vector2 p = actor.b(new Vector2(localX, localY));
        Actor target = actor.j() == Touchable.enabled ? actor : null;
        for (Actor up = actor; up != null; up = up.getParent()) {
            if (!up.isVisible() || up.j() == Touchable.disabled) target = null;
        }
        if (target == null) target = stage.hit(p.d, p.e, true);
        stage.touchDownAt(target, p.d, p.e, 0, 0);
        stage.touchUpAt(p.d, p.e, 0, 0);
    }

    public void a(String tag, String message) {
        if (logLevel >= 2) System.out.println(tag + ": " + message);
    }

    public void b(String tag, String message) {
        if (logLevel >= 1) System.out.println(tag + ": " + message);
    }

    public void c(String tag, String message) {
        if (logLevel >= 3) System.out.println(tag + ": " + message);
    }

    public void a(int logLevel) {
        this.logLevel = logLevel;
    }

    public void d() {
        exitRequested = true;
    }

    public f_2 a() {
        return listener;
    }

    public Preferences getPreferences(String name) {
        return preferences.computeIfAbsent(name, Preferences::new);
    }

    public float getDeltaTime() {
        return deltaTime;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
