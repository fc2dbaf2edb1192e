/*
 * Boots main under Robolectric on a 320 by 480 mdpi screen and advances the main looper sixty
 * times by 16 ms. It then checks that the activity counted at least sixty frames and that c_2.f.h
 * is 480. It also checks that GameScreen is on screen 0 with draw calls recorded in the last
 * frame, and that the banner view and the cross-promotion object were created during startup.
 */
package com.game.BubbleShooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.game.BubbleShooter.ads.BannerAd;
import com.game.BubbleShooter.gameplay.GameScreen;
import com.rabbit.gbd.c_2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class StartTest {
	@Test
	public void engineRunsFramesIntoTheFirstScreen() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		for(int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		assertTrue("frames run: " + activity.frames, activity.frames >= 60);
		assertEquals(480, c_2.f.h);
		assertEquals(0, GameScreen.screen);
		assertFalse("draw calls in the last frame", c_2.f.shown.isEmpty());
		assertNotNull(BannerAd.adView);
		assertNotNull(BubbleGameController.moreGames);
	}
}
