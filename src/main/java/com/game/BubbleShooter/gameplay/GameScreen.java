/*
 * Runs the game's screens and board rules as static state shared through GameState, SaveData and
 * the actors array. During play, updateBubble aims and fires the waiting bubble. testShotContact
 * then snaps the flying shot into a cell through stick, which pops matching groups, fires
 * neighbouring specials and cuts off bubbles no longer joined to the top row. afterPlay waits
 * until boardBusy reports no pop or fall in progress, then boardSettled chooses between a win, a
 * ceiling drop, a loss and the next shot. Screen changes asked for with setScreen take effect only
 * at the end of update, after every actor has run.
 */
package com.game.BubbleShooter.gameplay;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.BubbleShooter.BubbleGameController;
import com.game.BubbleShooter.ads.BannerAd;
import com.rabbit.gbd.c_2;

/**
 * Owns the actors and the screens: 0 the first screen, 2 the mode menu (state 21), 4 the level
 * list (state 17) and 6 play. Each frame it reads the touch, runs the current screen, updates every
 * actor, draws what the screen shows itself and flushes the sounds. The board is GameState.cellGrid:
 * rows of 10 and 9 cells alternate, row r starting at cell (r/2)*19 + (r%2)*10.
 */
public class GameScreen {
	/**
	 * Every sprite lives in this fixed pool of 698. Board bubbles are spawned from slot 0, and
	 * their slot is packed into cellGrid. Many effects start their slot search at 650 instead.
	 */
	public static Sprite[] actors;
	/**
	 * Stays -1 until the first update applies screen 0.
	 */
	public static int screen = -1;
	/**
	 * A pending screen change, or -1 when none; update applies it and resets it at the end of the
	 * frame.
	 */
	private static int nextScreen = -1;
	private static boolean started = false;
	private static SceneListener sceneListener;

	/**
	 * Cell offsets of the 18 neighbours: ring one, then ring two, in the order neighborSlots uses.
	 */
	public static final int[] rowOffsets = { -10, -9, -1, 1, 9, 10, -20, -19, -18, -11, -8, -2, 2, 8,
			11, 18, 19, 20 };
	// The same neighbours as a row step and a step in half columns.
	private static final int[] rowSteps = { -1, -1, 0, 0, 1, 1, -2, -2, -2, -1, -1, 0, 0, 1, 1, 2, 2, 2 };
	/**
	 * Example for cell 0 (row 0, half column 0): slot 3 adds 2 to reach half column 2 in row 0,
	 * and slot 5 adds 1 to reach half 1 in row 1, which is cell 10. Slot 4 would give -1, which
	 * lies off the board.
	 */
	private static final int[] halfSteps = { -1, 1, -2, 2, -1, 1, -2, 0, 2, -3, 3, -4, 4, -3, 3, -2, 0, 2 };

	/**
	 * The fixed time step every actor update receives.
	 */
	private static final float FRAME = 1.0F / 60.0F;
	private static final float ROW_HEIGHT = 26.0F;
	/**
	 * Once a bubble's centre plus 13 reaches this line after a settle, the level is lost.
	 */
	private static final float BOTTOM_LINE = 415.0F;
	private static final float WAIT_X = 62.0F;
	private static final float WAIT_Y = 452.0F;

	/**
	 * y of row 0; loadBoard resets it to 45, and each ceiling drop moves it one ROW_HEIGHT lower.
	 */
	private static float boardTop;
	/**
	 * Settled shots between ceiling drops for this level; 0 or less turns drops off.
	 */
	private static int dropEvery;
	private static int shotsSinceDrop;
	private static int[] levelColors;
	/**
	 * Used only when it holds exactly two values {period, type}: every shot whose running number
	 * is a multiple of the period gets that type.
	 */
	private static int[] specialShot;
	/**
	 * Bubble count at level start; it sets targetScore and the cleared percentage shown on a loss.
	 */
	private static int startBubbles;
	/**
	 * Frames counted since the level was won or lost.
	 */
	private static int endTimer;
	/**
	 * True from a touch-down that started an aim until the release that fires.
	 */
	private static boolean aiming;
	private static int[] failedFrames = { 928 };
	/**
	 * Filled in the constructor with 40 references to the same one-frame array, then used as the
	 * animation of the failure panel.
	 */
	private static int[][] failedSet = new int[40][];

	// title screen buttons: id, x, y
	private static final int[][] titleButtons = { { 902, 160, 200 }, { 903, 160, 260 }, { 904, 160, 320 },
			{ 905, 60, 390 }, { 907, 160, 390 }, { 909, 260, 390 } };

	/**
	 * Allocates the whole pool once; later screens only remove and reuse these sprites. screen
	 * stays -1 so the first update does the loading.
	 */
	public GameScreen() {
		actors = new Sprite[698];
		for (int i = 0; i < 698; i++)
			actors[i] = new Sprite();
		for (int i = 0; i < 40; i++)
			failedSet[i] = failedFrames;
		sceneListener = new SceneListener(this);
		started = false;
		screen = -1;
		nextScreen = -1;
	}

	/**
	 * One frame. Touch flags latched by onTouch are read by the screen code and the actors, then
	 * cleared at the end, so each flag is seen for one frame only. A screen change requested
	 * anywhere in the frame is applied after all actors ran.
	 */
	public void update() {
		if (!started) {
			started = true;
			SaveData.load();
			SoundManager.loadSoundConfig();
			if (SaveData.musicOn)
				SoundManager.playBackgroundMusic();
			applyScreen(0);
		}
		// Counts frames, not seconds; burnThrough uses its parity.
		GameState.frameTime += 1.0F;

		if (screen == 0)
			updateTitle();
		else if (screen == 2)
			c_2.f.a(923, 0, 0, 0);
		else if (screen == 4)
			c_2.f.a(922, 0, 0, 0);
		else if (screen == 6)
			drawPlay();

		// While paused, actors are drawn but not updated, so the level freezes. The first press
		// clears the pause and sets velocityReset.
		if (screen == 6 && GameState.pausedFlag) {
			InputTracker.poll();
			for (int i = 0; i < 698; i++)
				if (actors[i].active && actors[i].visible == 1)
					actors[i].draw();
			c_2.f.a(915, 160, 240, 7);
			if (InputTracker.isPressed()) {
				GameState.pausedFlag = false;
				GameState.velocityReset = 1;
			}
		} else {
			// Input is polled here only during play; the title screen polls inside updateTitle.
			if (screen == 6)
				InputTracker.poll();
			for (int i = 0; i < 698; i++)
				actors[i].update(FRAME);
			if (screen == 2)
				afterModeMenu();
			else if (screen == 4)
				afterLevelList();
			else if (screen == 6)
				afterPlay();
		}

		// With sound off, the queue is dropped every frame instead of kept.
		if (SaveData.soundOn)
			SoundManager.flushPlays();
		else
			SoundManager.clearPending();
		// The pending value is copied and reset before applying, so a setScreen made during
		// applyScreen is kept for the next frame.
		if (nextScreen >= 0) {
			int next = nextScreen;
			nextScreen = -1;
			applyScreen(next);
		}
		clearTouch();
	}

	private static void clearTouch() {
		GameState.touchDownFlag = 0;
		GameState.touchMoveFlag = 0;
		GameState.touchUpFlag = 0;
	}

	/**
	 * The position is recorded on every event, including ones outside the three cases, as given by
	 * the event. Flags stay set until clearTouch at the end of the next update, so a down and an
	 * up that arrive between two frames are both seen in the same frame.
	 */
	public boolean onTouch(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		GameState.cursorX = x;
		GameState.cursorY = y;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			GameState.touchDownFlag = 1;
			GameState.touchDownY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			GameState.touchMoveFlag = 1;
			GameState.touchMoveY = y;
			break;
		case MotionEvent.ACTION_UP:
			GameState.touchUpFlag = 1;
			break;
		default:
			break;
		}
		// Every touch is consumed.
		return true;
	}

	/**
	 * Back goes up one level: play to the level list, the list to the mode menu (classic) or the
	 * title (arcade), the mode menu to the title, and the title finishes the activity. Other keys
	 * are not consumed.
	 */
	public boolean onKeyPress(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return false;
		// a level's end plays out until its panel has recorded the result
		if (screen == 6 && (GameState.stageEndFlag == 1 && (endTimer < 90 || GameState.scoreLogged == 0)
				|| GameState.gameOverFlag != 0 && GameState.lockFlag == 0))
			return true;
		if (screen == 6)
			setScreen(4);
		else if (screen == 4)
			setScreen(GameState.gameMode == 0 ? 2 : 0);
		else if (screen == 2)
			setScreen(0);
		else
			((Activity) c_2.a).finish();
		return true;
	}

	/**
	 * Consumes only the release of back, matching onKeyPress.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

	/**
	 * The engine is pausing: a level in progress waits for a tap when it comes back.
	 */
	public void markBackPending() {
		// Only while the level is neither won nor locked by the failure panel.
		if (screen == 6 && GameState.stageEndFlag == 0 && GameState.lockFlag == 0)
			GameState.pausedFlag = true;
	}

	/**
	 * Takes effect after the current frame's actors have run, so a handler may call it.
	 */
	public static void setScreen(int next) {
		// Only the last call in a frame takes effect.
		nextScreen = next;
	}

	/**
	 * Clears every actor, then resets the per-screen GameState fields before building the new
	 * screen. This way a pending action, popup or pause from the old screen never carries over.
	 */
	private static void applyScreen(int next) {
		for (int i = 0; i < 698; i++)
			actors[i].remove();
		screen = next;
		c_2.f.a(sceneListener);
		GameState.pendingAction = 0;
		GameState.readyState = 0;
		GameState.popupState = 0.0F;
		GameState.unlockButtonY = -1; // no unlock button until the list draws one
		GameState.buttonFlashTimer = 0.0F;
		GameState.pausedFlag = false;
		// The more-games button and the banner show on every screen except play.
		BubbleGameController.setMoreGamesVisible(next != 6);
		if (next == 6)
			BannerAd.hideBanner();
		else
			BannerAd.showBanner();
		if (next == 2) {
			GameState.starTotal0 = starTotal(0);
			GameState.starTotal1 = starTotal(1);
			GameState.starTotal2 = starTotal(2);
			GameState.starTotal3 = starTotal(3);
			spawn(0, -287.0F, 83.0F, BubbleStates.menuAnimation[0], 21, 2);
		} else if (next == 4) {
			GameState.highestLevel = unlockedLevel();
			// Scroll start of the list: each level moves it 60 up. For example, last level 10
			// gives 83 - 600 = -517; from level 95 on, the -5560 floor applies.
			float top = 83.0F - lastLevel() * 60.0F;
			if (top < -5560.0F)
				top = -5560.0F;
			spawn(0, -312.0F, top, BubbleStates.emptyAnimation[0], 17, 2);
		} else if (next == 6) {
			startLevel();
		}
	}

	/**
	 * Sums stars over levels 0 to 98 of one mode.
	 */
	private static int starTotal(int mode) {
		int total = 0;
		for (int i = 0; i < 99; i++)
			total += SaveData.getStars(i, mode);
		return total;
	}

	/**
	 * Arcade has a single record. Classic picks by modeIndex, and any index other than 1 to 3
	 * falls back to slot 0; lastLevel below splits the same way.
	 */
	private static int unlockedLevel() {
		if (GameState.gameMode != 0)
			return SaveData.unlockedArcade;
		if (GameState.modeIndex == 1)
			return SaveData.unlocked1;
		if (GameState.modeIndex == 2)
			return SaveData.unlocked2;
		if (GameState.modeIndex == 3)
			return SaveData.unlocked3;
		return SaveData.unlocked0;
	}

	private static int lastLevel() {
		if (GameState.gameMode != 0)
			return SaveData.lastLevelArcade;
		if (GameState.modeIndex == 1)
			return SaveData.lastLevel1;
		if (GameState.modeIndex == 2)
			return SaveData.lastLevel2;
		if (GameState.modeIndex == 3)
			return SaveData.lastLevel3;
		return SaveData.lastLevel0;
	}

	/**
	 * Claims the first free slot from first to 697 and starts it in the given state.
	 */
	private static Sprite spawn(int first, float x, float y, int[][] animation, int state, int layer) {
		// Returns null when every slot from first on is in use. loadBoard, startLevel and the
		// board effects use the result directly, while badges and floats check it.
		for (int slot = first; slot < 698; slot++) {
			Sprite s = actors[slot];
			if (s.active)
				continue;
			s.setPosition(x, y, 0.0F);
			s.setAnimation(animation);
			s.setKeyframes(BubbleStates.keyframeTable);
			// Each claimed sprite gets a fresh BubbleStates, so no behaviour state survives from
			// the slot's previous use.
			s.setBehavior(new BubbleStates(s));
			s.layer = layer;
			// cellGrid packs this slot and cellActor reads it back.
			s.index = slot;
			s.setState(state, 0);
			s.visible = 1;
			return s;
		}
		return null;
	}

	// ---- first screen ----

	private static void updateTitle() {
		c_2.f.a(900, 0, 0, 0);
		c_2.f.a(901, 160, 110, 1);
		// Polled once per frame: held chooses the highlight, and isPressed triggers the action.
		boolean held = InputTracker.poll();
		for (int i = 0; i < titleButtons.length; i++) {
			int id = titleButtons[i][0];
			// Each toggle shows the next id when off: sound when sound is off, music when music is
			// off, graphics when graphicsMode is not 0.
			if (i == 3 && !SaveData.soundOn || i == 4 && !SaveData.musicOn || i == 5 && SaveData.graphicsMode != 0)
				id++;
			int x = titleButtons[i][1];
			int y = titleButtons[i][2];
			c_2.f.a(id, x, y, 2);
			// Buttons not under the cursor are only drawn.
			if (!touches(id, x, y))
				continue;
			if (held)
				c_2.f.a(911, x, y, 3, 1.0F, 1.0F, 1.0F, 0.5F, i < 3 ? 1.0F : 0.48F, i < 3 ? 1.0F : 0.64F, 0.0F, false, false);
			if (InputTracker.isPressed())
				titleAction(i);
		}
	}

	/**
	 * Passes a 16 by 16 box centred on the cursor, together with the button's id and position.
	 */
	private static boolean touches(int id, int x, int y) {
		int tx = GameState.cursorX;
		int ty = GameState.cursorY;
		return c_2.f.a(tx - 8, ty - 8, tx + 8, ty + 8, id, x, y);
	}

	/**
	 * Every button first queues sound 7. Toggles are saved at once. Classic opens the mode menu,
	 * and arcade goes straight to the level list.
	 */
	private static void titleAction(int button) {
		SoundManager.queuePlay(7);
		switch (button) {
		case 0:
			GameState.gameMode = 0;
			setScreen(2);
			break;
		case 1:
			GameState.gameMode = 1;
			setScreen(4);
			break;
		case 2:
			BubbleGameController.showMoreGames();
			break;
		case 3:
			SaveData.soundOn = !SaveData.soundOn;
			SaveData.save();
			break;
		case 4:
			SaveData.musicOn = !SaveData.musicOn;
			if (SaveData.musicOn)
				SoundManager.playBackgroundMusic();
			else
				SoundManager.stopSounds();
			SaveData.save();
			break;
		default:
			// Flips between 0 and 1; any other stored value becomes 1 minus itself.
			SaveData.graphicsMode = 1 - SaveData.graphicsMode;
			SaveData.save();
			break;
		}
	}

	// ---- menus ----

	private static void afterModeMenu() {
		// Actions arrive through pendingAction. 4 is back; 1 to 3 select modeIndex 0 to 2, and 5
		// selects 3.
		int action = GameState.pendingAction;
		if (action == 0)
			return;
		if (action == 4) {
			setScreen(0);
		} else {
			GameState.gameMode = 0;
			GameState.modeIndex = action == 5 ? 3 : action - 1;
			setScreen(4);
		}
		// Cleared so an action runs only once.
		GameState.pendingAction = 0;
	}

	/**
	 * Runs after the actors, so it sees the action chosen this frame. 1 plays the selected level,
	 * 2 goes back, 3 spends 50 coins to unlock the next level, and 4 opens the popup.
	 */
	private static void afterLevelList() {
		c_2.f.a(920, 40, 440, 5);
		drawDigits(GameState.coinDigits, SaveData.coins, 70, 440, 5);
		c_2.f.a(62, 222, 432, 5);
		switch (GameState.pendingAction) {
		case 1:
			setLastLevel(GameState.selectedLevel);
			SaveData.save();
			setScreen(6);
			break;
		case 2:
			setScreen(GameState.gameMode == 0 ? 2 : 0);
			break;
		case 3:
			SaveData.coins -= 50;
			GameState.highestLevel++;
			setUnlocked(GameState.highestLevel);
			SaveData.save();
			break;
		case 4:
			GameState.popupState = 1.0F;
			break;
		default:
			break;
		}
		GameState.pendingAction = 0;
		// A popupState of 2 is turned back to 0; while it is 1, the popup is drawn every frame.
		if (GameState.popupState == 2.0F)
			GameState.popupState = 0.0F;
		if (GameState.popupState == 1.0F) {
			c_2.f.a(924, 160, 240, 7);
			c_2.f.a(119, 118, 292, 7);
		}
	}

	/**
	 * Splits arcade and classic like lastLevel, but any modeIndex other than 0 to 2 writes slot 3;
	 * setUnlocked below does the same.
	 */
	private static void setLastLevel(int level) {
		if (GameState.gameMode != 0)
			SaveData.lastLevelArcade = level;
		else if (GameState.modeIndex == 0)
			SaveData.lastLevel0 = level;
		else if (GameState.modeIndex == 1)
			SaveData.lastLevel1 = level;
		else if (GameState.modeIndex == 2)
			SaveData.lastLevel2 = level;
		else
			SaveData.lastLevel3 = level;
	}

	private static void setUnlocked(int level) {
		if (GameState.gameMode != 0)
			SaveData.unlockedArcade = level;
		else if (GameState.modeIndex == 0)
			SaveData.unlocked0 = level;
		else if (GameState.modeIndex == 1)
			SaveData.unlocked1 = level;
		else if (GameState.modeIndex == 2)
			SaveData.unlocked2 = level;
		else
			SaveData.unlocked3 = level;
	}

	/**
	 * Negative values show as 0, and digits sit 12 px apart. For example, 305 draws font[3],
	 * font[0] and font[5] at x, x + 12 and x + 24.
	 */
	private static void drawDigits(int[] font, int value, float x, float y, int layer) {
		String text = Integer.toString(Math.max(value, 0));
		for (int k = 0; k < text.length(); k++)
			c_2.f.a(font[text.charAt(k) - '0'], x + k * 12, y, layer);
	}

	// ---- play ----

	/**
	 * The board data of a level: classic modes read levelGroups[modeIndex], arcade the fifth pack.
	 */
	static int[] levelData(int level) {
		// Arcade reads pack 4; classic uses modeIndex directly as the pack.
		return GameState.levelGroups[GameState.gameMode == 0 ? GameState.modeIndex : 4][level];
	}

	/**
	 * Resets every per-level field, then reads the level's tables. Arcade takes sizes and colours
	 * from table 0 while its board comes from pack 4 through levelData.
	 */
	private static void startLevel() {
		int level = GameState.selectedLevel;
		GameState.resetState();
		GameState.levelIndex = level;
		GameState.stageEndFlag = 0;
		GameState.gameOverFlag = 0;
		GameState.lockFlag = 0;
		GameState.hurryFlag = 0;
		GameState.dropFlag = 0;
		GameState.shotPhase = 4;
		GameState.launchPhase = 0;
		GameState.launchPending = 0;
		GameState.firstLaunch = 0;
		GameState.bonusCounter = 0;
		GameState.swapPending = 0;
		GameState.swapBackPending = 0;
		GameState.velocityReset = 0;
		GameState.wallSide = 0;
		GameState.turnCount = 0;
		GameState.boardDirty = 0;
		GameState.clearedFlag = 0;
		GameState.pulseState = 0;
		GameState.pulseTimer = 0.0F;
		GameState.gunAngle = -90.0F;
		GameState.gunRotation = 0.0F;
		GameState.gunVariant = 0;
		aiming = false;
		endTimer = 0;
		int table = GameState.gameMode == 0 ? GameState.modeIndex : 0;
		dropEvery = GameState.levelSizes[table][level];
		levelColors = GameState.levelTilesA[table][level];
		specialShot = GameState.levelTilesB[table][level];
		shotsSinceDrop = 0;
		startBubbles = loadBoard(levelData(level));
		// 150 per starting bubble: 40 bubbles give 6000.
		GameState.targetScore = startBubbles * 150;

		spawn(0, 252.0F, 446.0F, BubbleStates.heroAnimations[1], 22, 1);
		spawn(0, 160.0F, 240.0F, BubbleStates.labelAnimation[0], 5, 6);
		// The first waiting bubble; later ones come from boardSettled through prepareNextShot.
		spawnWaiting();
	}

	/**
	 * Fills cellGrid and the board actors from one level's cell types, row by row from the top;
	 * a value over 100 is a marked bubble. Returns the number of bubbles.
	 */
	static int loadBoard(int[] data) {
		// All 650 cells are cleared first, and data beyond 650 entries is ignored.
		for (int i = 0; i < 650; i++)
			GameState.cellGrid[i] = 0;
		boardTop = 45.0F;
		int count = 0;
		for (int cell = 0; cell < data.length && cell < 650; cell++) {
			if (data[cell] == 0)
				continue;
			// For example, 305 gives type 5 with mark 3, and 7 gives type 7 with no mark.
			int type = data[cell] % 100;
			int mark = data[cell] / 100;
			Sprite s = spawn(0, cellX(cell), cellY(cell), bubbleFrames(type), 1, 3);
			s.type = type;
			s.cell = cell;
			// Status sits in bits 0-3 (1 means resting), type in bits 4-11, actor slot in bits
			// 12-23 and the mark from bit 24. For example, type 3 in slot 5 packs as 1 + 48 +
			// 20480 = 20529.
			GameState.cellGrid[cell] = 1 | type << 4 | s.index << 12 | mark << 24;
			if (mark != 0) {
				// The overlay keeps its bubble's slot in its type field.
				Sprite overlay = spawn(0, s.x, s.y, BubbleStates.blankAnimation[0], 6, 4);
				overlay.type = s.index;
			}
			count++;
		}
		return count;
	}

	private static int[][] bubbleFrames(int type) {
		return SaveData.graphicsMode == 0 ? BubbleStates.framesByTypeA[type] : BubbleStates.framesByTypeB[type];
	}

	/**
	 * Each block of 19 cells holds an even row of 10, then an odd row of 9. Cell 25 is block 1
	 * with remainder 6 < 10, so it is row 2, column 6. Cell 29 has remainder 10, so it is row 3,
	 * column 0, which matches rowStart(3) = 19 + 10.
	 */
	static int cellRow(int cell) {
		return cell / 19 * 2 + (cell % 19 >= 10 ? 1 : 0);
	}

	static int cellColumn(int cell) {
		return cell % 19 >= 10 ? cell % 19 - 10 : cell % 19;
	}

	static int rowStart(int row) {
		return row / 2 * 19 + row % 2 * 10;
	}

	static float cellX(int cell) {
		return cellRow(cell) % 2 == 0 ? BubbleStates.evenRowX[cellColumn(cell)] : BubbleStates.oddRowX[cellColumn(cell)];
	}

	/**
	 * For example, row 2 with boardTop 45 sits at y = 97.
	 */
	static float cellY(int cell) {
		return boardTop + cellRow(cell) * ROW_HEIGHT;
	}

	/**
	 * 1 when the neighbour in slot of the bubble at x is off the board or past a row end, judged by
	 * the column and row parity that x gives.
	 */
	public static int isCellFree(int x, int cell, int slot) {
		if (cell < 0 || cell >= 650)
			return 1;
		// Recovers the half column from x by exact match against the row tables: even-row column k
		// is half 2k, odd-row column k is half 2k + 1. An x found in neither table counts as off
		// the board.
		int half = -1;
		for (int k = 0; k < 10; k++)
			if (BubbleStates.evenRowX[k] == x)
				half = 2 * k;
		for (int k = 0; k < 9; k++)
			if (BubbleStates.oddRowX[k] == x)
				half = 2 * k + 1;
		if (half < 0)
			return 1;
		// A step past half 0 or half 18 leaves the board sideways.
		int to = half + halfSteps[slot];
		if (to < 0 || to > 18)
			return 1;
		// the target row's parity follows from the half column: even rows hold even halves
		return (cellRow(cell) % 2 == to % 2) ? 0 : 1;
	}

	/**
	 * The ring-one neighbour of cell in slot when it holds a resting bubble, else -1.
	 */
	private static int restingNeighbour(int cell, int slot) {
		// In the shown callers slot is always 0 to 5, the ring-one neighbours.
		int near = cell + rowOffsets[slot];
		return isCellFree((int) cellX(cell), near, slot) == 0 && status(near) == 1 ? near : -1;
	}

	/**
	 * The low nibble of the packed cell, so pop's increment turns 1 into 2.
	 */
	private static int status(int cell) {
		return GameState.cellGrid[cell] & 0xf;
	}

	private static int cellType(int cell) {
		return (GameState.cellGrid[cell] & 0xff0) >> 4;
	}

	private static int cellActor(int cell) {
		return (GameState.cellGrid[cell] & 0xfff000) >> 12;
	}

	/**
	 * Refreshes availableColors with the colours 1 to 7 on the board (resting or popping);
	 * colorCount is the last index used. With none left the level's colours stand in.
	 */
	public static void collectColors() {
		// Colours go in ascending order with at most one entry each, so availableColors holds up
		// to 7 distinct colours.
		int count = 0;
		for (int colour = 1; colour <= 7; colour++) {
			for (int cell = 0; cell < 650; cell++) {
				if (GameState.cellGrid[cell] != 0 && cellType(cell) == colour && status(cell) <= 2) {
					GameState.availableColors[count++] = colour;
					break;
				}
			}
		}
		// With no colour 1 to 7 left, for example only specials remain, up to 7 of the level's own
		// colours are used.
		if (count == 0) {
			for (int k = 0; k < levelColors.length && k < 7; k++)
				GameState.availableColors[count++] = levelColors[k];
		}
		// The last filled index, or -1 when both sources are empty.
		GameState.colorCount = count - 1;
	}

	/**
	 * The next waiting bubble (state 4) beside the launcher.
	 */
	public static void prepareNextShot() {
		spawnWaiting();
	}

	private static void spawnWaiting() {
		int type;
		// Running number of the coming shot. For example, with specialShot {5, t}, shots 5, 10 and
		// 15 get type t.
		int shot = GameState.bonusCounter + GameState.firstLaunch + 2;
		if (specialShot != null && specialShot.length == 2 && shot % specialShot[0] == 0) {
			type = specialShot[1];
		} else {
			collectColors();
			type = GameState.availableColors[com.rabbit.gbd.math.c.a(GameState.colorCount)];
		}
		// Starts at scale 0 in state 4 beside the launcher.
		Sprite s = spawn(0, WAIT_X, WAIT_Y, bubbleFrames(type), 4, 3);
		s.type = type;
		s.scaleX = 0.0F;
		s.scaleY = 0.0F;
	}

	/**
	 * Called by the shot every frame: aims while a finger is down, fires on release, swaps on a
	 * tap of the waiting bubble; a fireball pops what it passes and ends above the board.
	 */
	public static void updateBubble(int index) {
		Sprite shot = actors[index];
		// A fireball (type 30) in flight skips aiming and contact; it burns through every frame
		// until it leaves the top.
		if (GameState.shotPhase == 2 && shot.type == 30) {
			burnThrough(shot);
			return;
		}
		// Aiming is accepted only in phase 0, with no pause and no level end.
		if (GameState.shotPhase != 0 || GameState.pausedFlag || GameState.stageEndFlag != 0
				|| GameState.gameOverFlag != 0)
			return;
		// A 40 by 40 square centred on the waiting bubble.
		boolean onWaiting = Math.abs(GameState.cursorX - WAIT_X) <= 20 && Math.abs(GameState.cursorY - WAIT_Y) <= 20;
		// A touch-down below y 430 or on the waiting bubble never starts an aim.
		if (GameState.touchDownFlag == 1 && !onWaiting && GameState.cursorY < 430)
			aiming = true;
		// The aim follows the finger on down, move and up, so the release point is the final aim.
		if (aiming && (GameState.touchDownFlag == 1 || GameState.touchMoveFlag == 1 || GameState.touchUpFlag == 1))
			BubbleStates.aimAt(0, GameState.cursorX, GameState.cursorY, index);
		if (GameState.touchUpFlag == 1) {
			if (aiming) {
				aiming = false;
				GameState.shotPhase = 1;
				// Cycles 0 to 5 per shot; releaseBubble uses it to pick the float animation.
				GameState.gunVariant = (GameState.gunVariant + 1) % 6;
			} else if (onWaiting && InputTracker.isPressed() && waitingReady()) {
				GameState.swapPending = 1;
				GameState.swapBackPending = 1;
			}
		}
	}

	private static boolean waitingReady() {
		for (int i = 0; i < 650; i++)
			if (actors[i].active && actors[i].state == 4 && actors[i].phase == 1)
				return true;
		return false;
	}

	private static void burnThrough(Sprite shot) {
		// the fireball leaves a shrinking trail of its own image
		if ((int) GameState.frameTime % 2 == 0)
			BubbleStates.spawnParticle(shot.x, shot.y);
		// Pops every resting bubble within 26 px except types 28 and 31, all with order 0, so they
		// go together.
		for (int cell = 0; cell < 650; cell++) {
			if (status(cell) != 1)
				continue;
			Sprite b = actors[cellActor(cell)];
			float dx = b.x - shot.x;
			float dy = b.y - shot.y;
			if (dx * dx + dy * dy < 26 * 26 && b.type != 28 && b.type != 31)
				pop(cell, 0);
		}
		// Above -30 the fireball is removed. Phase 3 lets afterPlay settle the board, and
		// boardDirty makes afterPlay cut off whatever the burn left hanging.
		if (shot.y < -30.0F) {
			shot.remove();
			GameState.shotPhase = 3;
			GameState.boardDirty = 1;
		}
	}

	/**
	 * One sub-step of the flying shot's contact test, step seconds into this frame of dt. Returns
	 * 1 when the shot has stuck, or when no shot is flying.
	 */
	public static int testShotContact(float step, float dt) {
		// Returning 1 when nothing is flying stops further sub-steps.
		Sprite shot = actors[GameState.currentSprite];
		if (GameState.shotPhase != 2 || shot.state != 0 || !shot.active)
			return 1;
		// Rewinds the end-of-frame position by velocity times (dt - step) to where the shot was at
		// this sub-step. For example, dt 1/60 with step 1/120 goes back half a frame.
		float px = shot.x - shot.velX * (dt - step);
		float py = shot.y - shot.velY * (dt - step);
		// Reaching the top row's line counts as contact even with no bubble near.
		boolean hit = py <= boardTop;
		for (int cell = 0; cell < 650 && !hit; cell++) {
			if (status(cell) != 1)
				continue;
			Sprite b = actors[cellActor(cell)];
			float dx = b.x - px;
			float dy = b.y - py;
			// 26 px is compared squared (676) to avoid a square root.
			hit = dx * dx + dy * dy < 26 * 26;
		}
		if (!hit)
			return 0;
		// With no empty cell nearby, the shot keeps flying and later sub-steps try again.
		int cell = nearestFreeCell(px, py);
		if (cell < 0)
			return 0;
		stick(shot, cell);
		return 1;
	}

	private static int nearestFreeCell(float px, float py) {
		// Searches the rows above, at and below the nearest row. For example, py 110 with boardTop
		// 45 gives 65 / 26 = 2.5, which rounds to row 3, so rows 2 to 4 are searched.
		int row = Math.max(0, Math.round((py - boardTop) / ROW_HEIGHT));
		int best = -1;
		float bestDistance = Float.MAX_VALUE;
		for (int r = Math.max(0, row - 1); r <= row + 1; r++) {
			int start = rowStart(r);
			// Even rows hold 10 cells and odd rows 9; cells past 649 are skipped.
			for (int cell = start; cell < start + (r % 2 == 0 ? 10 : 9) && cell < 650; cell++) {
				// Any non-zero cell, resting or popping, counts as taken.
				if (GameState.cellGrid[cell] != 0)
					continue;
				float dx = cellX(cell) - px;
				float dy = cellY(cell) - py;
				if (dx * dx + dy * dy < bestDistance) {
					bestDistance = dx * dx + dy * dy;
					best = cell;
				}
			}
		}
		return best;
	}

	/**
	 * Snaps the shot to the cell centre, stops it and marks it resting. Phase 3 holds the next
	 * shot until the board settles.
	 */
	private static void stick(Sprite shot, int cell) {
		shot.x = cellX(cell);
		shot.y = cellY(cell);
		shot.velX = 0.0F;
		shot.velY = 0.0F;
		shot.cell = cell;
		shot.setState(1, 0);
		GameState.shotPhase = 3;
		int colour = shot.type;
		// A joker (8) takes the colour of its first resting ring-one neighbour with a colour 1 to
		// 7. With none, it keeps 8, so only other jokers join its group.
		if (colour == 8) {
			for (int slot = 0; slot < 6; slot++) {
				int near = restingNeighbour(cell, slot);
				if (near >= 0 && cellType(near) >= 1
						&& cellType(near) <= 7) {
					colour = cellType(near);
					break;
				}
			}
			shot.variant = colour;
		}
		// The cell keeps the shot's own type, so a joker stays a joker for later matches.
		GameState.cellGrid[cell] = 1 | shot.type << 4 | shot.index << 12;
		spawn(650, shot.x, shot.y, BubbleStates.flashAnimation[0], 20, 2);
		int[] group = matchGroup(cell, colour);
		// Three or more pop, each with a rising order so they burst one after another.
		if (group.length >= 3) {
			for (int k = 0; k < group.length; k++) {
				Sprite b = actors[cellActor(group[k])];
				if (b.type == 8)
					b.variant = colour;
				// pop sets each cell's status to 2, so the scan below and later group walks no
				// longer see these cells as resting.
				pop(group[k], k);
			}
			// Specials next to the group pop after it, with order continuing from the group size.
			// A special touching two members fires once, because after its first pop it is no
			// longer resting.
			int order = group.length;
			for (int k = 0; k < group.length; k++) {
				for (int slot = 0; slot < 6; slot++) {
					int near = restingNeighbour(group[k], slot);
					if (near < 0)
						continue;
					int type = cellType(near);
					if (type == 9 || type == 10 || type == 11 || type == 31)
						triggerSpecial(near, order++);
				}
			}
			// Counts consecutive shots that popped a group; a shot that pops none resets it. From
			// the second in a row, a badge appears: its number is capped at 39 and indexes
			// scoreTable, and ten times that entry is added to the score.
			GameState.comboCount++;
			if (GameState.comboCount >= 2) {
				Sprite badge = spawn(650, shot.x, shot.y, BubbleStates.scoreBadgeAnimations[0], 11, 5);
				if (badge != null) {
					badge.type = 0;
					badge.number = Math.min(GameState.comboCount - 1, 39);
					badge.timer = 20.0F;
					GameState.score += BubbleStates.scoreTable[badge.number] * 10;
				}
			}
		} else {
			GameState.comboCount = 0;
		}
		// Runs after every stick, popping or not, so bubbles held only by the popped group fall.
		dropFloating();
	}

	/**
	 * The resting bubbles of one colour (or jokers) joined to cell, the cell itself first.
	 */
	private static int[] matchGroup(int cell, int colour) {
		// Breadth-first over ring-one resting neighbours, with seen stopping revisits. Jokers join
		// any colour and carry the search on. The start cell is included whatever its type.
		int[] found = new int[650];
		boolean[] seen = new boolean[650];
		int count = 0;
		found[count++] = cell;
		seen[cell] = true;
		for (int k = 0; k < count; k++) {
			int from = found[k];
			for (int slot = 0; slot < 6; slot++) {
				int near = restingNeighbour(from, slot);
				if (near < 0 || seen[near])
					continue;
				int type = cellType(near);
				if (type == colour || type == 8) {
					seen[near] = true;
					found[count++] = near;
				}
			}
		}
		int[] group = new int[count];
		System.arraycopy(found, 0, group, 0, count);
		return group;
	}

	/**
	 * Incrementing the packed value raises status 1 to 2 (popping) and keeps type and slot. The
	 * timer staggers bursts: order 0 gets 1, order 3 gets 13.
	 */
	private static void pop(int cell, int order) {
		Sprite b = actors[cellActor(cell)];
		GameState.cellGrid[cell]++;
		b.setState(2, 0);
		b.falling = 0;
		b.timer = order * 4 + 1;
		b.number = order;
	}

	/**
	 * Type 9 adds a line clear that remembers its x, 11 adds a blast, 31 marks a pending release,
	 * and 10 only pops with the extra effect.
	 */
	private static void triggerSpecial(int cell, int order) {
		Sprite b = actors[cellActor(cell)];
		int type = b.type;
		pop(cell, order);
		spawn(650, b.x, b.y, BubbleStates.extraPopAnimations[type == 11 ? 1 : 0], 18, 4);
		if (type == 9) {
			Sprite clear = spawn(0, b.x, b.y, BubbleStates.lineClearAnimation[0], 8, 4);
			clear.cell = cell;
			clear.markValue = b.x;
		} else if (type == 11) {
			Sprite blast = spawn(0, b.x, b.y, BubbleStates.blastAnimation[0], 9, 4);
			blast.cell = cell;
		} else if (type == 31) {
			b.pendingRelease = 1;
		}
	}

	/**
	 * Every resting bubble no longer joined to the top row is cut off: its cell is emptied, which
	 * sends it flying (state 3). A group of three or more carries its size in hits.
	 */
	static void dropFloating() {
		// Starts from resting bubbles in row 0 (cells 0 to 9) and walks ring-one neighbours;
		// popping bubbles hold nothing up.
		boolean[] held = new boolean[650];
		int[] queue = new int[650];
		int count = 0;
		for (int cell = 0; cell < 10; cell++) {
			if (status(cell) == 1) {
				held[cell] = true;
				queue[count++] = cell;
			}
		}
		for (int k = 0; k < count; k++) {
			int from = queue[k];
			for (int slot = 0; slot < 6; slot++) {
				int near = restingNeighbour(from, slot);
				if (near < 0 || held[near])
					continue;
				held[near] = true;
				queue[count++] = near;
			}
		}
		Sprite first = null;
		int cut = 0;
		// Emptying the cell while the sprite is still in state 1 is what boardBusy reads as a
		// bubble about to fall. number gives each cut bubble its order.
		for (int cell = 0; cell < 650; cell++) {
			if (status(cell) != 1 || held[cell])
				continue;
			Sprite b = actors[cellActor(cell)];
			GameState.cellGrid[cell] = 0;
			b.number = cut;
			if (first == null)
				first = b;
			cut++;
		}
		// Only the first cut bubble carries the size; for example, 7 cut gives hits 7. Cuts of 1
		// or 2 carry none.
		if (first != null && cut >= 3)
			first.hits = cut;
	}

	/**
	 * A big cut-off group has reached the bottom: a praise badge, bigger for bigger groups.
	 */
	public static void hitBubble(int index) {
		// Badge level is size / 3 clamped to 1..5: 3 to 5 bubbles give 1, 9 give 3, and 15 or more
		// give 5.
		int size = actors[index].hits;
		Sprite badge = spawn(650, 160.0F, 348.0F, BubbleStates.scoreBadgeAnimations[Math.min(5, Math.max(1, size / 3))], 11, 5);
		if (badge != null) {
			badge.type = Math.min(5, Math.max(1, size / 3));
			badge.timer = 20.0F;
		}
	}

	/**
	 * The popup of a freed cage passes its own index: the power-up floats to the centre (state 12).
	 */
	public static void releaseBubble(int index) {
		Sprite from = actors[index];
		Sprite s = spawn(650, from.x, from.y, BubbleStates.floatAnimations[GameState.gunVariant], 12, 6);
		if (s == null)
			return;
		s.startX = from.x;
		s.startY = from.y;
		// Speeds are 1.5 times the distance to (160, 240). waveFreq is π over the vertical
		// distance, taken as at least 1. For example, from y 60 this gives speedY 270 and waveFreq
		// π/180. dirX and dirY record the side of the centre it started on.
		s.speedY = (240.0F - from.y) * 1.5F;
		s.speedX = (160.0F - from.x) * 1.5F;
		s.waveFreq = (float) (Math.PI / Math.max(1.0F, Math.abs(240.0F - from.y)));
		s.dirX = from.x < 160.0F ? 0 : 1;
		s.dirY = from.y < 240.0F ? 0 : 1;
	}

	/**
	 * True while a pop, fall or board effect runs or is about to start (a state set this frame
	 * takes effect on the sprite's next update, and a cut-off bubble leaves on its next update).
	 */
	private static boolean boardBusy() {
		for (int i = 0; i < 698; i++) {
			Sprite s = actors[i];
			// A pending animation index counts as well as the current state.
			if (s.active && (busyState(s.state) || busyState(s.nextAnimIndex)
					|| s.state == 1 && GameState.cellGrid[s.cell] == 0))
				return true;
		}
		return false;
	}

	/**
	 * Any other state, including 1 (resting) and 4 (waiting), does not hold the board.
	 */
	private static boolean busyState(int state) {
		return state == 2 || state == 3 || state == 7 || state == 8 || state == 9;
	}

	/**
	 * The HUD shows moveCount in classic and targetScore in arcade.
	 */
	private static void drawPlay() {
		c_2.f.a(912, 0, 0, 0);
		c_2.f.a(916, 0, 0, 5);
		c_2.f.a(919, 28, 15, 6);
		drawDigits(GameState.levelDigits, GameState.levelIndex + 1, 56, 15, 6);
		c_2.f.a(917, 112, 15, 6);
		drawDigits(GameState.hudScoreDigits, GameState.score, 140, 15, 6);
		if (GameState.gameMode == 0) {
			c_2.f.a(918, 242, 15, 6);
			drawDigits(GameState.movesOrTargetDigits, GameState.moveCount, 270, 15, 6);
		} else {
			c_2.f.a(921, 242, 15, 6);
			drawDigits(GameState.movesOrTargetDigits, GameState.targetScore, 270, 15, 6);
		}
		c_2.f.a(913, 160, BOTTOM_LINE, 1);
		c_2.f.a(914, 162, 447, 1);
		if (GameState.hurryFlag == 1)
			c_2.f.a(925, 160, BOTTOM_LINE - 14, 5);
	}

	private static void afterPlay() {
		// A burn leaves bubbles hanging only once it ends, so the cut-off runs here once.
		if (GameState.boardDirty == 1) {
			GameState.boardDirty = 0;
			dropFloating();
		}
		// Settling waits for phase 3 and a quiet board, so the win and loss checks see the final
		// layout.
		if (GameState.shotPhase == 3 && !boardBusy())
			boardSettled();
		if (GameState.stageEndFlag == 1) {
			endTimer++;
			// 90 frames after a win, the result panel is set up with this level's saved goal.
			if (endTimer == 90) {
				int level = GameState.levelIndex;
				GameState.bestResult = GameState.gameMode == 0 ? SaveData.getGoal(level, GameState.modeIndex)
						: SaveData.getArcadeGoal(level);
				GameState.displayScore = 0;
				GameState.step = 0;
				GameState.timer = 0.0F;
				GameState.scoreLogged = 0;
				GameState.rewardIndex = 0;
				GameState.rewardTier = 0;
				GameState.rewardTimer = 0.0F;
				BubbleStates.spawnResultPanel();
				BannerAd.showBanner();
			}
			// Buttons answer only once scoreLogged is 1; from level index 98 on, button 0 is
			// skipped.
			if (endTimer > 90 && GameState.scoreLogged == 1)
				panelButtons(BubbleStates.resultButtonPositions, new int[] { 301, 302, 303 },
						GameState.levelIndex < 98 ? 0 : 1);
		}
		if (GameState.gameOverFlag == 1) {
			endTimer++;
			// A loss waits 60 frames, then starts a spark. If the spark cannot spawn, it goes
			// straight to flag 3.
			if (endTimer >= 60) {
				GameState.gameOverFlag = 2;
				Sprite spark = spawn(650, 162.0F, 447.0F, BubbleStates.sparkAnimation[0], 14, 6);
				if (spark == null)
					GameState.gameOverFlag = 3;
			}
		}
		// lockFlag makes this run once. maxDisplay is the share of starting bubbles cleared,
		// capped at 99; for example, 40 at start with 10 left gives 75.
		if (GameState.gameOverFlag == 3 && GameState.lockFlag == 0) {
			GameState.lockFlag = 1;
			int left = 0;
			for (int cell = 0; cell < 650; cell++)
				if (GameState.cellGrid[cell] != 0)
					left++;
			GameState.maxDisplay = Math.min(99, Math.max(0, (startBubbles - left) * 100 / Math.max(1, startBubbles)));
			GameState.displayScore = 0;
			GameState.timer = 0.0F;
			GameState.pulseState = 0;
			GameState.pulseTimer = 0.0F;
			BubbleStates.updateScoreBoard(0);
			spawn(0, 156.0F, 110.0F, failedSet, 16, 6);
			BannerAd.showBanner();
		}
		// Failure panel buttons answer only at lockFlag 2.
		if (GameState.lockFlag == 2)
			panelButtons(BubbleStates.failedButtonPositions, BubbleStates.failedButtonIcons, 0);
	}

	/**
	 * One action per press: the first matching button from first on sets pendingAction to its
	 * index + 1. Nothing new is taken until screen code clears it.
	 */
	private static void panelButtons(int[][] positions, int[] ids, int first) {
		if (GameState.pendingAction != 0 || !InputTracker.isPressed())
			return;
		for (int k = first; k < ids.length; k++) {
			if (touches(ids[k], positions[k][0], positions[k][1])) {
				GameState.pendingAction = k + 1;
				GameState.buttonFlashTimer = 0.0F;
				SoundManager.queuePlay(7);
				return;
			}
		}
	}

	/**
	 * The shot has stuck and every pop and fall has ended: win, ceiling drop, lose or the next
	 * shot.
	 */
	private static void boardSettled() {
		// Any non-zero cell, including a popping one, keeps the board from counting as empty.
		boolean empty = true;
		for (int cell = 0; cell < 650; cell++)
			if (GameState.cellGrid[cell] != 0)
				empty = false;
		if (empty) {
			GameState.stageEndFlag = 1;
			GameState.shotPhase = 4;
			endTimer = 0;
			return;
		}
		// After dropEvery settled shots, the board moves down a row. Every occupied cell's actor
		// is moved to its new y, since cellY follows boardTop.
		shotsSinceDrop++;
		if (dropEvery > 0 && shotsSinceDrop >= dropEvery) {
			shotsSinceDrop = 0;
			boardTop += ROW_HEIGHT;
			for (int cell = 0; cell < 650; cell++)
				if (GameState.cellGrid[cell] != 0)
					actors[cellActor(cell)].y = cellY(cell);
			spawn(0, 160.0F, boardTop, BubbleStates.fallAnimation[0], 7, 3);
		}
		float lowest = 0.0F;
		for (int cell = 0; cell < 650; cell++)
			if (GameState.cellGrid[cell] != 0)
				lowest = Math.max(lowest, cellY(cell));
		// With boardTop 45, row 12 at 357 sets hurry (357 ≥ 350) and row 13 at 383 is still hurry
		// only. Row 14 at 409 loses, since 409 + 13 ≥ 415.
		GameState.hurryFlag = lowest >= BOTTOM_LINE - 13 - 2 * ROW_HEIGHT ? 1 : 0;
		if (lowest + 13 >= BOTTOM_LINE) {
			GameState.gameOverFlag = 1;
			GameState.shotPhase = 4;
			endTimer = 0;
			return;
		}
		// Otherwise the next waiting bubble is spawned and launchPhase is set to 1.
		prepareNextShot();
		GameState.launchPhase = 1;
		GameState.shotPhase = 4;
	}
}
