// A small replacement for the maker's helper library: the game's codes, the screen size, asset text and
// the phone's ids.
package com.mirorix.recommend;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Tools {
	/** The game's project code, as the maker's services know it (a placeholder). */
	public static final String PROJECT_ITEM = "1003";
	/** The game's code in the maker's billing table (a placeholder). */
	public static final String BILLING_ID = "3001";

	public static int screenWidth;
	public static int screenHeight;

	public static void initScreenSize(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	/** The text of an asset file, trimmed; empty when it can't be read. */
	public static String getAssetsFolderData(Context context, String name) {
		try (InputStream in = context.getAssets().open(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
		} catch (IOException e) {
			return "";
		}
	}

	public static String getDeviceId(Context context) {
		return telephony(context).getDeviceId();
	}

	public static String getImsi(Context context) {
		return telephony(context).getSubscriberId();
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
