/*
 * Puts the help text in the middle of the window and a close button in the lower quarter.
 */
package com.mirorix.bubble.dialog;

import com.mirorix.bubble.base.BaseLayer;
import com.mirorix.bubble2.R;

/**
 * The game's short help and a close button. The layer may be null.
 */
public class HelpDialog extends BaseDialog {
	public HelpDialog(BaseLayer layer) {
		addLabel(context.getString(R.string.help_text), s.width / 2, s.height / 2);
		addButton(R.string.close, s.width / 2, s.height / 4, this, "close");
	}
}
