/*
 * Each subclass builds its content in its constructor. By then the field initialisers have made
 * the DialogFactory dialog and the base constructor has put this node inside it, so the labels and
 * buttons added show with it. Buttons reach their handlers by method name through TargetSelector,
 * so renaming a handler breaks its button.
 */
package com.mirorix.bubble.dialog;

import android.content.Context;
import android.graphics.Typeface;

import com.mirorix.bubble.util.DialogFactory;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

/**
 * The content of a game dialog: a node inside a DialogFactory dialog that holds its labels and
 * buttons, in DialogFactory's font, size and colour, and is the target of its own buttons.
 */
public abstract class BaseDialog extends Node {
	protected final DialogFactory factory = DialogFactory.getInstance();
	protected final Context context = Director.getInstance().getContext();
	protected final WYSize s = Director.getInstance().getWindowSize();
	/**
	 * Declared after factory, which it needs, because field initialisers run in declaration order.
	 */
	protected final Dialog dialog = factory.createDialog(Sprite.make(factory.getBgId()));

	protected BaseDialog() {
		dialog.addChild(this);
	}

	public void show(boolean withAnimation) {
		dialog.show(withAnimation);
	}

	public void close() {
		dialog.dismiss(true);
	}

	protected Label addLabel(String text, float x, float y) {
		// The font asset is read for every label, and only its style value goes to Label.make.
		Label label = Label.make(text, factory.getDialog_text_size(),
				Typeface.createFromAsset(context.getAssets(), factory.getDialog_text_style()).getStyle());
		label.setColor(factory.getDialog_text_color());
		label.setPosition(x, y);
		addChild(label);
		return label;
	}

	/**
	 * A button with its word on it that calls the selector on the target with the arguments.
	 */
	protected Button addButton(int word, float x, float y, Object target, String selector, Object... args) {
		// word is a string resource id; its text goes on a label at the button's position.
		Button button = Button.make(Sprite.make(factory.getBtnId()), null, null, null,
				new TargetSelector(target, selector, args));
		button.setPosition(x, y);
		addChild(button);
		addLabel(context.getString(word), x, y);
		return button;
	}
}
