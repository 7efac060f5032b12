/*
 * Implemented by ShopDialog to redraw its coins and add account values.
 */
package com.mirorix.bubble.callback;

/**
 * Told when the player's account changes.
 */
public interface UserAccountOperate {
	void refreshAccount();

	void userAccountOperate(int a, int b, int c);
}
