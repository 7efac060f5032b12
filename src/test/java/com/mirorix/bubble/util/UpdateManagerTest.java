/*
 * Launches the game with its update check aimed at a local HTTP server. A higher version must
 * raise a dialog whose positive button opens the download address. The same version, unreadable
 * text or no server must leave the home scene running with no dialog.
 */
package com.mirorix.bubble.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.mirorix.bubble.GameTest;
import com.mirorix.bubble.HomeScene;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;

public class UpdateManagerTest extends GameTest {
	private HttpServer server;

	@After
	public void stop() {
		server.stop(0);
	}

	/** Launches the game with the update address at a local server that answers the text. */
	private AlertDialog launchWithNewest(String text) throws Exception {
		// Port 0 lets the system pick a free port, which is read back below for the address.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, text.length());
			exchange.getResponseBody().write(text.getBytes());
			exchange.close();
		});
		server.start();
		UpdateManager.updateUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/version.txt";
		launch();
		// Polls up to 50 times, 20 ms apart (about a second), idling the looper between tries, and
		// returns null if no dialog came.
		for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Thread.sleep(20);
			idle();
		}
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void aNewerVersionOffersItsDownload() throws Exception {
		// Line one is the version and line two the download address; 2 counts as newer here, 1 as
		// the same.
		AlertDialog dialog = launchWithNewest("2\nhttp://127.0.0.1/bubble2.apk\n");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://127.0.0.1/bubble2.apk", intent.getDataString());
	}

	@Test
	public void theSameVersionNonsenseOrNoServerShowNothing() throws Exception {
		assertNull(launchWithNewest("1\nhttp://127.0.0.1/bubble2.apk\n"));
		// Each launch opens a new server, so the previous one is stopped first; the @After stop
		// covers only the last.
		server.stop(0);
		assertNull(launchWithNewest("soon"));
		server.stop(0);
		UpdateManager.updateUrl = "http://127.0.0.1:1/version.txt";
		launch();
		Thread.sleep(200);
		idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(scene() instanceof HomeScene);
	}
}
