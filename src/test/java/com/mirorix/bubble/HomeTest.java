/*
 * Drives the home scene through its buttons: play and back, the settings, the help and the quit
 * dialog on back.
 */
package com.mirorix.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mirorix.bubble.base.BaseActivity;
import com.mirorix.bubble.base.BaseApplication;
import com.mirorix.bubble.dialog.GameQuitDialog;
import com.mirorix.bubble.dialog.HelpDialog;
import com.mirorix.bubble.dialog.SettingDialog;
import com.mirorix.bubble.setting.AppSettings;
import com.mirorix.bubble2.R;

import org.junit.Test;

public class HomeTest extends GameTest {
	@Test
	public void playOpensThePlanetAndBackReturnsHome() {
		tap("onStartClicked");
		assertTrue(scene() instanceof PlanetSecne);
		assertTrue(tree().contains("images/game/planet1-bg-hd.jpg"));
		assertTrue(tree().contains("specialbubbletime1 \"1\""));
		// The music follows the scene: the in-game track while the planet runs and the menu track
		// after back, playing both times.
		assertEquals("sound/ingamebgm.ogg", BaseApplication.musicPath);
		assertTrue(BaseActivity.bm.isPlaying());
		back();
		assertTrue(scene() instanceof HomeScene);
		assertEquals("sound/menubgm.ogg", BaseApplication.musicPath);
		assertTrue(BaseActivity.bm.isPlaying());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void settingsTurnTheMusicOffForTheNextLaunchAndOnAgain() {
		tap("onSettingClick");
		assertTrue(tree().contains("Music: on"));
		// Turning music off silences the running player at once, not only the saved value.
		tap("onMusicClick");
		assertEquals(0, music().getLeftVolume(), 0);
		assertTrue(tree().contains("Music: off"));
		// A second launch in the same test, which reads the saved value back.
		launch();
		assertEquals(0, AppSettings.getInstance().getMusicVolumn(), 0);
		assertEquals(0, music().getLeftVolume(), 0);
		tap("onSettingClick");
		tap("onMusicClick");
		// Back on at SettingDialog's default of 0.5.
		assertEquals(0.5f, music().getLeftVolume(), 0);
		tap("btnOkClick_new");
		assertNull(find(SettingDialog.class));
	}

	@Test
	public void helpShowsItsTextAndCloses() {
		tap("onHelpClick");
		assertTrue(tree().contains(activity.getString(R.string.help_text)));
		tap("close");
		assertNull(find(HelpDialog.class));
	}

	@Test
	public void backOnHomeAsksToQuitAndCancelKeepsTheGame() {
		// Back on the home scene opens the quit dialog rather than finishing, and close is its
		// cancel.
		back();
		assertNotNull(find(GameQuitDialog.class));
		tap("close");
		assertNull(find(GameQuitDialog.class));
		assertTrue(scene() instanceof HomeScene);
		assertFalse(activity.isFinishing());
	}
}
