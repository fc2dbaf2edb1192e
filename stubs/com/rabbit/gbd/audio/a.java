// Stand-in for the engine's audio: decodes and plays nothing; it reads the cue names from
// audio/sound.cfg in the assets, then records and logs (tag "audio") what would play.
package com.rabbit.gbd.audio;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class a {
	private final Context context;
	public final List<String> cues = new ArrayList<>();
	/** Every cue played, by name, in order. */
	public final List<String> plays = new ArrayList<>();
	public String music;
	public boolean paused;

	public a(Context context) {
		this.context = context;
	}

	public void a(int voices, int musicVoices, int cueCount) {
		Log.i("audio", "init " + voices + " " + musicVoices + " " + cueCount);
	}

	public void a(String cfgAsset, int x) {
		cues.clear();
		try(BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(cfgAsset)))) {
			for(String line; (line = in.readLine()) != null; ) {
				if(!line.trim().isEmpty()) cues.add(line.trim());
			}
		} catch(Exception ex) {
			Log.w("audio", "no " + cfgAsset + ": " + ex);
		}
		Log.i("audio", cues.size() + " cues from " + cfgAsset);
	}

	public void a(int voice, int cueId) {
		String name = cueId >= 0 && cueId < cues.size() ? cues.get(cueId) : "cue" + cueId;
		plays.add(name);
		Log.i("audio", "play " + name + " on voice " + voice);
	}

	public void a(int musicVoice, String asset, boolean loop) {
		music = asset;
		Log.i("audio", "music " + asset + (loop ? " looped" : ""));
	}

	public void a(int x) {
		music = null;
		Log.i("audio", "stop all");
	}

	public void pause() {
		paused = true;
		Log.i("audio", "pause");
	}

	public void resume() {
		paused = false;
		Log.i("audio", "resume");
	}
}
