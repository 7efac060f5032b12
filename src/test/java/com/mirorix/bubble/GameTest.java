/*
 * Base of the game's Robolectric tests. Before each test, launch builds MainActivity through
 * create, start and resume and drains the main looper. The helpers then read the Director's
 * running scene. A button is picked by the selector its toString ends with, so a test names a
 * button by its handler method.
 */
package com.mirorix.bubble;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;

import com.mirorix.bubble.base.BaseActivity;
import com.mirorix.bubble.dbhelper.DataHelper;
import com.mirorix.connect.Connect;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches the game as a player does and works it through the running scene's nodes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void launch() {
		// Billing reports go to the local machine, where ShopTest expects them to fail unless it
		// starts its own server.
		Connect.reportUrl = "http://127.0.0.1:1/";
		// Every media source gets a 500 ms duration and no preparation delay, so the music player
		// can prepare whatever it is given.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle();
	}

	/**
	 * Runs everything posted to the main looper so far; each action here calls it before the test
	 * looks.
	 */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Scene scene() {
		return Director.getInstance().getRunningScene();
	}

	/**
	 * Pre-order, depth first: a root with children A and B, where A has child C, gives root, A, C,
	 * B.
	 */
	protected static List<Node> nodes(Node root) {
		List<Node> nodes = new ArrayList<Node>();
		nodes.add(root);
		for (Node child : root.getChildren()) {
			nodes.addAll(nodes(child));
		}
		return nodes;
	}

	/** Each node of the running scene, a line each. */
	protected static String tree() {
		return nodes(scene()).toString();
	}

	protected static <T> T find(Class<T> type) {
		for (Node node : nodes(scene())) {
			if (type.isInstance(node)) {
				return type.cast(node);
			}
		}
		return null;
	}

	protected static List<Button> buttons(String selector) {
		List<Button> buttons = new ArrayList<Button>();
		for (Node node : nodes(scene())) {
			if (node instanceof Button && node.toString().endsWith("-> " + selector)) {
				buttons.add((Button) node);
			}
		}
		return buttons;
	}

	protected static void tap(String selector) {
		if (buttons(selector).isEmpty()) {
			fail("no button " + selector + " in " + tree());
		}
		// Clicks the first match only.
		buttons(selector).get(0).click();
		idle();
	}

	protected void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	protected static ShadowMediaPlayer music() {
		return shadowOf(BaseActivity.bm);
	}

	protected int query(String sql) {
		try (Cursor cursor = new DataHelper(activity).getReadableDatabase().rawQuery(sql, null)) {
			cursor.moveToFirst();
			return cursor.getInt(0);
		}
	}
}
