/*
 * Builds the menu stage from a background row, a ribbon, a non-interactive panel button and a hud.
 * As on the game screen, a layout actor refreshes the hud once it exists. The back key calls
 * openMenu, which has no pause check: it closes the hud and shows the menu from the close
 * callback.
 */
package com.game.assets;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.game.ui.ActorRow;
import com.game.ui.Hud;
import com.game.ui.PanelButton;
import com.game.assets.ui.common.Ribbon;
import com.game.core.ActorBase;
import com.game.core.ScreenActor;
import com.game.core.base.ScreenContext;
import com.game.core.screen.StageScreen;

public class MenuScreen extends StageScreen {
	private Hud hud;

	public MenuScreen(ScreenContext owner) {
		super(owner);
		addActors(new ScreenActor[]{new ActorBase() {
			@Override
			public void onLayout() {
				super.onLayout();
				// Guards layout passes that happen before buildStage has created the hud.
				if (hud != null) {
					hud.refresh();
				}
			}
		}});
	}

	@Override
	public void buildStage() {
		addToStage(new ActorRow(Assets.backgroundImage, Assets.floorBackground));
		// The ribbon is given this screen as a constructor argument.
		Ribbon ribbon = new Ribbon(this);
		ribbon.j(-30.0F);
		addToStage(ribbon);

		PanelButton panelButton = new PanelButton();
		// Disabled touch means the panel is for display only and ignores input.
		panelButton.setTouchable(Touchable.disabled);
		panelButton.b(370.0F, 30.0F);
		addToStage(panelButton);

		hud = new Hud();
		hud.refresh();
		addToStage(hud);
	}

	private void addToStage(Actor actor) {
		getStage().a(actor);
	}

	public void openMenu() {
		hud.close(new Runnable() {
			@Override
			public void run() {
				((GameMain)getGame()).showMenu();
			}
		});
	}

	@Override
	public boolean onBackKey() {
		openMenu(); 
		return true;
	}
}
