// Stand-in for the ad SDK's banner view (com.google.ads.doubleclick.DfpAdView): an empty view
// that never receives an ad; after loadAd it tells its listener onFailedToReceiveAd(NO_FILL).
package com.google.ads.doubleclick;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;

public class DfpAdView extends FrameLayout implements Ad {
	private AdListener listener;
	public int loads;
	public boolean destroyed;

	public DfpAdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loads++;
		new Handler(Looper.getMainLooper()).post(() -> {
			if(listener != null && !destroyed) listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		});
	}

	public void stopLoading() {
	}

	public void destroy() {
		destroyed = true;
	}
}
