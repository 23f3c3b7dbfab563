/*
 * Lays out the menu's three mode tabs. Each tab is an IconButton built from an up and a down
 * image, centred on its x at height 400, and a tap runs the Runnable given for it. The Runnables
 * reach GameMain through the menu screen to start a quick run, the daily puzzle or the level
 * select.
 */
package com.game.assets.ui.common;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.assets.Assets;
import com.game.assets.GameMain;
import com.game.assets.MenuScreen;
import com.game.engine.BaseWidget;
import com.game.ui.IconButton;

/**
 * The menu's tabs in a row across the middle of the screen: quick play, daily play, level select.
 */
public class Ribbon extends BaseWidget {
    private final MenuScreen menu;

    public Ribbon(MenuScreen menu) {
        this.menu = menu;
        // Centres 90, 240 and 390 are 150 apart, putting the middle tab on the stage's centre
        // line.
        addTab(Assets.playTab1, Assets.playTab2, 90, new Runnable() {
            @Override
            public void run() {
                main().startQuick();
            }
        });
        addTab(Assets.dailyTab1, Assets.dailyTab2, 240, new Runnable() {
            @Override
            public void run() {
                main().startDaily();
            }
        });
        addTab(Assets.levelTab1, Assets.levelTab2, 390, new Runnable() {
            @Override
            public void run() {
                main().showLevels();
            }
        });
    }

    private GameMain main() {
        // The cast expects the menu's owner to be a GameMain; any other ScreenContext would throw
        // ClassCastException when a tab is tapped.
        return (GameMain) menu.getGame();
    }

    /** A tab centred on (centerX, 400). */
    private void addTab(TextureRegionDrawable up, TextureRegionDrawable down, float centerX, final Runnable open) {
        IconButton tab = new IconButton(new Image(up), new Image(down));
        // Placed after construction, so the button's own size decides the centring.
        tab.setPosition(centerX - tab.getWidth() / 2, 400 - tab.getHeight() / 2);
        tab.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                open.run();
            }
        });
        addActor(tab);
    }
}
