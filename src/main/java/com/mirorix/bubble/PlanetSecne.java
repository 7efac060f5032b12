/*
 * Builds a level scene for one planet: its layer shows that planet's background centred on the
 * window and the level number, and the music is switched once the layer is attached.
 */
package com.mirorix.bubble;

import com.mirorix.bubble.base.BaseActivity;
import com.mirorix.bubble.base.BaseLayer;
import com.mirorix.bubble.base.BaseScene;
import com.mirorix.bubble.setting.AppSettings;

/**
 * A planet's level: its background and the level number, with the in-game music.
 */
public class PlanetSecne extends BaseScene {

	public PlanetSecne(int planet, int level) {
		super();
		currentLayer = new PlanetLayer(planet, level);
		this.addChild(currentLayer);
		AppSettings.getInstance().swichBgMusic(0);
	}

	public class PlanetLayer extends BaseLayer {
		public PlanetLayer(int planet, int level) {
			generateBaseSpriteWithJPG(gamePath + "planet" + planet + "-bg-hd.jpg", PlanetLayer.this, s.width / 2, s.height / 2);
			loadFont(String.valueOf(level), PlanetLayer.this, 1);
		}

		@Override
		public void stop() {
		}
	}

	@Override
	public boolean onBackButton() {
		// The scene is replaced before the music switches back, and returning true keeps
		// BaseActivity from finishing the activity.
		BaseActivity.changeScene(new HomeScene());
		AppSettings.getInstance().swichBgMusic(1);
		return true;
	}
}
