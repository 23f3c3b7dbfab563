/*
 * Builds the in-game stage: background layers, a back button, a pause state and a hud, all added
 * through addToStage. The constructor registers an extra actor whose onLayout refreshes the hud,
 * which only takes effect once buildStage has created it. The back button and the back key both
 * route through returnToMenu, which reads pauseState and hud, so both need buildStage to have run
 * first.
 */
package com.game.assets;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.ui.ActorRow;
import com.game.ui.Background;
import com.game.ui.Hud;
import com.game.ui.IconButton;
import com.game.assets.ui.common.PauseState;
import com.game.core.ActorBase;
import com.game.core.ScreenActor;
import com.game.core.base.ScreenContext;
import com.game.core.screen.StageScreen;

public class GameScreen extends StageScreen {
	Hud hud;
	PauseState pauseState;

	public GameScreen(ScreenContext owner) {
		super(owner);
		// add refresh on layout to actor
		addActors(new ScreenActor[]{new ActorBase() {
			@Override
			public void onLayout() {
				super.onLayout();
				// The hud stays null until buildStage runs, so a layout pass before then skips the
				// refresh.
				if (hud != null) {
					hud.refresh();
				}
			}
		}});
	}

	@Override
	public void buildStage() {
		addToStage(new ActorRow(Assets.backgroundImage, Assets.floorBackground));
		addToStage(new Background());
		addBackButton();
		pauseState = new PauseState();
		addToStage(pauseState);
		hud = new Hud();
		hud.refresh();
		addToStage(hud);
	}

	private void addToStage(Actor actor) {
		getStage().a(actor);
	}

	private void addBackButton() {
		IconButton backButton = new IconButton(Assets.blueButtonNormal, Assets.blueButtonPressed, 50, 50, Assets.backIcon);
		backButton.b(40.0F, 30.0F);
		// add back clicked function
		backButton.b(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x,float y) {
				super.clicked(event, x, y);
				// return to menu 
				returnToMenu();
			}	
		});
		addToStage(backButton);
	}

	private void returnToMenu() {
		// While paused, the back button and back key do nothing.
		if (!pauseState.isPaused()) {
			// The menu is shown only from the hud's close callback, so the screen switch waits
			// until the hud has finished closing.
			hud.close(new Runnable() {	
				@Override
				public void run() {
					((GameMain)getGame()).showMenu();
				}
			});
		}
	}

	@Override
	public boolean onBackKey() {
		returnToMenu();
		// Reports the key as handled even when the pause state blocked the return.
		return true;
	}
}
