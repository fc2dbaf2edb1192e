/*
 * Drives the whole game through the main activity under Robolectric. The @Before method builds and
 * resumes main and runs five frames, and every test then feeds it taps, drags and the Back key
 * through the helpers below. touch maps game coordinates onto the view and dispatches a
 * MotionEvent. frames advances the main looper in 16 ms steps so the game loop polls the input.
 * Assertions read the static state left in GameScreen, GameState, SaveData, the ad banner and the
 * cross-promotion object. board swaps the current level's bubbles for a hand-made layout after
 * playFirstLevel, so tests can set up exact pops and falls.
 */
package com.game.BubbleShooter.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.game.BubbleShooter.BubbleGameController;
import com.game.BubbleShooter.ads.BannerAd;
import com.game.BubbleShooter.main;
import com.rabbit.gbd.c_2;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * What the game does, played through main as Robolectric runs it: touches and keys in, screens,
 * GameState and SaveData out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class GameFlowTest {
	/**
	 * Rebuilt by start before each test and rebuilt again inside the restart test; touch and back
	 * dispatch to its current activity.
	 */
	private ActivityController<main> controller;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(main.class).setup();
		frames(5);
	}

	/**
	 * Each step advances the paused Robolectric clock by 16 ms and runs whatever came due on the
	 * main looper, which is where the game's frames run.
	 */
	private static void frames(int n) {
		for (int i = 0; i < n; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	/**
	 * Converts a point in game coordinates to window pixels. It scales x by the view's width over
	 * c_2.f.w and y by its height over c_2.f.h, then adds the view's position in the window. For
	 * example, on a view 320 wide whose c_2.f.w is also 320, x 160 stays 160 plus the left offset.
	 */
	private void touch(int action, float x, float y) {
		View view = c_2.f.view;
		int[] at = new int[2];
		view.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		MotionEvent ev = MotionEvent.obtain(now, now, action, at[0] + x * view.getWidth() / c_2.f.w,
				at[1] + y * view.getHeight() / c_2.f.h, 0);
		controller.get().dispatchTouchEvent(ev);
		ev.recycle();
	}

	/**
	 * Puts frames between press and release so the per-frame input polling sees the down and the
	 * up in different frames; a tap with no move stays under the drag threshold.
	 */
	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(3);
	}

	/**
	 * One frame after each of down, move and up, so the game sees the move as its own frame; the
	 * tests' drags of 100 pixels are well past the drag threshold.
	 */
	private void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		frames(1);
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	/**
	 * Sends a full down/up pair of the Back key and then runs two frames for the game to react.
	 */
	private void back() {
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	/** First screen, Classic, the first mode, then the list of that mode. */
	private void openClassicList() {
		// Taps the first-screen button, the Classic choice and then the first mode, waiting 60
		// frames after each before the next tap, as the tests do between screens.
		tap(160, 200);
		frames(60);
		tap(150, 130);
		frames(60);
	}

	/** Starts level 1 of the first classic mode and waits for the first shot on the launcher. */
	private void playFirstLevel() {
		openClassicList();
		// The first row of the list; the 120 frames give the level time to set up until a shot
		// sits on the launcher.
		tap(150, 110);
		frames(120);
	}

	/**
	 * Returns the first active actor in the given state, or null when none is in it; tests rely on
	 * the null to detect absence.
	 */
	private static Sprite inState(int state) {
		for (Sprite s : GameScreen.actors)
			if (s.active && s.state == state)
				return s;
		return null;
	}

	/**
	 * Sets the animation from framesByTypeA together with the type, so the sprite drawn matches
	 * the new type.
	 */
	private static void setType(Sprite s, int type) {
		s.type = type;
		s.setAnimation(BubbleStates.framesByTypeA[type]);
	}

	/** Replaces the board by cell types listed from cell 0, and gives the shot a colour. */
	private static void board(int shotType, int... cells) {
		// Recolours the shot first, then removes every active actor in state 1 or 6 before
		// loadBoard places the given cells; one frame lets the new board take effect.
		setType(inState(0), shotType);
		for (Sprite s : GameScreen.actors)
			if (s.active && (s.state == 1 || s.state == 6))
				s.remove();
		GameScreen.loadBoard(cells);
		frames(1);
	}

	private static int bubbles() {
		int count = 0;
		// Counts non-zero words of cellGrid over all 650 cells, the same range the level tests
		// scan.
		for (int cell = 0; cell < 650; cell++)
			if (GameState.cellGrid[cell] != 0)
				count++;
		return count;
	}

	@Test
	public void startLoadsTheSaveStartsMusicAndShowsTheFirstScreen() {
		File save = new File(controller.get().getFilesDir(), "BubblePop.ini");
		// The save file is created at startup and expected to be exactly 6027 bytes long.
		assertEquals(6027, save.length());
		assertEquals(1, GameState.saveLoaded);
		assertEquals("audio/bg_music.mp3", c_2.e.music);
		assertEquals(0, GameScreen.screen);
		assertTrue(BubbleGameController.moreGames.visible);
		// Tapping this point on the first screen should call the cross-promotion show method
		// exactly once.
		tap(160, 320);
		assertEquals(1, BubbleGameController.moreGames.shows);
	}

	@Test
	public void modeMenuOpensTheFirstModeRefusesALockedOneAndGoesBack() {
		tap(160, 200);
		assertEquals(2, GameScreen.screen);
		frames(60);
		// Tapping a mode that is still locked leaves the game on screen 2.
		tap(150, 250);
		assertEquals(2, GameScreen.screen);
		tap(240, 453);
		assertEquals(0, GameScreen.screen);
		tap(160, 200);
		frames(60);
		tap(150, 130);
		assertEquals(4, GameScreen.screen);
		assertEquals(0, GameState.modeIndex);
	}

	@Test
	public void levelListStartsOnlyUnlockedRowsAndUnlocksForFiftyCoins() {
		openClassicList();
		// The second row of the list is not unlocked yet, so the tap must not start a level.
		tap(150, 170);
		assertEquals("a locked row ignores the tap", 4, GameScreen.screen);

		tap(265, 180);
		// popupState 1.0 means the not-enough-coins popup is open; the tap at (160, 304) closes it
		// back to 0.0 without unlocking anything.
		assertEquals("too few coins opens the popup", 1.0F, GameState.popupState, 0);
		tap(160, 304);
		assertEquals(0.0F, GameState.popupState, 0);
		assertEquals(0, GameState.highestLevel);

		// With 60 coins the unlock goes through and costs 50, leaving 10, and raises both
		// highestLevel and unlocked0 to 1.
		SaveData.coins = 60;
		tap(265, 180);
		assertEquals(1, GameState.highestLevel);
		assertEquals(1, SaveData.unlocked0);
		assertEquals(10, SaveData.coins);

		tap(150, 170);
		assertEquals(6, GameScreen.screen);
		assertEquals(1, GameState.levelIndex);
		assertEquals(1, SaveData.lastLevel0);

		// the list opens at level 1 with the unlock row far below: the row where the unlock
		// button stood last time starts its level
		SaveData.unlocked0 = 21;
		SaveData.coins = 60;
		back();
		frames(60);
		tap(265, 228);
		assertEquals(6, GameScreen.screen);
		assertEquals(3, GameState.levelIndex);
		assertEquals(60, SaveData.coins);
		assertEquals(21, SaveData.unlocked0);
	}

	@Test
	public void playShowsTheLevelBoardAimsFiresAndSticks() {
		playFirstLevel();
		assertEquals(6, GameScreen.screen);
		int[] level = GameState.levelGroups[0][0];
		for (int cell = 0; cell < level.length; cell++)
			assertEquals(level[cell] % 100, level[cell] == 0 ? 0 : (GameState.cellGrid[cell] & 0xff0) >> 4);
		assertTrue(inState(22) != null && inState(4) != null);
		Sprite shot = inState(0);
		assertEquals(162, shot.x, 0);

		// Dragging from the launcher up and to the left should fire once, counting one move and
		// leaving gunAngle below -90.
		drag(162, 300, 100, 200);
		frames(2);
		assertEquals(1, GameState.moveCount);
		assertTrue("the shot flies", shot.y < 447);
		assertTrue(GameState.gunAngle < -90);
		// Gives the shot up to 240 frames to land; afterwards it must have left state 0 or been
		// removed, and a different actor must be on the launcher.
		frames(240);
		assertTrue("the shot has stuck", shot.state != 0 || !shot.active);
		assertTrue("the next shot is on the launcher", inState(0) != null && inState(0) != shot);
	}

	@Test
	public void threeOfAColourPopAndWhatHangsFromThemFalls() {
		playFirstLevel();
		// The shot is colour 1 and cells 4 and 5 already hold colour 1, so a straight shot up
		// makes three of a kind; cell 15 holds colour 2 and should fall once they pop.
		board(1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2);
		// Bits 12 to 23 of a cell word hold the index of the actor drawn in that cell; the actor
		// is captured now because the cell is cleared when it falls.
		Sprite hanging = GameScreen.actors[(GameState.cellGrid[15] & 0xfff000) >> 12];
		drag(162, 300, 162, 200);
		frames(45);
		assertEquals("cut off", 0, GameState.cellGrid[15]);
		assertTrue(hanging.state == 3 || hanging.state == 2);
		frames(120);
		assertTrue(GameState.score > 0);
		assertEquals(0, bubbles());
		assertEquals("the board is cleared", 1, GameState.stageEndFlag);
	}

	@Test
	public void specialsNextToAPoppingGroupClearTheRowPayACoinAndFreeTheCage() {
		playFirstLevel();
		// The shot completes a group of colour 1, and the cells holding other types around it
		// should be cleared with it; the coin and the floating power-up are checked below.
		board(1, 2, 2, 3, 9, 1, 1, 2, 2, 2, 3, 0, 0, 0, 10, 0, 31);
		drag(162, 300, 162, 200);
		boolean freed = false;
		for (int i = 0; i < 240; i++) {
			frames(1);
			// Checks every frame because an actor stays in state 12 only for a while, so a single
			// check after 240 frames could miss it.
			freed |= inState(12) != null;
		}
		assertTrue("the cage's power-up floats", freed);
		assertEquals(1, SaveData.coins);
		assertEquals(0, bubbles());
		assertEquals(1, GameState.stageEndFlag);
	}

	@Test
	public void twoOfAColourStay() {
		playFirstLevel();
		// Only one cell holds colour 1, so the shot makes a pair; nothing pops and the two board
		// bubbles plus the shot remain.
		board(1, 0, 0, 0, 0, 1, 2);
		drag(162, 300, 162, 200);
		frames(60);
		assertEquals(3, bubbles());
		assertEquals(0, GameState.stageEndFlag);
	}

	@Test
	public void theShotBouncesOffTheWall() {
		playFirstLevel();
		board(1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2);
		Sprite shot = inState(0);
		// Aiming far down and to the left gives an angle below -150. After 20 frames the shot is
		// expected to have hit the left wall, with the angle above -30 and the horizontal speed
		// positive.
		drag(162, 300, 20, 380);
		assertTrue(GameState.gunAngle < -150);
		frames(20);
		assertTrue(GameState.gunAngle > -30);
		assertTrue(shot.velX > 0);
	}

	@Test
	public void tappingTheWaitingBubbleSwapsIt() {
		playFirstLevel();
		Sprite shot = inState(0);
		Sprite waiting = inState(4);
		setType(shot, 1);
		setType(waiting, 2);
		// Tapping the waiting bubble swaps its type with the shot's and does not count as a move.
		tap(62, 452);
		assertEquals(2, shot.type);
		assertEquals(1, waiting.type);
		assertEquals(0, GameState.moveCount);
	}

	@Test
	public void cellsPastARowEndAreFree() {
		assertEquals(1, GameScreen.isCellFree(25, 18, 2));
		assertEquals(1, GameScreen.isCellFree(295, 29, 3));
		assertEquals(1, GameScreen.isCellFree(280, 19, 3));
		assertEquals(1, GameScreen.isCellFree(25, -10, 0));
		assertEquals(0, GameScreen.isCellFree(40, 0, 0));
		assertEquals(0, GameScreen.isCellFree(25, 20, 3));
	}

	@Test
	public void winningShowsTheResultAndNextLevelIsUnlockedAndSaved() {
		playFirstLevel();
		board(1, 0, 0, 0, 0, 1, 1);
		drag(162, 300, 162, 200);
		frames(100);
		assertEquals(1, GameState.stageEndFlag);
		back();
		// Back is ignored while the win is still being recorded, so the game stays on screen 6.
		assertEquals("Back waits for the result to be recorded", 6, GameScreen.screen);
		frames(200);
		assertTrue(inState(13) != null);
		// One move on a level is within its move limit, which gives the top reward tier of 3
		// stars.
		assertEquals(3, GameState.rewardTier);
		assertEquals(1, GameState.highestLevel);
		assertEquals(1, SaveData.unlocked0);
		assertEquals(3, SaveData.getStars(0, 0));
		assertTrue(BannerAd.adView.getVisibility() == View.VISIBLE);
		// This tap on the result screen starts the next level in place: still screen 6, with
		// levelIndex advanced to 1 and the end flag cleared.
		tap(155, 348);
		frames(30);
		assertEquals(6, GameScreen.screen);
		assertEquals(1, GameState.levelIndex);
		assertEquals(0, GameState.stageEndFlag);
	}

	@Test
	public void reachingTheBottomLineLosesAndRetryStartsAgain() {
		playFirstLevel();
		// Puts one bubble at the first cell of each of rows 0 to 14, alternating colours 2 and 3
		// so that no three match. This gives a chain that already reaches the bottom line, and the
		// array length stops at the start of row 15.
		int[] chain = new int[GameScreen.rowStart(15)];
		for (int row = 0; row < 15; row++)
			chain[GameScreen.rowStart(row)] = 2 + row % 2;
		board(1, chain);
		drag(162, 300, 162, 200);
		frames(60);
		assertTrue(GameState.gameOverFlag >= 1);
		back();
		assertEquals("Back waits for the try to be recorded", 6, GameScreen.screen);
		frames(200);
		assertEquals(2, GameState.lockFlag);
		assertTrue(inState(16) != null);
		// On a loss the shown score is set equal to maxDisplay.
		assertEquals(GameState.maxDisplay, GameState.displayScore);
		assertEquals("the try is recorded", 1, SaveData.getRecord(0, 0));
		// The retry button restarts the same level, clearing both the lock and the game-over
		// flags.
		tap(80, 355);
		frames(30);
		assertEquals(6, GameScreen.screen);
		assertEquals(0, GameState.lockFlag);
		assertEquals(0, GameState.gameOverFlag);
	}

	@Test
	public void arcadePlaysTheFifthPackForScore() {
		// The arcade choice goes straight to the list on screen 4 with gameMode 1, skipping the
		// mode menu.
		tap(160, 260);
		assertEquals(4, GameScreen.screen);
		assertEquals(1, GameState.gameMode);
		frames(60);
		tap(150, 110);
		frames(10);
		assertEquals(6, GameScreen.screen);
		// Arcade plays pack index 4 of levelGroups; only which cells are empty is compared, not
		// their types.
		int[] level = GameState.levelGroups[4][0];
		for (int cell = 0; cell < level.length; cell++)
			assertEquals(level[cell] == 0, GameState.cellGrid[cell] == 0);
		assertTrue(GameState.targetScore > 0);
		frames(110);
		board(1, 0, 0, 0, 10, 1, 1);
		drag(162, 300, 162, 200);
		frames(300);
		assertEquals(1, GameState.scoreLogged);
		// Exactly one coin is expected, so the coin from the cell in this board is banked once
		// however many frames the result stays on screen.
		assertEquals("the coin bubble's coin is banked once", 1, SaveData.coins);
	}

	@Test
	public void backGoesOneScreenBackAndPauseWaitsForATap() {
		playFirstLevel();
		// Pausing the activity sets pausedFlag, and resuming alone does not clear it; a tap does,
		// and that tap is not taken as a move.
		controller.pause();
		assertTrue(GameState.pausedFlag);
		controller.resume();
		frames(5);
		assertTrue(GameState.pausedFlag);
		tap(160, 240);
		assertFalse(GameState.pausedFlag);
		assertEquals(0, GameState.moveCount);

		// Each Back goes one screen up, from 6 to 4 to 2 to 0, and Back on the first screen
		// finishes the activity.
		back();
		assertEquals(4, GameScreen.screen);
		back();
		assertEquals(2, GameScreen.screen);
		back();
		assertEquals(0, GameScreen.screen);
		back();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void soundIsFlushedWhenOnAndBannerHidesDuringPlay() {
		// With sound on, a tap records at least one entry in c_2.e.plays; after the tap at (60,
		// 390) on the first screen turns sound off, the same tap adds none.
		int before = c_2.e.plays.size();
		tap(160, 200);
		assertTrue(c_2.e.plays.size() > before);
		back();
		tap(60, 390);
		assertFalse(SaveData.soundOn);
		before = c_2.e.plays.size();
		tap(160, 200);
		assertEquals(before, c_2.e.plays.size());

		frames(60);
		tap(150, 130);
		frames(60);
		tap(150, 110);
		frames(5);
		// The banner is hidden and the cross-promotion object made invisible while a level is
		// played; Back to the list shows the banner again.
		assertEquals(View.GONE, BannerAd.adView.getVisibility());
		assertFalse(BubbleGameController.moreGames.visible);
		back();
		frames(5);
		assertEquals(View.VISIBLE, BannerAd.adView.getVisibility());
	}

	@Test
	public void progressAndSettingsComeBackOnTheNextStart() {
		// From Android N on, a file opened for other apps to read throws; the save is private.
		controller.get().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		SaveData.unlocked2 = 5;
		SaveData.lastLevel3 = 7;
		SaveData.unlockedArcade = 4;
		SaveData.lastLevelArcade = 3;
		SaveData.coins = 123;
		SaveData.levelStars1[4] = 2;
		SaveData.scoreMode0[2] = 31;
		SaveData.bestScores[6] = 9000;
		SaveData.graphicsMode = 1;
		SaveData.musicOn = false;
		SaveData.save();
		// The activity is fully torn down and two fields are zeroed, so the values checked after
		// the rebuild can only come from the file written by save.
		controller.pause().stop().destroy();
		SaveData.coins = 0;
		SaveData.unlocked2 = 0;
		controller = Robolectric.buildActivity(main.class).setup();
		frames(2);
		assertEquals(5, SaveData.unlocked2);
		assertEquals(7, SaveData.lastLevel3);
		assertEquals(4, SaveData.unlockedArcade);
		assertEquals(3, SaveData.lastLevelArcade);
		assertEquals(123, SaveData.coins);
		assertEquals(2, SaveData.getStars(4, 1));
		assertEquals(31, SaveData.getRecord(2, 0));
		assertEquals(9000, SaveData.getArcadeGoal(6));
		assertEquals(1, SaveData.graphicsMode);
		assertFalse(SaveData.musicOn);
		// With musicOn false the rebuilt game must not have the background track set as its music.
		assertNotEquals("audio/bg_music.mp3", c_2.e.music);
	}

	@Test
	public void aMissingSaveGivesTheDefaults() {
		SaveData.coins = 77;
		SaveData.save();
		// Deleting the file after a save makes load fall back to defaults; load is then expected
		// to write a fresh file of the full 6027 bytes.
		new File(controller.get().getFilesDir(), "BubblePop.ini").delete();
		SaveData.load();
		assertEquals(0, SaveData.coins);
		assertTrue(SaveData.soundOn);
		assertEquals(0, SaveData.unlocked0);
		assertEquals(6027, new File(controller.get().getFilesDir(), "BubblePop.ini").length());
	}
}
