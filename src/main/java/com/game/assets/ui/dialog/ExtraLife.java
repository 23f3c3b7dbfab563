/*
 * Shows the extra-life reward during a quick run. grant adds the lives to the saved count at once
 * and shows the amount beside the life icon; the lives are kept even if the panel is never
 * dismissed. consume, or a tap anywhere on the panel, hides it and asks the play screen for the
 * next round.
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
import com.game.engine.BaseWidget;

/**
 * The lives won at the end of a quick run: grant(n) adds them and shows "+n" beside the life icon until
 * consume() (or a tap) hides the panel and deals the next round.
 */
public class ExtraLife extends BaseWidget {
    private final Game game;
    private final Label amount;

    public ExtraLife(Game game) {
        this.game = game;
        Image panel = new Image(Assets.popupPanel);
        panel.setBounds(120, 330, 240, 140);
        addActor(panel);
        Image icon = new Image(Assets.hint2Icon);
        icon.setSize(60, 60);
        icon.setPosition(170, 370);
        addActor(icon);
        amount = new Label("", new Label.LabelStyle(Assets.fontShadow, Color.WHITE));
        amount.setFontScale(0.6f);
        addActor(amount);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                consume();
            }
        });
        setActive(false);
    }

    public void grant(int n) {
        SoundSettings.lives += n;
        // Saved before the panel shows, so the lives persist even if the app closes at once.
        SoundSettings.saveLives();
        amount.setText("+" + n);
        // Invalidated so the new text is measured before its size is used to centre the line on y
        // 400.
        amount.invalidate();
        // x 250 sits right of the icon, which spans 170 to 230.
        amount.setPosition(250, 400 - amount.z().a / 2);
        setActive(true);
    }

    /** The panel shows. */
    public boolean isAvailable() {
        return isActive();
    }

    public void consume() {
        // Hidden before the next round is dealt, so the new round doesn't start under the panel.
        setActive(false);
        game.getPlayScreen().nextRound();
    }
}
