package com.mirorix.bubble;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirorix.bubble.base.BaseApplication;
import com.mirorix.bubble.widget.MyProgressDialog;
import com.mirorix.bubble2.R;

public class MoreGamesActivity extends Activity{

	private static final String TAG = "MoreGamesActivity";

	private static final int PROGRESS_ID = 1;
	
	private Dialog mProgressDialog;
	private WebView mWebView;
	
	/**
	 * Being static, this builder is shared by all instances and outlives the activity;
	 * cleanStringCache empties it by deleting its whole length.
	 */
	protected static StringBuilder Cache_StringBuilder = new StringBuilder(); 	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_more_game);
		mWebView = findViewById(R.id.webview);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			
		// FROYO is API level 8, so setPluginState is only called on that level or later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {			
			webSettings
					.setPluginState(WebSettings.PluginState.ON);
		}
		
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // With LOAD_NO_CACHE, every load fetches from the network instead of reading the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webSettings.setLoadWithOverviewMode(true);

		webSettings.setUseWideViewPort(true);
		mWebView.loadUrl("http://games.example:86/mobilelist.aspx");

		mWebView.setWebViewClient(new MoreGamesWebViewClient());
		// A download started by a page is not saved by the WebView. Its URL goes to an ACTION_VIEW
		// intent, so another app decides how to fetch it.
		mWebView.setDownloadListener(new DownloadListener(){

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
			}
			
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The dialog is dismissed only when it exists and is showing, because dismissDialog throws
		// if no dialog with that id was ever shown through showDialog.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			dismissDialog(PROGRESS_ID);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back first steps through the WebView history and only finishes the activity when there
		// is no page left to go back to. Both paths return true, so the key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			}else{
				this.finish();
			}
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	private class MoreGamesWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			
			if(BaseApplication.DEBUG_INFO){
				Log.i(TAG, "url: " + url);
			}
			
			if (url != null) {
				if (url.startsWith("market://")) {
					view.getContext().startActivity(
							new Intent(Intent.ACTION_VIEW, Uri.parse(url)));					
				} else {
					view.loadUrl(url);
				}
				return true;
			} else {
				return false;
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				dismissDialog(PROGRESS_ID);
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// The isFinishing check keeps a progress dialog from opening on an activity that is
			// closing. On first use, showDialog calls onCreateDialog; later calls reuse that
			// Dialog.
			if (!isFinishing()) {
				showDialog(PROGRESS_ID);
			}
		}
	}
	
	/**
	 * For PROGRESS_ID, the dialog built here is also stored in mProgressDialog, which is the field
	 * the pause and page-finished checks read. Other ids fall through to the default.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog ret;
		switch (id) {
		case PROGRESS_ID:
			mProgressDialog = MyProgressDialog
					.showProgressDialog(
							this,
							getString(R.string.progress_dialog_waiting));
			ret = mProgressDialog;
			break;
		default:
			ret = super.onCreateDialog(id);
			break;
		}
		return ret;
	}
	
	protected static void cleanStringCache() {
		Cache_StringBuilder.delete(0, Cache_StringBuilder.length());
	}
}
