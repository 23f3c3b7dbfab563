/*
 * Builds the end-of-round panel for a Game: a dim layer, a popup panel, a title line, an info line
 * and three text buttons. Three entry points, onLevelPass, onDailyPass and setRounds, fill the
 * texts and choose the buttons through one private show(). Passing a level or the daily puzzle
 * updates and saves progress before the panel appears. Play widgets ask isPending and canAdvance
 * to know whether the panel is up and offers Next; reset hides it.
 */
package com.game.assets.ui.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.assets.Assets;
import com.game.assets.Game;
import com.game.assets.data.SoundSettings;
import com.game.assets.data.Strings;
import com.game.assets.widgets.MessageLabel;
import com.game.engine.BaseWidget;
import com.game.ui.IconButton;

/**
 * The result panel: a passed level (Next and Levels), a passed daily puzzle (its coin, Menu) or the end of a
 * quick run (rounds played, Menu), over a dim layer that holds the play behind it. Hidden until one of them shows.
 */
public class DailyStore extends BaseWidget {
    private final Game game;
    private final MessageLabel title, info;
    private final IconButton nextButton, levelsButton, menuButton;
    /**
     * Whether the last show offered Next; read only together with the active flag.
     */
    private boolean canAdvance;

    public DailyStore(final Game game) {
        this.game = game;
        Image dim = new Image(Assets.overlay3);
        dim.setSize(480, 800);
        addActor(dim);
        Image panel = new Image(Assets.popupPanel);
        panel.setBounds(60, 250, 360, 300);
        addActor(panel);
        title = new MessageLabel("");
        title.setY(460);
        addActor(title);
        info = new MessageLabel("");
        // The info line is scaled down from MessageLabel's 0.6 to 0.45.
        info.setFontScale(0.45f);
        info.setY(390);
        addActor(info);
        nextButton = addButton(Strings.nextButtonText, 250, new Runnable() {
            @Override
            public void run() {
                // Next starts the following level number; Levels goes to the level select and Menu
                // leaves through the game's back handling.
                game.getMain().startLevel(game.getLevel() + 1);
            }
        });
        // Levels at x 90 overlaps Menu at x 170, and Next at 250 overlaps Menu too, but show()
        // only pairs Next with Levels and never shows Levels with Menu.
        levelsButton = addButton(Strings.levelsButtonText, 90, new Runnable() {
            @Override
            public void run() {
                game.getMain().showLevels();
            }
        });
        menuButton = addButton(Strings.menuButtonText, 170, new Runnable() {
            @Override
            public void run() {
                game.finishSession();
            }
        });
        setActive(false);
    }

    /** A green 140 x 50 button at (x, 280) with the text on it. */
    private IconButton addButton(String text, float x, final Runnable action) {
        Label label = new Label(text, new Label.LabelStyle(Assets.fontRegular, Color.WHITE));
        label.setFontScale(0.5f);
        label.setSize(label.z().b, label.z().a);
        IconButton button = new IconButton(Assets.greenButtonNormal, Assets.greenButtonPressed, 140, 50, label);
        button.setPosition(x, 280);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                action.run();
            }
        });
        addActor(button);
        return button;
    }

    private void show(String titleText, String infoText, boolean next, boolean levels) {
        title.setText(titleText);
        info.setText(infoText);
        // The flag is set before activation, so canAdvance() is right as soon as the panel shows.
        canAdvance = next;
        nextButton.setVisible(next);
        levelsButton.setVisible(levels);
        // Menu appears exactly when Levels is hidden, so the two share the lower row.
        menuButton.setVisible(!levels);
        setActive(true);
    }

    /** Opens the next level and offers it while it lies on an unlocked page. */
    public void onLevelPass() {
        long level = game.getLevel();
        // The max keeps replaying an earlier level from lowering progress: passing level 3 with
        // unlockedLevel 10 keeps 10.
        SoundSettings.unlockedLevel = Math.max(SoundSettings.unlockedLevel, level + 1);
        SoundSettings.save();
        // Next appears only if the following level lies on an unlocked page: level 20 with
        // pageUnlocks 0 gives 21 <= 20, false.
        show(Strings.levelLabel + " " + level, Strings.levelPassedText, level + 1 <= SoundSettings.lastLevel(), true);
    }

    /** A daily pass earns one coin. */
    public void onDailyPass() {
        // One coin is added and saved on every call, before the panel shows.
        SoundSettings.coins += 1;
        SoundSettings.save();
        show(Strings.dailyPassText, Strings.coinRewardText, false, false);
    }

    /** The end of a quick run. */
    public void setRounds(long rounds) {
        show(Strings.runOverText, Strings.roundsPlayedText + " " + rounds, false, false);
    }

    /** The panel shows. */
    public boolean isPending() {
        return isActive();
    }

    /** The panel offers Next. */
    public boolean canAdvance() {
        // Checking isActive too means a flag left over from a hidden panel never counts.
        return isActive() && canAdvance;
    }

    public void reset() {
        // Hides only; canAdvance keeps its value but is masked by the active check.
        setActive(false);
    }
}
