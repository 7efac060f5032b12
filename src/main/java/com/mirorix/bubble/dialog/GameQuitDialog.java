/*
 * The OK button needs the scene to have a btnOkClick method taking the dialog, since it is called
 * by name; cancel only dismisses.
 */
package com.mirorix.bubble.dialog;

import com.mirorix.bubble.base.BaseScene;
import com.mirorix.bubble2.R;

/**
 * Asks whether to quit: OK calls the scene's btnOkClick with the dialog, cancel closes it.
 */
public class GameQuitDialog extends BaseDialog {
	public GameQuitDialog(BaseScene scene) {
		addLabel(context.getString(R.string.quit_text), s.width / 2, s.height / 2);
		addButton(R.string.ok, s.width / 3, s.height / 4, scene, "btnOkClick", dialog);
		addButton(R.string.cancel, s.width * 2 / 3, s.height / 4, this, "close");
	}
}
