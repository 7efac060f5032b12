/*
 * Builds the engine's pop-up Dialog objects and holds shared defaults for dialog text font, size,
 * width and color, plus background and button drawable ids. createDialog uses the node it is given
 * as the background, or a transparent sprite when given null. It then sets a pop-up transition,
 * auto-release and touch input. The defaults are public fields with matching getters and setters
 * on one eagerly created instance, so a change made anywhere is seen by every later reader.
 */
package com.mirorix.bubble.util;

import com.mirorix.bubble2.R;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.dialog.DialogPopupTransition;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor3B;

import java.util.ArrayList;

public class DialogFactory
{
	/**
	 * Created when the class loads, so getInstance needs no null check.
	 */
	public static DialogFactory instance = new DialogFactory();

	public String dialog_text_style = "font/tcceb.TTF";
	public float dialog_text_size = 30;
	public float dialog_text_width = 350;
	/**
	 * The default text color is black.
	 */
	private WYColor3B dialog_text_color = new WYColor3B(0, 0, 0);
	public ArrayList<Dialog> dialogs = new ArrayList<Dialog>();
	public int bgId = R.drawable.dialog_bg;
	public int btnId = R.drawable.dialog_btn;

	private DialogFactory()
	{

	}

	public static DialogFactory getInstance()
	{
		return instance;
	}

	public Dialog createDialog(Node bg)
	{
		Dialog dialog = Dialog.make();
		// A null background is replaced by a transparent sprite, so the dialog always has a
		// background node.
		if (bg == null)
		{
			dialog.setBackground(Sprite.make(R.drawable.transparent));
		} else
		{
			dialog.setBackground(bg);
		}
		dialog.setTransition(DialogPopupTransition.make());
		dialog.autoRelease(true);
		// Turns on touch handling so the dialog receives taps.
		dialog.setTouchEnabled(true);
		return dialog;
	}

	public void recycleDialog()
	{

	}

	public String getDialog_text_style()
	{
		return dialog_text_style;
	}

	public void setDialog_text_style(String dialog_text_style)
	{
		this.dialog_text_style = dialog_text_style;
	}

	public float getDialog_text_size()
	{
		return dialog_text_size;
	}

	public void setDialog_text_size(float dialog_text_size)
	{
		this.dialog_text_size = dialog_text_size;
	}

	public float getDialog_text_width()
	{
		return dialog_text_width;
	}

	public void setDialog_text_width(float dialog_text_width)
	{
		this.dialog_text_width = dialog_text_width;
	}

	public WYColor3B getDialog_text_color()
	{
		return dialog_text_color;
	}

	public void setDialog_text_color(WYColor3B dialog_text_color)
	{
		this.dialog_text_color = dialog_text_color;
	}

	public int getBgId()
	{
		return bgId;
	}

	public void setBgId(int bgId)
	{
		this.bgId = bgId;
	}

	public int getBtnId()
	{
		return btnId;
	}

	public void setBtnId(int btnId)
	{
		this.btnId = btnId;
	}

}
