/*
 * Screen base that clears to opaque black each frame and delegates drawing and input handling to
 * GameEngine. The stage is built lazily on the first resize, made the input processor, and drawn
 * through a command added to GameEngine. dispose tears down the engine, batch and stage before the
 * base class clears its references.
 */
package com.nornevel.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.engine2d.GameApplication;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.engine.ActionCommand;

public abstract class ModuleScreen extends GameScreen {

    public static int STATE = 0;
    private SpriteBatch batch;

    public ModuleScreen(GameApplication game) {
        super(game);
        setHelper(game.getDatabaseHelperProvider());
    }

    public SpriteBatch getBatch() {
        return batch;
    }

    @Override
    public void render(float delta) {
        Gdx.gl20.glClearColor(0, 0, 0, 1);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
        GameEngine.render(delta);
        GameEngine.executeInputs(delta);
    }

    @Override
    public void resize(int width, int height) {
        // Only the first resize, or the first one after dispose has cleared the stage, builds a
        // stage. Later resizes keep the existing one.
        if (getStage() == null) {
            final Stage stage = getStage(width, height);
            Gdx.input.setInputProcessor(stage);
            setStage(stage);
            initControllers();
            // The command captures this stage instance and acts and then draws it when the engine
            // executes the command.
            GameEngine.addCommand(new ActionCommand() {
                public void execute(float delta) {
                    renderStage(stage);
                }
            });

        }
    }

    private void renderStage(Stage stage) {
        stage.act();
        stage.draw();
    }

    protected abstract Stage getStage(int width, int height);

    public abstract void initControllers();

    @Override
    public void show() {
        // A batch left from an earlier show triggers a full dispose, which also releases the
        // engine and the stage.
        if (batch != null) {
            dispose();
        }
        batch = new SpriteBatch();
        batch.maxSpritesInBatch = 10000;

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        GameEngine.dispose();
        if (batch != null) {
            batch.dispose();
        }
        Stage stage = getStage();
        if (stage != null) {
            stage.dispose();
        }
        super.dispose();
    }
}
