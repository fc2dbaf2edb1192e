/*
 * Unit-tests pieces of the gameplay package directly, without an activity. The touch helper sets
 * GameState's input flags and calls InputTracker.poll as one frame would. The score board tests
 * set GameState's mode, level and moves or score, then call BubbleStates.updateScoreBoard(1) and
 * read the reward tier and SaveData. The last test dirties a sprite slot, frees it and checks that
 * reuse resets it. Because all of this is static state, clear resets the input fields before each
 * test.
 */
package com.game.BubbleShooter.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The parts joined under the names BubbleStates uses: input, the score board rules and sprite slots.
 */
public class JoinedPartsTest {

	/**
	 * Input state and frameTime are static and outlive a test, so they are reset here to keep a
	 * drag from one test out of the next.
	 */
	@Before
	public void clear() {
		GameState.saveLoaded = 0;
		GameState.frameTime = 0;
		GameState.touchDownFlag = 0;
		GameState.touchMoveFlag = 0;
		GameState.touchUpFlag = 0;
	}

	/**
	 * Simulates one frame: the y value goes only into the field for the event being raised, and
	 * poll reads the flags as the game loop would.
	 */
	private static void frame(int down, int move, int up, int y) {
		GameState.touchDownFlag = down;
		GameState.touchMoveFlag = move;
		GameState.touchUpFlag = up;
		if (down == 1)
			GameState.touchDownY = y;
		if (move == 1)
			GameState.touchMoveY = y;
		InputTracker.poll();
	}

	@Test
	public void inputTellsATapFromADragPastTwelve() {
		// A 5-pixel move from 100 to 95 stays a tap; moving on to 87 makes 13 pixels, past 12, so
		// the release no longer counts as a press.
		frame(1, 0, 0, 100);
		frame(0, 1, 0, 95);
		frame(0, 0, 1, 95);
		assertTrue(InputTracker.isPressed());

		frame(1, 0, 0, 100);
		frame(0, 1, 0, 95);
		frame(0, 1, 0, 90);
		frame(0, 1, 0, 87);
		frame(0, 0, 1, 87);
		assertFalse(InputTracker.isPressed());
	}

	@Test
	public void dragMomentumAveragesAndDecaysEverySecondFrame() {
		// Expected trace: 0 after the press and after the first 10-pixel move, 10 after the second
		// move, 5 on release, still 5 at frameTime 1 and 4 at frameTime 2.
		frame(1, 0, 0, 200);
		assertEquals(0, InputTracker.dragDelta());
		frame(0, 1, 0, 190);
		assertEquals(0, InputTracker.dragDelta());
		frame(0, 1, 0, 180);
		assertEquals(10, InputTracker.dragDelta());
		frame(0, 0, 1, 180);
		assertEquals(5, InputTracker.dragDelta());
		GameState.frameTime = 1;
		assertEquals(5, InputTracker.dragDelta());
		GameState.frameTime = 2;
		assertEquals(4, InputTracker.dragDelta());
	}

	/**
	 * Scores level 1 of the first classic mode with the given move count and returns the stars.
	 */
	private static int classicStars(int moves) {
		GameState.gameMode = 0;
		GameState.modeIndex = 0;
		GameState.levelIndex = 0;
		GameState.highestLevel = 0;
		GameState.moveCount = moves;
		BubbleStates.updateScoreBoard(1);
		return GameState.rewardTier;
	}

	@Test
	public void classicStarsFollowTheMoveLimitAndRaiseHighestLevel() {
		// The bounds follow limit * 1.3 + 0.9 truncated; with a limit of 20 that is 26, so 20
		// moves give 3 stars, 21 to 26 give 2 and 27 gives 1. The first win also raises
		// highestLevel and unlocked0 to 1 and saves 3 stars.
		int limit = ScoreTable.limitsMode0[0];
		assertEquals(3, classicStars(limit));
		assertEquals(1, GameState.highestLevel);
		assertEquals(1, SaveData.unlocked0);
		assertEquals(3, SaveData.getStars(0, 0));
		assertEquals(2, classicStars(limit + 1));
		assertEquals(2, classicStars((int) (limit * 1.3 + 0.9)));
		assertEquals(1, classicStars((int) (limit * 1.3 + 0.9) + 1));
	}

	/**
	 * Scores arcade level index 4 against a target of 10000 with a bonus of 3 coins and returns
	 * the stars.
	 */
	private static int arcadeStars(int score) {
		GameState.gameMode = 1;
		GameState.levelIndex = 4;
		GameState.highestLevel = 2;
		GameState.targetScore = 10000;
		GameState.score = score;
		GameState.bonusPoints = 3;
		BubbleStates.updateScoreBoard(1);
		return GameState.rewardTier;
	}

	@Test
	public void arcadeStarsFollowTheTargetAndBankTheBonus() {
		SaveData.coins = 10;
		// Reaching the target gives 3 stars, adds the 3 bonus coins to the 10 already held,
		// unlocks arcade level 5 and stores 10000 as the goal.
		assertEquals(3, arcadeStars(10000));
		assertEquals(13, SaveData.coins);
		assertEquals(5, SaveData.unlockedArcade);
		assertEquals(10000, SaveData.getArcadeGoal(4));
		// 8500 is 85 percent of the target and still earns 2 stars, while 8499 earns 1; the stored
		// arcade stars stay at the earlier best of 3.
		assertEquals(2, arcadeStars(8500));
		assertEquals(1, arcadeStars(8499));
		assertEquals(3, SaveData.getArcadeStars(4));
	}

	@Test
	public void aReusedSlotStartsWithItsPerStateFieldsCleared() throws Exception {
		// Starting from a fresh GameScreen, the first particle is expected in slot 650; every
		// listed public field is set to 7 through reflection before the slot is freed. The
		// particle spawned after remove must reuse that slot, with each field back at 0 except
		// index, which keeps the slot number.
		new GameScreen();
		BubbleStates.spawnParticle(10, 20);
		Sprite used = GameScreen.actors[650];
		String[] floats = { "timer", "drift", "speedX", "speedY", "markValue", "waveFreq", "startX", "startY", "delay", "special" };
		String[] ints = { "phase", "number", "done", "soundPhase", "counter", "cell", "pose", "index", "markType", "landed",
				"falling", "shotCounted", "pendingRelease", "hits", "spriteId", "dirX", "dirY" };
		for (String name : floats)
			Sprite.class.getField(name).setFloat(used, 7);
		for (String name : ints)
			Sprite.class.getField(name).setInt(used, 7);
		used.remove();
		BubbleStates.spawnParticle(30, 40);
		assertTrue(used.active);
		assertEquals(30, used.x, 0);
		for (String name : floats)
			assertEquals(name, 0, Sprite.class.getField(name).getFloat(used), 0);
		for (String name : ints)
			assertEquals(name, name.equals("index") ? 650 : 0, Sprite.class.getField(name).getInt(used));
	}
}
