/*
 * checkUpdate fetches the version text on a new thread, since Android refuses network access on
 * the main thread, and posts the offer to the main looper, where dialogs must be built. The
 * context needs to be an Activity so the dialog can show.
 */
package com.mirorix.bubble.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.mirorix.bubble2.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the update address for the newest version and offers its download when it is newer than the
 * installed one.
 */
public class UpdateManager
{
	/** The newest version's text: its versionCode, then its download address, a line each. */
	static String updateUrl = "http://games.example:86/bubble2/version.txt";
	private final Context context;

	public UpdateManager(Context context)
	{
		this.context = context;
	}

	public void checkUpdate()
	{
		new Thread()
		{
			@Override
			public void run()
			{
				try (InputStream in = new URL(updateUrl).openStream())
				{
					// trim and the whitespace matched around each newline absorb "\r\n" endings: "
					// 12\r\nX\n" gives {"12", "X"}.
					String[] lines = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim().split("\\s*\n\\s*");
					int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
					// With 12 on the first line and versionCode 11 installed, the offer shows; an
					// equal or lower code does nothing.
					if (Integer.parseInt(lines[0]) > installed)
					{
						final Uri download = Uri.parse(lines[1]);
						new Handler(Looper.getMainLooper()).post(() -> showNoticeDialog(download));
					}
				} catch (Exception e)
				{
					// no answer, or not a version: the game goes on without an update
				}
			}
		}.start();
	}

	private void showNoticeDialog(final Uri download)
	{
		new AlertDialog.Builder(context).setTitle(R.string.update_title).setMessage(R.string.update_message)
				.setPositiveButton(R.string.update_now, (dialog, which) -> context.startActivity(new Intent(Intent.ACTION_VIEW, download)))
				.setNegativeButton(R.string.update_later, null).show();
	}
}
