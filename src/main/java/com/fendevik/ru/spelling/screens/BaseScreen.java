package com.fendevik.ru.spelling.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendevik.ru.spelling.MainGame;

/**
 * Base for screens. Lifecycle calls are logged under the subclass's simple name, and the stage is
 * handed to game.inputHandler in show() and again in hide().
 */
public abstract class BaseScreen implements Screen {
    //staging and input handling
    protected Stage stage;
    private final ShaderProgram shader = c.m();
    private final k batch = new k(1000, shader);

    public final MainGame game;
    /**
     * Uses getClass(), so each subclass logs under its own name with no override needed.
     */
    final String screenName = this.getClass().getSimpleName();

    BaseScreen(final MainGame g) {
        Gdx.a.a(screenName, screenName + "()");

        this.game = g;

        stage = new Stage(game.viewport, batch);
        stage.a(false);
    }

    @Override
    public void show() {
        Gdx.a.a(screenName, "show()");
        game.inputHandler.a(stage);
    }

    @Override
    public void render(float delta) {
        // 16384 is GL_COLOR_BUFFER_BIT
        Gdx.g.glClear(16384);
    }

    @Override
    public void resize(int width, int height) {
        Gdx.a.a(screenName, "resize() :: to: " + width + " * " + height);
        stage.i().a(width, height, true);
    }

    @Override
    public void pause() {
        Gdx.a.a(screenName, "pause()");
    }

    @Override
    public void resume() {
        Gdx.a.a(screenName, "resume()");
    }

    @Override
    public void hide() {
        Gdx.a.a(screenName, "hide()");
        game.inputHandler.b(stage);
    }

    /**
     * This is not a Screen callback. ResultScreen runs it from hide().
     */
    public void dispose2() {
        Gdx.a.a(screenName, "dispose()");
        stage.c();
        batch.c();
        shader.c();
    }

    public Stage getStage() {
        return stage;
    }
}
