/*
 * An IconButton preset: 60 x 60 orange nine-patch looks with the store icon centred, and the click
 * sound set to null, so a click plays nothing from this button.
 */
package com.game.ui;

import com.game.assets.Assets;

/**
 * The shop button: an orange 60 x 60 button with the store icon. It plays no sound of its own; its
 * listener decides (LevelSelectScreen plays the click only when the shop opens).
 */
public class PanelButton extends IconButton {
    public PanelButton() {
        super(Assets.orangeButtonNormal, Assets.orangeButtonPressed, 60, 60, Assets.storeIcon);
        setClickSound(null);
    }
}
