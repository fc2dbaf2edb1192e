/*
 * Runnable that applies BannerAd.bannerVisible when it runs; hiding uses GONE, so the banner also
 * gives up its layout space.
 */
package com.game.BubbleShooter.ads;

import com.google.ads.doubleclick.DfpAdView;

class BannerVisibilityTask implements Runnable {
	
	BannerVisibilityTask()
	{}

	@Override
	public void run() {

		if(BannerAd.bannerVisible)
		{
			BannerAd.adView.setVisibility(DfpAdView.VISIBLE);
		}
		else
		{
			BannerAd.adView.setVisibility(DfpAdView.GONE);
		}
	}
}
