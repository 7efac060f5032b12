/*
 * Plays short sound effects through one shared SoundPool. loadSound must run before playSound: it
 * creates the pool and a map from file name to sample id for a fixed list of assets under sound/.
 * playSound looks up the id and plays it at AppSettings' sound volume on both channels. The file
 * fan.ogg is instead loaded on first request and played from onLoadComplete. dispose releases the
 * pool.
 */
package com.mirorix.bubble.sound;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;

import com.mirorix.bubble.setting.AppSettings;

import java.io.IOException;
import java.util.HashMap;

public class AndroidAudio implements Audio, OnLoadCompleteListener
{

	/**
	 * The first Activity passed to getInstance is the one kept, and later arguments are ignored.
	 */
	private static Audio mInstance;
	AssetManager assets;
	/**
	 * This field is static and shared. dispose sets it to null, so loadSound must run again before
	 * any play.
	 */
	static SoundPool soundPool;
	HashMap<String, Integer> soundPoolMap;

	private AndroidAudio(Activity mActivity)
	{
		// Makes the hardware volume keys control the music stream, which is the stream the pool
		// plays on.
		mActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = mActivity.getAssets();
	}

	public static Audio getInstance(Activity mActivity)
	{
		if (mInstance == null)
		{
			mInstance = new AndroidAudio(mActivity);
		}
		return mInstance;
	}

	@Override
	public void loadSound()
	{
		AssetFileDescriptor assetFile;
		try
		{
			// Allows at most 10 effects to play at once.
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundPoolMap = new HashMap<String, Integer>();
			assetFile = assets.openFd("sound/ready.ogg");
			// The key is the file name without the sound/ prefix, and playSound expects that form.
			// load starts decoding in the background and returns the sample id.
			soundPoolMap.put("ready.ogg", soundPool.load(assetFile, 1));
			assetFile.close();
			assetFile = assets.openFd("sound/go.ogg");
			soundPoolMap.put("go.ogg", soundPool.load(assetFile, 1));
			assetFile.close();
			assetFile = assets.openFd("sound/bomb.ogg");
			soundPoolMap.put("bomb.ogg", soundPool.load(assetFile, 1));
			assetFile.close();
			assetFile = assets.openFd("sound/button.ogg");
			soundPoolMap.put("button.ogg", soundPool.load(assetFile, 1));
			assetFile.close();
			assetFile = assets.openFd("sound/buy.ogg");
			soundPoolMap.put("buy.ogg", soundPool.load(assetFile, 1));
			assetFile.close();
			assetFile = assets.openFd("sound/remove0.ogg");
			soundPoolMap.put("remove0.ogg", soundPool.load(assetFile, 1));
			assetFile.close();
			assetFile = assets.openFd("sound/remove1.ogg");
			soundPoolMap.put("remove1.ogg", soundPool.load(assetFile, 1));
			assetFile.close();
			assetFile = assets.openFd("sound/remove2.ogg");
			soundPoolMap.put("remove2.ogg", soundPool.load(assetFile, 1));
			assetFile.close();
			assetFile = assets.openFd("sound/remove3.ogg");
			soundPoolMap.put("remove3.ogg", soundPool.load(assetFile, 1));
			assetFile.close();
			assetFile = assets.openFd("sound/nomacth.ogg");
			soundPoolMap.put("nomacth.ogg", soundPool.load(assetFile, 1));
			assetFile.close();
			assetFile = assets.openFd("sound/star.ogg");
			soundPoolMap.put("star.ogg", soundPool.load(assetFile, 1));
			assetFile.close();
			assetFile = assets.openFd("sound/powerup.ogg");
			soundPoolMap.put("powerup.ogg", soundPool.load(assetFile, 1));
			assetFile.close();
			assetFile = assets.openFd("sound/bubble_fire.ogg");
			soundPoolMap.put("bubble_fire.ogg", soundPool.load(assetFile, 1));
			assetFile.close();
		} catch (IOException e)
		{
		}
	}

	@Override
	public void playSound(String soundName)
	{
		AssetFileDescriptor assetFile;
		// Zero marks a name not in the map, since SoundPool sample ids are non-zero.
		int soundId = 0;
		if (soundPoolMap.get(soundName) != null)
		{
			soundId = soundPoolMap.get(soundName);
		}
		// fan.ogg is loaded on first use and played once loading completes
		if (soundId == 0 && soundName.equals("fan.ogg"))
		{
			try
			{
				assetFile = assets.openFd("sound/fan.ogg");
				soundPoolMap.put("fan.ogg", soundPool.load(assetFile, 1));
				assetFile.close();
				// The listener is registered after the load call, and onLoadComplete plays
				// whichever sample finishes loading.
				soundPool.setOnLoadCompleteListener(this);
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		} else
		{
			try
			{
				// Plays with the same volume on left and right, priority 1, no loop (0) and normal
				// rate (1.0).
				soundPool.play(soundId, AppSettings.getInstance()
						.getSoundVolumn(), AppSettings.getInstance()
						.getSoundVolumn(), 1, 0, 1.0f);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

	}

	@Override
	public void dispose()
	{
		if (soundPool != null)
		{
			soundPool.release();
			soundPool = null;
		}
	}

	@Override
	public void onLoadComplete(SoundPool loadedPool, int sampleId, int status)
	{
		// Receives the id of the sample that just finished loading and plays it at the current
		// sound volume.
		soundPool.play(sampleId, AppSettings.getInstance().getSoundVolumn(),
				AppSettings.getInstance().getSoundVolumn(), 1, 0, 1.0f);
	}

}
