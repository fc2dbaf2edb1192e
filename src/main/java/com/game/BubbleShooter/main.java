/*
 * Activity that creates the BubbleGameController, calls the inherited a(...) with one of two size
 * sets chosen by screen height, then creates the banner and the moreGames object, which share a
 * Timer. Key and touch events go straight to the controller. Pause, resume and ad listener
 * callbacks go to BubbleGameController.moreGames when it exists.
 */
package com.game.BubbleShooter;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.MoreGames.API.j;
import com.game.BubbleShooter.ads.BannerAd;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest.ErrorCode;
import com.rabbit.gbd.a.a;
import com.rabbit.gbd.c_2;

import java.util.Timer;

public class main extends a implements AdListener {
	
	private BubbleGameController game;
	private Timer timer;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		game = new BubbleGameController();
       
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);       
       
        // Screens at most 480 pixels tall get 480 and enable the banner helpers; a taller one, say
        // 800, gets 534 and leaves showBanner and hideBanner inert.
        if(metrics.heightPixels <= 480)
        {
        	BannerAd.bannerEnabled = true;
        	a(this, game, 320, 480, 2, 1024);
        }
        else
        {
        	a(this, game, 320, 534, 2, 1024);
        }
		
		c_2.e.a(1, 13, 25);
		// This activity is the ad listener, so ad events arrive at the overrides below.
		BubbleGameController.initBannerAd(this, this);
		timer = new Timer();
		BubbleGameController.moreGames = new j(this, this, timer);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return game.handleKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return game.handleKeyUp(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return game.handleTouch(event);
	}

	@Override
	protected void onPause() {
		if(BubbleGameController.moreGames != null)
		{
			BubbleGameController.moreGames.c();
		}
		// The Timer is cancelled only when the activity is finishing; an activity that is merely
		// paused keeps it for onResume to pass back.
		if(isFinishing())
		{
			timer.cancel();
			timer = null;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if(BubbleGameController.moreGames != null)
		{
			BubbleGameController.moreGames.a(timer);
		}
		super.onResume();
	}

	@Override
	public void onDismissScreen(Ad ad) {
		if(BubbleGameController.moreGames != null)
		{
			BubbleGameController.moreGames.a(ad, timer);
		}
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, ErrorCode error) {
		if(BubbleGameController.moreGames != null)
		{
			BubbleGameController.moreGames.a(ad);
		}
	}

	@Override
	public void onLeaveApplication(Ad ad) {}

	@Override
	public void onPresentScreen(Ad ad) {}

	@Override
	public void onReceiveAd(Ad ad) {
		if(BubbleGameController.moreGames != null)
		{
			BubbleGameController.moreGames.b(ad);
		}
	}
}
