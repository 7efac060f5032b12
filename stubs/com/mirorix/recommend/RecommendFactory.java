// A plain stand-in for the maker's cross-promotion (ad) service: it shows nothing.
package com.mirorix.recommend;

import android.app.Activity;

public class RecommendFactory {
	public static void init(Activity activity, String project) {
	}
}
