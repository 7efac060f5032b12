/*
 * A one-method listener that ShopDialog hands to payactivity while it shows.
 */
package com.mirorix.bubble.callback;

/**
 * Told what happened to the game's dialogs; 4 is a delivered purchase.
 */
public interface GameDialogCallBack {
	void operate(int code);
}
