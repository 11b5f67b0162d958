/*
 * Gives each screen a scene2d stage on the game's shared viewport, drawn with its own SpriteBatch
 * that uses a distance-field font shader. The lifecycle methods log and wire input: show()
 * registers the stage with game.inputHandler and hide() unregisters it. Subclasses call
 * super.render() to clear the color buffer before they draw.
 */
package com.fendevik.ru.spelling.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.DistanceFieldFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendevik.ru.spelling.MainGame;

/**
 * Base for screens. Lifecycle calls are logged under the subclass's simple name, and the stage is
 * added to game.inputHandler in show() and removed in hide().
 */
public abstract class BaseScreen implements Screen {
    //staging and input handling
    protected Stage stage;
    private final ShaderProgram shader = DistanceFieldFont.createDistanceFieldShader();
    /**
     * Passed to the stage below, which then does not own it, so dispose() frees this batch and its
     * shader itself.
     */
    private final SpriteBatch batch = new SpriteBatch(1000, shader);

    public final MainGame game;
    /**
     * Field initializers run before the constructor body, so the first log line already carries
     * the subclass name, such as "ResultScreen".
     */
    final String screenName = this.getClass().getSimpleName();

    BaseScreen(final MainGame game) {
        Gdx.app.log(screenName, screenName + "()");

        this.game = game;

        stage = new Stage(game.viewport, batch);
        stage.setActionsRequestRendering(false);
    }

    @Override
    public void show() {
        Gdx.app.log(screenName, "show()");
        game.inputHandler.addProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void resize(int width, int height) {
        Gdx.app.log(screenName, "resize() :: to: " + width + " * " + height);
        // The viewport is game.viewport, which every screen shares; true re-centres its camera on
        // the new size.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
        Gdx.app.log(screenName, "pause()");
    }

    @Override
    public void resume() {
        Gdx.app.log(screenName, "resume()");
    }

    @Override
    public void hide() {
        Gdx.app.log(screenName, "hide()");
        game.inputHandler.removeProcessor(stage);
    }

    /**
     * Game never calls it: each screen runs it from hide().
     */
    @Override
    public void dispose() {
        Gdx.app.log(screenName, "dispose()");
        stage.dispose();
        batch.dispose();
        shader.dispose();
    }

    public Stage getStage() {
        return stage;
    }
}
