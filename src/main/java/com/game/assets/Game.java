/*
 * Hosts one play session: it adds the PlayScreen widget onto the inherited stage, keeps the pause
 * overlay above it and starts the first round. The mode and level are fixed at construction and
 * read back by the play widgets. The back key and the quit button route through here, so a paused
 * screen swallows back, a quick run ends through the play widget, and other modes leave by the
 * inherited back handling.
 */
package com.game.assets;

import com.game.core.base.ScreenContext;
import com.game.ui.PlayScreen;

import java.util.Calendar;

/**
 * The play screen: GameScreen's backdrop, back button, pause state and hud under the PlayScreen widget.
 */
public class Game extends GameScreen {
    public enum Mode {
        quick, daily, level
    }

    private final Mode mode;
    private final long level;
    private PlayScreen playScreen;

    public Game(ScreenContext owner, Mode mode, long level) {
        super(owner);
        this.mode = mode;
        this.level = level;
    }

    @Override
    public void buildStage() {
        super.buildStage();
        playScreen = new PlayScreen(this);
        getStage().a(playScreen);
        // toFront reorders the overlay after playScreen was added, so a pause draws over the
        // board; restart runs only once the widget sits on the stage.
        pauseState.toFront();
        playScreen.restart();
    }

    public Mode getMode() {
        return mode;
    }

    /** Today's place in the week, Monday 0 to Sunday 6. */
    public int getDay() {
        // DAY_OF_WEEK counts Sunday 1 to Saturday 7: Monday 2 gives (2 + 5) % 7 = 0, Sunday 1
        // gives (1 + 5) % 7 = 6.
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    public long getLevel() {
        return level;
    }

    public GameMain getMain() {
        return (GameMain) getGame();
    }

    public PlayScreen getPlayScreen() {
        return playScreen;
    }

    /** The quit button: a quick run ends with its result, other modes leave. */
    public void goBack() {
        if (mode == Mode.quick) {
            playScreen.onUserQuit();
        } else {
            finishSession();
        }
    }

    /** Leaves play for the menu, by GameScreen's own back rule. */
    public void finishSession() {
        // Calls the superclass handler directly, skipping this class's own onBackKey below.
        super.onBackKey();
    }

    @Override
    public boolean onBackKey() {
        // True consumes the key: while paused, back does nothing more, otherwise the play widget
        // decides.
        return pauseState.isPaused() || playScreen.onBackPressed();
    }

    @Override
    public void pause() {
        pauseState.show();
    }
}
