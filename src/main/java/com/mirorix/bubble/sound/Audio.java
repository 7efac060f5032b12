/*
 * The sound-effect contract: load the effects, play one by name, release them.
 */
package com.mirorix.bubble.sound;

/**
 * The sound effects.
 */
public interface Audio
{
	void loadSound();

	void playSound(String soundName);

	void dispose();
}
