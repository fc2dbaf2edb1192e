/*
 * Owns one banner ad view, held in a static field so the static show and hide helpers and the
 * posted tasks all act on the same view. The constructor loads an ad request and attaches the view
 * to the framework RelativeLayout. Later visibility and layout changes are posted to the Handler
 * from c_2.a.d(), and are dropped when that Handler is null.
 */
package com.game.BubbleShooter.ads;

import android.app.Activity;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.doubleclick.DfpAdView;
import com.google.ads.mediation.inmobi.InMobiAdapterExtras;
import com.google.ads.mediation.millennial.MillennialAdapterExtras;
import com.rabbit.gbd.c_2;

public class BannerAd {
	public static DfpAdView adView = null;
    protected static boolean bannerVisible = true;
    /**
     * Gates showBanner and hideBanner only; main sets it for screens at most 480 pixels tall, and
     * setBannerVisible ignores it.
     */
    public static boolean bannerEnabled = false;
    
    /**
     * Initialised before the constructor body runs, so c_2.a must already be castable here or
     * construction fails with ClassCastException.
     */
    protected RelativeLayout container = ((com.rabbit.gbd.a.a)c_2.a).c();
    protected int anchorRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
    
    protected boolean ready;
    protected int marginLeft;
    protected int marginTop;
    
    public BannerAd(Activity activity, AdListener listener)
    {
    	adView = new DfpAdView(activity, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		AdRequest adRequest = new AdRequest();

		adView.setAdListener(listener);
		
		InMobiAdapterExtras extras = new InMobiAdapterExtras();
		extras.setIncome(65000);
		adRequest.setNetworkExtras(extras);
		
		MillennialAdapterExtras millExtras = new MillennialAdapterExtras();
		millExtras.setIncomeInUsDollars(65000);
		adRequest.setNetworkExtras(millExtras);
		
		adView.loadAd(adRequest);

		ready = false;
		marginTop = 0;
		marginLeft = 0;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(anchorRule, RelativeLayout.TRUE);
		container.addView(adView, params);
    }
    
	/**
	 * The flag is stored before the post, so the task reads the newest value; with no Handler the
	 * flag still changes and takes effect at the next posted task.
	 */
	public static void setBannerVisible(boolean visible)
	{
		bannerVisible = visible;
		Handler handler = c_2.a.d();
		if(handler != null)
		{
			handler.post(new BannerVisibilityTask());
		}
	}

	public static void showBanner()
	{
		if(bannerEnabled)
		{
			setBannerVisible(true);
		}
		
	}
	
	public static void hideBanner()
	{
		if(bannerEnabled)
		{
			setBannerVisible(false);
		}
	}
	
	/**
	 * Asks for a new banner layout; BubbleGameController lays it out on the next resume.
	 */
	public static void refresh()
	{
		com.game.BubbleShooter.BubbleGameController.adShowPending = true;
	}
	
	public void onAttached()
	{}
	
	public void layoutBanner()
	{
		if(adView != null)
		{
			Handler handler = c_2.a.d();
			if(handler != null)
			{
				handler.post(new BannerLayoutTask(this));
			}
		}
	}
	
	/**
	 * adView keeps its reference after destroy.
	 */
	public void destroyBanner()
	{
		if(adView != null)
		{
			adView.stopLoading();
			adView.destroy();
		}
	}
}
