/*
 * Checks three things in AndroidAudio. A mapped effect plays at the settings' sound volume, and an
 * unknown name plays nothing. An unmapped effect starts loading and then plays once SoundPool
 * reports the load.
 */
package com.mirorix.bubble.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mirorix.bubble.GameTest;
import com.mirorix.bubble.setting.AppSettings;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

public class AndroidAudioTest extends GameTest {
	@Test
	public void effectsPlayAtTheSoundVolumeAndFanWhenLoaded() {
		AndroidAudio audio = (AndroidAudio) AndroidAudio.getInstance(activity);
		ShadowSoundPool pool = shadowOf(AndroidAudio.soundPool);
		// SoundPool here gives ids only to effects loaded by path: button.ogg gets one that way.
		audio.soundPoolMap.put("button.ogg", AndroidAudio.soundPool.load("sound/button.ogg", 1));
		AppSettings.getInstance().setSoundVolumn(0.4f);
		AppSettings.getInstance().playSound("button.ogg");
		assertEquals(0.4f, pool.getPathPlaybacks("sound/button.ogg").get(0).leftVolume, 0);
		audio.playSound("unknown.ogg");
		// Still one: the unknown name added no playback of button.ogg.
		assertEquals(1, pool.getPathPlaybacks("sound/button.ogg").size());

		assertFalse(audio.soundPoolMap.containsKey("fan.ogg"));
		audio.playSound("fan.ogg");
		assertTrue(audio.soundPoolMap.containsKey("fan.ogg"));
		// The path is loaded again here so the shadow pool knows it before the load callback
		// fires.
		AndroidAudio.soundPool.load("sound/fan.ogg", 1);
		pool.notifyPathLoaded("sound/fan.ogg", true);
		assertTrue(pool.wasPathPlayed("sound/fan.ogg"));
	}
}
