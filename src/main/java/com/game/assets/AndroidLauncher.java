/*
 * Android entry activity: on create it starts the libGDX application with a new GameMain.
 */
package com.game.assets;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class AndroidLauncher extends AndroidApplication {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(new GameMain());
    }
}
