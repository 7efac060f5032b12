/*
 * Checks one launch end to end: the scene, the loaded effects, the saved menu music volume, a
 * launch counter, and the music following pause, resume and destroy.
 */
package com.mirorix.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mirorix.bubble.base.BaseActivity;
import com.mirorix.bubble.base.BaseApplication;
import com.mirorix.bubble.setting.AppSettings;
import com.mirorix.bubble.sound.AndroidAudio;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Map;

public class LaunchTest extends GameTest {
	@Test
	public void launchRunsHomeWithEffectsAndTheSavedMenuMusicThatFollowsTheActivity() throws Exception {
		// Saved before the relaunch, so the relaunched music must start at 0.3.
		activity.getSharedPreferences(AppSettings.SETTING_FILE_NAME, 0).edit().putFloat("music_volumn", 0.3f).commit();
		int visits = query("SELECT p2 FROM player");
		launch();
		assertTrue(scene() instanceof HomeScene);
		// soundPoolMap is private, so reflection reads how many effects AndroidAudio loaded.
		Field effects = AndroidAudio.class.getDeclaredField("soundPoolMap");
		effects.setAccessible(true);
		assertEquals(13, ((Map<?, ?>) effects.get(AndroidAudio.getInstance(activity))).size());
		assertEquals("sound/menubgm.ogg", BaseApplication.musicPath);
		assertTrue(BaseActivity.bm.isPlaying());
		assertTrue(BaseActivity.bm.isLooping());
		assertEquals(0.3f, music().getLeftVolume(), 0);
		// p2 goes up by one per launch.
		assertEquals(visits + 1, query("SELECT p2 FROM player"));
		controller.pause();
		assertFalse(BaseActivity.bm.isPlaying());
		controller.resume();
		assertTrue(BaseActivity.bm.isPlaying());
		// Destroy stops the music, which resets the player to IDLE.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.IDLE, music().getState());
	}
}
