/*
 * Checks the BaseLayer helpers that build sprites, buttons, labels and fonts on the stub engine.
 * Each node is checked by the parent and z order it gets, and each button is clicked to see the
 * target's named method run. The tests also check that a screenshot writes a file and that a
 * factory dialog's first child is its background.
 */
package com.mirorix.bubble.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mirorix.bubble.GameTest;
import com.mirorix.bubble.util.DialogFactory;
import com.mirorix.bubble2.R;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseLayerTest extends GameTest {
	private static final String PNG = "images/shop/item.png";
	private static final String FONT = "font/tcceb.TTF";

	/**
	 * Records each hit and take call in order, so the clicks can be checked by the list they leave
	 * behind.
	 */
	public static class Target extends Node {
		final List<Object> calls = new ArrayList<Object>();

		public void hit() {
			calls.add("hit");
		}

		public void take(Object value) {
			calls.add(value);
		}
	}

	private static void assertIn(Node parent, int z, Node node) {
		assertSame(parent, node.getParent());
		assertEquals(z, node.getZOrder());
	}

	@Test
	public void helpersBuildTheirNodes() {
		BaseLayer layer = ((BaseScene) scene()).currentLayer;
		Target target = new Target();
		assertIn(target, 0, layer.generateBaseSprite(PNG, target, 1, 2));
		assertIn(target, 7, layer.generateBaseSprite(PNG, target, 1, 2, 7));
		assertIn(target, 0, layer.generateBaseSpriteWithJPG("images/game/planet1-bg-hd.jpg", target, 1, 2));
		Sprite system = layer.generateSystemSprite(R.drawable.dialog_btn, target, 0, 0, 3);
		assertIn(target, 3, system);
		assertTrue(system.toString().endsWith("dialog_btn"));

		Button[] buttons = { layer.generateButton(R.drawable.btn_play_hd, 0, 0, 0, target, "hit"),
				layer.generateButton(PNG, 0, 0, target, "hit"), layer.generateButton(PNG, 0, 0, target, "hit", target),
				layer.generateButton(PNG, 0, 0, target, "hit", target, 5),
				layer.generateButtonWithParameter(PNG, target, "take", 7, 0, 0) };
		// Without a parent argument the button lands on the layer at z 32. With one, it lands on
		// that parent at 32, unless a z such as 5 is passed.
		assertIn(layer, 32, buttons[0]);
		assertIn(layer, 32, buttons[1]);
		assertIn(target, 32, buttons[2]);
		assertIn(target, 5, buttons[3]);
		for (Button button : buttons) {
			button.click();
		}
		// Four hits, then the 7 that generateButtonWithParameter bound for take, in click order.
		assertEquals(List.of("hit", "hit", "hit", "hit", 7), target.calls);

		assertIn(layer, 37, layer.generateLabel(target, "hello", 20, FONT, 0, 0));
		assertEquals("null", layer.generateLabelFromAssert(null, FONT, 20, 0, 0).getText());
		assertIn(layer, 0, layer.loadFont("12", layer, 1));
		// A BitmapFontLabel prints its font name and quoted text, so the suffix shows which font
		// asset the helper chose.
		assertTrue(layer.loadBubbleNumberFont("3", layer, 1).toString().endsWith("specialbubblenumber \"3\""));
		assertTrue(layer.loadTimeRawFont(R.raw.specialbubbletime1, "4", 1).toString().endsWith("specialbubbletime1 \"4\""));
		assertIn(target, 9, layer.loadRawFont(R.raw.specialbubblenumber, "5", target, 1, 0, 0, 9));
	}

	@Test
	public void screenShotWritesItsFile() {
		((BaseScene) scene()).currentLayer.screenShot("unused", null);
		// File.length gives 0 for a missing path, so this passes only once the screenshot has
		// written bytes there.
		assertTrue(new File(BaseApplication.EXTERNAL_FOLDER_PATH).length() > 0);
	}

	@Test
	public void everyFactoryDialogHasABackground() {
		Sprite background = Sprite.make(R.drawable.dialog_bg);
		Dialog dialog = DialogFactory.getInstance().createDialog(background);
		assertSame(background, dialog.getChildren().get(0));
		dialog = DialogFactory.getInstance().createDialog(null);
		assertTrue(dialog.getChildren().get(0).toString().endsWith("transparent"));
	}
}
