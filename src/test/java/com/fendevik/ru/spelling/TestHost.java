/*
 * Gives the real game a headless runtime. Gdx.app, graphics, input, net, audio and GL are Mockito
 * mocks whose calls are routed by method name to handlers here, while files and preferences come
 * from the headless backend. The constructor installs them and calls create and resize. runFrames
 * then plays the backend's loop, running posted runnables before each render, and performs pause
 * and dispose once the game calls exit. Keys and taps go straight to whatever input processor the
 * game has set.
 */
package com.fendevik.ru.spelling;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.GdxNativesLoader;
import org.mockito.stubbing.Answer;

import java.io.File;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;

/**
 * The tests' host for the real libGDX: the headless backend's files and preferences (kept in a folder of the
 * test's own), a GL that compiles every shader and draws nothing, music that keeps its state, and links that
 * are recorded. It renders frames of 1/60 s and delivers keys and touches through the input processor.
 */
public class TestHost {
    /**
     * This is also the delta time every frame reports, so simulated time advances exactly 1/60 s
     * per render whatever the real speed.
     */
    private static final float FRAME = 1 / 60f;
    /**
     * Reported as both the screen size and the back-buffer size.
     */
    private static final int WIDTH = 1080, HEIGHT = 1920;

    /**
     * Every URI the game opens, in order, for the tests to check.
     */
    public final List<String> opened = new ArrayList<>();
    private final ApplicationListener listener;
    private final File prefsDir;
    /**
     * One Preferences object per name, so repeated getPreferences calls share their values.
     */
    private final Map<String, Preferences> preferences = new HashMap<>();
    /**
     * Runnables from postRunnable wait here until the next frame.
     */
    private final List<Runnable> runnables = new ArrayList<>();
    private InputProcessor processor;
    private int logLevel = Application.LOG_INFO;
    private boolean exitRequested, disposed;

    public TestHost(ApplicationListener listener, File prefsDir) {
        GdxNativesLoader.load();
        this.listener = listener;
        this.prefsDir = prefsDir;
        // The Gdx statics are set before create because game code reads them while it builds
        // itself; a second TestHost replaces them all.
        Gdx.app = mock(Application.class, answer(this::app));
        Gdx.graphics = mock(Graphics.class, answer(this::graphics));
        Gdx.input = mock(Input.class, answer(this::input));
        Gdx.net = mock(Net.class, answer(this::net));
        Gdx.audio = mock(Audio.class, answer(this::audio));
        Gdx.gl = Gdx.gl20 = mock(GL20.class, answer(TestHost::gl));
        Gdx.files = new HeadlessFiles();
        // create comes before resize, as on a backend, so layout code sees the 1080 by 1920 size.
        listener.create();
        listener.resize(WIDTH, HEIGHT);
    }

    /**
     * A handler gets the method name and arguments, and returns null to leave the call to
     * Mockito's defaults.
     */
    private interface Call {
        Object answer(String method, Object[] args);
    }

    /** Answers a call by its method's name; a call the host leaves alone gets Mockito's default value. */
    private static Answer<Object> answer(Call call) {
        return invocation -> {
            Object result = call.answer(invocation.getMethod().getName(), invocation.getArguments());
            // A null result falls back to the defaults, so a primitive return gets 0 or false
            // instead of a null that would fail to unbox. For the same reason a handler cannot
            // answer null on purpose.
            return result != null ? result : RETURNS_DEFAULTS.answer(invocation);
        };
    }

    private Object app(String method, Object[] args) {
        switch (method) {
            case "log": return print(Application.LOG_INFO, args);
            case "error": return print(Application.LOG_ERROR, args);
            case "debug": return print(Application.LOG_DEBUG, args);
            // The level is kept so that print can filter by it.
            case "setLogLevel": logLevel = (Integer) args[0]; return null;
            case "getLogLevel": return logLevel;
            case "getApplicationListener": return listener;
            case "getType": return Application.ApplicationType.HeadlessDesktop;
            // Queued, not run, so the runnable runs at the start of the next frame.
            case "postRunnable": runnables.add((Runnable) args[0]); return null;
            // This only flags the exit; runFrames ends the loop and disposes the game.
            case "exit": exitRequested = true; return null;
            case "getPreferences": return preferences.computeIfAbsent((String) args[0], name ->
                    new HeadlessPreferences(new HeadlessFileHandle(new File(prefsDir, name), Files.FileType.Absolute)));
            default: return null;
        }
    }

    private Object print(int level, Object[] args) {
        // Levels rise from error to debug, so at the default LOG_INFO the log and error calls
        // print and debug calls print nothing.
        if (logLevel < level) return null;
        // Printed as "tag: message", the form the tests search for, for example "Store: disposed".
        System.out.println(args[0] + ": " + args[1]);
        // The third argument of log, error and debug is the Throwable.
        if (args.length > 2) ((Throwable) args[2]).printStackTrace(System.out);
        return null;
    }

    private Object graphics(String method, Object[] args) {
        switch (method) {
            // A fixed delta keeps animations and timers in step with frame counts.
            case "getDeltaTime": return FRAME;
            case "getWidth": case "getBackBufferWidth": return WIDTH;
            case "getHeight": case "getBackBufferHeight": return HEIGHT;
            default: return null;
        }
    }

    private Object input(String method, Object[] args) {
        // Stored so that getInputProcessor, keyDown and tap reach the game's processor; every
        // other Input query gets its default.
        if (method.equals("setInputProcessor")) processor = (InputProcessor) args[0];
        return method.equals("getInputProcessor") ? processor : null;
    }

    private Object net(String method, Object[] args) {
        if (!method.equals("openURI")) return null;
        // Returning true reports the link as opened.
        opened.add((String) args[0]);
        return true;
    }

    private Object audio(String method, Object[] args) {
        if (!method.equals("newMusic")) return null;
        // Each Music object gets its own playing and looping pair, so a test can read what the
        // game last asked of it.
        boolean[] playingLooping = new boolean[2];
        return mock(Music.class, answer((name, musicArgs) -> {
            switch (name) {
                case "play": playingLooping[0] = true; return null;
                // pause, stop and dispose all count as not playing.
                case "pause": case "stop": case "dispose": playingLooping[0] = false; return null;
                case "setLooping": playingLooping[1] = (Boolean) musicArgs[0]; return null;
                case "isPlaying": return playingLooping[0];
                case "isLooping": return playingLooping[1];
                default: return null;
            }
        }));
    }

    /** Shaders compile and link; everything else draws nothing. */
    private static Object gl(String method, Object[] args) {
        switch (method) {
            // Returns non-zero handles, since a zero handle means that a shader or program could
            // not be created.
            case "glCreateShader": case "glCreateProgram": return 1;
            case "glGetShaderiv": case "glGetProgramiv":
                int status = (Integer) args[1];
                // Writes 1 into the result buffer for compile and link status so that shaders
                // count as built; other queries leave the buffer as it was.
                if (status == GL20.GL_COMPILE_STATUS || status == GL20.GL_LINK_STATUS) ((IntBuffer) args[2]).put(0, 1);
                return null;
            default: return null;
        }
    }

    /** Renders n frames of 1/60 s; stops early, with pause and dispose, once the game exits. */
    public void runFrames(int n) {
        for (int i = 0; i < n && !exitRequested; i++) {
            // The queue is copied and cleared first, so runnables posted while these run wait for
            // the next frame instead of extending this one.
            List<Runnable> due = new ArrayList<>(runnables);
            runnables.clear();
            due.forEach(Runnable::run);
            listener.render();
        }
        // The disposed flag makes pause and dispose happen only once, even if frames are run again
        // after the exit.
        if (exitRequested && !disposed) {
            disposed = true;
            // pause comes before dispose, the order a backend uses when it closes.
            listener.pause();
            listener.dispose();
        }
    }

    public void runSeconds(float seconds) {
        // Rounded to whole frames: 0.05 s gives 3 frames and 1 s gives 60.
        runFrames(Math.round(seconds * 60));
    }

    public void pause() {
        // A direct call with no frames around it; the caller runs frames to see the effects.
        listener.pause();
    }

    public void resume() {
        listener.resume();
    }

    public boolean keyDown(int keycode) {
        // Precondition: the game has set an input processor.
        return processor.keyDown(keycode);
    }

    /** A touch down and up at a point of the stage the actor stands on, given in the actor's coordinates. */
    public void tap(Actor actor, float localX, float localY) {
        if (actor.getStage() == null) throw new IllegalStateException("Actor is not on a stage: " + actor);
        // Actor coordinates go to stage and then to screen coordinates, whose y runs down from the
        // top; the input processor maps them back through the viewport.
        Vector2 screen = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(localX, localY)));
        // Coordinates are truncated to whole pixels, and pointer 0 with the left button acts as a
        // single finger.
        processor.touchDown((int) screen.x, (int) screen.y, 0, Input.Buttons.LEFT);
        processor.touchUp((int) screen.x, (int) screen.y, 0, Input.Buttons.LEFT);
    }

    public void tap(Actor actor) {
        // Taps the centre: for a 200 by 80 actor, local (100, 40).
        tap(actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }
}
