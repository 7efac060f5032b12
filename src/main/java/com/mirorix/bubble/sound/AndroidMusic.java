/*
 * Plays one asset through the MediaPlayer it extends. paused records that pauseBackgroundMusic
 * stopped it, so resume restarts only that.
 */
package com.mirorix.bubble.sound;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The background music: one asset at a time, looping or once.
 */
public class AndroidMusic extends MediaPlayer
{
	private final AssetManager assets;
	private boolean paused;

	public AndroidMusic(AssetManager assets)
	{
		this.assets = assets;
	}

	public void playBackgroundMusic(String path, boolean loop, float volume)
	{
		// The player is reset to idle first, since MediaPlayer accepts a new data source only in
		// that state.
		stopBackgroundMusic();
		try (AssetFileDescriptor assetFile = assets.openFd(path))
		{
			setDataSource(assetFile.getFileDescriptor(), assetFile.getStartOffset(), assetFile.getLength());
			setLooping(loop);
			setBackgroundVolume(volume);
			prepare();
			start();
		} catch (IOException e)
		{
			// After an IOException the player stays reset and silent.
			e.printStackTrace();
		}
	}

	public void setBackgroundVolume(float volume)
	{
		setVolume(volume, volume);
	}

	public void stopBackgroundMusic()
	{
		paused = false;
		reset();
	}

	public void pauseBackgroundMusic()
	{
		if (isPlaying())
		{
			pause();
			paused = true;
		}
	}

	public void resumeBackgroundMusic()
	{
		// Does nothing after a stop, or if nothing was playing at the pause.
		if (paused)
		{
			start();
			paused = false;
		}
	}
}
