/*
 * Shows a ProgressDialog with no title; the caller keeps the returned dialog to dismiss it.
 */
package com.mirorix.bubble.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class MyProgressDialog {
	/**
	 * Shows a waiting dialog with the message and returns it.
	 */
	public static ProgressDialog showProgressDialog(Context context, String message) {
		return ProgressDialog.show(context, null, message);
	}
}
