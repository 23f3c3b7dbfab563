/*
 * Shows a one-line notice over the play area. setShown toggles the inherited active flag and
 * isShown reads it, so active and shown are the same thing; a tap anywhere on the widget hides it.
 */
package com.game.assets.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.assets.Assets;
import com.game.assets.data.Strings;
import com.game.assets.widgets.MessageLabel;
import com.game.engine.BaseWidget;

/**
 * The notice that no hints are left: a popup panel with one line. Hidden until setShown(true); a tap on it
 * hides it.
 */
public class Ribbon extends BaseWidget {
    public Ribbon() {
        Image panel = new Image(Assets.popupPanel);
        panel.setBounds(60, 330, 360, 140);
        addActor(panel);
        MessageLabel text = new MessageLabel(Strings.noHintsText);
        // Centres the line on y 400, the middle of the panel that spans 330 to 470.
        text.setY(400 - text.getHeight() / 2);
        addActor(text);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setShown(false);
            }
        });
        setActive(false);
    }

    public void setShown(boolean shown) {
        setActive(shown);
    }

    public boolean isShown() {
        return isActive();
    }
}
