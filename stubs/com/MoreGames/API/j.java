// Stand-in for the cross-promotion service (com.MoreGames.API.j): no catalogue is ever served;
// e() only counts and logs the request to show one.
package com.MoreGames.API;

import android.app.Activity;
import android.util.Log;

import com.google.ads.Ad;
import com.google.ads.AdListener;

import java.util.Timer;

public class j {
	public String appId;
	public boolean visible = true, paused;
	/** Calls of e(), the cross-promotion button. */
	public int shows;

	public j(Activity activity, AdListener listener, Timer timer) {
	}

	public void a(String appId) {
		this.appId = appId;
	}

	public void a(boolean visible) {
		this.visible = visible;
	}

	public void e() {
		shows++;
		Log.i("moregames", "show (no catalogue)");
	}

	public void c() {
		paused = true;
	}

	public void a(Timer timer) {
		paused = false;
	}

	public void a(Ad ad, Timer timer) {
	}

	public void a(Ad ad) {
	}

	public void b(Ad ad) {
	}
}
