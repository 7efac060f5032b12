/*
 * Checks that AppSettings round-trips through the activity's shared preferences. Volumes and the
 * energy timer are saved, zeroed and read back. Show-once flags read false when first asked and
 * true after. Each background track index maps to a file and a looping mode.
 */
package com.mirorix.bubble.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.mirorix.bubble.GameTest;
import com.mirorix.bubble.base.BaseActivity;
import com.mirorix.bubble.base.BaseApplication;
import com.mirorix.bubble.base.BaseLayer;
import com.mirorix.bubble.base.BaseScene;

import org.junit.Test;

import java.util.List;
import java.util.function.BooleanSupplier;

public class AppSettingsTest extends GameTest {
	private final AppSettings settings = AppSettings.getInstance();

	/**
	 * The preferences file AppSettings reads and writes, opened with mode 0, which is
	 * MODE_PRIVATE.
	 */
	private SharedPreferences preferences() {
		return activity.getSharedPreferences(AppSettings.SETTING_FILE_NAME, 0);
	}

	@Test
	public void volumesEnergyTimeAndGiftAreKept() {
		settings.setSoundVolumn(0.2f);
		settings.setMusicVolumn(0.7f);
		// The music volume reaches the playing music player at once, before any save.
		assertEquals(0.7f, music().getLeftVolume(), 0);
		settings.save(preferences());
		settings.setSoundVolumn(0);
		settings.setMusicVolumn(0);
		settings.loadMusicAndSound(preferences());
		assertEquals(0.2f, settings.getSoundVolumn(), 0);
		assertEquals(0.7f, settings.getMusicVolumn(), 0);

		// With nothing saved, the energy time is 0 and the countdown starts at 19:59.
		assertEquals(0, settings.loadEnergyTime());
		assertEquals(19, settings.getMinute());
		assertEquals(59, settings.getSecond());
		settings.setMinute(3);
		settings.setSecond(4);
		settings.setTimeSeconds(99);
		settings.saveEneryTime(preferences());
		// Only minute is cleared, so the 3 it shows after loadEnergyTime must come from the saved
		// file.
		settings.setMinute(0);
		assertEquals(99, settings.loadEnergyTime());
		assertEquals(3, settings.getMinute());
		assertEquals(4, settings.getSecond());

		assertFalse(BaseLayer.isShowGiftEx());
		BaseLayer.setShowGiftEx();
		assertTrue(BaseLayer.isShowGiftEx());
	}

	@Test
	public void showOnceFlagsAreFalseTheFirstTimeOnly() {
		assertTrue(settings.getFirstInstallFlag(preferences()));
		settings.changeFirstInstallFlag(preferences());
		assertFalse(settings.getFirstInstallFlag(preferences()));
		BaseLayer layer = ((BaseScene) scene()).currentLayer;
		List<BooleanSupplier> flags = List.of(() -> settings.isShowTip(preferences(), AppSettings.TIP_HELP),
				() -> settings.isShowAnimation(preferences(), AppSettings.CARTOON_1), layer::isShowTipKey,
				layer::isShowTipSwich, layer::isShowTipHeidong, layer::isShowTipChaiqu, layer::isShowTipZhexian,
				layer::isShowTipFenshan, layer::isShowTipBomb, layer::isShowGift, layer::isNotFirstUse,
				() -> layer.isShowAnimation(2));
		// Each flag reads false the first time and true the next, with no setter between, so
		// asking alone records that it was shown.
		for (BooleanSupplier flag : flags) {
			assertFalse(flag.getAsBoolean());
			assertTrue(flag.getAsBoolean());
		}
	}

	@Test
	public void eachTrackPlaysLoopingOrOnce() {
		String[] tracks = { "sound/ingamebgm.ogg", "sound/menubgm.ogg", "sound/win.ogg", "sound/lose.mp3" };
		for (int i = 0; i < tracks.length; i++) {
			settings.swichBgMusic(i);
			assertEquals(tracks[i], BaseApplication.musicPath);
			assertTrue(BaseActivity.bm.isPlaying());
			// Indices 0 and 1, the in-game and menu tracks, loop; win and lose play once.
			assertEquals(i < 2, BaseActivity.bm.isLooping());
		}
	}
}
