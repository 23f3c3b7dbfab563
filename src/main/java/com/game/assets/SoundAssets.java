/*
 * Loads sounds and music in two steps through a libGDX AssetManager and plays sounds on request.
 * queueAssets registers every path in soundPaths as Sound and every path in musicPaths as Music.
 * Once the manager has finished loading, loadAssets copies each loaded object into the sounds or
 * musics map, keyed by its path string. playSound then looks a sound up by that path and plays it
 * through the game's audio object.
 */
package com.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.game.assets.data.SoundSettings;

import java.util.HashMap;

public class SoundAssets {
	// musics
	public static String titleMusic = "sound/title.ogg";
	// sounds
	public static String buttonSound = "sound/UI_button.ogg";
	public static String smashSound = "sound/SE_smash.ogg";
	public static String successSound = "sound/UI_success.ogg";
	public static String secondHintSound="sound/UI_hint2.ogg";
	public static String energySound="sound/UI_energy_consume.ogg";
	public static String placeSound="sound/UI_place.ogg";
	public static String hintSound="sound/UI_hint.ogg";
	public static String activatedSound="sound/UI_actived.ogg";
	public static String timeoverSound="sound/UI_timeover.ogg";
	public static String time1Sound="sound/UI_time1.ogg";
	public static String time2Sound="sound/UI_time2.ogg";

	/**
	 * Raw maps keyed by asset path; values are cast back to Sound or Music on lookup.
	 */
	public static HashMap musics = new HashMap();
	public static HashMap sounds = new HashMap();

	/**
	 * Only paths listed here are queued and copied into the sounds map, so a new sound constant
	 * must also be added to this array.
	 */
	private static String[] soundPaths = {
		buttonSound,
		smashSound,
		successSound,
		energySound,
		timeoverSound,
		activatedSound,
		placeSound,
		hintSound,
		secondHintSound,
		time1Sound,
		time2Sound
	};
	
	private static String[] musicPaths = {
		titleMusic	
	};

	public static void queueAssets(AssetManager assetManager) {
		for (String path: soundPaths) {
			assetManager.load(path, Sound.class);
		}
		for (String path: musicPaths) {
			assetManager.load(path, Music.class);
		}
	}

	/**
	 * AssetManager.get fails for an asset that has not finished loading, so call this only after
	 * the queued assets are loaded.
	 */
	public static void loadAssets(AssetManager assetManager) {
		for (String path: soundPaths) {
			sounds.put(path, (Sound) assetManager.get(path));
		}
		for (String path: musicPaths) {
			musics.put(path, (Music) assetManager.get(path));
		}
	}

	// checks the sound setting before playing
	public static void playSound(String name){
		// When sound is disabled the lookup and play are skipped entirely; the audio object is
		// reached by casting the application listener to GameMain.
		if (SoundSettings.enabled)
			((GameMain)Gdx.app.getApplicationListener()).getAudio().play((Sound)sounds.get(name));
	}
}
