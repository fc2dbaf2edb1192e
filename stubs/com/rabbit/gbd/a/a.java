// Stand-in for the engine's activity base (com.rabbit.gbd.a.a): full screen, a root RelativeLayout
// holding the renderer's view, and a frame loop on the main looper (every 16 ms) that calls the
// game's callbacks; pause, resume and destroy are forwarded to the game.
package com.rabbit.gbd.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.rabbit.gbd.c_2;
import com.rabbit.gbd.g.f;

public class a extends Activity {
	private RelativeLayout root;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private f game;
	private int w, h;
	private boolean running;
	/** Frames run so far. */
	public int frames;

	private final Runnable loop = new Runnable() {
		@Override
		public void run() {
			if(!running) return;
			if(frames == 0) {
				game.a(null, w, h);
				game.a();
				game.b();
			}
			game.c();
			frames++;
			c_2.f.present();
			handler.postDelayed(this, 16);
		}
	};

	protected void a(Activity act, Object game, int w, int h, int x, int y) {
		this.game = (f)game;
		this.w = w;
		this.h = h;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		c_2.a = this;
		c_2.e = new com.rabbit.gbd.audio.a(this);
		c_2.f = new com.rabbit.gbd.graphics.g2d.a(this, w, h);
		c_2.b = new com.rabbit.gbd.input.a(c_2.f.view, w, h);
		root = new RelativeLayout(this);
		root.addView(c_2.f.view, new RelativeLayout.LayoutParams(-1, -1));
		setContentView(root);
		running = true;
		handler.post(loop);
	}

	public RelativeLayout c() {
		return root;
	}

	public Handler d() {
		return handler;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(game != null) game.e();
		running = false;
		handler.removeCallbacks(loop);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(game != null) {
			game.f();
			if(!running) {
				running = true;
				handler.post(loop);
			}
		}
	}

	@Override
	protected void onDestroy() {
		running = false;
		handler.removeCallbacks(loop);
		if(game != null) game.d();
		super.onDestroy();
	}
}
