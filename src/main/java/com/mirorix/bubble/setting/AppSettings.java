/*
 * Holds one lazily created settings object for sound and music volume, an energy timer (minute,
 * second, timeSeconds) and several one-shot boolean flags, all stored in SharedPreferences. Most
 * load and save methods write to whatever SharedPreferences the caller passes in, but
 * loadEnergyTime always opens the file named by SETTING_FILE_NAME through the Director's context.
 * swichBgMusic sets BaseApplication.musicPath and then asks BaseActivity to start playback.
 * playSound hands off to the AndroidAudio instance, which reads getSoundVolumn on every play.
 */
package com.mirorix.bubble.setting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.mirorix.bubble.base.BaseActivity;
import com.mirorix.bubble.base.BaseApplication;
import com.mirorix.bubble.sound.AndroidAudio;
import com.wiyun.engine.nodes.Director;

public class AppSettings
{
	private static AppSettings mInstance;

	/**
	 * The instance is created on the first call, and every later call returns that same object
	 * until disposal clears it.
	 */
	public static AppSettings getInstance()
	{
		if (mInstance == null)
		{
			mInstance = new AppSettings();
		}
		return mInstance;
	}

	/**
	 * After this call, getInstance builds a fresh object. Its volumes and timer fields start at
	 * zero until they are loaded again.
	 */
	public void disposal()
	{
		mInstance = null;
	}

	private AppSettings()
	{

	}

	public static String music_volumn_str = "music_volumn";
	public static String sound_volumn_str = "sound_volumn";
	public static final String SETTING_FILE_NAME = "myCustomSharedPrefs";

	/**
	 * Stays 0.0 until loadMusicAndSound or setSoundVolumn runs, so effects played before that
	 * point are silent.
	 */
	private float soundVolumn = 0.0f;
	private float musicVolumn = 0.0f;

	public static final String strTimeSeconds = "strTimeSeconds";
	public static final String strminute = "minute";
	public static final String strsecond = "second";
	/**
	 * The three timer fields are filled by loadEnergyTime or the setters, and saveEneryTime writes
	 * them back.
	 */
	public int minute;
	public int second;
	public long timeSeconds;

	public void loadMusicAndSound(SharedPreferences mSharedPreferences)
	{
		// When a key was never saved, as on a first launch, each volume reads as 0.5.
		musicVolumn = mSharedPreferences.getFloat(music_volumn_str, 0.5f);
		soundVolumn = mSharedPreferences.getFloat(sound_volumn_str, 0.5f);
	}

	public long loadEnergyTime()
	{

		// Reads the fixed file by name, so saveEneryTime must be given that same file for the
		// values to round-trip. On a first launch the defaults are second 59, minute 19 and
		// timeSeconds 0.
		second = Director.getInstance().getContext().getSharedPreferences(SETTING_FILE_NAME, Activity.MODE_PRIVATE)
				.getInt(strsecond, 59);
		minute = Director.getInstance().getContext().getSharedPreferences(SETTING_FILE_NAME, Activity.MODE_PRIVATE)
				.getInt(strminute, 19);
		timeSeconds = Director.getInstance().getContext().getSharedPreferences(SETTING_FILE_NAME, Activity.MODE_PRIVATE)
				.getLong(strTimeSeconds, 0);
		return timeSeconds;
	}

	public void save(SharedPreferences mSharedPreferences)
	{
		// 产生一个Editor对象，用来修改Preference文件
		Editor edit = mSharedPreferences.edit();
		edit.putFloat(sound_volumn_str, soundVolumn);
		edit.putFloat(music_volumn_str, musicVolumn);
		edit.commit();
	}

	public void saveEneryTime(SharedPreferences mSharedPreferences)
	{
		// 产生一个Editor对象，用来修改Preference文件
		Editor edit = mSharedPreferences.edit();
		// These keys are the same ones loadEnergyTime reads, so the saved values come back on the
		// next load.
		edit.putLong(strTimeSeconds, getTimeSeconds());
		edit.putInt(strminute, getMinute());
		edit.putInt(strsecond, getSecond());
		edit.commit();
	}

	public int getMinute()
	{
		return minute;
	}

	public void setMinute(int minute)
	{
		this.minute = minute;
	}

	public int getSecond()
	{
		return second;
	}

	public void setSecond(int second)
	{
		this.second = second;
	}

	public long getTimeSeconds()
	{
		return timeSeconds;
	}

	public void setTimeSeconds(long timeSeconds)
	{
		this.timeSeconds = timeSeconds;
	}

	public float getSoundVolumn()
	{
		return soundVolumn;
	}

	public void setSoundVolumn(float soundVolumn)
	{
		this.soundVolumn = soundVolumn;
	}

	public float getMusicVolumn()
	{
		return musicVolumn;
	}

	public void setMusicVolumn(float musicVolumn)
	{
		this.musicVolumn = musicVolumn;
		// Pushes the new level to the music that is already playing, so the change is heard at
		// once. Sound volume needs no such call because AndroidAudio reads it on each play.
		BaseActivity.bm.setBackgroundVolume(musicVolumn);
	}

	/**
	 * Each case stops any current music when bm is set, points musicPath at a new asset and starts
	 * playback. Cases 0 and 1 loop through playBgMusic, while 2 and 3 use playBgMusicOnce. Any
	 * other value does nothing and leaves the current music playing.
	 */
	public void swichBgMusic(int bgMusic)
	{
		switch (bgMusic)
		{
		case 0:// 游戏场景音乐
			if (BaseActivity.bm != null)
			{
				BaseActivity.bm.stopBackgroundMusic();
			}
			BaseApplication.musicPath = "sound/ingamebgm.ogg";
			BaseActivity.playBgMusic();
			break;
		case 1:// 主场景音乐
			if (BaseActivity.bm != null)
			{
				BaseActivity.bm.stopBackgroundMusic();
			}
			BaseApplication.musicPath = "sound/menubgm.ogg";
			BaseActivity.playBgMusic();
			break;
		case 2:// 通关音乐
			if (BaseActivity.bm != null)
			{
				BaseActivity.bm.stopBackgroundMusic();
			}
			BaseApplication.musicPath = "sound/win.ogg";
			BaseActivity.playBgMusicOnce();
			break;
		case 3:// 失败音乐
			if (BaseActivity.bm != null)
			{
				BaseActivity.bm.stopBackgroundMusic();
			}
			BaseApplication.musicPath = "sound/lose.mp3";

			BaseActivity.playBgMusicOnce();
			break;
		}
	}

	private static final String TAG_FIRST_FLAG = "FIRST_FLAG";

	public boolean getFirstInstallFlag(SharedPreferences preferences)
	{
		// A missing key reads as true, so this returns true until changeFirstInstallFlag stores
		// false.
		boolean firstInstallFlag = preferences.getBoolean(TAG_FIRST_FLAG, true);
		return firstInstallFlag;
	}

	public void changeFirstInstallFlag(SharedPreferences preferences)
	{
		Editor edit = preferences.edit();
		edit.putBoolean(TAG_FIRST_FLAG, false);
		edit.commit();
	}

	/**
	 * String keys for per-item boolean flags kept in the preferences.
	 */
	public static final String TIP_KEY = "tip_key";
	public static final String TIP_HELP = "tip_help";
	public static final String TIP_PROHELP = "tip_prohelp";
	public static final String TIP_BUYPAOPAO = "tip_buypaopao";
	public static final String TIP_BOMB = "tip_bomb";
	public static final String TIP_HEIDONG = "tip_heidong";
	public static final String TIP_SWICH = "tip_swich";
	public static final String TIP_CHAIQU = "tip_chaiqu";
	public static final String TIP_DOUBLE = "tip_double";
	public static final String TIP_FENSHAN = "tip_fenshan";
	public static final String TIP_ZHEXIAN = "tip_zhexian";
	public static final String IS_FIRST_USE = "is_first_use";
	public static final String IS_SHOW_GIFT = "is_show_gift";
	public static final String CARTOON_1 = "cartoon_1";
	public static final String CARTOON_2 = "cartoon_2";
	public static final String CARTOON_3 = "cartoon_3";
	public static final String CARTOON_4 = "cartoon_4";

	/**
	 * The first call for a key finds no stored true, stores true and returns false, and every
	 * later call returns true. For example, isShowTip(prefs, TIP_BOMB) returns false the first
	 * time and true the second.
	 */
	public boolean isShowTip(SharedPreferences preferences, String strTip)
	{
		boolean isShow = false;
		if (!preferences.getBoolean(strTip, false))
		{
			changeFlag(preferences, strTip);
			isShow = false;

		}
		else
		{
			isShow = true;
		}
		return isShow;
	}

	public void changeFlag(SharedPreferences preferences, String strTip)
	{
		Editor edit = preferences.edit();
		edit.putBoolean(strTip, true);
		edit.commit();

	}

	/**
	 * Commits an editor with no changes, so the stored values stay as they are.
	 */
	public void initdata(SharedPreferences preferences)
	{
		Editor edit = preferences.edit();
		edit.commit();
	}

	/**
	 * Same logic as isShowTip: false on the first call for a key, true after that.
	 */
	public boolean isShowAnimation(SharedPreferences preferences, String strTip)
	{
		boolean isShow = false;
		if (!preferences.getBoolean(strTip, false))
		{
			changeFlag(preferences, strTip);
			isShow = false;

		}
		else
		{
			isShow = true;
		}
		return isShow;

	}

	public void playSound(String soundPath)
	{
		// The cast needs the Director's context to be an Activity. Sounds are found only after
		// AndroidAudio.loadSound has filled its map.
		AndroidAudio.getInstance((Activity) Director.getInstance().getContext()).playSound(soundPath);
	}
}
