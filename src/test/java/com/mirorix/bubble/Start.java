/*
 * Boots the whole game under Robolectric and prints the scene the Director runs as a tree, one
 * node per line, each child two spaces deeper than its parent.
 */
package com.mirorix.bubble;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The game's start, with Robolectric as its host: launches MainActivity and prints the running
 * scene's node tree. Run it with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		// Gives every data source a 500 ms track with no preparation delay, because Robolectric's
		// MediaPlayer rejects a source it has no info for.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		print(Director.getInstance().getRunningScene(), "");
	}

	private static void print(Node node, String indent) {
		System.out.println(indent + node);
		for (Node child : node.getChildren()) {
			print(child, indent + "  ");
		}
	}
}
