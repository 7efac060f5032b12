/*
 * Each toggle writes the new volumes to the settings file at once, then redraws both state labels
 * from AppSettings.
 */
package com.mirorix.bubble.dialog;

import android.content.Context;

import com.mirorix.bubble.base.BaseLayer;
import com.mirorix.bubble.setting.AppSettings;
import com.mirorix.bubble2.R;
import com.wiyun.engine.nodes.Label;

/**
 * Turns the music and the sounds off and on again, and saves them for the next launch.
 */
public class SettingDialog extends BaseDialog {
	/**
	 * Used whenever a setting goes back on, so any other saved level is lost: 0.3 goes to 0 on the
	 * first click and to 0.5 on the second.
	 */
	private static final float DEFAULT_VOLUMN = 0.5f;
	private final AppSettings settings = AppSettings.getInstance();
	private final Label musicLabel;
	private final Label soundLabel;

	public SettingDialog(BaseLayer layer) {
		// Labels start empty, and refresh at the end of the constructor fills them.
		musicLabel = addLabel("", s.width / 2, s.height * 2 / 3);
		addButton(R.string.music, s.width / 2, s.height * 2 / 3 - 50, this, "onMusicClick");
		soundLabel = addLabel("", s.width / 2, s.height / 2);
		addButton(R.string.sound, s.width / 2, s.height / 2 - 50, this, "onSoundClick");
		// The layer's btnOkClick_new is called by name with the dialog, so the layer given must
		// have that method.
		addButton(R.string.close, s.width / 2, s.height / 4, layer, "btnOkClick_new", dialog);
		refresh();
	}

	public void onMusicClick() {
		settings.setMusicVolumn(settings.getMusicVolumn() > 0 ? 0 : DEFAULT_VOLUMN);
		save();
	}

	public void onSoundClick() {
		settings.setSoundVolumn(settings.getSoundVolumn() > 0 ? 0 : DEFAULT_VOLUMN);
		save();
	}

	private void save() {
		settings.save(context.getSharedPreferences(AppSettings.SETTING_FILE_NAME, Context.MODE_PRIVATE));
		refresh();
	}

	private void refresh() {
		musicLabel.setText(context.getString(R.string.music_state, onOff(settings.getMusicVolumn())));
		soundLabel.setText(context.getString(R.string.sound_state, onOff(settings.getSoundVolumn())));
	}

	private String onOff(float volumn) {
		return context.getString(volumn > 0 ? R.string.on : R.string.off);
	}
}
