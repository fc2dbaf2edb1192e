/*
 * Drives the app under Robolectric as a scripted runner. It builds the main activity and turns
 * each step into touch events, key events or lifecycle calls. It advances the main looper in 16 ms
 * slices and prints the static GameScreen, GameState and SaveData fields after each step.
 * Screenshots are written to target/.
 */
package com.game.BubbleShooter;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.game.BubbleShooter.gameplay.GameScreen;
import com.game.BubbleShooter.gameplay.GameState;
import com.game.BubbleShooter.gameplay.SaveData;
import com.rabbit.gbd.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command, not a test: runs main and plays the touch script in -Dscript, steps split by
 * ';': tap X Y, drag X1 Y1 X2 Y2, wait N (frames of 16 ms), key back, pause (the host pauses
 * and resumes the activity), restart, shot NAME.png.
 * Coordinates are in the 320 x 480 layout. Prints the game state after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class StartGame {
	/**
	 * Replaced on restart, so later steps act on the new activity.
	 */
	private ActivityController<main> controller;

	@Test
	public void play() throws Exception {
		controller = Robolectric.buildActivity(main.class).setup();
		// Without -Dscript, it waits 120 frames and saves first.png. Steps are trimmed and split
		// on whitespace; an empty step, such as after a trailing ';', does nothing.
		for(String step : System.getProperty("script", "wait 120; shot first.png").split(";")) {
			String[] a = step.trim().split("\\s+");
			switch(a[0]) {
			case "tap":
				touch(MotionEvent.ACTION_DOWN, f(a[1]), f(a[2]));
				// Two slices pass between down and up, so the down and the release do not land in
				// the same slice.
				frames(2);
				touch(MotionEvent.ACTION_UP, f(a[1]), f(a[2]));
				break;
			case "drag":
				touch(MotionEvent.ACTION_DOWN, f(a[1]), f(a[2]));
				frames(2);
				// Eight moves, one slice each; for example, drag 0 0 80 0 passes x 10, 20, ..., 80
				// before the up.
				for(int i = 1; i <= 8; i++) {
					touch(MotionEvent.ACTION_MOVE, f(a[1]) + (f(a[3]) - f(a[1])) * i / 8, f(a[2]) + (f(a[4]) - f(a[2])) * i / 8);
					frames(1);
				}
				touch(MotionEvent.ACTION_UP, f(a[3]), f(a[4]));
				break;
			case "wait":
				frames(Integer.parseInt(a[1]));
				break;
			case "key":
				controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				frames(1);
				controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				break;
			case "pause":
				// Five slices pass while paused before resuming.
				controller.pause();
				frames(5);
				controller.resume();
				break;
			case "restart":
				controller.get().finish();
				// A new activity is built; the game's static fields are not reset here.
				controller.pause().stop().destroy();
				controller = Robolectric.buildActivity(main.class).setup();
				break;
			case "shot":
				View root = controller.get().getWindow().getDecorView();
				// Renders the decor view at its laid-out size and saves it as a PNG at quality
				// 100.
				Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
				root.draw(new Canvas(bmp));
				new File("target").mkdirs();
				try(FileOutputStream out = new FileOutputStream(new File("target", a[1]))) {
					bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				break;
			default:
				if(!a[0].isEmpty()) throw new IllegalArgumentException("unknown step: " + step);
			}
			// Two more slices let the game react before the state line is printed.
			if(a[0].equals("tap") || a[0].equals("drag") || a[0].equals("key")) frames(2);
			System.out.println(String.format("%-24s screen=%d gameMode=%d modeIndex=%d level=%d score=%d moveCount=%d coins=%d"
					+ " highestLevel=%d stageEndFlag=%d gameOverFlag=%d lockFlag=%d", step.trim(), GameScreen.screen,
					GameState.gameMode, GameState.modeIndex, GameState.levelIndex, GameState.score, GameState.moveCount,
					SaveData.coins, GameState.highestLevel, GameState.stageEndFlag, GameState.gameOverFlag, GameState.lockFlag));
		}
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	/**
	 * Each idleFor advances the looper clock by 16 ms and runs whatever has come due on the main
	 * looper.
	 */
	private static void frames(int n) {
		for(int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/** Sends a touch at layout (x, y), mapped to window pixels of the game view. */
	private void touch(int action, float x, float y) {
		View view = c_2.f.view;
		int[] at = new int[2];
		view.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		// Scales x by the view width over c_2.f.w and y by the view height over c_2.f.h, then adds
		// the view's position in the window.
		MotionEvent ev = MotionEvent.obtain(now, now, action, at[0] + x * view.getWidth() / c_2.f.w, at[1] + y * view.getHeight() / c_2.f.h, 0);
		controller.get().dispatchTouchEvent(ev);
		ev.recycle();
	}
}
