/*
 * Base for the game's screens: each holds a fixed 480 x 800 stage and a list of actors that get
 * screen callbacks. show() hands input to the stage and calls onShow on the listed actors; the
 * first resize builds the stage once through the subclass's buildStage, and every resize then
 * calls onLayout. The stage's keyDown passes only the back key to onBackKey, whose result decides
 * whether the key counts as handled. hide() releases input only if this stage still holds it.
 */
package com.game.core.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.core.ScreenActor;
import com.game.core.base.ScreenContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A screen over a 480 x 800 stage. The stage is built on the first resize, which comes after the first show, and the
 * back key goes to onBackKey.
 */
public abstract class StageScreen implements Screen {
    private final ScreenContext game;
    private final Stage stage;
    private final List<ScreenActor> actors = new ArrayList<ScreenActor>();
    /**
     * Guards buildStage so later resizes only relayout.
     */
    private boolean built;

    public StageScreen(ScreenContext game) {
        this.game = game;
        this.stage = new Stage(480, 800) {
            @Override
            public boolean keyDown(int keycode) {
                // Every other key returns false and goes unhandled here.
                return keycode == Input.Keys.BACK && onBackKey();
            }
        };
    }

    public abstract void buildStage();

    public boolean onBackKey() {
        return false;
    }

    public void addActors(ScreenActor[] screenActors) {
        // Appends; an actor added twice gets each callback twice.
        Collections.addAll(actors, screenActors);
    }

    public Stage getStage() {
        return stage;
    }

    public ScreenContext getGame() {
        return game;
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
        // On the first show the stage isn't built yet, so onShow reaches only actors added before
        // buildStage runs.
        for (ScreenActor actor : actors) {
            actor.onShow();
        }
    }

    @Override
    public void resize(int width, int height) {
        if (!built) {
            built = true;
            buildStage();
        }
        for (ScreenActor actor : actors) {
            actor.onLayout();
        }
    }

    @Override
    public void render(float delta) {
        // act runs before draw, so actions move actors before the frame is drawn.
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        // The check keeps this from clearing a processor another screen has already set.
        if (Gdx.input.getInputProcessor() == stage) {
            Gdx.input.setInputProcessor(null);
        }
    }

    @Override
    public void dispose() {
    }
}
