/*
 * Holds the game's shared state as public static fields that other classes read and write
 * directly, for example InputTracker.poll reading the touch fields and InputTracker.dragDelta
 * reading frameTime each frame. Alongside the mutable fields sit constant tables that turn a
 * decimal digit or an aim colour into a frame number and list the boards of five level packs.
 * Because everything is static, every caller shares one copy and a write anywhere is seen
 * everywhere. resetState returns most per-game values to zero, but the fields it skips keep their
 * values across it. The tables are built once when the class is initialised, which also loads the
 * level classes they point to.
 */
package com.game.BubbleShooter.gameplay;

public class GameState {
	/**
	 * Like every field up to buttonFlashTimer other than actorCount, this has no initialiser, so
	 * it reads as 0, 0.0f or false until a caller sets it. resetState sets each field it touches
	 * to zero, except maxBubbles, which it sets to 10.
	 */
	public static int moveCount;
	public static float gunAngle;
	public static int score;
	public static int bubbleCount;
	public static int comboCount;
	/**
	 * resetState does not clear rowCount, nor rowSize, rowCap, sideCount, sideSize, topRow or
	 * bottomRow further down, so these keep their last values across a reset.
	 */
	public static int rowCount;
	public static int levelIndex;
	public static int stageIndex;
	public static int menuIndex;
	public static float moveSpeed;
	public static int hintCount;
	public static int bonusPoints;
	public static int dropCount;
	public static float fallSpeed;
	public static float gunRotation;
	public static int colorIndex;
	public static int gridWidth;
	public static int gridHeight;
	public static int cellSize;
	public static int cellX;
	public static int cellY;
	public static int rowIndex;
	public static int columnIndex;
	public static float scrollOffset;
	public static int lives;
	public static float pulseScale;
	public static int stateA;
	public static int offsetD;
	public static int offsetE;
	public static float angleA;
	public static float angleB;
	public static float angleC;
	public static int maxBubbles;
	public static int shootCount;
	public static int shootLimit;
	/**
	 * Of the lettered flags, resetState clears only flagC, flagG and flagH. flagA, flagB, flagD,
	 * flagE, flagF and flagI keep their values, so code that needs them at a known value after a
	 * reset has to set them itself.
	 */
	public static int flagA;
	public static int flagB;
	public static int flagC;
	/**
	 * resetState zeroes speedY but leaves speedX unchanged.
	 */
	public static float speedX;
	public static float speedY;
	public static int flagD;
	public static int flagE;
	public static int flagF;
	public static int flagG;
	public static int flagH;
	/**
	 * timerB is not cleared by resetState.
	 */
	public static float timerB;
	public static int flagI;
	/**
	 * enabledA and enabledB, like pausedFlag below, are booleans that resetState never writes, and
	 * gameOverFlag is kept as well.
	 */
	public static boolean enabledA;
	public static boolean enabledB;
	/**
	 * hudX and hudY survive resetState.
	 */
	public static int hudX;
	public static int hudY;
	public static int bonusTimer;
	public static int starCount;
	public static int stateB;
	public static int stateC;
	public static float alphaLevel;
	public static int widthA;
	public static int heightA;
	public static boolean pausedFlag;
	public static int gameOverFlag;
	public static int stepCount;
	public static float fadeLevel;
	/**
	 * queueIndex and speedFactor are not reset by resetState.
	 */
	public static int queueIndex;
	public static float speedFactor;
	public static int pendingCount;
	public static int pendingTotal;
	public static int anchorX;
	public static int anchorY;
	public static int anchorZ;
	/**
	 * InputTracker.poll treats only the value 1 in each of these three flags as an event, so 0 or
	 * any other value means nothing happened that frame. poll reads them without clearing them, so
	 * whatever sets a flag has to clear it again before the next poll, or the same down, move or
	 * up is handled twice. A frame can carry all three, and poll handles them in the order down,
	 * move, up.
	 */
	public static int touchDownFlag;
	public static int touchMoveFlag;
	public static int touchUpFlag;
	/**
	 * poll reads touchDownY only when touchDownFlag is 1, taking it as both the current and the
	 * previous y, so the first move of a drag is measured from this point.
	 */
	public static int touchDownY;
	/**
	 * poll reads touchMoveY only when touchMoveFlag is 1 and computes the previous y minus this
	 * value, so a move from 300 to 290 yields a delta of +10 and a move back down yields a
	 * negative one.
	 */
	public static int touchMoveY;
	public static int tickCount;
	/**
	 * InputTracker.dragDelta casts this to int and steps its decaying average towards zero only
	 * when the result is even. At 4.7 the cast gives 4 and the step runs, and at 5.2 it gives 5
	 * and the value holds.
	 */
	public static float frameTime;
	/**
	 * offsetA and offsetB keep their values through resetState, whereas offsetC, offsetD and
	 * offsetE are cleared.
	 */
	public static int offsetA;
	public static int offsetB;
	public static int offsetC;
	public static int slotB;
	public static float loadProgress;
	public static float pulseTime;
	public static float introTime;
	public static int rowSize;
	public static int rowCap;
	public static int sideCount;
	public static int sideSize;
	public static int topRow;
	public static int bottomRow;
	public static int nextLevel;
	public static int scoreTotal;
	public static int stageNum;
	public static int modeNum;
	public static int modeFlag;
	public static int modeCount;
	public static int frameIndex;
	public static float fadeTime;
	public static int tableIndex;
	public static int resultCode;
	public static int sparkCount;
	public static int chainCount;
	/**
	 * resetState writes none of keptCount, keptIndex, keptFlag, keptTotal and keptState, nor
	 * keptMode, keptLevel, keptValue, keptOffset, keptStep and keptLimit further on, so all eleven
	 * hold their values across a reset. lastMatch, which sits among them, is cleared.
	 */
	public static int keptCount;
	public static int keptIndex;
	public static int keptFlag;
	public static int keptTotal;
	public static int lastMatch;
	public static int keptState;
	public static int levelTries;
	public static int ballsLeft;
	public static int nextColor;
	public static int dangerRow;
	public static int dangerCount;
	public static int clearCount;
	public static int fieldHeight;
	public static int bubbleGroup;
	public static int groupSize;
	public static int dropTimer;
	public static int popCount;
	public static int keptMode;
	public static int keptLevel;
	public static int bounceCount;
	public static float shakeAmount;
	public static int shakeTimer;
	public static int keptValue;
	public static int slotC;
	public static int slotD;
	public static float slotE;
	public static int slotF;
	public static int slotG;
	public static int tickA;
	public static int keptOffset;
	public static int keptStep;
	public static int keptLimit;
	public static float fadeAlpha;
	public static float menuTimer;
	public static int slotN;
	public static int slotO;
	public static int slotP;
	public static int slotQ;
	public static int slotR;
	public static float slotS;
	public static int slotT;
	public static float slotU;
	public static float slotV;
	public static int slotW;
	public static float slotX;
	public static int slotY;
	public static int slotZ;
	// Shared by BubbleStates, SaveData, SceneListener and GameScreen.
	public static int actorCount = 650;
	/**
	 * resetState does not touch any field from gameMode through buttonFlashTimer, so every value
	 * declared in that block carries over a reset unchanged and changes only when other code
	 * writes it.
	 */
	public static int gameMode;
	public static int modeIndex;
	public static int selectedLevel;
	public static int highestLevel;
	public static int saveLoaded;
	public static boolean transitionStarted;
	public static boolean transitionFinished;
	public static int cursorX;
	public static int cursorY;
	public static int pendingAction;
	public static int actionY;
	public static int menuScroll;
	public static int unlockButtonX;
	public static int unlockButtonY;
	public static float popupState;
	public static float scrollTime;
	public static int readyState;
	public static int starTotal0;
	public static int starTotal1;
	public static int starTotal2;
	public static int starTotal3;
	public static int currentSprite;
	public static int shotPhase;
	public static int shotStep;
	public static int launchPhase;
	public static int launchPending;
	public static int firstLaunch;
	public static int bonusCounter;
	public static int swapPending;
	public static int swapBackPending;
	public static int savedType;
	public static int pendingType;
	public static int velocityReset;
	public static int wallSide;
	public static int turnCount;
	public static int colorCount;
	public static int gunVariant;
	public static int dropFlag;
	public static int hurryFlag;
	public static int stageEndFlag;
	public static int lockFlag;
	public static int boardDirty;
	public static int clearedFlag;
	public static float aimTimer;
	public static int aimFrame;
	public static int targetScore;
	public static int rewardTier;
	public static int rewardIndex;
	public static float rewardTimer;
	public static int pulseState;
	public static float pulseTimer;
	public static float timer;
	public static int step;
	public static int displayScore;
	public static int maxDisplay;
	public static int bestResult;
	public static int scoreLogged;
	public static float buttonFlashTimer;
	/**
	 * The colours still on the board, filled by GameScreen.collectColors. The length 7 is repeated
	 * as the loop bound in resetState. Change both together.
	 */
	public static int[] availableColors = new int[7];
	/**
	 * Ten entries, one int each, zeroed by resetState with a loop bound of 10 that has to change
	 * together with this length.
	 */
	public static int[] levelStars = new int[10];
	/**
	 * The board, one word per cell: bits 0-3 status (1 resting, 2 popping), 4-11 type, 12-23 actor,
	 * 24-27 mark. The length 650 is repeated as the loop bound in resetState. Change both together.
	 */
	public static int[] cellGrid = new int[650];
	/**
	 * Aim arrow frames, indexed [colour][frame]. There are 8 rows of 9 entries, and every entry in
	 * a row holds the same value. So only the row index changes the result, and the column does not.
	 */
	public static final int[][] aimFrames = {
		{356, 356, 356, 356, 356, 356, 356, 356, 356},
		{357, 357, 357, 357, 357, 357, 357, 357, 357},
		{358, 358, 358, 358, 358, 358, 358, 358, 358},
		{359, 359, 359, 359, 359, 359, 359, 359, 359},
		{360, 360, 360, 360, 360, 360, 360, 360, 360},
		{361, 361, 361, 361, 361, 361, 361, 361, 361},
		{362, 362, 362, 362, 362, 362, 362, 362, 362},
		{363, 363, 363, 363, 363, 363, 363, 363, 363}
	};
	/**
	 * Digit frames, indexed by a decimal digit. rowPaletteB and rowPaletteC hold the same values as
	 * hudScoreDigits, and paletteI the same as smallDigits.
	 */
	public static final int[] hudScoreDigits = {518, 519, 520, 521, 522, 523, 524, 525, 526, 527};
	/**
	 * final fixes only the array reference, so a caller can still overwrite an entry and change
	 * every later lookup through it. Each digit table is read by position, so digit d gives the
	 * entry at index d. For example, hudScoreDigits[3] gives 521.
	 */
	public static final int[] rowPaletteB = {518, 519, 520, 521, 522, 523, 524, 525, 526, 527};
	public static final int[] rowPaletteC = {518, 519, 520, 521, 522, 523, 524, 525, 526, 527};
	/**
	 * Digit d maps to 529 + d, so 7 gives 536 and 0 gives 529.
	 */
	public static final int[] movesOrTargetDigits = {529, 530, 531, 532, 533, 534, 535, 536, 537, 538};
	/**
	 * Digit d maps to 242 + d, so 4 gives 246.
	 */
	public static final int[] digitFontB = {242, 243, 244, 245, 246, 247, 248, 249, 250, 251};
	/**
	 * Index 0 holds 240 while indices 1 to 9 hold 231 to 239, so unlike the other digit tables
	 * this one is not a single base plus d: 0 gives 240 and 1 gives 231.
	 */
	public static final int[] digitFontA = {240, 231, 232, 233, 234, 235, 236, 237, 238, 239};
	/**
	 * Digit d maps to 93 + d, so 9 gives 102.
	 */
	public static final int[] coinDigits = {93, 94, 95, 96, 97, 98, 99, 100, 101, 102};
	/**
	 * Digit d maps to 82 + d, so 5 gives 87.
	 */
	public static final int[] smallDigits = {82, 83, 84, 85, 86, 87, 88, 89, 90, 91};
	public static final int[] paletteI = {82, 83, 84, 85, 86, 87, 88, 89, 90, 91};
	/**
	 * Digit d maps to 105 + d, so 7 gives 112.
	 */
	public static final int[] levelDigits = {105, 106, 107, 108, 109, 110, 111, 112, 113, 114};
	/**
	 * Holds 99 boards, from index 0 for level 1 through index 98 for level 99, gathered from
	 * several holder classes. PackTwoLevels supplies 1 to 43, PackFourFiveLevels 44, LevelTables
	 * 45 and 74 to 89, PackTwoMoreLevels 46 to 72, and PackOneLevels 73 and 90 to 99. The
	 * initialiser stores references to those arrays rather than copies, so a board edited at
	 * runtime through its holder class shows up here too.
	 */
	public static final int[][] packTwoBoards = {
		PackTwoLevels.packTwoLevel1, PackTwoLevels.packTwoLevel2, PackTwoLevels.packTwoLevel3, PackTwoLevels.packTwoLevel4, PackTwoLevels.packTwoLevel5,
		PackTwoLevels.packTwoLevel6, PackTwoLevels.packTwoLevel7, PackTwoLevels.packTwoLevel8, PackTwoLevels.packTwoLevel9, PackTwoLevels.packTwoLevel10,
		PackTwoLevels.packTwoLevel11, PackTwoLevels.packTwoLevel12, PackTwoLevels.packTwoLevel13, PackTwoLevels.packTwoLevel14, PackTwoLevels.packTwoLevel15,
		PackTwoLevels.packTwoLevel16, PackTwoLevels.packTwoLevel17, PackTwoLevels.packTwoLevel18, PackTwoLevels.packTwoLevel19, PackTwoLevels.packTwoLevel20,
		PackTwoLevels.packTwoLevel21, PackTwoLevels.packTwoLevel22, PackTwoLevels.packTwoLevel23, PackTwoLevels.packTwoLevel24, PackTwoLevels.packTwoLevel25,
		PackTwoLevels.packTwoLevel26, PackTwoLevels.packTwoLevel27, PackTwoLevels.packTwoLevel28, PackTwoLevels.packTwoLevel29, PackTwoLevels.packTwoLevel30,
		PackTwoLevels.packTwoLevel31, PackTwoLevels.packTwoLevel32, PackTwoLevels.packTwoLevel33, PackTwoLevels.packTwoLevel34, PackTwoLevels.packTwoLevel35,
		PackTwoLevels.packTwoLevel36, PackTwoLevels.packTwoLevel37, PackTwoLevels.packTwoLevel38, PackTwoLevels.packTwoLevel39, PackTwoLevels.packTwoLevel40,
		PackTwoLevels.packTwoLevel41, PackTwoLevels.packTwoLevel42, PackTwoLevels.packTwoLevel43, PackFourFiveLevels.packTwoLevel44, LevelTables.packTwoLevel45,
		PackTwoMoreLevels.packTwoLevel46, PackTwoMoreLevels.packTwoLevel47, PackTwoMoreLevels.packTwoLevel48, PackTwoMoreLevels.packTwoLevel49, PackTwoMoreLevels.packTwoLevel50,
		PackTwoMoreLevels.packTwoLevel51, PackTwoMoreLevels.packTwoLevel52, PackTwoMoreLevels.packTwoLevel53, PackTwoMoreLevels.packTwoLevel54, PackTwoMoreLevels.packTwoLevel55,
		PackTwoMoreLevels.packTwoLevel56, PackTwoMoreLevels.packTwoLevel57, PackTwoMoreLevels.packTwoLevel58, PackTwoMoreLevels.packTwoLevel59, PackTwoMoreLevels.packTwoLevel60,
		PackTwoMoreLevels.packTwoLevel61, PackTwoMoreLevels.packTwoLevel62, PackTwoMoreLevels.packTwoLevel63, PackTwoMoreLevels.packTwoLevel64, PackTwoMoreLevels.packTwoLevel65,
		PackTwoMoreLevels.packTwoLevel66, PackTwoMoreLevels.packTwoLevel67, PackTwoMoreLevels.packTwoLevel68, PackTwoMoreLevels.packTwoLevel69, PackTwoMoreLevels.packTwoLevel70,
		PackTwoMoreLevels.packTwoLevel71, PackTwoMoreLevels.packTwoLevel72, PackOneLevels.packTwoLevel73, LevelTables.packTwoLevel74, LevelTables.packTwoLevel75,
		LevelTables.packTwoLevel76, LevelTables.packTwoLevel77, LevelTables.packTwoLevel78, LevelTables.packTwoLevel79, LevelTables.packTwoLevel80,
		LevelTables.packTwoLevel81, LevelTables.packTwoLevel82, LevelTables.packTwoLevel83, LevelTables.packTwoLevel84, LevelTables.packTwoLevel85,
		LevelTables.packTwoLevel86, LevelTables.packTwoLevel87, LevelTables.packTwoLevel88, LevelTables.packTwoLevel89, PackOneLevels.packTwoLevel90,
		PackOneLevels.packTwoLevel91, PackOneLevels.packTwoLevel92, PackOneLevels.packTwoLevel93, PackOneLevels.packTwoLevel94, PackOneLevels.packTwoLevel95,
		PackOneLevels.packTwoLevel96, PackOneLevels.packTwoLevel97, PackOneLevels.packTwoLevel98, PackOneLevels.packTwoLevel99};
	/**
	 * Each pack table reads static fields of other classes while GameState is being initialised,
	 * so those classes are loaded first. Pack one takes all 99 boards from PackOneLevels in level
	 * order.
	 */
	public static final int[][] packOneBoards = {
		PackOneLevels.packOneLevel1, PackOneLevels.packOneLevel2, PackOneLevels.packOneLevel3, PackOneLevels.packOneLevel4, PackOneLevels.packOneLevel5,
		PackOneLevels.packOneLevel6, PackOneLevels.packOneLevel7, PackOneLevels.packOneLevel8, PackOneLevels.packOneLevel9, PackOneLevels.packOneLevel10,
		PackOneLevels.packOneLevel11, PackOneLevels.packOneLevel12, PackOneLevels.packOneLevel13, PackOneLevels.packOneLevel14, PackOneLevels.packOneLevel15,
		PackOneLevels.packOneLevel16, PackOneLevels.packOneLevel17, PackOneLevels.packOneLevel18, PackOneLevels.packOneLevel19, PackOneLevels.packOneLevel20,
		PackOneLevels.packOneLevel21, PackOneLevels.packOneLevel22, PackOneLevels.packOneLevel23, PackOneLevels.packOneLevel24, PackOneLevels.packOneLevel25,
		PackOneLevels.packOneLevel26, PackOneLevels.packOneLevel27, PackOneLevels.packOneLevel28, PackOneLevels.packOneLevel29, PackOneLevels.packOneLevel30,
		PackOneLevels.packOneLevel31, PackOneLevels.packOneLevel32, PackOneLevels.packOneLevel33, PackOneLevels.packOneLevel34, PackOneLevels.packOneLevel35,
		PackOneLevels.packOneLevel36, PackOneLevels.packOneLevel37, PackOneLevels.packOneLevel38, PackOneLevels.packOneLevel39, PackOneLevels.packOneLevel40,
		PackOneLevels.packOneLevel41, PackOneLevels.packOneLevel42, PackOneLevels.packOneLevel43, PackOneLevels.packOneLevel44, PackOneLevels.packOneLevel45,
		PackOneLevels.packOneLevel46, PackOneLevels.packOneLevel47, PackOneLevels.packOneLevel48, PackOneLevels.packOneLevel49, PackOneLevels.packOneLevel50,
		PackOneLevels.packOneLevel51, PackOneLevels.packOneLevel52, PackOneLevels.packOneLevel53, PackOneLevels.packOneLevel54, PackOneLevels.packOneLevel55,
		PackOneLevels.packOneLevel56, PackOneLevels.packOneLevel57, PackOneLevels.packOneLevel58, PackOneLevels.packOneLevel59, PackOneLevels.packOneLevel60,
		PackOneLevels.packOneLevel61, PackOneLevels.packOneLevel62, PackOneLevels.packOneLevel63, PackOneLevels.packOneLevel64, PackOneLevels.packOneLevel65,
		PackOneLevels.packOneLevel66, PackOneLevels.packOneLevel67, PackOneLevels.packOneLevel68, PackOneLevels.packOneLevel69, PackOneLevels.packOneLevel70,
		PackOneLevels.packOneLevel71, PackOneLevels.packOneLevel72, PackOneLevels.packOneLevel73, PackOneLevels.packOneLevel74, PackOneLevels.packOneLevel75,
		PackOneLevels.packOneLevel76, PackOneLevels.packOneLevel77, PackOneLevels.packOneLevel78, PackOneLevels.packOneLevel79, PackOneLevels.packOneLevel80,
		PackOneLevels.packOneLevel81, PackOneLevels.packOneLevel82, PackOneLevels.packOneLevel83, PackOneLevels.packOneLevel84, PackOneLevels.packOneLevel85,
		PackOneLevels.packOneLevel86, PackOneLevels.packOneLevel87, PackOneLevels.packOneLevel88, PackOneLevels.packOneLevel89, PackOneLevels.packOneLevel90,
		PackOneLevels.packOneLevel91, PackOneLevels.packOneLevel92, PackOneLevels.packOneLevel93, PackOneLevels.packOneLevel94, PackOneLevels.packOneLevel95,
		PackOneLevels.packOneLevel96, PackOneLevels.packOneLevel97, PackOneLevels.packOneLevel98, PackOneLevels.packOneLevel99};
	/**
	 * All 99 boards come from PackThreeLevels in level order.
	 */
	public static final int[][] packThreeBoards = {
		PackThreeLevels.packThreeLevel1, PackThreeLevels.packThreeLevel2, PackThreeLevels.packThreeLevel3, PackThreeLevels.packThreeLevel4, PackThreeLevels.packThreeLevel5,
		PackThreeLevels.packThreeLevel6, PackThreeLevels.packThreeLevel7, PackThreeLevels.packThreeLevel8, PackThreeLevels.packThreeLevel9, PackThreeLevels.packThreeLevel10,
		PackThreeLevels.packThreeLevel11, PackThreeLevels.packThreeLevel12, PackThreeLevels.packThreeLevel13, PackThreeLevels.packThreeLevel14, PackThreeLevels.packThreeLevel15,
		PackThreeLevels.packThreeLevel16, PackThreeLevels.packThreeLevel17, PackThreeLevels.packThreeLevel18, PackThreeLevels.packThreeLevel19, PackThreeLevels.packThreeLevel20,
		PackThreeLevels.packThreeLevel21, PackThreeLevels.packThreeLevel22, PackThreeLevels.packThreeLevel23, PackThreeLevels.packThreeLevel24, PackThreeLevels.packThreeLevel25,
		PackThreeLevels.packThreeLevel26, PackThreeLevels.packThreeLevel27, PackThreeLevels.packThreeLevel28, PackThreeLevels.packThreeLevel29, PackThreeLevels.packThreeLevel30,
		PackThreeLevels.packThreeLevel31, PackThreeLevels.packThreeLevel32, PackThreeLevels.packThreeLevel33, PackThreeLevels.packThreeLevel34, PackThreeLevels.packThreeLevel35,
		PackThreeLevels.packThreeLevel36, PackThreeLevels.packThreeLevel37, PackThreeLevels.packThreeLevel38, PackThreeLevels.packThreeLevel39, PackThreeLevels.packThreeLevel40,
		PackThreeLevels.packThreeLevel41, PackThreeLevels.packThreeLevel42, PackThreeLevels.packThreeLevel43, PackThreeLevels.packThreeLevel44, PackThreeLevels.packThreeLevel45,
		PackThreeLevels.packThreeLevel46, PackThreeLevels.packThreeLevel47, PackThreeLevels.packThreeLevel48, PackThreeLevels.packThreeLevel49, PackThreeLevels.packThreeLevel50,
		PackThreeLevels.packThreeLevel51, PackThreeLevels.packThreeLevel52, PackThreeLevels.packThreeLevel53, PackThreeLevels.packThreeLevel54, PackThreeLevels.packThreeLevel55,
		PackThreeLevels.packThreeLevel56, PackThreeLevels.packThreeLevel57, PackThreeLevels.packThreeLevel58, PackThreeLevels.packThreeLevel59, PackThreeLevels.packThreeLevel60,
		PackThreeLevels.packThreeLevel61, PackThreeLevels.packThreeLevel62, PackThreeLevels.packThreeLevel63, PackThreeLevels.packThreeLevel64, PackThreeLevels.packThreeLevel65,
		PackThreeLevels.packThreeLevel66, PackThreeLevels.packThreeLevel67, PackThreeLevels.packThreeLevel68, PackThreeLevels.packThreeLevel69, PackThreeLevels.packThreeLevel70,
		PackThreeLevels.packThreeLevel71, PackThreeLevels.packThreeLevel72, PackThreeLevels.packThreeLevel73, PackThreeLevels.packThreeLevel74, PackThreeLevels.packThreeLevel75,
		PackThreeLevels.packThreeLevel76, PackThreeLevels.packThreeLevel77, PackThreeLevels.packThreeLevel78, PackThreeLevels.packThreeLevel79, PackThreeLevels.packThreeLevel80,
		PackThreeLevels.packThreeLevel81, PackThreeLevels.packThreeLevel82, PackThreeLevels.packThreeLevel83, PackThreeLevels.packThreeLevel84, PackThreeLevels.packThreeLevel85,
		PackThreeLevels.packThreeLevel86, PackThreeLevels.packThreeLevel87, PackThreeLevels.packThreeLevel88, PackThreeLevels.packThreeLevel89, PackThreeLevels.packThreeLevel90,
		PackThreeLevels.packThreeLevel91, PackThreeLevels.packThreeLevel92, PackThreeLevels.packThreeLevel93, PackThreeLevels.packThreeLevel94, PackThreeLevels.packThreeLevel95,
		PackThreeLevels.packThreeLevel96, PackThreeLevels.packThreeLevel97, PackThreeLevels.packThreeLevel98, PackThreeLevels.packThreeLevel99};
	/**
	 * All 99 boards come from PackFourFiveLevels in level order.
	 */
	public static final int[][] packFourBoards = {
		PackFourFiveLevels.packFourLevel1, PackFourFiveLevels.packFourLevel2, PackFourFiveLevels.packFourLevel3, PackFourFiveLevels.packFourLevel4, PackFourFiveLevels.packFourLevel5,
		PackFourFiveLevels.packFourLevel6, PackFourFiveLevels.packFourLevel7, PackFourFiveLevels.packFourLevel8, PackFourFiveLevels.packFourLevel9, PackFourFiveLevels.packFourLevel10,
		PackFourFiveLevels.packFourLevel11, PackFourFiveLevels.packFourLevel12, PackFourFiveLevels.packFourLevel13, PackFourFiveLevels.packFourLevel14, PackFourFiveLevels.packFourLevel15,
		PackFourFiveLevels.packFourLevel16, PackFourFiveLevels.packFourLevel17, PackFourFiveLevels.packFourLevel18, PackFourFiveLevels.packFourLevel19, PackFourFiveLevels.packFourLevel20,
		PackFourFiveLevels.packFourLevel21, PackFourFiveLevels.packFourLevel22, PackFourFiveLevels.packFourLevel23, PackFourFiveLevels.packFourLevel24, PackFourFiveLevels.packFourLevel25,
		PackFourFiveLevels.packFourLevel26, PackFourFiveLevels.packFourLevel27, PackFourFiveLevels.packFourLevel28, PackFourFiveLevels.packFourLevel29, PackFourFiveLevels.packFourLevel30,
		PackFourFiveLevels.packFourLevel31, PackFourFiveLevels.packFourLevel32, PackFourFiveLevels.packFourLevel33, PackFourFiveLevels.packFourLevel34, PackFourFiveLevels.packFourLevel35,
		PackFourFiveLevels.packFourLevel36, PackFourFiveLevels.packFourLevel37, PackFourFiveLevels.packFourLevel38, PackFourFiveLevels.packFourLevel39, PackFourFiveLevels.packFourLevel40,
		PackFourFiveLevels.packFourLevel41, PackFourFiveLevels.packFourLevel42, PackFourFiveLevels.packFourLevel43, PackFourFiveLevels.packFourLevel44, PackFourFiveLevels.packFourLevel45,
		PackFourFiveLevels.packFourLevel46, PackFourFiveLevels.packFourLevel47, PackFourFiveLevels.packFourLevel48, PackFourFiveLevels.packFourLevel49, PackFourFiveLevels.packFourLevel50,
		PackFourFiveLevels.packFourLevel51, PackFourFiveLevels.packFourLevel52, PackFourFiveLevels.packFourLevel53, PackFourFiveLevels.packFourLevel54, PackFourFiveLevels.packFourLevel55,
		PackFourFiveLevels.packFourLevel56, PackFourFiveLevels.packFourLevel57, PackFourFiveLevels.packFourLevel58, PackFourFiveLevels.packFourLevel59, PackFourFiveLevels.packFourLevel60,
		PackFourFiveLevels.packFourLevel61, PackFourFiveLevels.packFourLevel62, PackFourFiveLevels.packFourLevel63, PackFourFiveLevels.packFourLevel64, PackFourFiveLevels.packFourLevel65,
		PackFourFiveLevels.packFourLevel66, PackFourFiveLevels.packFourLevel67, PackFourFiveLevels.packFourLevel68, PackFourFiveLevels.packFourLevel69, PackFourFiveLevels.packFourLevel70,
		PackFourFiveLevels.packFourLevel71, PackFourFiveLevels.packFourLevel72, PackFourFiveLevels.packFourLevel73, PackFourFiveLevels.packFourLevel74, PackFourFiveLevels.packFourLevel75,
		PackFourFiveLevels.packFourLevel76, PackFourFiveLevels.packFourLevel77, PackFourFiveLevels.packFourLevel78, PackFourFiveLevels.packFourLevel79, PackFourFiveLevels.packFourLevel80,
		PackFourFiveLevels.packFourLevel81, PackFourFiveLevels.packFourLevel82, PackFourFiveLevels.packFourLevel83, PackFourFiveLevels.packFourLevel84, PackFourFiveLevels.packFourLevel85,
		PackFourFiveLevels.packFourLevel86, PackFourFiveLevels.packFourLevel87, PackFourFiveLevels.packFourLevel88, PackFourFiveLevels.packFourLevel89, PackFourFiveLevels.packFourLevel90,
		PackFourFiveLevels.packFourLevel91, PackFourFiveLevels.packFourLevel92, PackFourFiveLevels.packFourLevel93, PackFourFiveLevels.packFourLevel94, PackFourFiveLevels.packFourLevel95,
		PackFourFiveLevels.packFourLevel96, PackFourFiveLevels.packFourLevel97, PackFourFiveLevels.packFourLevel98, PackFourFiveLevels.packFourLevel99};
	/**
	 * Also drawn from PackFourFiveLevels, using its packFive fields, so that one class supplies
	 * both pack four and pack five. levelGroups below names this and the four pack tables above,
	 * which Java only allows once they are declared, so it has to stay after them.
	 */
	public static final int[][] packFiveBoards = {
		PackFourFiveLevels.packFiveLevel1, PackFourFiveLevels.packFiveLevel2, PackFourFiveLevels.packFiveLevel3, PackFourFiveLevels.packFiveLevel4, PackFourFiveLevels.packFiveLevel5,
		PackFourFiveLevels.packFiveLevel6, PackFourFiveLevels.packFiveLevel7, PackFourFiveLevels.packFiveLevel8, PackFourFiveLevels.packFiveLevel9, PackFourFiveLevels.packFiveLevel10,
		PackFourFiveLevels.packFiveLevel11, PackFourFiveLevels.packFiveLevel12, PackFourFiveLevels.packFiveLevel13, PackFourFiveLevels.packFiveLevel14, PackFourFiveLevels.packFiveLevel15,
		PackFourFiveLevels.packFiveLevel16, PackFourFiveLevels.packFiveLevel17, PackFourFiveLevels.packFiveLevel18, PackFourFiveLevels.packFiveLevel19, PackFourFiveLevels.packFiveLevel20,
		PackFourFiveLevels.packFiveLevel21, PackFourFiveLevels.packFiveLevel22, PackFourFiveLevels.packFiveLevel23, PackFourFiveLevels.packFiveLevel24, PackFourFiveLevels.packFiveLevel25,
		PackFourFiveLevels.packFiveLevel26, PackFourFiveLevels.packFiveLevel27, PackFourFiveLevels.packFiveLevel28, PackFourFiveLevels.packFiveLevel29, PackFourFiveLevels.packFiveLevel30,
		PackFourFiveLevels.packFiveLevel31, PackFourFiveLevels.packFiveLevel32, PackFourFiveLevels.packFiveLevel33, PackFourFiveLevels.packFiveLevel34, PackFourFiveLevels.packFiveLevel35,
		PackFourFiveLevels.packFiveLevel36, PackFourFiveLevels.packFiveLevel37, PackFourFiveLevels.packFiveLevel38, PackFourFiveLevels.packFiveLevel39, PackFourFiveLevels.packFiveLevel40,
		PackFourFiveLevels.packFiveLevel41, PackFourFiveLevels.packFiveLevel42, PackFourFiveLevels.packFiveLevel43, PackFourFiveLevels.packFiveLevel44, PackFourFiveLevels.packFiveLevel45,
		PackFourFiveLevels.packFiveLevel46, PackFourFiveLevels.packFiveLevel47, PackFourFiveLevels.packFiveLevel48, PackFourFiveLevels.packFiveLevel49, PackFourFiveLevels.packFiveLevel50,
		PackFourFiveLevels.packFiveLevel51, PackFourFiveLevels.packFiveLevel52, PackFourFiveLevels.packFiveLevel53, PackFourFiveLevels.packFiveLevel54, PackFourFiveLevels.packFiveLevel55,
		PackFourFiveLevels.packFiveLevel56, PackFourFiveLevels.packFiveLevel57, PackFourFiveLevels.packFiveLevel58, PackFourFiveLevels.packFiveLevel59, PackFourFiveLevels.packFiveLevel60,
		PackFourFiveLevels.packFiveLevel61, PackFourFiveLevels.packFiveLevel62, PackFourFiveLevels.packFiveLevel63, PackFourFiveLevels.packFiveLevel64, PackFourFiveLevels.packFiveLevel65,
		PackFourFiveLevels.packFiveLevel66, PackFourFiveLevels.packFiveLevel67, PackFourFiveLevels.packFiveLevel68, PackFourFiveLevels.packFiveLevel69, PackFourFiveLevels.packFiveLevel70,
		PackFourFiveLevels.packFiveLevel71, PackFourFiveLevels.packFiveLevel72, PackFourFiveLevels.packFiveLevel73, PackFourFiveLevels.packFiveLevel74, PackFourFiveLevels.packFiveLevel75,
		PackFourFiveLevels.packFiveLevel76, PackFourFiveLevels.packFiveLevel77, PackFourFiveLevels.packFiveLevel78, PackFourFiveLevels.packFiveLevel79, PackFourFiveLevels.packFiveLevel80,
		PackFourFiveLevels.packFiveLevel81, PackFourFiveLevels.packFiveLevel82, PackFourFiveLevels.packFiveLevel83, PackFourFiveLevels.packFiveLevel84, PackFourFiveLevels.packFiveLevel85,
		PackFourFiveLevels.packFiveLevel86, PackFourFiveLevels.packFiveLevel87, PackFourFiveLevels.packFiveLevel88, PackFourFiveLevels.packFiveLevel89, PackFourFiveLevels.packFiveLevel90,
		PackFourFiveLevels.packFiveLevel91, PackFourFiveLevels.packFiveLevel92, PackFourFiveLevels.packFiveLevel93, PackFourFiveLevels.packFiveLevel94, PackFourFiveLevels.packFiveLevel95,
		PackFourFiveLevels.packFiveLevel96, PackFourFiveLevels.packFiveLevel97, PackFourFiveLevels.packFiveLevel98, PackFourFiveLevels.packFiveLevel99};
	/**
	 * The order here defines the pack index: index 0 is pack one, 1 pack two and so on to 4.
	 * Reordering shifts which levels each index loads.
	 */
	public static final int[][][] levelGroups = {packOneBoards, packTwoBoards, packThreeBoards, packFourBoards, packFiveBoards};
	/**
	 * Four entries: position 1 holds the pack-two size table, and positions 0, 2 and 3 all share
	 * the default one. levelTilesA and levelTilesB below follow the same pattern, so one index
	 * picks matching size and tile tables across all three.
	 */
	public static final int[][] levelSizes = {LevelTables.defaultLevelSizes, LevelTables.packTwoLevelSizes, LevelTables.defaultLevelSizes, LevelTables.defaultLevelSizes};
	/**
	 * Entries are two-dimensional tables, one per position, in the same order as levelSizes.
	 */
	public static final int[][][] levelTilesA = {LevelTables.defaultLevelTilesA, LevelTables.packTwoLevelTilesA, LevelTables.defaultLevelTilesA, LevelTables.defaultLevelTilesA};
	public static final int[][][] levelTilesB = {LevelTables.defaultLevelTilesB, LevelTables.packTwoLevelTilesB, LevelTables.defaultLevelTilesB, LevelTables.defaultLevelTilesB};

	// Clears the per-game state; maxBubbles starts again at 10.
	public static void resetState(){
		// Each assignment is independent of the others, so their order does not matter. A field
		// left out of this method keeps its value across the reset, so new per-game state has to
		// be added here to be cleared.
		resultCode = 0;
		fadeTime = 0;
		tableIndex = 0;
		frameIndex = 0;
		nextLevel = 0;
		introTime = 0;
		loadProgress = 0;
		pulseTime = 0;
		shakeAmount = 0;
		shakeTimer = 0;
		bounceCount = 0;
		popCount = 0;
		dropTimer = 0;
		groupSize = 0;
		fieldHeight = 0;
		bubbleGroup = 0;
		dangerCount = 0;
		clearCount = 0;
		dangerRow = 0;
		nextColor = 0;
		// The bound 7 matches the length of availableColors. The array is cleared in place, so any
		// other reference to it sees the zeros.
		for(int i=0; i<7; i++){
			availableColors[i] = 0;
		}
		ballsLeft = 0;
		levelTries = 0;
		lastMatch = 0;
		chainCount = 0;
		sparkCount = 0;
		starCount = 0;
		bonusTimer = 0;
		flagH = 0;
		stateA = 0;
		slotB = 0;
		slotC = 0;
		slotD = 0;
		slotE = 0;
		fadeAlpha = 0;
		slotF = 0;
		// The bound 10 matches the length of levelStars, which is cleared in place like
		// availableColors.
		for(int i=0; i<10; i++){
			levelStars[i] = 0;
		}
		// The bound 650 matches the length of cellGrid.
		for(int i=0; i<650; i++){
			cellGrid[i] = 0;
		}
		slotG = 0;
		tickA = 0;
		menuTimer = 0;
		slotN = 0;
		slotO = 0;
		slotP = 0;
		slotQ = 0;
		slotR = 0;
		slotS = 0;
		slotT = 0;
		slotU = 0;
		slotV = 0;
		slotW = 0;
		slotX = 0;
		slotY = 0;
		slotZ = 0;
		moveCount = 0;
		gunAngle = 0;
		// score and scoreTotal both go back to 0, while displayScore, maxDisplay and bestResult,
		// declared in the block resetState skips, are left as they were.
		score = 0;
		bubbleCount = 0;
		comboCount = 0;
		// levelIndex, stageIndex and menuIndex return to 0, whereas selectedLevel, highestLevel
		// and modeIndex are not touched.
		levelIndex = 0;
		stageIndex = 0;
		menuIndex = 0;
		moveSpeed = 0;
		hintCount = 0;
		bonusPoints = 0;
		dropCount = 0;
		gunRotation = 0;
		fallSpeed = 0;
		gridWidth = 0;
		colorIndex = 0;
		gridHeight = 0;
		cellSize = 0;
		cellX = 0;
		cellY = 0;
		rowIndex = 0;
		columnIndex = 0;
		scrollOffset = 0;
		lives = 0;
		pulseScale = 0;
		stateB = 0;
		stateC = 0;
		alphaLevel = 0;
		widthA = 0;
		heightA = 0;
		stepCount = 0;
		fadeLevel = 0;
		pendingCount = 0;
		pendingTotal = 0;
		anchorX = 0;
		anchorY = 0;
		anchorZ = 0;
		// Clearing the touch flags means InputTracker.poll sees no stale down, move or up event
		// on the next frame.
		touchDownFlag = 0;
		touchMoveFlag = 0;
		touchUpFlag = 0;
		touchDownY = 0;
		touchMoveY = 0;
		tickCount = 0;
		// With frameTime at 0, (int)frameTime is even, so if nothing advances it first,
		// InputTracker.dragDelta runs its decay step on the next idle frame.
		frameTime = 0;
		offsetC = 0;
		offsetE = 0;
		offsetD = 0;
		angleA = 0;
		angleB = 0;
		angleC = 0;
		maxBubbles = 10;
		shootCount = 0;
		shootLimit = 0;
		flagC = 0;
		speedY = 0;
		flagG = 0;
		scoreTotal = 0;
		stageNum = 0;
		modeNum = 0;
		modeFlag = 0;
		// modeNum, modeFlag and modeCount are cleared, but gameMode is kept.
		modeCount = 0;
	}
}
