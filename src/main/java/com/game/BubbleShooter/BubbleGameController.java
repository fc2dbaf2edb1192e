/*
 * Forwards key and touch input to one GameScreen and implements two framework callback interfaces,
 * passing per-tick work to the screen and banner lifecycle work to the shared BannerAd. Static
 * fields hold the single banner, the moreGames object and the adShowPending flag, so main and
 * BannerAd reach them without an instance. main assigns bannerAd and moreGames only after
 * constructing this controller, which is why every use of them is null-checked.
 */
package com.game.BubbleShooter;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.MoreGames.API.a;
import com.MoreGames.API.j;
import com.MoreGames.API.s;
import com.game.BubbleShooter.ads.BannerAd;
import com.game.BubbleShooter.gameplay.GameScreen;
import com.google.ads.AdListener;
import com.rabbit.gbd.c_2;
import com.rabbit.gbd.g.f;
import com.rabbit.gbd.utils.g;

import javax.microedition.khronos.opengles.GL10;

public class BubbleGameController implements a,f {
	
	private GameScreen screen = null;
	public static BannerAd bannerAd = null;
	public static boolean adShowPending = false;
	public static j moreGames = null;
	
	public BubbleGameController()
	{
		screen = new GameScreen();
		com.rabbit.gbd.utils.c.a(false);
		s.a(this);
	}
	
	public boolean handleKeyDown(int keyCode, KeyEvent event)
	{
		return screen.onKeyPress(keyCode, event);
	}
	
	public boolean handleKeyUp(int keyCode, KeyEvent event)
	{
		return screen.onKeyUp(keyCode, event);
	}
	
	public boolean handleTouch(MotionEvent event)
	{
		// The coordinates are rewritten on the event object itself before GameScreen gets it, so
		// the screen never receives the raw x and y.
		event.setLocation(c_2.b.a(event.getX()), c_2.b.b(event.getY()));
		return screen.onTouch(event);
	}

	
	@Override
	public void a(GL10 gl, int width, int height) {
	}

	@Override
	public void a() {}

	@Override
	public void b() {
		if(moreGames != null)
		{
			moreGames.a("YOUR_APP_ID");
		}
	}
	
	public static void initBannerAd(Activity activity, AdListener listener)
	{
		bannerAd = new BannerAd(activity, listener);
	}
	
	public static void setMoreGamesVisible(boolean visible)
	{
		if(moreGames != null)
		{
			moreGames.a(visible);
		}
	}
	
	public static void showMoreGames()
	{
		if(moreGames != null)
		{
			moreGames.e();
		}
	}

	@Override
	public void c() {
		screen.update();
	}

	@Override
	public void d() {
		if(bannerAd != null)
		{
			bannerAd.destroyBanner();
		}
	}

	@Override
	public void e() {
		screen.markBackPending();
		g.c();
		
		if(bannerAd != null)
		{
			bannerAd.onAttached();
		}
	}

	@Override
	public void f() {
		// The flag is cleared only once a banner exists, so a request made before initBannerAd
		// stays pending for a later call.
		if(adShowPending)
		{
			if(bannerAd != null)
			{
				bannerAd.layoutBanner();
				adShowPending = false;
			}
		}
		g.d();
	}

	@Override
	public void g() {
		
	}
}
