/*
 * Checks MoreGamesActivity's web view: the list it loads and its settings, the waiting dialog
 * around each page load, where links and downloads open, and the back key. Each test builds a
 * fresh activity, takes the web view's shadow and client, and calls the client directly as the web
 * view would.
 */
package com.mirorix.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirorix.bubble2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {
	private static final String LIST = "http://games.example:86/mobilelist.aspx";
	private MoreGamesActivity activity;
	private WebView webView;
	private ShadowWebView shadow;
	private WebViewClient client;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MoreGamesActivity.class).setup().get();
		webView = activity.findViewById(R.id.webview);
		shadow = shadowOf(webView);
		client = shadow.getWebViewClient();
	}

	/**
	 * Reads the next intent the activity started; the shadow hands each one out once, so two calls
	 * check two launches in order.
	 */
	private void assertViewed(String url) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void showsTheGamesListAsSetUp() {
		assertEquals(LIST, shadow.getLastLoadedUrl());
		WebSettings settings = webView.getSettings();
		assertTrue(settings.getJavaScriptCanOpenWindowsAutomatically());
		assertEquals(WebSettings.PluginState.ON, settings.getPluginState());
		assertEquals(WebSettings.ZoomDensity.MEDIUM, settings.getDefaultZoom());
		assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
		assertTrue(settings.getLoadWithOverviewMode());
		assertTrue(settings.getUseWideViewPort());
	}

	@Test
	public void theWaitingDialogShowsWhileAPageLoads() {
		// Calls the client by hand, as a page load would, and checks the dialog between start and
		// finish.
		client.onPageStarted(webView, LIST, null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.progress_dialog_waiting), shadowOf((ProgressDialog) dialog).getMessage());
		client.onPageFinished(webView, LIST);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void marketLinksAndDownloadsOpenOutsideOtherLinksInside() {
		// Both kinds of link return true: market links go out as an ACTION_VIEW intent, while http
		// links are loaded in the same view.
		assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=game"));
		assertViewed("market://details?id=game");
		assertTrue(client.shouldOverrideUrlLoading(webView, "http://games.example:86/game.aspx"));
		assertEquals("http://games.example:86/game.aspx", shadow.getLastLoadedUrl());
		// The download comes with empty headers; only its address is checked.
		shadow.getDownloadListener().onDownloadStart("http://games.example:86/game.apk", "", "", "", 1);
		assertViewed("http://games.example:86/game.apk");
	}

	@Test
	public void backGoesBackInTheHistoryThenFinishes() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Two entries let the first back go back a page; the second back finds nothing to go back
		// to and finishes.
		shadow.pushEntryToHistory(LIST);
		shadow.pushEntryToHistory("http://games.example:86/game.aspx");
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, shadow.getGoBackInvocations());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(activity.isFinishing());
	}
}
