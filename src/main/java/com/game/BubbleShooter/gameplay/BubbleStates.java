/*
 * Drives every game sprite. Each Sprite in GameScreen.actors gets its own BubbleStates, and
 * update(dt) picks one of 25 handlers by entity.state: aimed and flying shots, resting bubbles,
 * pops and fly-offs, score and combo popups, coins, result panels, the level list, the mode menu
 * and the heroAnimations character. Spawn helpers claim the first inactive slot in a fixed range,
 * then set animation, keyframeTable, a fresh behaviour and a state number. Handlers talk through
 * GameState statics such as shotPhase, launchPhase, readyState, dropFlag, pendingAction and
 * cellGrid, so a flag one sprite raises is acted on by another sprite's handler. Per-frame rates
 * are written as 30*dt*2, which is 60 ticks per second.
 */
package com.game.BubbleShooter.gameplay;

import com.game.BubbleShooter.BubbleGameController;
import com.game.BubbleShooter.ads.BannerAd;
import com.rabbit.gbd.c_2;

/**
 * One instance belongs to exactly one Sprite. The spawn helpers always pair a slot with new
 * BubbleStates(thatSlot), so entity never changes after construction. All tables are static and
 * shared by every instance. Per-sprite progress lives in Sprite fields such as phase, timer,
 * drift, counter and number, and each state gives those fields its own meaning.
 */
public class BubbleStates implements Updatable {
	/**
	 * Ten ids indexed by a decimal digit from 0 to 9. updateResultPanel passes digitSpritesBig[d] for each
	 * digit of the counted-up result, stepping 17 px per digit.
	 */
	private static final int[] digitSpritesBig = { 735, 736, 737, 738, 739,
			740, 741, 742, 743, 744 };

	/**
	 * Digit ids for the two-digit level number on each row of the level list. updateLevelList indexes
	 * it with (row+1)/10 and (row+1)%10, so row 0 is shown as 0 then 1.
	 */
	private static final int[] digitSpritesLevel = { 49, 50, 51, 52, 53, 54,
			55, 56, 57, 58 };

	/**
	 * Four ids cycled by updateHurryOverlay, which moves entity.counter through 0, 1, 2, 3 and back
	 * to 0. The counter must stay below 4 to index this table.
	 */
	private static final int[] hurryOverlayFrames = { 708, 709, 710, 345 };

	/**
	 * These values are bubble type numbers, not frame ids. updateResting reads
	 * framesByTypeB[gunTypes[GameState.gunVariant]] for type 31, so every entry must be a valid
	 * type index below 40, and gunVariant must stay between 0 and 6.
	 */
	static final int[] gunTypes = { 31, 35, 36, 37, 38, 39, 39 };

	// neighbour slots covered by a slot that holds a blocking bubble
	private static final int[][] neighborSlots = {
			{ 6, 7, 9, 0 },
			{ 7, 8, 10, 0 },
			{ 9, 11, 13, 0 },
			{ 10, 12, 14, 0 },
			{ 11, 13, 15, 0 },
			{ 16, 17, 14, 0 },
			{ 0 },
			{ 0 },
			{ 0 },
			{ 6, 11, 0 },
			{ 8, 12, 0 },
			{ 0 },
			{ 0 },
			{ 11, 0 },
			{ 12, 0 },
			{ 16, 0 },
			{ 0 },
			{ 0 } };

	/**
	 * X centres of the ten columns of an even board row, 30 px apart, listed twice. columnOfX
	 * and clearRow read only the first ten entries before switching to oddRowX. A bubble x
	 * must therefore equal one of them exactly; for example, x 85 is column 2.
	 */
	public static final int[] evenRowX = { 25, 55, 85, 115, 145, 175, 205,
			235, 265, 295, 25, 55, 85, 115, 145, 175, 205, 235, 265, 295 };

	/**
	 * X centres of the nine columns of an odd row, shifted 15 px right of the even row and listed
	 * twice. The two row tables share no value, so a match tells the row parity as well as the
	 * column. For example, x 70 is odd-row column 1.
	 */
	public static final int[] oddRowX = { 40, 70, 100, 130, 160, 190, 220,
			250, 280, 40, 70, 100, 130, 160, 190, 220, 250, 280 };

	/**
	 * Fifteen x positions 28 px apart, from 48 to 440, listed twice.
	 */
	public static final int[] columnX = { 48, 76, 104, 132, 160, 188, 216,
			244, 272, 300, 328, 356, 384, 412, 440, 48, 76, 104, 132, 160,
			188, 216, 244, 272, 300, 328, 356, 384, 412, 440 };

	/**
	 * Points per combo step, indexed by entity.number in updateScoreDisplay; every index from 5
	 * onward holds 260. The badge always draws one more 0 after these digits, so 20 appears as 200
	 * and 180 appears as 1800.
	 */
	static final int[] scoreTable = { 20, 20, 50, 90, 180, 260, 260, 260,
			260, 260, 260, 260, 260, 260, 260, 260, 260, 260, 260, 260,
			260, 260, 260, 260, 260, 260, 260, 260, 260, 260, 260, 260,
			260, 260, 260, 260, 260, 260, 260, 260 };

	/**
	 * Positions of the three result-panel buttons in updateResultPanel. pendingAction 1 to 3 picks the row
	 * that flashes, and onOptionSelect receives that same index minus one.
	 */
	public static final int[][] resultButtonPositions = { { 100, 326 },
			{ 20, 385 }, { 187, 385 } };

	/**
	 * Positions of the two buttons on the failed panel (updateFailedPanel). Entry pendingAction - 1 flashes before
	 * onMenuSelect runs with that index.
	 */
	public static final int[][] failedButtonPositions = { { 25, 333 }, { 186, 333 } };

	/**
	 * Mode-menu buttons for checkMenuTouch. Entry 3 is fixed on screen. For every other entry, the
	 * listed y is a list coordinate that gets -76 plus the current scroll added. With the list at
	 * rest (scroll 83), button 0 therefore sits at y 83.
	 */
	public static final int[][] buttonPositions = { { 33, 76 },
			{ 33, 193 }, { 33, 310 }, { 190, 435 },
			{ 33, 427 } };

	/**
	 * Icon id per menu button. checkMenuTouch hands it to the touch test, and updateModeMenu draws
	 * entry 3 as the fixed button.
	 */
	public static final int[] buttonIcons = { 13, 13, 13, 34, 13 };

	public static final int[] buttonIconsAlt = { 14, 14, 14, 35, 14 };

	public static final int[] digitSpritesSmall = { 687, 688, 689, 690, 691,
			692, 693, 694, 695, 696 };

	/**
	 * Digit ids for the star totals on the mode menu, indexed by each decimal digit of a total.
	 */
	public static final int[] digitSpritesMedium = { 23, 24, 25, 26, 27, 28,
			29, 30, 31, 32 };

	/**
	 * The two ids updateFailedPanel places at the failedButtonPositions entries.
	 */
	public static final int[] failedButtonIcons = { 302, 303 };

	/**
	 * Digit ids for the level number on the result panel (updateResultPanel).
	 */
	private static final int[] resultLevelDigits = { 253, 254, 255, 256, 257, 258,
			259, 260, 261, 262 };

	private static final int[] numberFontB = { 281, 282, 283, 284, 285, 286,
			287, 288, 289, 290 };

	/**
	 * Digit ids for the best result on the result panel, placed 12 px apart.
	 */
	private static final int[] bestResultDigits = { 291, 292, 293, 294, 295, 296,
			297, 298, 299, 300 };

	/**
	 * Digit ids for the bonus total that drawBonusPoints places.
	 */
	private static final int[] bonusDigits = { 270, 271, 272, 273, 274, 275,
			276, 277, 278, 279 };

	/**
	 * Each list below repeats one id nine times, so the Sprite shows the same image whatever frame
	 * index it reaches. Lists 1 to 7 feed framesByTypeA and lists 8 to 14 feed framesByTypeB, both
	 * covering types 0 to 7. The matching Alt lists feed highlightFramesA and highlightFramesB.
	 */
	private static final int[] bubbleFrames1 = { 305, 305, 305, 305, 305, 305, 305, 305, 305 };
	private static final int[] bubbleFrames1Alt = { 474, 474, 474, 474, 474, 474, 474, 474, 474 };
	private static final int[] bubbleFrames2 = { 306, 306, 306, 306, 306, 306, 306, 306, 306 };
	private static final int[] bubbleFrames2Alt = { 475, 475, 475, 475, 475, 475, 475, 475, 475 };
	private static final int[] bubbleFrames3 = { 307, 307, 307, 307, 307, 307, 307, 307, 307 };
	private static final int[] bubbleFrames3Alt = { 476, 476, 476, 476, 476, 476, 476, 476, 476 };
	private static final int[] bubbleFrames4 = { 308, 308, 308, 308, 308, 308, 308, 308, 308 };
	private static final int[] bubbleFrames4Alt = { 477, 477, 477, 477, 477, 477, 477, 477, 477 };
	private static final int[] bubbleFrames5 = { 309, 309, 309, 309, 309, 309, 309, 309, 309 };
	private static final int[] bubbleFrames5Alt = { 478, 478, 478, 478, 478, 478, 478, 478, 478 };
	private static final int[] bubbleFrames6 = { 310, 310, 310, 310, 310, 310, 310, 310, 310 };
	private static final int[] bubbleFrames6Alt = { 479, 479, 479, 479, 479, 479, 479, 479, 479 };
	private static final int[] bubbleFrames7 = { 311, 311, 311, 311, 311, 311, 311, 311, 311 };
	private static final int[] bubbleFrames7Alt = { 480, 480, 480, 480, 480, 480, 480, 480, 480 };
	private static final int[] bubbleFrames8 = { 481, 481, 481, 481, 481, 481, 481, 481, 481 };
	private static final int[] bubbleFrames8Alt = { 488, 488, 488, 488, 488, 488, 488, 488, 488 };
	private static final int[] bubbleFrames9 = { 482, 482, 482, 482, 482, 482, 482, 482, 482 };
	private static final int[] bubbleFrames9Alt = { 489, 489, 489, 489, 489, 489, 489, 489, 489 };
	private static final int[] bubbleFrames10 = { 483, 483, 483, 483, 483, 483, 483, 483, 483 };
	private static final int[] bubbleFrames10Alt = { 490, 490, 490, 490, 490, 490, 490, 490, 490 };
	private static final int[] bubbleFrames11 = { 484, 484, 484, 484, 484, 484, 484, 484, 484 };
	private static final int[] bubbleFrames11Alt = { 491, 491, 491, 491, 491, 491, 491, 491, 491 };
	private static final int[] bubbleFrames12 = { 485, 485, 485, 485, 485, 485, 485, 485, 485 };
	private static final int[] bubbleFrames12Alt = { 492, 492, 492, 492, 492, 492, 492, 492, 492 };
	private static final int[] bubbleFrames13 = { 486, 486, 486, 486, 486, 486, 486, 486, 486 };
	private static final int[] bubbleFrames13Alt = { 493, 493, 493, 493, 493, 493, 493, 493, 493 };
	private static final int[] bubbleFrames14 = { 487, 487, 487, 487, 487, 487, 487, 487, 487 };
	private static final int[] bubbleFrames14Alt = { 494, 494, 494, 494, 494, 494, 494, 494, 494 };

	private static final int[] bubbleFrames15 = { 347, 347, 347, 347, 347, 347, 347, 347, 347 };
	/**
	 * Entries 0 to 7 differ and entry 8 repeats entry 0, so this is an eight-step loop. A
	 * frameCount of 8, such as the one updateResting sets for types 9 and 10, plays each id once.
	 * Frame 8, if reached, shows the first image again.
	 */
	private static final int[] bubbleFrames16 = { 391, 392, 393, 394, 395, 396, 397, 398, 391 };
	private static final int[] bubbleFrames16Alt = { 407, 408, 409, 410, 411, 412, 413, 414, 407 };
	private static final int[] bubbleFrames17 = { 355, 355, 355, 355, 355, 355, 355, 355, 355 };

	private static final int[] bubbleFrames18 = { 349, 349, 349, 349, 349, 349, 349, 349,
			349 };
	/**
	 * Twelve entries, matching the frameCount of 12 that updateResting sets for type 27. Type 27
	 * reaches this list through bubbleSet19 in both type tables.
	 */
	private static final int[] bubbleFrames19 = { 345, 345, 345, 345, 345, 345, 345, 345,
			345, 345, 345, 345 };

	/**
	 * Three ids repeated three times. Type 28, which updateResting plays with frameCount 8, cycles
	 * through them.
	 */
	private static final int[] bubbleFrames20 = { 351, 352, 353, 351, 352, 353, 351, 352,
			353 };

	private static final int[] bubbleFrames21 = { 701, 701, 701, 701, 701, 701, 701, 701, 701 };
	private static final int[] bubbleFrames21Alt = { 702, 702, 702, 702, 702, 702, 702, 702, 702 };
	private static final int[] bubbleFrames22 = { 419, 420, 421, 422, 423, 424, 425, 426, 419 };
	private static final int[] bubbleFrames23 = { 399, 400, 401, 402, 403, 404, 405, 406, 399 };

	private static final int[] bubbleFrames24 = { 346, 346, 346, 346, 346, 346, 346, 346, 346 };
	private static final int[] bubbleFrames25 = { 868, 868, 868, 868, 868, 868, 868, 868, 868 };
	private static final int[] bubbleFrames26 = { 754, 755, 756, 757, 758, 759, 760, 761, 754 };
	private static final int[] bubbleFrames27 = { 799, 800, 801, 802, 803, 804, 805, 806, 799 };
	private static final int[] bubbleFrames28 = { 781, 782, 783, 784, 785, 786, 787, 788, 781 };
	private static final int[] bubbleFrames29 = { 808, 809, 810, 811, 812, 813, 814,
			815, 808 };
	private static final int[] bubbleFrames30 = { 745, 746, 747, 748, 749, 750, 751,
			752, 745 };

	/**
	 * Each animation set is 40 rows that all point at the same frame list, so any row index below
	 * 40 gives identical frames. updateNumberDisplay reads row 10 of its set through
	 * entity.frames.
	 */
	public static final int[][] idleStillFrames = { bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1,
			bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1,
			bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1,
			bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1,
			bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1,
			bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1, bubbleFrames1 };

	public static final int[][] idleBlinkFrames = { bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2,
			bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2,
			bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2,
			bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2,
			bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2,
			bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2, bubbleFrames2 };

	public static final int[][] shootFrames = { bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3,
			bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3,
			bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3,
			bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3,
			bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3,
			bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3, bubbleFrames3 };

	public static final int[][] loadFrames = { bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4,
			bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4,
			bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4,
			bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4,
			bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4,
			bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4, bubbleFrames4 };

	public static final int[][] aimFrames = { bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5,
			bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5,
			bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5,
			bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5,
			bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5,
			bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5, bubbleFrames5 };

	public static final int[][] swapFrames = { bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6,
			bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6,
			bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6,
			bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6,
			bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6,
			bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6, bubbleFrames6 };

	public static final int[][] dropFrames = { bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7,
			bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7,
			bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7,
			bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7,
			bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7,
			bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7, bubbleFrames7 };

	public static final int[][] wallFrames = { bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt,
			bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt,
			bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt,
			bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt,
			bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt,
			bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt, bubbleFrames1Alt };

	public static final int[][] topFrames = { bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt,
			bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt,
			bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt,
			bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt,
			bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt,
			bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt, bubbleFrames2Alt };

	public static final int[][] sideFrames = { bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt,
			bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt,
			bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt,
			bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt,
			bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt,
			bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt, bubbleFrames3Alt };

	public static final int[][] bounceFrames = { bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt,
			bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt,
			bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt,
			bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt,
			bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt,
			bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt, bubbleFrames4Alt };

	public static final int[][] rollFrames = { bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt,
			bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt,
			bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt,
			bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt,
			bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt,
			bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt, bubbleFrames5Alt };

	public static final int[][] sinkFrames = { bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt,
			bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt,
			bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt,
			bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt,
			bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt,
			bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt, bubbleFrames6Alt };

	public static final int[][] frameSetA = { bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt,
			bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt,
			bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt,
			bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt,
			bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt,
			bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt, bubbleFrames7Alt };

	public static final int[][] bubbleSet8 = { bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8,
			bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8,
			bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8,
			bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8,
			bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8,
			bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8, bubbleFrames8 };

	public static final int[][] bubbleSet9 = { bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9,
			bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9,
			bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9,
			bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9,
			bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9,
			bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9, bubbleFrames9 };

	public static final int[][] bubbleSet10 = { bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10,
			bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10,
			bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10,
			bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10,
			bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10,
			bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10, bubbleFrames10 };

	public static final int[][] bubbleSet11 = { bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11,
			bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11,
			bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11,
			bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11,
			bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11,
			bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11, bubbleFrames11 };

	public static final int[][] bubbleSet12 = { bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12,
			bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12,
			bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12,
			bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12,
			bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12,
			bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12, bubbleFrames12 };

	public static final int[][] bubbleSet13 = { bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13,
			bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13,
			bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13,
			bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13,
			bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13,
			bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13, bubbleFrames13 };

	public static final int[][] bubbleSet14 = { bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14,
			bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14,
			bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14,
			bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14,
			bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14,
			bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14, bubbleFrames14 };

	public static final int[][] bubbleSet8Alt = { bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt,
			bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt,
			bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt,
			bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt,
			bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt,
			bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt, bubbleFrames8Alt };

	public static final int[][] bubbleSet9Alt = { bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt,
			bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt,
			bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt,
			bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt,
			bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt,
			bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt, bubbleFrames9Alt };

	public static final int[][] bubbleSet10Alt = { bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt,
			bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt,
			bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt,
			bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt,
			bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt,
			bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt, bubbleFrames10Alt };

	public static final int[][] bubbleSet11Alt = { bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt,
			bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt,
			bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt,
			bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt,
			bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt,
			bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt, bubbleFrames11Alt };

	public static final int[][] bubbleSet12Alt = { bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt,
			bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt,
			bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt,
			bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt,
			bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt,
			bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt, bubbleFrames12Alt };

	public static final int[][] bubbleSet13Alt = { bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt,
			bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt,
			bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt,
			bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt,
			bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt,
			bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt, bubbleFrames13Alt };

	public static final int[][] bubbleSet14Alt = { bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt,
			bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt,
			bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt,
			bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt,
			bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt,
			bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt, bubbleFrames14Alt };

	public static final int[][] bubbleSet15 = { bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15,
			bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15,
			bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15,
			bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15,
			bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15,
			bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15, bubbleFrames15 };

	public static final int[][] bubbleSet16 = { bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16,
			bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16,
			bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16,
			bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16,
			bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16,
			bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16, bubbleFrames16 };

	public static final int[][] bubbleSet16Alt = { bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt,
			bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt,
			bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt,
			bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt,
			bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt,
			bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt, bubbleFrames16Alt };

	public static final int[][] bubbleSet17 = { bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17,
			bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17,
			bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17,
			bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17,
			bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17,
			bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17, bubbleFrames17 };

	public static final int[][] bubbleSet18 = { bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18,
			bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18,
			bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18,
			bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18,
			bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18,
			bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18, bubbleFrames18 };

	public static final int[][] bubbleSet19 = { bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19,
			bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19,
			bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19,
			bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19,
			bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19,
			bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19, bubbleFrames19 };

	public static final int[][] bubbleSet20 = { bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20,
			bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20,
			bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20,
			bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20,
			bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20,
			bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20, bubbleFrames20 };

	public static final int[][] bubbleSet21 = { bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21,
			bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21,
			bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21,
			bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21,
			bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21,
			bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21, bubbleFrames21 };

	public static final int[][] bubbleSet21Alt = { bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt,
			bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt,
			bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt,
			bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt,
			bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt,
			bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt, bubbleFrames21Alt };

	public static final int[][] bubbleSet22 = { bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22,
			bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22,
			bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22,
			bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22,
			bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22,
			bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22, bubbleFrames22 };

	public static final int[][] bubbleSet23 = { bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23,
			bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23,
			bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23,
			bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23,
			bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23,
			bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23, bubbleFrames23 };

	public static final int[][] bubbleSet24 = { bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24,
			bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24,
			bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24,
			bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24,
			bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24,
			bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24, bubbleFrames24 };

	public static final int[][] bubbleSet25 = { bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25,
			bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25,
			bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25,
			bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25,
			bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25,
			bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25, bubbleFrames25 };

	public static final int[][] bubbleSet26 = { bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26,
			bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26,
			bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26,
			bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26,
			bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26,
			bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26, bubbleFrames26 };

	public static final int[][] bubbleSet27 = { bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27,
			bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27,
			bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27,
			bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27,
			bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27,
			bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27, bubbleFrames27 };

	public static final int[][] bubbleSet28 = { bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28,
			bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28,
			bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28,
			bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28,
			bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28,
			bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28, bubbleFrames28 };

	public static final int[][] bubbleSet29 = { bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29,
			bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29,
			bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29,
			bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29,
			bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29,
			bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29, bubbleFrames29 };

	public static final int[][] bubbleSet30 = { bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30,
			bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30,
			bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30,
			bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30,
			bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30,
			bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30, bubbleFrames30 };

	/**
	 * Frame sets indexed by bubble type 0 to 39, used when SaveData.graphicsMode is 0. Types 0 and
	 * 1 share a set, and types 12 to 26 all use bubbleSet18. From type 8 onward this table and
	 * framesByTypeB hold the same sets, so only types 0 to 7 change with the graphics mode. A type
	 * of 40 or more has no entry.
	 */
	public static final int[][][] framesByTypeA = { idleStillFrames, idleStillFrames, idleBlinkFrames,
			shootFrames, loadFrames, aimFrames, swapFrames, dropFrames, bubbleSet15, bubbleSet16,
			bubbleSet16Alt, bubbleSet17, bubbleSet18, bubbleSet18, bubbleSet18, bubbleSet18, bubbleSet18,
			bubbleSet18, bubbleSet18, bubbleSet18, bubbleSet18, bubbleSet18, bubbleSet18, bubbleSet18,
			bubbleSet18, bubbleSet18, bubbleSet18, bubbleSet19, bubbleSet20, bubbleSet21, bubbleSet21Alt,
			bubbleSet22, bubbleSet23, bubbleSet24, bubbleSet25, bubbleSet26, bubbleSet27, bubbleSet28,
			bubbleSet29, bubbleSet30 };

	/**
	 * Same layout as framesByTypeA, used for any graphicsMode other than 0. The values in
	 * gunTypes index into this table for type 31.
	 */
	public static final int[][][] framesByTypeB = { bubbleSet8, bubbleSet8, bubbleSet9,
			bubbleSet10, bubbleSet11, bubbleSet12, bubbleSet13, bubbleSet14, bubbleSet15, bubbleSet16,
			bubbleSet16Alt, bubbleSet17, bubbleSet18, bubbleSet18, bubbleSet18, bubbleSet18, bubbleSet18,
			bubbleSet18, bubbleSet18, bubbleSet18, bubbleSet18, bubbleSet18, bubbleSet18, bubbleSet18,
			bubbleSet18, bubbleSet18, bubbleSet18, bubbleSet19, bubbleSet20, bubbleSet21, bubbleSet21Alt,
			bubbleSet22, bubbleSet23, bubbleSet24, bubbleSet25, bubbleSet26, bubbleSet27, bubbleSet28,
			bubbleSet29, bubbleSet30 };

	/**
	 * Highlight sets that updateResting picks when bits 24 to 27 of a bubble's cellGrid word equal
	 * 1. With only eight entries, they cover types 0 to 7.
	 */
	public static final int[][][] highlightFramesA = { wallFrames, wallFrames, topFrames,
			sideFrames, bounceFrames, rollFrames, sinkFrames, frameSetA };

	public static final int[][][] highlightFramesB = { bubbleSet8Alt, bubbleSet8Alt, bubbleSet9Alt,
			bubbleSet10Alt, bubbleSet11Alt, bubbleSet12Alt, bubbleSet13Alt, bubbleSet14Alt };

	/**
	 * Pop sequences of 13 frames each, matching the frameCount of 13 that updatePopping sets.
	 * Several sequences end by repeating a final id, which holds that image until the animation
	 * ends.
	 */
	private static final int[] popFrames1 = { 151, 152, 153, 154, 155,
			156, 157, 158, 159, 160, 161, 162, 163 };

	private static final int[] popFrames2 = { 216, 217, 218, 219, 220,
			221, 222, 223, 224, 225, 226, 226, 226 };

	private static final int[] popFrames3 = { 203, 204, 205, 206, 207,
			208, 209, 210, 211, 212, 213, 214, 215 };

	private static final int[] popFrames4 = { 190, 191, 192, 193, 194,
			195, 196, 197, 198, 199, 200, 201, 202 };

	private static final int[] popFrames5 = { 177, 178, 179, 180, 181,
			182, 183, 184, 185, 186, 187, 188, 189 };

	private static final int[] popFrames6 = { 164, 165, 166, 167, 168,
			169, 170, 171, 172, 173, 174, 175, 176 };

	private static final int[] popFrames7 = { 138, 139, 140, 141, 142,
			143, 144, 145, 146, 147, 148, 149, 150 };

	private static final int[] popFrames8 = { 125, 126, 127, 128, 129,
			130, 131, 132, 133, 134, 135, 136, 137 };

	private static final int[] popFrames9 = { 446, 447, 448, 449, 450, 451, 452, 453, 454, 455, 345, 345, 345 };

	/**
	 * Four frames for the coin that spawnCoin sends to (262, 418).
	 */
	private static final int[] coinFrames = { 415, 416, 417, 418 };

	private static final int[] flashFrames = { 216, 217, 218, 219, 220,
			221, 222, 223, 224, 225, 226, 226 };

	private static final int[] menuFrames = { 13, 13 };

	private static final int[] heroDropFrames = { 438, 439, 440, 441, 442,
			443, 444, 445 };

	private static final int[] heroIdleFrames = { 672, 673, 674, 675, 676,
			677, 678, 679, 680, 673, 674, 675, 676, 677, 678, 679 };

	private static final int[] heroEndFrames = { 500, 501, 502, 503, 504,
			505 };

	private static final int[] heroLoseFramesA = { 540, 541, 542, 543, 544,
			545, 546, 547 };

	private static final int[] heroLoseFramesB = { 548, 549, 550, 551, 552,
			553, 554, 555, 556, 557, 558, 559, 560, 561, 562 };

	private static final int[] heroHurryFrames = { 704, 705, 706, 707, 706, 705, 704, 705, 706, 707, 706, 705 };

	private static final int[] shrinkFrames = { 702 };

	private static final int[] popFrames10 = { 628, 629, 630, 631, 632, 633, 634, 635, 636, 637, 638, 345, 345 };

	private static final int[] popFrames11 = { 617, 618, 619, 620, 621, 622, 623, 624, 625, 626, 627, 345, 345 };

	private static final int[] popFrames12 = { 582, 583, 584, 585, 586, 587, 588, 589, 590, 591, 592, 593, 345 };

	private static final int[] markerFrames = { 514 };

	private static final int[] blankFrames = { 345, 345, 345, 345, 345, 345 };

	/**
	 * Nineteen copies of one id. updateCeilingDrop acts on frame 3 of this list, and keyframeTable row
	 * 7, used by that state, ends in 19, the same length.
	 */
	private static final int[] fallFrames = { 345, 345, 345, 345, 345, 345,
			345, 345, 345, 345, 345, 345, 345, 345, 345, 345, 345, 345, 345 };

	/**
	 * Four ids played three times over 12 frames for updateRowClear, which collects the row on frame
	 * 3.
	 */
	private static final int[] lineClearFrames = { 339, 340, 341, 342, 339, 340, 341, 342,
			339, 340, 341, 342 };

	/**
	 * Fifteen frames for updateBlast, which marks the neighbouring bubbles on frame 3.
	 */
	private static final int[] blastFrames = { 567, 568, 569, 570, 571,
			572, 573, 574, 575, 576, 577, 578, 579, 580, 581 };

	/**
	 * Digit ids 0 to 9 for the combo popup. They are indexed by the digit itself, as
	 * updateNumberDisplay does with ones and with entry 0 for the trailing zeros.
	 */
	private static final int[] comboDigitsA = { 662, 663, 664, 665, 666,
			667, 668, 669, 670, 671 };

	private static final int[] comboDigitsB = { 662, 663, 664, 665, 666,
			667, 668, 669, 670, 671 };

	private static final int[] scoreBadgeFrames0 = { 650 };

	private static final int[] scoreBadgeFrames1 = { 645 };

	private static final int[] scoreBadgeFrames2 = { 646 };

	private static final int[] scoreBadgeFrames3 = { 647 };

	private static final int[] scoreBadgeFrames4 = { 648 };

	private static final int[] scoreBadgeFrames5 = { 649 };

	private static final int[] floatFrames0 = { 427 };

	private static final int[] floatFrames1 = { 762 };

	private static final int[] floatFrames2 = { 807 };

	private static final int[] floatFrames3 = { 789 };

	private static final int[] floatFrames4 = { 816 };

	private static final int[] floatFrames5 = { 753 };

	private static final int[] resultFrames = { 252 };

	/**
	 * Ten frames for the spark that spawnSpark creates; updatePop removes the spark when they end.
	 * keyframeTable row 14 ends in 10.
	 */
	private static final int[] sparkFrames = { 428, 429, 430, 431, 432, 433, 434, 435, 436, 437 };

	private static final int[] starFrames = { 263 };

	private static final int[] labelFrames = { 229 };

	private static final int[] emptyFrames = { 345 };

	private static final int[] spareFrames = { 345 };

	private static final int[] scoreDigits = { 651, 652, 653, 654, 655, 656, 657, 658, 659, 660 };

	private static final int[] spareDigits = { 662, 663, 664, 665, 666, 667, 668, 669, 670, 671 };

	public static final int[][] popSet1 = { popFrames1, popFrames1, popFrames1, popFrames1, popFrames1, popFrames1, popFrames1, popFrames1,
			popFrames1, popFrames1, popFrames1, popFrames1, popFrames1, popFrames1, popFrames1, popFrames1,
			popFrames1, popFrames1, popFrames1, popFrames1, popFrames1, popFrames1, popFrames1, popFrames1,
			popFrames1, popFrames1, popFrames1, popFrames1, popFrames1, popFrames1, popFrames1, popFrames1,
			popFrames1, popFrames1, popFrames1, popFrames1, popFrames1, popFrames1, popFrames1, popFrames1 };

	public static final int[][] popSet2 = { popFrames2, popFrames2, popFrames2, popFrames2, popFrames2, popFrames2, popFrames2, popFrames2,
			popFrames2, popFrames2, popFrames2, popFrames2, popFrames2, popFrames2, popFrames2, popFrames2,
			popFrames2, popFrames2, popFrames2, popFrames2, popFrames2, popFrames2, popFrames2, popFrames2,
			popFrames2, popFrames2, popFrames2, popFrames2, popFrames2, popFrames2, popFrames2, popFrames2,
			popFrames2, popFrames2, popFrames2, popFrames2, popFrames2, popFrames2, popFrames2, popFrames2 };

	public static final int[][] popSet3 = { popFrames3, popFrames3, popFrames3, popFrames3, popFrames3, popFrames3, popFrames3, popFrames3,
			popFrames3, popFrames3, popFrames3, popFrames3, popFrames3, popFrames3, popFrames3, popFrames3,
			popFrames3, popFrames3, popFrames3, popFrames3, popFrames3, popFrames3, popFrames3, popFrames3,
			popFrames3, popFrames3, popFrames3, popFrames3, popFrames3, popFrames3, popFrames3, popFrames3,
			popFrames3, popFrames3, popFrames3, popFrames3, popFrames3, popFrames3, popFrames3, popFrames3 };

	public static final int[][] popSet4 = { popFrames4, popFrames4, popFrames4, popFrames4, popFrames4, popFrames4, popFrames4, popFrames4,
			popFrames4, popFrames4, popFrames4, popFrames4, popFrames4, popFrames4, popFrames4, popFrames4,
			popFrames4, popFrames4, popFrames4, popFrames4, popFrames4, popFrames4, popFrames4, popFrames4,
			popFrames4, popFrames4, popFrames4, popFrames4, popFrames4, popFrames4, popFrames4, popFrames4,
			popFrames4, popFrames4, popFrames4, popFrames4, popFrames4, popFrames4, popFrames4, popFrames4 };

	public static final int[][] popSet5 = { popFrames5, popFrames5, popFrames5, popFrames5, popFrames5, popFrames5, popFrames5, popFrames5,
			popFrames5, popFrames5, popFrames5, popFrames5, popFrames5, popFrames5, popFrames5, popFrames5,
			popFrames5, popFrames5, popFrames5, popFrames5, popFrames5, popFrames5, popFrames5, popFrames5,
			popFrames5, popFrames5, popFrames5, popFrames5, popFrames5, popFrames5, popFrames5, popFrames5,
			popFrames5, popFrames5, popFrames5, popFrames5, popFrames5, popFrames5, popFrames5, popFrames5 };

	public static final int[][] popSet6 = { popFrames6, popFrames6, popFrames6, popFrames6, popFrames6, popFrames6, popFrames6, popFrames6,
			popFrames6, popFrames6, popFrames6, popFrames6, popFrames6, popFrames6, popFrames6, popFrames6,
			popFrames6, popFrames6, popFrames6, popFrames6, popFrames6, popFrames6, popFrames6, popFrames6,
			popFrames6, popFrames6, popFrames6, popFrames6, popFrames6, popFrames6, popFrames6, popFrames6,
			popFrames6, popFrames6, popFrames6, popFrames6, popFrames6, popFrames6, popFrames6, popFrames6 };

	public static final int[][] popSet7 = { popFrames7, popFrames7, popFrames7, popFrames7, popFrames7, popFrames7, popFrames7, popFrames7,
			popFrames7, popFrames7, popFrames7, popFrames7, popFrames7, popFrames7, popFrames7, popFrames7,
			popFrames7, popFrames7, popFrames7, popFrames7, popFrames7, popFrames7, popFrames7, popFrames7,
			popFrames7, popFrames7, popFrames7, popFrames7, popFrames7, popFrames7, popFrames7, popFrames7,
			popFrames7, popFrames7, popFrames7, popFrames7, popFrames7, popFrames7, popFrames7, popFrames7 };

	public static final int[][] popSet8 = { popFrames8, popFrames8, popFrames8, popFrames8, popFrames8, popFrames8, popFrames8, popFrames8,
			popFrames8, popFrames8, popFrames8, popFrames8, popFrames8, popFrames8, popFrames8, popFrames8,
			popFrames8, popFrames8, popFrames8, popFrames8, popFrames8, popFrames8, popFrames8, popFrames8,
			popFrames8, popFrames8, popFrames8, popFrames8, popFrames8, popFrames8, popFrames8, popFrames8,
			popFrames8, popFrames8, popFrames8, popFrames8, popFrames8, popFrames8, popFrames8, popFrames8 };

	public static final int[][] popSet9 = { popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9,
			popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9,
			popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9,
			popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9,
			popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9 };

	public static final int[][] popSet10 = { popFrames10, popFrames10, popFrames10, popFrames10, popFrames10, popFrames10, popFrames10, popFrames10,
			popFrames10, popFrames10, popFrames10, popFrames10, popFrames10, popFrames10, popFrames10, popFrames10,
			popFrames10, popFrames10, popFrames10, popFrames10, popFrames10, popFrames10, popFrames10, popFrames10,
			popFrames10, popFrames10, popFrames10, popFrames10, popFrames10, popFrames10, popFrames10, popFrames10,
			popFrames10, popFrames10, popFrames10, popFrames10, popFrames10, popFrames10, popFrames10, popFrames10 };

	public static final int[][] popSet11 = { popFrames11, popFrames11, popFrames11, popFrames11, popFrames11, popFrames11, popFrames11, popFrames11,
			popFrames11, popFrames11, popFrames11, popFrames11, popFrames11, popFrames11, popFrames11, popFrames11,
			popFrames11, popFrames11, popFrames11, popFrames11, popFrames11, popFrames11, popFrames11, popFrames11,
			popFrames11, popFrames11, popFrames11, popFrames11, popFrames11, popFrames11, popFrames11, popFrames11,
			popFrames11, popFrames11, popFrames11, popFrames11, popFrames11, popFrames11, popFrames11, popFrames11 };

	public static final int[][] popSet12 = { popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12,
			popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12,
			popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12,
			popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12,
			popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12 };

	/**
	 * Pop sets by index. The in-place branch of updatePopping maps types below 8 directly and
	 * type 8 through its variant. It maps types 9 and 10 to set 9, type 11 to 10, types 26 and 34
	 * to 11, type 33 to 12, and any other type to 9.
	 */
	public static final int[][][] popFramesByType = { popSet1, popSet1, popSet2, popSet3, popSet4, popSet5,
			popSet6, popSet7, popSet8, popSet9, popSet10, popSet11, popSet12 };

	public static final int[][] markerSet = { markerFrames, markerFrames, markerFrames, markerFrames, markerFrames, markerFrames, markerFrames, markerFrames,
			markerFrames, markerFrames, markerFrames, markerFrames, markerFrames, markerFrames, markerFrames, markerFrames,
			markerFrames, markerFrames, markerFrames, markerFrames, markerFrames, markerFrames, markerFrames, markerFrames,
			markerFrames, markerFrames, markerFrames, markerFrames, markerFrames, markerFrames, markerFrames, markerFrames,
			markerFrames, markerFrames, markerFrames, markerFrames, markerFrames, markerFrames, markerFrames, markerFrames };

	public static final int[][] fallSet = { fallFrames, fallFrames, fallFrames, fallFrames, fallFrames, fallFrames, fallFrames, fallFrames,
			fallFrames, fallFrames, fallFrames, fallFrames, fallFrames, fallFrames, fallFrames, fallFrames,
			fallFrames, fallFrames, fallFrames, fallFrames, fallFrames, fallFrames, fallFrames, fallFrames,
			fallFrames, fallFrames, fallFrames, fallFrames, fallFrames, fallFrames, fallFrames, fallFrames,
			fallFrames, fallFrames, fallFrames, fallFrames, fallFrames, fallFrames, fallFrames, fallFrames };

	public static final int[][] lineClearSet = { lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames,
			lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames,
			lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames,
			lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames,
			lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames, lineClearFrames };

	public static final int[][] blastSet = { blastFrames, blastFrames, blastFrames, blastFrames, blastFrames, blastFrames, blastFrames, blastFrames,
			blastFrames, blastFrames, blastFrames, blastFrames, blastFrames, blastFrames, blastFrames, blastFrames,
			blastFrames, blastFrames, blastFrames, blastFrames, blastFrames, blastFrames, blastFrames, blastFrames,
			blastFrames, blastFrames, blastFrames, blastFrames, blastFrames, blastFrames, blastFrames, blastFrames,
			blastFrames, blastFrames, blastFrames, blastFrames, blastFrames, blastFrames, blastFrames, blastFrames };

	public static final int[][] comboDigitSetA = { comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA,
			comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA,
			comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA,
			comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA,
			comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA, comboDigitsA };

	public static final int[][] comboDigitSetB = { comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB,
			comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB,
			comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB,
			comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB,
			comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB, comboDigitsB };

	public static final int[][] scoreBadgeSet0 = { scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0,
			scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0,
			scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0,
			scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0,
			scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0, scoreBadgeFrames0 };

	public static final int[][] scoreBadgeSet1 = { scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1,
			scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1,
			scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1,
			scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1,
			scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1, scoreBadgeFrames1 };

	public static final int[][] scoreBadgeSet2 = { scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2,
			scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2,
			scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2,
			scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2,
			scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2, scoreBadgeFrames2 };

	public static final int[][] scoreBadgeSet3 = { scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3,
			scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3,
			scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3,
			scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3,
			scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3, scoreBadgeFrames3 };

	public static final int[][] scoreBadgeSet4 = { scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4,
			scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4,
			scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4,
			scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4,
			scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4, scoreBadgeFrames4 };

	public static final int[][] scoreBadgeSet5 = { scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5,
			scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5,
			scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5,
			scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5,
			scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5, scoreBadgeFrames5 };

	public static final int[][] floatSet0 = { floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0,
			floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0,
			floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0,
			floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0,
			floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0, floatFrames0 };

	public static final int[][] floatSet1 = { floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1,
			floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1,
			floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1,
			floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1,
			floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1, floatFrames1 };

	public static final int[][] floatSet2 = { floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2,
			floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2,
			floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2,
			floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2,
			floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2, floatFrames2 };

	public static final int[][] floatSet3 = { floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3,
			floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3,
			floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3,
			floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3,
			floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3, floatFrames3 };

	public static final int[][] floatSet4 = { floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4,
			floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4,
			floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4,
			floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4,
			floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4, floatFrames4 };

	public static final int[][] floatSet5 = { floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5,
			floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5,
			floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5,
			floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5,
			floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5, floatFrames5 };

	public static final int[][] resultSet = { resultFrames, resultFrames, resultFrames, resultFrames, resultFrames, resultFrames, resultFrames, resultFrames,
			resultFrames, resultFrames, resultFrames, resultFrames, resultFrames, resultFrames, resultFrames, resultFrames,
			resultFrames, resultFrames, resultFrames, resultFrames, resultFrames, resultFrames, resultFrames, resultFrames,
			resultFrames, resultFrames, resultFrames, resultFrames, resultFrames, resultFrames, resultFrames, resultFrames,
			resultFrames, resultFrames, resultFrames, resultFrames, resultFrames, resultFrames, resultFrames, resultFrames };

	public static final int[][] sparkSet = { sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames,
			sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames,
			sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames,
			sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames,
			sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames, sparkFrames };

	public static final int[][] starSet = { starFrames, starFrames, starFrames, starFrames, starFrames, starFrames, starFrames, starFrames,
			starFrames, starFrames, starFrames, starFrames, starFrames, starFrames, starFrames, starFrames,
			starFrames, starFrames, starFrames, starFrames, starFrames, starFrames, starFrames, starFrames,
			starFrames, starFrames, starFrames, starFrames, starFrames, starFrames, starFrames, starFrames,
			starFrames, starFrames, starFrames, starFrames, starFrames, starFrames, starFrames, starFrames };

	public static final int[][] labelSet = { labelFrames, labelFrames, labelFrames, labelFrames, labelFrames, labelFrames, labelFrames, labelFrames,
			labelFrames, labelFrames, labelFrames, labelFrames, labelFrames, labelFrames, labelFrames, labelFrames,
			labelFrames, labelFrames, labelFrames, labelFrames, labelFrames, labelFrames, labelFrames, labelFrames,
			labelFrames, labelFrames, labelFrames, labelFrames, labelFrames, labelFrames, labelFrames, labelFrames,
			labelFrames, labelFrames, labelFrames, labelFrames, labelFrames, labelFrames, labelFrames, labelFrames };

	public static final int[][] emptySet = { emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames,
			emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames,
			emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames,
			emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames,
			emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames, emptyFrames };

	public static final int[][] extraPopSetA = { popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9,
			popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9,
			popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9,
			popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9,
			popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9, popFrames9 };

	public static final int[][] extraPopSetB = { popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12,
			popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12,
			popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12,
			popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12,
			popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12, popFrames12 };

	public static final int[][] coinSet = { coinFrames, coinFrames, coinFrames, coinFrames, coinFrames, coinFrames, coinFrames, coinFrames,
			coinFrames, coinFrames, coinFrames, coinFrames, coinFrames, coinFrames, coinFrames, coinFrames,
			coinFrames, coinFrames, coinFrames, coinFrames, coinFrames, coinFrames, coinFrames, coinFrames,
			coinFrames, coinFrames, coinFrames, coinFrames, coinFrames, coinFrames, coinFrames, coinFrames,
			coinFrames, coinFrames, coinFrames, coinFrames, coinFrames, coinFrames, coinFrames, coinFrames };

	public static final int[][] flashSet = { flashFrames, flashFrames, flashFrames, flashFrames, flashFrames, flashFrames, flashFrames, flashFrames,
			flashFrames, flashFrames, flashFrames, flashFrames, flashFrames, flashFrames, flashFrames, flashFrames,
			flashFrames, flashFrames, flashFrames, flashFrames, flashFrames, flashFrames, flashFrames, flashFrames,
			flashFrames, flashFrames, flashFrames, flashFrames, flashFrames, flashFrames, flashFrames, flashFrames,
			flashFrames, flashFrames, flashFrames, flashFrames, flashFrames, flashFrames, flashFrames, flashFrames };

	public static final int[][] menuSet = { menuFrames, menuFrames, menuFrames, menuFrames, menuFrames, menuFrames, menuFrames, menuFrames,
			menuFrames, menuFrames, menuFrames, menuFrames, menuFrames, menuFrames, menuFrames, menuFrames,
			menuFrames, menuFrames, menuFrames, menuFrames, menuFrames, menuFrames, menuFrames, menuFrames,
			menuFrames, menuFrames, menuFrames, menuFrames, menuFrames, menuFrames, menuFrames, menuFrames,
			menuFrames, menuFrames, menuFrames, menuFrames, menuFrames, menuFrames, menuFrames, menuFrames };

	public static final int[][] heroDropSet = { heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames,
			heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames,
			heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames,
			heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames,
			heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames };

	public static final int[][] heroIdleSet = { heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames,
			heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames,
			heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames,
			heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames,
			heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames, heroIdleFrames };

	public static final int[][] heroEndSet = { heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames,
			heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames,
			heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames,
			heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames,
			heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames, heroEndFrames };

	public static final int[][] heroLoseSetA = { heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA,
			heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA,
			heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA,
			heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA,
			heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA, heroLoseFramesA };

	public static final int[][] heroLoseSetB = { heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB,
			heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB,
			heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB,
			heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB,
			heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB, heroLoseFramesB };

	public static final int[][] heroHurrySet = { heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames,
			heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames,
			heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames,
			heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames,
			heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames, heroHurryFrames };

	public static final int[][] altDropSet = { heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames,
			heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames,
			heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames,
			heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames,
			heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames, heroDropFrames };

	public static final int[][] shrinkSet = { shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames,
			shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames,
			shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames,
			shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames,
			shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames, shrinkFrames };

	public static final int[][][] markerAnimation = { markerSet };

	public static final int[][] blankSet = { blankFrames, blankFrames, blankFrames, blankFrames, blankFrames, blankFrames, blankFrames, blankFrames,
			blankFrames, blankFrames, blankFrames, blankFrames, blankFrames, blankFrames, blankFrames, blankFrames,
			blankFrames, blankFrames, blankFrames, blankFrames, blankFrames, blankFrames, blankFrames, blankFrames,
			blankFrames, blankFrames, blankFrames, blankFrames, blankFrames, blankFrames, blankFrames, blankFrames,
			blankFrames, blankFrames, blankFrames, blankFrames, blankFrames, blankFrames, blankFrames, blankFrames };

	public static final int[][][] blankAnimation = { blankSet };

	public static final int[][][] fallAnimation = { fallSet };

	public static final int[][][] lineClearAnimation = { lineClearSet };

	public static final int[][][] blastAnimation = { blastSet };

	/**
	 * Chosen by the popup's type. updateNumberDisplay uses 10 px digit spacing for index 0 and 12
	 * px for index 1, and spawnComboPopup always sets type 1.
	 */
	public static final int[][][] comboDigitAnimations = { comboDigitSetA, comboDigitSetB };

	/**
	 * Chosen by entity.type in updateScoreDisplay. Type 0 gets the combo and point digits drawn
	 * beside it; other types grow larger and are pinned at (160, 348).
	 */
	public static final int[][][] scoreBadgeAnimations = { scoreBadgeSet0, scoreBadgeSet1,
			scoreBadgeSet2, scoreBadgeSet3, scoreBadgeSet4, scoreBadgeSet5 };

	/**
	 * Chosen by GameState.gunVariant in updateFloat, so the variant must stay between 0 and 5
	 * while a float sprite exists.
	 */
	public static final int[][][] floatAnimations = { floatSet0, floatSet1,
			floatSet2, floatSet3, floatSet4, floatSet5 };

	public static final int[][][] resultAnimation = { resultSet };

	public static final int[][][] sparkAnimation = { sparkSet };

	public static final int[][][] starAnimation = { starSet };

	public static final int[][][] labelAnimation = { labelSet };

	public static final int[][][] emptyAnimation = { emptySet };

	public static final int[][][] extraPopAnimations = { extraPopSetA, extraPopSetB };

	public static final int[][][] coinAnimation = { coinSet };

	public static final int[][][] flashAnimation = { flashSet };

	public static final int[][][] menuAnimation = { menuSet };

	/**
	 * Poses indexed by entity.pose: 0 drop (8 frames), 1 idle (16), 2 end (6), 3 and 4 the two
	 * game-over sequences (8 and 15), and 5 hurry (12). updateHero sets frameCount to exactly
	 * these lengths, so a changed list needs its frameCount changed with it.
	 */
	public static final int[][][] heroAnimations = { heroDropSet, heroIdleSet,
			heroEndSet, heroLoseSetA, heroLoseSetB, heroHurrySet };

	public static final int[][][] altDropAnimation = { altDropSet };

	public static final int[][][] shrinkAnimation = { shrinkSet };

	/**
	 * One row per state number 0 to 24, passed to setKeyframes by every spawn helper. The first
	 * six columns are zero. The last two columns line up with values set elsewhere. Row 7 ends in
	 * 19, the length of fallFrames used in state 7. Row 14 ends in 10, the spark length. Row 19
	 * ends in 4, the coin length. Row 22 holds 0.06 and 8, the frameDelay and frameCount
	 * updateHero uses for the drop pose.
	 */
	public static final float[][] keyframeTable = {
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 1f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.08f, 1f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 1f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 3f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 1f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.25f, 1f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.25f, 6f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 19f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.06f, 12f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 15f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 5f, 10f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 5f, 1f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 1f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 1f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 10f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 1f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 1f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 1f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 12f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 4f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 11f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.04f, 1f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.06f, 8f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.08f, 1f },
			{ 0f, 0f, 0f, 0f, 0f, 0f, 0.08f, 1f } };

	/**
	 * The sprite this behaviour moves and draws. Shared Sprite fields such as phase, timer, drift,
	 * counter and number are reused with a different meaning in each state, so read them together
	 * with the state that wrote them.
	 */
	public Sprite entity;

	public BubbleStates(Sprite entity) {
		this.entity = entity;
	}

	/**
	 * State 23, entered from updateWaiting, carries the next bubble to the launcher at (162, 447). x
	 * moves at speedX, which updateWaiting sets to (162 - startX) * 3.33, so the trip takes about
	 * 0.3 s. y follows the straight drift plus a -10 px sine whose waveFreq spans half a period
	 * over the trip. For a start at x 62, waveFreq is pi/100, and at x 112 the bubble is 10 px off
	 * the straight line towards smaller y.
	 */
	private void updateLaunch(float dt) {
		float nextX = entity.x + entity.speedX * dt;
		// The bubble stops short of 160, and the next frame that would pass it lands in the
		// snapping branch. A start already right of 160 snaps on its first frame.
		if (nextX <= 160F) {
			entity.drift += entity.speedY * dt;
			float nextY = (float) (entity.startY - 10.0 * Math.sin((nextX - entity.startX)
					* entity.waveFreq) + entity.drift);

			entity.x = nextX;
			entity.y = nextY;

			if (nextX >= 162F)
				entity.x = 162F;
		} else {
			// Once arrived, the position is pinned every frame. The hand-over below runs only
			// while launchPhase is 1, which updateWaiting sets; clearing launchPhase makes the
			// hand-over happen once per launch.
			entity.x = 162F;
			entity.y = 447F;
			if (GameState.launchPhase == 1) {
				entity.drift = 0.0F;
				entity.scaleX = 1.0F;
				entity.scaleY = 1.0F;
				// Scale, alpha 0.1 and shotPhase 0 are reset before setState(0, 0). This puts the
				// bubble into updateFlying in its aiming phase, where its alpha then fades back
				// up.
				GameState.shotStep = 1;
				GameState.launchPhase = 0;
				entity.x = 162F;
				entity.y = 447F;
				if (SaveData.graphicsMode == 0)
					entity.setAnimation(framesByTypeA[entity.type]);
				else
					entity.setAnimation(framesByTypeB[entity.type]);
				entity.alpha = 0.1F;
				GameState.shotPhase = 0;
				entity.setState(0, 0);

				// The first hand-over only sets firstLaunch; every later one adds to bonusCounter.
				if (GameState.firstLaunch == 0)
					GameState.firstLaunch = 1;
				else
					GameState.bonusCounter++;
			}

		}

		// Any game-over, lock or stage-end flag removes the bubble wherever it is on its path,
		// including the frame it arrives.
		if (GameState.gameOverFlag >= 1 || GameState.lockFlag != 0
				|| GameState.stageEndFlag == 1) {
			finishEntity();
		}
	}

	/**
	 * State 24, used by spawnParticle. Scale and alpha shrink by 3.02 per second, and alpha stops
	 * falling at 0.1. The sprite is removed once scaleX is 0.1 or less, about 0.3 s from full
	 * size.
	 */
	private void updateShrink(float dt) {
		entity.setAnimation(shrinkAnimation[0]);

		entity.layer = 1;

		entity.scaleX -= dt * 1.51 * 2.0;
		entity.scaleY -= dt * 1.51 * 2.0;
		entity.alpha -= dt * 1.51 * 2.0;

		if (entity.alpha <= 0.1F)
			entity.alpha = 0.1F;
		if (entity.scaleX <= 0.1F)
			finishEntity();
	}

	/**
	 * Bob used by the waiting bubble in updateWaiting. drift acts as a direction flag: 0 increases
	 * offsetY by 5.6 per second and 1 decreases it. The int casts flip the flag only when offsetY
	 * reaches 1 or -1, so it swings over about -1 to 1, a full cycle of roughly 0.7 s.
	 */
	private void updateWobble(float dt) {

		if (entity.drift == 0.0F) {
			entity.offsetY += dt * 2.8 * 2.0;
		} else {
			entity.offsetY -= dt * 2.8 * 2.0;
		}
		if ((int) entity.offsetY >= 1) {
			entity.drift = 1.0F;
		}
		if ((int) entity.offsetY <= -1) {
			entity.drift = 0.0F;
		}

	}

	/**
	 * Hurry overlay. drift gains 60 per second, and each time it reaches 9 the counter advances,
	 * so the hurryOverlayFrames id changes about every 0.15 s, cycling 0 to 3. The chosen id goes to
	 * c_2.f.a at the sprite position, one layer above the sprite.
	 */
	private void updateHurryOverlay(float dt) {
		entity.drift += 30.0F * dt * 2.0F;
		if ((int) (entity.drift) >= 9) {
			entity.drift = 0.0F;
			entity.counter++;
			if (entity.counter >= 4)
				entity.counter = 0;
		}
		c_2.f.a(hurryOverlayFrames[entity.counter], entity.x, entity.y, entity.layer + 1, 1.0F, 1.0F,
				1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
	}

	/**
	 * Claims the first inactive slot from 0 to 649 for the result panel (state 13, updateResultPanel) at
	 * (160, 96). It also resets the pulse timer that updateResultPanel counts before its external calls. If
	 * every slot is busy, no panel is created. Slots 650 to 697 are left for the short effects.
	 */
	static void spawnResultPanel() {
		for (int slot = 0; slot < 650; slot++) {
			if (GameScreen.actors[slot].active)
				continue;
			GameScreen.actors[slot].setPosition(160f, 96f, 0f);
			GameScreen.actors[slot].setAnimation(resultAnimation[0]);
			GameScreen.actors[slot].setKeyframes(keyframeTable);
			GameScreen.actors[slot].setBehavior(new BubbleStates(GameScreen.actors[slot]));
			GameScreen.actors[slot].layer = 6;
			GameScreen.actors[slot].index = slot;
			GameScreen.actors[slot].setState(13, 0);
			GameScreen.actors[slot].visible = 1;
			GameScreen.actors[slot].timer = 20f;
			GameState.pulseTimer = 0f;
			GameState.pulseState = 0;
			break;
		}
	}

	/**
	 * Claims the first free effect slot from 650 to 697 for a shrinking sprite (state 24). With no
	 * free slot, the request is dropped.
	 */
	static void spawnParticle(float px, float py) {
		for (int slot = 650; slot < 698; slot++)
			if (!GameScreen.actors[slot].active) {
				GameScreen.actors[slot].setPosition(px, py, 0.0F);
				GameScreen.actors[slot].setAnimation(shrinkAnimation[0]);
				GameScreen.actors[slot].setKeyframes(keyframeTable);
				GameScreen.actors[slot].setBehavior(new BubbleStates(GameScreen.actors[slot]));
				GameScreen.actors[slot].layer = 1;
				GameScreen.actors[slot].index = slot;
				GameScreen.actors[slot].setState(24, 0);
				GameScreen.actors[slot].visible = 1;
				return;
			}

	}

	/**
	 * Passes id 343 at x 160 for 31 rows spaced 16 px apart, from y 0 to y 480, on the given
	 * layer.
	 */
	static void drawBackdrop(int layer) {
		int rowY = 0;
		for (int row = 0; row <= 30; row++) {
			c_2.f.a(343, 160, rowY, layer, 1.0F, 1.0F,
					1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
			rowY += 16;
		}

	}

	/**
	 * Splits number into decimal digits, drops leading zeros while always keeping units, then
	 * centres the digits 12 px apart on centerX. Position 9 divides by 10^9 directly. Every other
	 * position takes number % high / low, and then both divisors shift down by ten. For 305 the
	 * digits are 3, 0, 5, count is 3 and startX is centerX - 12, so they land at -12, 0 and +12. A
	 * value of 0 gives one digit at centerX.
	 */
	private static void drawNumber(int number, float centerX, float drawY, int layer) {
		int[] digits = new int[10];
		for (int k = 0; k <= 9; k++)
			digits[k] = 0;

		int started = 0;
		int count = 0;
		int high = 1000000000;
		int low = 100000000;

		for (int pos = 9; pos >= 0; pos--) {
			int digit;
			if (pos == 9)
				digit = number / high;
			else if (pos == 0)
				digit = number % 10;
			else
				digit = number % high / low;
			// Once a non-zero digit appears, every later digit is kept, so inner zeros survive.
			// Position 0 forces the start, so a value of 0 still produces one digit.
			if (digit > 0 && started == 0 || pos == 0)
				started = 1;
			if (started == 1) {
				digits[count] = digit;
				count++;
			}
			if (pos != 9) {
				low /= 10;
				high /= 10;
			}
		}
		// digits are centred on centerX, 12 pixels apart
		float startX = centerX - (count - 1) * 6;
		int offset = 0;
		for (int k = 0; k < count; k++) {
			c_2.f.a(GameState.smallDigits[digits[k]], offset + startX, drawY, layer, 1.0F, 1.0F,
					1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
			offset += 12;

		}

	}

	/**
	 * Creates one combo popup (state 10) at the sprite in the first free slot below
	 * GameState.actorCount. If no slot is free, no popup appears and no score is added. Mode 0
	 * shows number - 1 with a floor of 1; mode 1 shows number + 1. Either way, score grows by the
	 * shown number times 100, the value updateNumberDisplay draws with two trailing zeros. A
	 * source number of 5 in mode 0 gives a popup of 4 and 400 points.
	 */
	private void spawnComboPopup(int mode, int sourceIndex, int kind) {
		float offsetY = -7.0F;
		int slot = 0;
		while (slot < GameState.actorCount) {
			if (GameScreen.actors[slot].active) {
				slot++;
				continue;
			}
			int value = entity.number;
			// The popup sits 7 px above the bubble, or 7 px below when the bubble's column index
			// is odd. kind 0 looks up the current x. kind 1 looks up entity.counter, where
			// updateKnockedOff stored the x the bubble had before flying off. columnOfX returns
			// 0 for an x it does not know, which counts as even.
			if (kind == 0) {
				if (columnOfX((int) entity.x) % 2 != 0)
					offsetY = 7.0F;
			} else if (columnOfX(entity.counter) % 2 != 0) {
				offsetY = 7.0F;
			}

			GameScreen.actors[slot].setPosition(entity.x, offsetY + entity.y, 0.0F);
			if (kind == 0)
				GameScreen.actors[slot].layer = 4;
			else
				GameScreen.actors[slot].layer = 0;
			GameScreen.actors[slot].setKeyframes(keyframeTable);
			GameScreen.actors[slot]
					.setBehavior(new BubbleStates(GameScreen.actors[slot]));
			GameScreen.actors[slot].variant = value;
			GameScreen.actors[slot].index = slot;
			GameScreen.actors[slot].setState(10, 0);
			GameScreen.actors[slot].visible = 1;
			GameScreen.actors[slot].number = entity.number;
			GameScreen.actors[slot].timer = 20.0F;
			GameScreen.actors[slot].phase = 0;
			// pendingRelease, hits and pose come from the actor at sourceIndex rather than from
			// this sprite. When pendingRelease is set, updateNumberDisplay later passes the
			// popup's own index to GameScreen.releaseBubble.
			GameScreen.actors[slot].pendingRelease = GameScreen.actors[sourceIndex].pendingRelease;
			GameScreen.actors[slot].hits = GameScreen.actors[sourceIndex].hits;
			GameScreen.actors[slot].pose = GameScreen.actors[sourceIndex].pose;

			GameScreen.actors[slot].scaleX = 0.1F;
			GameScreen.actors[slot].scaleY = 0.1F;
			GameScreen.actors[slot].scaleX = 1.0F;
			GameScreen.actors[slot].scaleY = 1.0F;

			// Only the parity of the source number is kept in variant.
			GameScreen.actors[slot].variant = value % 2;

			// A source number of 2 or less, including 0 and negatives, maps to 1, so a mode-0
			// popup never shows less than 1.
			if (mode == 0) {
				if (entity.number <= 2) {
					GameScreen.actors[slot].number = 1;
					GameScreen.actors[slot].type = 1;
				} else {
					GameScreen.actors[slot].number = entity.number - 1;
					GameScreen.actors[slot].type = 1;
				}
			} else {
				GameScreen.actors[slot].number = entity.number + 1;
				GameScreen.actors[slot].type = 1;
			}
			GameScreen.actors[slot]
					.setAnimation(comboDigitAnimations[GameScreen.actors[slot].type]);

			// Score is credited here, when the popup spawns, not when it finishes.
			GameState.score += GameScreen.actors[slot].number * 100;
			break;
		}

	}

	/**
	 * Turns the direction from the actor to (targetX, targetY) into degrees, using atan2 times
	 * 180/pi, and writes GameState.gunAngle. Straight up gives -90, and mode 0 then sets
	 * gunRotation to 0 by adding 90. Mode 0 keeps the angle between -163.6 and -16.6, or between
	 * -108 and -72 for type 30. Mode 1 only flips a positive angle to its negative.
	 */
	static void aimAt(int mode, int targetX, int targetY, int actorIndex) {
		int originX = (int) (GameScreen.actors[actorIndex].x);
		Float degrees = (float) ((float) Math.atan2(targetY - (int) GameScreen.actors[actorIndex].y,
				targetX - originX) * 57.29577951308232);
		if (mode == 0) {
			// The side tests use GameState.cursorX, not targetX. An angle above -16.6 with the
			// cursor right of the actor pins to -16.6. Otherwise, an angle below -163.6 or at or
			// past the horizontal (0 and above) pins to -163.6. For a target 100 px right and 5 px
			// lower, atan2 gives about 2.9 degrees, and the result is -16.6 when the cursor is on
			// the right.
			if (degrees.floatValue() > -16.6F && GameState.cursorX > originX) {
				degrees = -16.6F;
			} else {

				if ((degrees.floatValue() < -163.6F)
						|| (degrees.floatValue() >= 0)) {
					degrees = -163.6F;
				} else {

					if (degrees.floatValue() <= -16.6F
							&& degrees.floatValue() >= -163.6F) {
						// already inside the allowed range
					} else {
						if (GameState.cursorX > originX) {
							degrees = -16.6F;
						} else {
							degrees = -163.6F;
						}
					}

				}

			}
			// Type 30 is held to a 36-degree cone around straight up.
			if (GameScreen.actors[actorIndex].type == 30) {
				if (degrees.floatValue() <= -108F) {
					degrees = -108F;
				}
				if (degrees.floatValue() >= -72F) {
					degrees = -72F;
				}
			}
		} else {
			if (degrees.floatValue() > 0.0F) {
				degrees = -degrees.floatValue();
			}
		}

		// gunAngle feeds updateVelocity and bounceOffWalls. gunRotation is what drawAimArrow passes
		// as the rotation of the aim frames.
		GameState.gunAngle = degrees;
		if (mode == 0)
			GameState.gunRotation = degrees + 90f;
	}

	/**
	 * Runs every frame from updateFlying but acts only while shotPhase is 1, and moves it to 2 at
	 * once, so each shot is counted exactly once. Counting a shot means turnCount goes down,
	 * moveCount goes up, the sounds are queued, wallSide is cleared and velocity is taken from
	 * gunAngle. shotCounted stops launchPending from being raised twice for the same sprite.
	 */
	private void onShotFired() {
		if (GameState.shotPhase == 1) {
			if (entity.shotCounted == 0) {
				entity.shotCounted = 1;
				GameState.launchPending = 1;
			}
			GameState.turnCount--;

			GameState.moveCount++;

			SoundManager.queuePlay(17);

			if (entity.type == 30) {
				SoundManager.queuePlay(24);
			}

			GameState.shotPhase = 2;
			GameState.wallSide = 0;

			updateVelocity();
		}
	}

	/**
	 * State 0, the bubble on the launcher and then in flight. The order matters: aim bob and arrow
	 * first, then any swap, then GameScreen.updateBubble, the fire step, the wall bounce and the
	 * sub-stepped move. Because of this order, a shot fired this frame already moves this frame,
	 * and a swap lands before the bubble is updated.
	 */
	private void updateFlying(float dt) {
		entity.layer = 3;
		GameState.currentSprite = entity.index;

		updateAiming(dt);
		drawAimArrow(dt);

		// A swap replaces this bubble's type with savedType, the value updateWaiting recorded for
		// the waiting bubble. Without a swap, pendingType records this bubble's type, so
		// updateWaiting can take it on a swap back. The two handlers thus exchange types through
		// these two fields.
		if (GameState.swapPending == 1) {
			GameState.swapPending = 0;
			entity.type = GameState.savedType;
			if (SaveData.graphicsMode == 0)
				entity.setAnimation(framesByTypeA[entity.type]);
			else
				entity.setAnimation(framesByTypeB[entity.type]);
		} else {
			GameState.pendingType = entity.type;
		}
		GameScreen.updateBubble(entity.index);

		onShotFired();

		bounceOffWalls();

		// Type 30 skips the sub-stepped move entirely.
		if (entity.type != 30) {
			// advance the shot in small steps until it sticks or the frame time is used up
			float step = 0.0F;
			// GameScreen.testShotContact is called with step 0, 0.01, 0.02 and so on. Once step reaches
			// dt, it is called one last time with exactly dt. With dt 0.033 the calls use 0, 0.01,
			// 0.02, 0.03 and 0.033. A return of 1 ends the loop early.
			boolean lastStep = false;
			while (true) {
				if (step >= dt) {
					step = dt;
					lastStep = true;
				}
				if (GameScreen.testShotContact(step, dt) == 1 || lastStep)
					break;
				step += 0.01F;
			}

		}

		resumeIfPaused();

		// Types 8, 28, 29 and 30 spin at 484 degrees per second; all other types are kept upright.
		if (entity.type == 8 || entity.type == 29 || entity.type == 30 || entity.type == 28)
			entity.rotation += 242f * dt * 2f;
		else
			entity.rotation = 0.0F;

		// At stage end the bubble becomes a falling piece in state 2, unless its y is already -30
		// or less, in which case it is removed.
		if (GameState.stageEndFlag == 1) {
			entity.falling = 1;
			entity.timer = 1.0F;
			if ((int) entity.y <= -30)
				finishEntity();
			else
				entity.setState(2, 0);
			return;
		}

		// Fades in from the 0.1 alpha set by updateLaunch at 1.2 per second, reaching full alpha
		// in about 0.75 s.
		entity.alpha += 0.6 * dt * 2.0;
		if (entity.alpha >= 1.0F)
			entity.alpha = 1.0F;

		// A fired type-30 shot leaves a spark every frame while an effect slot is free.
		if (entity.type == 30 && GameState.shotPhase == 2)
			spawnSpark(entity.x, entity.y);

		// Removal here adds one to turnCount, as the finishing steps of states 2, 7 and 9 also do.
		if (GameState.gameOverFlag >= 1 || GameState.lockFlag != 0
				|| GameState.stageEndFlag == 1) {
			finishEntity();
			GameState.turnCount++;
		}

		// Classic mode only. GameScreen.collectColors first refreshes GameState.availableColors,
		// which is then read from index 0 through colorCount inclusive. A colour type from 1 to 7
		// that no longer appears there is replaced by the entry at the index c.a(colorCount)
		// returns, and its frames are reset to match.
		if (GameState.gameMode == 0) {
			GameScreen.collectColors();
			boolean found = false;
			if (entity.type >= 1 && entity.type <= 7) {
				for (int k = 0; k <= GameState.colorCount; k++) {
					if (entity.type == GameState.availableColors[k]) {
						found = true;
						break;
					}
				}

				if (found == false) {
					int pick = com.rabbit.gbd.math.c
							.a(GameState.colorCount);
					entity.type = GameState.availableColors[pick];
					if (SaveData.graphicsMode == 0)
						entity.setAnimation(framesByTypeA[entity.type]);
					else
						entity.setAnimation(framesByTypeB[entity.type]);
				}
			}
		}

	}

	/**
	 * Claims a free effect slot from 650 to 697 for a spark (state 14, removed when its ten frames
	 * end) and queues sound 8. Nothing happens, not even the sound, when the range is full.
	 */
	private static void spawnSpark(float px, float py) {
		for (int slot = 650; slot < 698; slot++)
			if (!GameScreen.actors[slot].active) {
				GameScreen.actors[slot].setPosition(px, py, 0.0F);
				GameScreen.actors[slot].setAnimation(sparkAnimation[0]);
				GameScreen.actors[slot].setKeyframes(keyframeTable);
				GameScreen.actors[slot].setBehavior(new BubbleStates(GameScreen.actors[slot]));
				GameScreen.actors[slot].layer = 6;
				GameScreen.actors[slot].index = slot;
				GameScreen.actors[slot].setState(14, 0);
				GameScreen.actors[slot].visible = 1;
				GameScreen.actors[slot].timer = 20f;
				SoundManager.queuePlay(8);
				return;
			}

	}

	/**
	 * Records the level result. With show 1 it raises highestLevel to the finished level plus one,
	 * stores that per mode, works out 1 to 3 stars and keeps them in rewardTier for updateResultPanel. With
	 * any other value, starPoints stays 0. Both paths then call the SaveData save for the current
	 * game mode with that star count.
	 */
	public static void updateScoreBoard(int show) {

		int starPoints = 0;

		if (show == 1) {

			int levelToSave = GameState.levelIndex + 1;

			if (levelToSave > GameState.highestLevel)
				GameState.highestLevel = levelToSave;

			if (GameState.gameMode == 0) {
				if (GameState.modeIndex == 0)
					SaveData.unlocked0 = GameState.highestLevel;
				if (GameState.modeIndex == 1)
					SaveData.unlocked1 = GameState.highestLevel;
				if (GameState.modeIndex == 2)
					SaveData.unlocked2 = GameState.highestLevel;
				if (GameState.modeIndex == 3)
					SaveData.unlocked3 = GameState.highestLevel;

				int moveLimit = 0;

				if (GameState.modeIndex == 0)
					moveLimit = ScoreTable.limitsMode0[GameState.levelIndex];
				if (GameState.modeIndex == 1)
					moveLimit = ScoreTable.limitsMode1[GameState.levelIndex];
				if (GameState.modeIndex == 2)
					moveLimit = ScoreTable.limitsMode2[GameState.levelIndex];
				if (GameState.modeIndex == 3)
					moveLimit = ScoreTable.limitsMode3[GameState.levelIndex];

				// Classic stars compare moves with the level's limit. At or under the limit gives
				// 3 stars, up to (int)(limit * 1.3 + 0.9) gives 2, and more gives 1. With a limit
				// of 20, that is 3 stars for 20 moves, 2 for 21 to 26, and 1 for 27 or more.
				if (GameState.moveCount <= moveLimit)
					starPoints = 3;
				else if (GameState.moveCount <= (int) (moveLimit * 1.3 + 0.9))
					starPoints = 2;
				else
					starPoints = 1;
			} else {
				// Arcade mode banks the bonus points as coins, capped at 99999.
				SaveData.coins = SaveData.coins + GameState.bonusPoints;
				if (SaveData.coins >= 99999)
					SaveData.coins = 99999;
				SaveData.unlockedArcade = GameState.highestLevel;

				// Arcade stars compare score with the target. Reaching targetScore gives 3,
				// reaching (int)(targetScore * 0.85) gives 2, and anything less gives 1. A target
				// of 10000 needs 8500 for 2 stars.
				if (GameState.score >= GameState.targetScore)
					starPoints = 3;
				else if (GameState.score >= (int) (GameState.targetScore * 0.85))
					starPoints = 2;
				else
					starPoints = 1;

			}

			GameState.rewardTier = starPoints;
		}
		if (GameState.gameMode == 0)
			SaveData.saveClassicResult(GameState.levelIndex, GameState.moveCount, starPoints,
					show, GameState.modeIndex);
		else
			SaveData.saveArcadeResult(GameState.levelIndex, GameState.score, starPoints);

	}

	/**
	 * Touch handling for the level list. It is called with a row button's position and level (mode
	 * 0), or with the unlock button's position (mode 1). Each test passes the cursor box, 8 px to
	 * each side, plus an icon id and a position to c_2.f.a. A true result sets
	 * GameState.pendingAction and queues sound 7. Nothing happens unless InputTracker reports a
	 * press.
	 */
	private static void handleTouch(int buttonX, int buttonY, int level, int mode) {
		if (!InputTracker.isPressed())
			return;
		int touchX = GameState.cursorX;
		int touchY = GameState.cursorY;
		// While a popup is showing, only its own button counts, and only when popupState is
		// exactly 1; that touch moves it to 2. Every other touch on the list is ignored meanwhile.
		if (GameState.popupState >= 1.0F) {
			if (GameState.popupState == 1.0F && c_2.f.a(touchX - 8,
					touchY - 8, touchX + 8, touchY + 8, 119, 118, 292)) {
				GameState.popupState = 2.0F;
				SoundManager.queuePlay(7);
			}
		} else {

			if (mode == 0) {

				if (c_2.f.a(touchX - 8, touchY - 8, touchX + 8, touchY + 8,
						40, buttonX, buttonY)) {
					// Only levels up to highestLevel start; a touch on a row above it is ignored.
					if (level <= GameState.highestLevel) {
						GameState.pendingAction = 1;
						GameState.selectedLevel = level;
						GameState.actionY = buttonY;

						SoundManager.queuePlay(7);
					}
				}

			} else {

				// A fixed button at (222, 432) with icon 62 sets pendingAction 2 in mode-1 calls.
				if (c_2.f.a(touchX - 8, touchY - 8, touchX + 8, touchY + 8,
						62, 222, 432)) {
					GameState.pendingAction = 2;
					SoundManager.queuePlay(7);
				}

				// The unlock button counts only inside the 46 to 370 band where rows take touches,
				// and only while highestLevel is below 98. With 50 or more coins it sets
				// pendingAction 3, with fewer it sets 4.
				if (buttonY <= 370 && buttonY >= 46) {
					if (GameState.highestLevel < 98) {
						if (c_2.f.a(touchX - 8,
								touchY - 8, touchX + 8, touchY + 8, 121,
								buttonX, buttonY)) {

							if (SaveData.coins >= 50)
								GameState.pendingAction = 3;
							else
								GameState.pendingAction = 4;

							SoundManager.queuePlay(7);
						}
					}
				}
			}
		}

	}

	/**
	 * Shot velocity from GameState.gunAngle. The angle is turned into radians, and the two c
	 * functions of it are scaled by 700 (350 * 2) into velX and velY. This runs once when the shot
	 * fires and again whenever resumeIfPaused sees its flag.
	 */
	private void updateVelocity() {
		float radians = GameState.gunAngle / 57.295776F;
		entity.velX = com.rabbit.gbd.math.c.b(radians) * 350.0F * 2.0F;
		entity.velY = com.rabbit.gbd.math.c.a(radians) * 350.0F * 2.0F;
	}

	/**
	 * State 1, a bubble resting on the board. Each frame it resets alpha (except for type 10),
	 * restores its frames from the type tables and runs type-specific frame timing. It switches to
	 * highlight frames when its cell flag is set, and leaves for state 3 as soon as its cellGrid
	 * word becomes 0. The markType branch shows a fading overlay; otherwise scale grows back to 1.
	 */
	private void updateResting(float dt) {
		if (entity.alpha <= 1.0F && entity.type != 10)
			entity.alpha = 1.0F;

		// At stage end it becomes a falling piece in state 2, or is removed if its y is already
		// -30 or less.
		if (GameState.stageEndFlag == 1) {
			entity.falling = 1;
			entity.timer = 1.0F;
			if ((int) entity.y <= -30)
				finishEntity();
			else
				entity.setState(2, 0);
		}
		// Frames are reassigned every frame, so the type-31 and highlight checks below must come
		// after this line to take effect.
		if (SaveData.graphicsMode == 0)
			entity.setAnimation(framesByTypeA[entity.type]);
		else
			entity.setAnimation(framesByTypeB[entity.type]);

		// Type 31 takes the type index gunTypes[gunVariant] and shows that type's set from
		// framesByTypeB.
		if (entity.type == 31) {
			entity.setAnimation(framesByTypeB[gunTypes[GameState.gunVariant]]);
		}
		// For these types, timer runs at 30 per second. The bubble keeps frameCount 1 for the
		// first 100 ticks (about 3.3 s), then plays 8 frames until tick 154 (about 1.8 s more).
		// After that, timer, frameCount and frame reset, so the loop plays about every 5.1 s.
		if (entity.type == 9 || entity.type == 10 || entity.type == 29 || entity.type == 31) {
			entity.timer += 30.0F * dt;

			if ((int) entity.timer >= 100) {
				entity.frameCount = 8F;
				if ((int) entity.timer >= 154) {
					entity.timer = 0.0F;
					entity.frameCount = 1.0F;
					entity.frame = 0.0F;
				}
			}

		}
		if (entity.type == 28) {
			entity.frameCount = 8F;

		}

		if (entity.type == 27) {
			entity.frameCount = 12F;
		}
		if (entity.type == 8) {
			entity.rotation += 242f * dt * 2f;
		}

		// Bits 24 to 27 of the cell word equal to 1 select highlight frames; only types 0 to 7
		// have highlight entries.
		if (((GameState.cellGrid[entity.cell] & 0xf000000) >> 24) == 1)
			if (SaveData.graphicsMode == 0)
				entity.setAnimation(highlightFramesA[entity.type]);
			else
				entity.setAnimation(highlightFramesB[entity.type]);
		// A cell whose word has become 0 sends the bubble to state 3, where it flies off and later
		// pops.
		if (GameState.cellGrid[entity.cell] == 0)
			entity.setState(3, 0);

		// Overlay: markValue drops 2 per second, and framesByTypeA[markType] is passed with alpha
		// markValue, offset by offsetX and offsetY, on layer 2. The int cast ends the overlay as
		// soon as markValue falls below 1, so a start value of 3 lasts about 1 s. Ending it also
		// restores scale 1.
		if (entity.markType != 0) {
			entity.markValue -= 1F * dt * 2f;

			if ((int) entity.markValue <= 0) {
				entity.markValue = 0.0F;
				entity.markType = 0;
				entity.scaleX = 1.0F;
				entity.scaleY = 1.0F;
			} else {
				c_2.f.a(framesByTypeA[entity.markType][0][0], entity.x + entity.offsetX, entity.y + entity.offsetY, 2, 1.0F,
						1.0F, 1.0F, entity.markValue, 1F, 1F, 0.0f, false, false);
			}
		} else {

			// Because of the int casts, scale grows only while it is below 1, at 3.02 per second,
			// and is reset to 1 only from 2 upward. A value between 1 and 2 is left as it is.
			if (((int) entity.scaleX) < 1)
			{
				entity.scaleX += dt * 1.51 * 2.0;

			}
			if (((int) entity.scaleX) > 1)
				entity.scaleX = 1.0F;

			if (((int) entity.scaleY) < 1)
			{
				entity.scaleY += dt * 1.51 * 2.0;

			}
			if (((int) entity.scaleY) > 1)
				entity.scaleY = 1.0F;

		}

	}

	/**
	 * Claims a free slot from 654 to 697 for a reward star (state 15) at the given point, starting
	 * at scale 4. timer is overwritten to 0.01 because updateRewardStar grows it geometrically and uses
	 * it as the shrink speed.
	 */
	private static void spawnRewardStar(float px, float py) {
		for (int slot = 654; slot < 698; slot++)
			if (!GameScreen.actors[slot].active) {
				GameScreen.actors[slot].setPosition(px, py, 0.0F);
				GameScreen.actors[slot].setAnimation(starAnimation[0]);
				GameScreen.actors[slot].setKeyframes(keyframeTable);
				GameScreen.actors[slot].setBehavior(new BubbleStates(GameScreen.actors[slot]));
				GameScreen.actors[slot].layer = 6;
				GameScreen.actors[slot].index = slot;
				GameScreen.actors[slot].setState(15, 0);
				GameScreen.actors[slot].visible = 1;
				GameScreen.actors[slot].timer = 20F;
				GameScreen.actors[slot].scaleX = 4F;
				GameScreen.actors[slot].scaleY = 4F;
				GameScreen.actors[slot].phase = 0;
				GameScreen.actors[slot].timer = 0.01F;
				return;
			}

	}

	/**
	 * Mode-menu touch test, called by updateModeMenu with the list's y. It needs a press, no pending
	 * action and readyState of at least 1. The first button whose icon the cursor box hits sets
	 * pendingAction to index + 1, unless that mode is locked. actionY and menuScroll are written
	 * for each visible button examined, so after a hit they hold the touched button's values.
	 */
	public static void checkMenuTouch(int scroll) {
		if (!InputTracker.isPressed())
			return;
		if (GameState.pendingAction != 0)
			return;
		if (GameState.readyState >= 1) {
			for (int index = 0; index <= 4; index++) {
				int buttonX = buttonPositions[index][0];
				int buttonY = buttonPositions[index][1];
				if (index != 3) {
					// the mode buttons scroll with the list
					buttonY = buttonPositions[index][1] - 76 + scroll;
					// Scrolled buttons outside y 56 to 282 take no touches. Button 1, with base y
					// 193, sits at 200 when the scroll is 83 and at 32 when the scroll is -85,
					// where it is skipped.
					if (buttonY < 56 || buttonY > 282) {
						continue;
					}
				}

				int touchX = GameState.cursorX;
				int touchY = GameState.cursorY;
				int icon = buttonIcons[index];

				GameState.actionY = buttonY;
				GameState.menuScroll = scroll;

				if (c_2.f.a(touchX - 8, touchY - 8, touchX + 8, touchY + 8, icon,
						buttonX, buttonY)) {
					// Buttons 1, 2 and 4 open when a lower mode's values pass: mode 0 for button
					// 1, mode 1 for button 2, mode 2 for button 4. A mode passes when its
					// starTotal reaches 180, or when its unlock count reaches 98 and level 98 has
					// a star. A locked hit ends the loop with no action. updateModeMenu draws its
					// locks by the same rule.
					if (index == 1) {
						if (GameState.starTotal0 < 180) {
							if (SaveData.unlocked0 < 98
									|| SaveData.levelStars0[98] < 1)
								break;
						}
					}

					if (index == 2) {
						if (GameState.starTotal1 < 180) {
							if (SaveData.unlocked1 < 98
									|| SaveData.levelStars1[98] < 1)
								break;
						}
					}

					if (index == 4) {
						if (GameState.starTotal2 < 180) {
							if (SaveData.unlocked2 < 98
									|| SaveData.levelStars2[98] < 1)
								break;
						}
					}
					GameState.pendingAction = index + 1;
					SoundManager.queuePlay(7);
					break;
				}
			}
		}
	}

	/**
	 * Column index for an x value. It tries the first ten evenRowX entries, then the oddRowX
	 * entries, and returns the first matching index. A value matching neither table returns 0.
	 * spawnComboPopup uses only the parity: x 55 gives even-row index 1 and x 70 gives odd-row index 1,
	 * both odd.
	 */
	private int columnOfX(int value) {
		boolean secondRow = false;
		int index = 0;

		while (true) {
			if (index >= 10 && secondRow == false) {
				secondRow = true;
				index = 0;
			}
			if (secondRow == false) {
				if (index >= evenRowX.length) {
					index = 0;
					return index;
				}
				if (value == evenRowX[index]) {
					return index;
				}
			} else if (secondRow == true) {
				if (index >= oddRowX.length) {
					index = 0;
					return index;
				}

				if (value == oddRowX[index]) {
					return index;
				}
			}
			index++;
		}
	}

	/**
	 * Every handler ends its sprite through here. The rest of the calling handler still runs after
	 * this in the same update.
	 */
	private final void finishEntity() {
		entity.remove();
	}

	/**
	 * State 2, a bubble that pops. With falling 0 it pops in place once timer runs out. With
	 * falling 1 it is first thrown with one of four velocity pairs and pops 0.5 s later. Timers
	 * run at 60 ticks per second, so the timers clearRow sets (1, 5, 9, ...) space pops 1/15
	 * s apart.
	 */
	private void updatePopping(float dt) {
		// Bubbles that landed after flying off (landed 1) pop on layer 0; all others pop on layer
		// 3.
		if (entity.landed == 1) {
			entity.layer = 0;
		} else {
			entity.layer = 3;
		}
		if (entity.falling == 0) {

			entity.timer -= 30.0F * dt * 2f;
			if ((int) entity.timer <= 0) {

				// soundPhase moves from 0 to 1 when the pop sound is queued, and from 1 to 2 at
				// the end of that same update. Removal waits for 2, so the sound is always queued
				// in an earlier update than the removal.
				if (entity.soundPhase == 0) {
					entity.soundPhase = 1;
					if (entity.landed == 1) {
						SoundManager.queuePlay(1);
					} else {
						if (entity.type == 10)
							SoundManager.queuePlay(15);
						else if (entity.type == 11)
							SoundManager.queuePlay(21);
						else if (entity.type == 26)
							SoundManager.queuePlay(22);
						else
							SoundManager.queuePlay(1);
					}
				}

				// Type 8 takes its pop set from variant; other types map as listed at
				// popFramesByType.
				if (entity.type < 8)
					entity.setAnimation(popFramesByType[entity.type]);
				else if (entity.type == 8)
					entity.setAnimation(popFramesByType[entity.variant]);
				else if (entity.type == 9 || entity.type == 10)
					entity.setAnimation(popFramesByType[9]);
				else if (entity.type == 11)
					entity.setAnimation(popFramesByType[10]);
				else if (entity.type == 26)
					entity.setAnimation(popFramesByType[11]);
				else if (entity.type == 33)
					entity.setAnimation(popFramesByType[12]);
				else if (entity.type == 34)
					entity.setAnimation(popFramesByType[11]);
				else
					entity.setAnimation(popFramesByType[9]);

				entity.frameCount = 13F;
				entity.done = 1;

				// On frame 9, once, the combo popup appears (mode 0), and a type-10 bubble also
				// launches a coin towards (262, 418). phase stops this repeating while the frame
				// stays at 9. Type 30 never spawns a popup.
				if (entity.type != 30) {
					if (entity.phase == 0) {
						if (entity.frame == 9.0F) {
							entity.phase = 1;
							spawnComboPopup(0, entity.index, 0);
							if (entity.type == 10)
								spawnCoin(entity.x, entity.y);
						}
					}
				}
				if (entity.isAnimationDone()) {
					if (entity.soundPhase >= 2) {
						entity.timer = 0.0F;
						// Only a cell whose low four bits are 2, the mark clearRow and
						// popBlastNeighbours add, is emptied. Any other value is kept.
						if ((GameState.cellGrid[entity.cell] & 0xf) == 2)
							GameState.cellGrid[entity.cell] = 0;
						finishEntity();
						GameState.turnCount++;
					}
				}
				if (entity.soundPhase == 1)
					entity.soundPhase = 2;
			}
		} else {

			// Thrown branch. The throw is chosen while the truncated timer reads 0, which is true
			// only for timer between -1 and 1, so only on the first frame or two after it runs
			// out.
			entity.timer -= 30.0F * dt * 2f;
			if ((int) entity.timer <= 0) {

				if ((int) entity.timer == 0) {
					// The case comes from c.a(3). Each pair sends the bubble towards smaller y and
					// pulls it back. Case 0 starts at -120 with acceleration 450, turning after
					// about 0.27 s. A return outside 0 to 3 leaves the velocity as it was.
					switch (com.rabbit.gbd.math.c.a(3)) {
					case 0:
						entity.velY = (-80 * 1.5F);
						entity.accelY = (300 * 1.5F);
						break;

					case 1:
						entity.velY = (-60 * 1.5F);
						entity.accelY = (240 * 1.5F);
						break;

					case 2:
						entity.velY = (-100 * 1.5F);
						entity.accelY = (360 * 1.5F);
						break;

					case 3:
						entity.velY = (-90 * 1.5F);
						entity.accelY = (320 * 1.5F);
						break;

					default:
						break;
					}

				}
				if ((int) entity.y > -15)
					entity.visible = 1;

				// delay climbs 60 per second, so the bubble is thrown for 0.5 s before it stops
				// and pops.
				entity.delay += 30.0F * dt * 2f;

				if (entity.delay >= 30.0F) {
					if (entity.soundPhase == 0) {
						entity.soundPhase = 1;
						SoundManager.queuePlay(1);
					}
					entity.velY = 0.0F;
					entity.accelY = 0.0F;
					entity.done = 1;
					// Unlike the in-place branch, type 8 uses popFramesByType[8] here, and type 33
					// falls to the default set 9.
					if (entity.type <= 8)
						entity.setAnimation(popFramesByType[entity.type]);
					else if (entity.type == 9 || entity.type == 10)
						entity.setAnimation(popFramesByType[9]);
					else if (entity.type == 11)
						entity.setAnimation(popFramesByType[10]);
					else if (entity.type == 26)
						entity.setAnimation(popFramesByType[11]);
					else if (entity.type == 34)
						entity.setAnimation(popFramesByType[11]);
					else
						entity.setAnimation(popFramesByType[9]);

					entity.frameCount = 13F;

					if (entity.isAnimationDone() && entity.soundPhase >= 2)
						finishEntity();
					if (entity.soundPhase == 1)
						entity.soundPhase = 2;
				}

			}

		}

	}

	/**
	 * Claims a free slot from 0 to 649 for a coin (state 19) that travels from the given point to
	 * (262, 418). Both speeds are the remaining distance times 1.25, so the trip takes about 0.8
	 * s. The sine term in updateCoin has amplitude 0, so the path is straight.
	 */
	private static void spawnCoin(float startX, float startY) {
		for (int slot = 0; slot < GameState.actorCount; slot++) {
			if (GameScreen.actors[slot].active)
				continue;
			GameScreen.actors[slot].setPosition(startX, startY, 0.0F);
			GameScreen.actors[slot].setAnimation(coinAnimation[0]);
			GameScreen.actors[slot].setKeyframes(keyframeTable);
			GameScreen.actors[slot].setBehavior(new BubbleStates(GameScreen.actors[slot]));
			GameScreen.actors[slot].layer = 6;
			GameScreen.actors[slot].index = slot;
			GameScreen.actors[slot].setState(19, 0);
			GameScreen.actors[slot].visible = 1;
			GameScreen.actors[slot].startX = startX;
			GameScreen.actors[slot].startY = startY;
			GameScreen.actors[slot].waveFreq = (float) (Math.PI / (418.0F - startY));
			GameScreen.actors[slot].speedY = (418.0F - startY) * 1.25F;
			GameScreen.actors[slot].speedX = (262.0F - startX) * 1.25F;
			GameScreen.actors[slot].drift = 0.0F;
			break;
		}
	}

	/**
	 * Bounces the shot off the side walls at x 20 and 298. On first contact the angle is mirrored
	 * to -|180 - |angle||, wallSide records the side (1 left, 2 right), sound 18 is queued and
	 * velX flips. An angle of -150 at the left wall becomes -30, and -30 at the right wall becomes
	 * -150.
	 */
	private void bounceOffWalls() {
		int px = (int) entity.x;
		if (px <= 20 && GameState.wallSide == 0) {
			GameState.gunAngle = -Math.abs(90.0F - (Math.abs(GameState.gunAngle) - 90.0F));
			GameState.wallSide = 1;
			SoundManager.queuePlay(18);
			entity.velX = -entity.velX;
		}
		if (px >= 298 && GameState.wallSide == 0) {
			GameState.gunAngle = -Math.abs(90.0F - Math.abs(GameState.gunAngle) + 90.0F);
			GameState.wallSide = 2;
			SoundManager.queuePlay(18);
			entity.velX = -entity.velX;
		}
		int velX = (int) entity.velX;
		// wallSide returns to 0 only once the shot moves back into the field: heading right at x
		// 50 or more after a left bounce, or heading left at x 200 or less after a right one. A
		// shot still inside the wall band therefore cannot bounce twice.
		if (px <= 200 && velX < 0 && GameState.wallSide == 2 || px >= 50 && velX > 0 && GameState.wallSide == 1) {
			GameState.wallSide = 0;
		}
		// The position is clamped to 20 to 298 whether or not a bounce happened this frame.
		if (px <= 20) {
			entity.x = 20.0F;
		}
		if (px >= 298) {
			entity.x = 298.0F;
		}
	}

	/**
	 * State 3, a bubble knocked off the board. On its first frame it stores its x in counter and
	 * takes an upward velocity and acceleration chosen by c.a(3). Its sideways speed is c.a(30)
	 * times 3, with the sign decided by c.a(1). It bounces once off x 15 or 305. On reaching y 430
	 * it clears its cell, becomes a landed pop in state 2 and spawns a mode-1 popup showing its
	 * number plus one.
	 */
	private void updateKnockedOff(float dt) {

		entity.layer = 0;

		int px = (int) (entity.x);
		int py = (int) (entity.y);

		if (entity.phase == 0) {
			entity.phase = 1;
			entity.counter = px;
			switch (com.rabbit.gbd.math.c
					.a(3)) {
			case 0:
				entity.velY = (-120 * 1.5F);
				entity.accelY = (460 * 1.5F);
				break;
			case 1:
				entity.velY = (-100 * 1.5F);
				entity.accelY = (400 * 1.5F);
				break;
			case 2:
				entity.velY = (-110 * 1.5F);
				entity.accelY = (440 * 1.5F);
				break;
			case 3:
				entity.velY = (-130 * 1.5F);
				entity.accelY = (480 * 1.5F);
				break;
			default:
				break;
			}
			int spread = com.rabbit.gbd.math.c
					.a(30);
			if (com.rabbit.gbd.math.c.a(1) == 0)
				entity.velX = (spread * 2 * 1.5F);
			else
				entity.velX = (-spread * 2 * 1.5F);
		}

		// Falling speed is capped at 600 by switching the acceleration off.
		if (entity.velY >= 600F) {
			entity.accelY = 0.0F;
			entity.velY = 600F;
		}
		// setState(2, 0) sends every later frame to updatePopping, so the landing runs once per
		// bubble.
		if (entity.phase >= 1 && py >= 430) {
			entity.timer = 0.0F;
			GameState.cellGrid[entity.cell] = 0;
			entity.done = 1;
			entity.landed = 1;
			entity.setState(2, 0);
			spawnComboPopup(1, entity.index, 1);
		}

		if (entity.type == 10)
			entity.special = 1.0F;

		// Only one wall bounce is allowed: phase moves to 2 after the first.
		if (entity.phase == 1) {
			if (px <= 15) {
				com.rabbit.gbd.math.c
						.a(20);
				entity.velX = -entity.velX;
				entity.phase = 2;
			}
			if (px >= 305) {
				com.rabbit.gbd.math.c
						.a(20);
				entity.velX = -entity.velX;
				entity.phase = 2;
			}
		}

		// A bubble with three or more hits that passes y 400 calls GameScreen.hitBubble once; hits
		// is then cleared.
		if (py >= 400 && entity.hits >= 3) {
			GameScreen.hitBubble(entity.index);
			entity.hits = 0;
		}
	}

	/**
	 * Buttons of the failed panel (updateFailedPanel). Action 0 goes to screen 6 and action 1 to screen 4, each
	 * after BannerAd.refresh(). Other values do nothing.
	 */
	private static void onMenuSelect(int action) {
		switch (action) {
		case 0:
			BannerAd.refresh();
			GameScreen.setScreen(6);
			break;

		case 1:
			BannerAd.refresh();
			GameScreen.setScreen(4);
			break;

		default:
			break;
		}
	}

	/**
	 * When velocityReset is 1, the shot's velocity is rebuilt from the current gunAngle once, and
	 * the flag moves to 2 so the rebuild is not repeated.
	 */
	private void resumeIfPaused() {
		if (GameState.velocityReset == 1) {
			GameState.velocityReset = 2;
			updateVelocity();
		}
	}

	/**
	 * State 4, the next bubble waiting beside the launcher. It grows to scale 0.81 at 4 per
	 * second, then bobs through updateWobble. When readyState reaches 2 (set by updateReadyLabel), it
	 * asks GameScreen to prepare the next shot and raises launchPending and launchPhase. Once
	 * grown and ready, it moves to state 23 with a 0.3 s path to (162, 447) and sets dropFlag,
	 * which makes updateHero play the drop pose.
	 */
	private void updateWaiting(float dt) {
		int px = (int) entity.x;
		int py = (int) entity.y;
		// The swap counterpart of updateFlying: a swap back takes pendingType; otherwise this
		// bubble's type is published as savedType.
		if (GameState.swapBackPending == 1) {
			GameState.swapBackPending = 0;
			entity.rotation = 0.0F;

			entity.type = GameState.pendingType;

			if (SaveData.graphicsMode == 0)
				entity.setAnimation(framesByTypeA[entity.type]);
			else
				entity.setAnimation(framesByTypeB[entity.type]);

		} else {
			GameState.savedType = entity.type;
		}

		boolean ready = false;
		if (GameState.readyState == 2) {
			GameScreen.prepareNextShot();
			GameState.readyState = 3;
			GameState.launchPending = 1;
			GameState.launchPhase = 1;
			ready = true;
		}
		if (GameState.launchPending == 1)
			ready = true;

		// In either game mode, the launch starts when ready is true and phase is 1, meaning the
		// bubble has finished growing.
		if (entity.phase == 1
				&& ((ready == true && GameState.gameMode == 1) || (ready == true && GameState.gameMode != 1))) {
			GameState.launchPending = 0;

			entity.offsetY = 0.0F;

			entity.phase = 0;
			float fromX = entity.x;
			float fromY = entity.y;
			entity.setState(23, 0);
			entity.visible = 1;
			entity.startX = px;
			entity.startY = py;

			// speedX and speedY are the remaining distance times 3.33, so updateLaunch covers it
			// in 0.3 s. waveFreq makes the sine span half a period over the same x distance. A
			// start at x 62 gives speedX 333 and waveFreq pi/100.
			entity.waveFreq = (float) (Math.PI / (162F - fromX));
			entity.speedX = (162F - fromX) * 3.3333333F;
			entity.speedY = (447F - fromY) * 3.3333333F;
			entity.drift = 0.0F;
			GameState.dropFlag = 1;

		} else {
			if (entity.phase == 0) {
				entity.scaleX += 2F * dt * 2f;
				entity.scaleY += 2F * dt * 2f;
				// From scale 0, growth takes about 0.2 s; after that, phase 1 pins the scale at
				// 0.81 every frame.
				if (entity.scaleX >= 0.81F) {
					entity.phase = 1;
				}
			} else {
				entity.scaleX = 0.81F;
				entity.scaleY = 0.81F;
			}

			updateWobble(dt);
		}

		if (GameState.gameOverFlag >= 1 || GameState.lockFlag != 0
				|| GameState.stageEndFlag == 1) {
			finishEntity();
		}
	}

	/**
	 * Buttons of the result panel (updateResultPanel). Action 0 advances levelIndex, remembers it as the last played
	 * level for the current mode and goes to screen 6. Action 1 goes to screen 6 with the same
	 * level. Action 2 goes to screen 4. Each is followed by BannerAd.refresh().
	 */
	private static void onOptionSelect(int action) {
		switch (action) {
		case 0:
			GameState.levelIndex++;

			GameState.selectedLevel = GameState.levelIndex;

			if (GameState.gameMode == 0) {
				if (GameState.modeIndex == 0)
					SaveData.lastLevel0 = GameState.selectedLevel;
				if (GameState.modeIndex == 1)
					SaveData.lastLevel1 = GameState.selectedLevel;
				if (GameState.modeIndex == 2)
					SaveData.lastLevel2 = GameState.selectedLevel;
				if (GameState.modeIndex == 3)
					SaveData.lastLevel3 = GameState.selectedLevel;
			} else
				SaveData.lastLevelArcade = GameState.selectedLevel;

			GameScreen.setScreen(6);
			BannerAd.refresh();
			break;

		case 1:
			GameScreen.setScreen(6);
			BannerAd.refresh();
			break;

		case 2:
			GameScreen.setScreen(4);
			BannerAd.refresh();
			break;

		default:
			break;
		}
	}

	/**
	 * Row clear for updateRowClear. It finds this sprite's column from the row x kept in markValue,
	 * then walks right and then left along the row. Each cell with status 1 whose bubble is not
	 * type 28 or 31 has its status bumped to 2 and its bubble sent to state 2. number counts up
	 * across both walks, and timer runs 1, 5, 9 and so on per popped bubble outward from the
	 * column, so pops ripple 1/15 s apart. The column's own cell is left alone.
	 */
	private void clearRow() {
		boolean secondRow = false;
		int rowX = (int) (entity.markValue);
		int column = 0;
		boolean oddRow;

		// find the column of this bubble inside its row
		while (true) {
			// The search expects markValue to equal one of the first ten evenRowX values or an
			// oddRowX value; the odd table is tried only after ten misses.
			if (column >= 10 && secondRow == false) {
				secondRow = true;
				column = 0;
			}
			if (rowX == evenRowX[column] && secondRow == false) {
				oddRow = false;
				break;
			}
			if (secondRow == true && rowX == oddRowX[column]) {
				oddRow = true;
				break;
			}
			column++;
		}

		int lastColumn;
		if (oddRow == false)
			lastColumn = 9;
		else
			lastColumn = 8;

		// rowStart is the cell index of column 0 in this row, so rowStart + k addresses column k.
		// Each word holds the status in bits 0 to 3 and the actor index in bits 12 to 23.
		int rowStart = entity.cell - column;
		int bubbleIndex = 0;
		int poppedInWalk = 0;
		for (int k = column + 1; k <= lastColumn; k++) {

			if ((GameState.cellGrid[rowStart + k] & 0xf) != 1)
				continue;
			int actor = (GameState.cellGrid[rowStart + k] & 0xfff000) >> 12;
			int type = GameScreen.actors[actor].type;

			if (type == 28 || type == 31)
				continue;

			// Incrementing the word turns status 1 into 2. The cell then no longer passes the
			// status-1 test here or in popBlastNeighbours, and updatePopping may empty it after
			// the pop.
			GameState.cellGrid[rowStart + k]++;

			GameScreen.actors[actor].setState(2, 0);
			GameScreen.actors[actor].number = bubbleIndex;
			// With column 4 of an even row fully occupied, the right walk gives columns 5 to 9
			// timers 1, 5, 9, 13 and 17. The left walk gives columns 3 to 0 timers 1, 5, 9 and 13.
			// Skipped cells add no delay.
			GameScreen.actors[actor].timer = poppedInWalk * 4 + 1;
			bubbleIndex++;
			poppedInWalk++;

		}

		rowStart = entity.cell - column;
		poppedInWalk = 0;
		for (int k = column - 1; k >= 0; k--) {

			if ((GameState.cellGrid[rowStart + k] & 0xf) != 1)
				continue;

			int actor = (GameState.cellGrid[rowStart + k] & 0xfff000) >> 12;
			int type = GameScreen.actors[actor].type;

			if (type == 28 || type == 31)
				continue;

			GameState.cellGrid[rowStart + k]++;

			GameScreen.actors[actor].setState(2, 0);
			GameScreen.actors[actor].number = bubbleIndex;
			GameScreen.actors[actor].timer = poppedInWalk * 4 + 1;
			poppedInWalk++;
			bubbleIndex++;
		}

		// boardDirty is raised after every pass, even when nothing was collected.
		GameState.boardDirty = 1;
	}

	/**
	 * State 5. Scale grows to 2 at 4 per second and shrinks back to 1, then alpha falls 1 per
	 * second. Crossing alpha 0.5 sets readyState to 2, once, which lets updateWaiting prepare the
	 * next shot. The sprite is removed at alpha 0. From scale 1 and alpha 1, the signal comes
	 * about 1 s after the start.
	 */
	private void updateReadyLabel(float dt) {
		if (entity.scaleX <= 2F && entity.phase == 0) {
			entity.scaleX += 2F * dt * 2f;
			entity.scaleY += 2F * dt * 2f;
		}
		if (entity.scaleX >= 2.0F)
			if (entity.phase == 0)
				entity.phase = 1;

		if (entity.scaleX >= 1.0F && entity.phase == 1) {
			entity.scaleX -= 2F * dt * 2f;
			entity.scaleY -= 2F * dt * 2f;

			if (entity.scaleX <= 1.0F) {
				if (entity.phase == 1)
					entity.phase = 2;

				entity.scaleX = 1.0F;
				entity.scaleY = 1.0F;
			}
		}

		if (entity.phase >= 2) {
			entity.alpha -= 0.5 * dt * 2.0;
			if (entity.alpha <= 0.5F) {
				if (entity.phase == 2) {
					entity.phase = 3;
					GameState.readyState = 2;
				}
			}

			if (entity.alpha <= 0.0F)
				finishEntity();
		}

		// accelY is rewritten to -24 every frame.
		entity.accelY = -24;

	}

	/**
	 * Places GameState.bonusPoints as up to five digits, leading zeros dropped, from x 176 in 12
	 * px steps at y 293, then id 280 five px after the last digit. For 42, the digits 4 and 2 go
	 * to x 176 and 188, and id 280 goes to x 205. Only the lowest five digits are shown.
	 */
	private static void drawBonusPoints(int layer) {
		int[] digits = new int[10];
		for (int k = 0; k <= 9; k++)
			digits[k] = 0;

		int bonus = GameState.bonusPoints;
		int low = 10000;
		int high = 100000;
		boolean started = false;
		int count = 0;
		for (int pos = 4; pos >= 0; pos--) {
			int digit;
			if (pos == 0)
				digit = bonus % 10;
			else
				digit = bonus % high / low;
			if (digit > 0 && started == false || pos == 0)
				started = true;
			if (started == true) {
				digits[count] = digit;
				count++;
			}
			if (pos != 9) {
				low /= 10;
				high /= 10;
			}
		}

		int offset = 0;
		for (int k = 0; k < count; k++) {
			c_2.f.a(bonusDigits[digits[k]], 176 + offset,
					293, layer, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false,
					false);
			offset += 12;

		}

		c_2.f.a(280, 176 + offset + 5, 293, layer,
				1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);

	}

	/**
	 * Neighbour sweep for updateBlast. It checks the 18 cells at GameScreen.rowOffsets[slot] from
	 * this cell. It skips cells GameScreen.isCellFree reports as 1, cells without status 1, and
	 * bubbles whose actor is invisible. Type 26 shields the slots its neighborSlots row lists, and
	 * types 28 and 31 are left in place. Every other bubble is marked status 2 and sent to state 2
	 * with timer 1, numbered in visit order.
	 */
	private void popBlastNeighbours() {
		int[] neighborBuffer = new int[18];

		for (int k = 0; k <= 17; k++)
			neighborBuffer[k] = 20;

		int baseCell = entity.cell;
		int skipCount = 0;
		int order = 0;
		for (int slot = 0; slot <= 17; slot++) {

			int cell = GameScreen.rowOffsets[slot] + baseCell;

			if (GameScreen.isCellFree((int) (entity.x), cell, slot) == 1)
				continue;

			int value = GameState.cellGrid[cell];

			if ((value & 0xf) != 1)
				continue;

			int actor = (0xfff000 & value) >> 12;

			if (GameScreen.actors[actor].visible == 0)
				continue;

			// The type here comes from bits 4 to 11 of the cell word, not from the actor.
			int type = (value & 0xff0) >> 4;

			if (type == 26) {
				// a blocking bubble shields the slots behind it
				for (int k = 0; k <= 3 && neighborSlots[slot][k] != 0; k++) {
					neighborBuffer[skipCount] = neighborSlots[slot][k];
					skipCount++;
				}

			} else if (type != 28 && type != 31) {
				boolean skipped = false;
				// A shield affects only slots visited after the blocker, because the buffer is
				// filled and checked in slot order 0 to 17.
				for (int k = 0; k < skipCount; k++) {
					if (slot == neighborBuffer[k]) {
						skipped = true;
						break;
					}
				}

				if (skipped != true) {
					GameState.cellGrid[cell]++;
					GameScreen.actors[actor].setState(2, 0);
					GameScreen.actors[actor].timer = 1.0F;
					GameScreen.actors[actor].number = order;
					order++;
				}
			}

		}

		GameState.boardDirty = 1;
	}

	/**
	 * State 6. entity.type holds another actor's index, not a bubble type. Every frame the sprite
	 * copies that actor's position, offsets, visibility and alpha. It is removed when the leader
	 * is done or inactive, or when bits 24 to 27 of the leader's cell drop to 0.
	 */
	private void updateFollow(float dt) {
		int leader = entity.type;

		entity.x = GameScreen.actors[leader].x;
		entity.y = GameScreen.actors[leader].y;
		entity.x = GameScreen.actors[leader].x;
		entity.y = GameScreen.actors[leader].y;

		entity.offsetX = GameScreen.actors[leader].offsetX;
		entity.offsetY = GameScreen.actors[leader].offsetY;
		entity.visible = GameScreen.actors[leader].visible;
		entity.alpha = GameScreen.actors[leader].alpha;

		boolean detached;

		if (((GameState.cellGrid[GameScreen.actors[leader].cell] & 0xf000000) >> 24) == 0)
			detached = true;
		else
			detached = false;

		if (GameScreen.actors[leader].done == 1 || !GameScreen.actors[leader].active
				|| detached == true)
			finishEntity();
	}

	/**
	 * State 7 plays the 19-frame fallAnimation while moving 16 px per second. On frame 3 it raises
	 * boardDirty once, with done as the guard. At the end it is removed and turnCount goes up by
	 * one.
	 */
	private void updateCeilingDrop(float dt) {
		entity.layer = 3;
		entity.setAnimation(fallAnimation[0]);
		entity.y += 2.0F * dt * 4.0F * 2.0F;

		if (entity.frame == 3F && entity.done == 0) {
			entity.done = 1;
			GameState.boardDirty = 1;
		}

		if (entity.isAnimationDone()) {
			entity.done = 0;
			finishEntity();
			GameState.turnCount++;
		}
	}

	/**
	 * State 8, a row-clear effect pinned at x 160 on layer 4, with drawBackdrop(4) each frame. On
	 * frame 3, once, it runs clearRow, adds one to turnCount and sets clearedFlag. It is
	 * removed when the 12 frames end.
	 */
	private void updateRowClear(float dt) {
		entity.setAnimation(lineClearAnimation[0]);
		entity.rotation = 1.0F;
		entity.x = 160F;
		entity.layer = 4;
		drawBackdrop(4);
		if (entity.frame == 3.0F && entity.done == 0) {
			entity.done = 1;
			clearRow();
			GameState.turnCount++;
			if (GameState.clearedFlag == 0)
				GameState.clearedFlag = 1;
		}

		if (entity.isAnimationDone()) {
			entity.done = 0;
			finishEntity();
		}
	}

	/**
	 * State 9 plays the 15-frame blast. On frame 3, once, it marks the surrounding bubbles through
	 * popBlastNeighbours. At the end it is removed and turnCount goes up by one.
	 */
	private void updateBlast(float dt) {
		entity.setAnimation(blastAnimation[0]);

		if (entity.frame == 3.0F && entity.done == 0) {
			entity.done = 1;
			popBlastNeighbours();
		}

		if (entity.isAnimationDone()) {
			entity.done = 0;
			finishEntity();
			GameState.turnCount++;
		}
	}

	/**
	 * State 10, the combo popup from spawnComboPopup, shows its number followed by two zeros. The
	 * sprite's own frame is the leading digit, placed at offsetX to the left. The extra ids go to
	 * c_2.f.a further right. Number 4 gives 4, 0, 0; number 12 gives 1 from its own frame, then 2,
	 * 0, 0. spacing is 10 for type 0 and 12 for type 1, scaled by scaleX.
	 */
	private void updateNumberDisplay(float dt) {
		entity.setAnimation(comboDigitAnimations[entity.type]);
		int spacing;
		if (entity.type == 0)
			spacing = 10;
		else
			spacing = 12;
		float scale = entity.scaleX;
		entity.frameTime = 0.0F;
		if (entity.number <= 9) {
			entity.offsetX = -(spacing * scale);
			entity.frame = entity.number;
			c_2.f.a(comboDigitAnimations[entity.type][0][0], entity.x, entity.y, entity.layer, 1.0F, 1.0F, 1.0F,
					entity.alpha, entity.scaleX, entity.scaleY, 0.0F, false, false);
			c_2.f.a(comboDigitAnimations[entity.type][0][0], entity.x + spacing * scale, entity.y, entity.layer,
					1.0F, 1.0F, 1.0F, entity.alpha, entity.scaleX, entity.scaleY, 0.0F, false, false);
		}
		if (entity.number >= 10) {
			entity.offsetX = -((spacing + 6) * scale);
			// Only tens and ones are shown, so 123 appears as 2, 3 and the two zeros.
			entity.frame = entity.number % 100 / 10;
			int ones = entity.number % 10;
			c_2.f.a(comboDigitAnimations[entity.type][0][ones], entity.x - 6.0F * scale, entity.y, entity.layer,
					1.0F, 1.0F, 1.0F, entity.alpha, entity.scaleX, entity.scaleY, 0.0F, false, false);
			c_2.f.a(comboDigitAnimations[entity.type][0][0], entity.x + 6.0F * scale, entity.y, entity.layer,
					1.0F, 1.0F, 1.0F, entity.alpha, entity.scaleX, entity.scaleY, 0.0F, false, false);
			c_2.f.a(comboDigitAnimations[entity.type][0][0], entity.x + (spacing + 6) * scale, entity.y,
					entity.layer, 1.0F, 1.0F, 1.0F, entity.alpha, entity.scaleX, entity.scaleY, 0.0F, false,
					false);
		}
		// spriteId is read from row 10 of the 40 identical rows, at the digit just chosen.
		entity.spriteId = entity.frames[10][(int) entity.frame];
		// On the first frame accelY is set to -16, and this handler never resets it.
		if (entity.phase == 0) {
			entity.accelY = -16.0F;
			entity.phase = 1;
		}
		float previousTimer = entity.timer;
		// timer starts at 20 and falls 60 per second, so the popup holds for 1/3 s, then fades at
		// 0.606 per second for about 1.65 s. If the pendingRelease copied over is non-zero, the
		// first fading frame passes this popup's own index to GameScreen.releaseBubble and clears
		// the flag.
		entity.timer -= 30.0F * dt * 2.0F;
		if ((int) entity.timer <= 0) {
			entity.alpha -= 0.303 * dt * 2.0;
			if (entity.pendingRelease >= 1) {
				GameScreen.releaseBubble(entity.index);
				entity.pendingRelease = 0;
			}
			if (entity.alpha <= 0.0F) {
				finishEntity();
				entity.timer = 0.0F;
			}
		}
	}

	/**
	 * State 11, a score badge. For type 0 it shows the combo count as number + 1, one digit at +48
	 * or two at +48 and +64. It also shows the points scoreTable[number] with an extra 0 and id
	 * 661 to their left, all scaled by scaleX and faded by alpha. It pops in, holds while timer
	 * runs out at 60 per second, then fades at 0.48 per second.
	 */
	private void updateScoreDisplay(float dt) {

		entity.setAnimation(scoreBadgeAnimations[entity.type]);
		entity.layer = 5;
		entity.accelY = -16.0F;

		float baseX = entity.x;
		float baseY = entity.y;
		float scale = entity.scaleX;
		if (entity.type == 0) {
			if (entity.number <= 9) {
				int combo = entity.number;
				// number 0 to 8 shows one digit, number + 1; number 9 shows the digits 1 and 0.
				if (combo <= 8)
					c_2.f.a(scoreDigits[combo + 1], baseX
							+ (48 * scale),
							baseY - (7 * scale), entity.layer, 1.0F, 1.0F, 1.0F,
							entity.alpha, entity.scaleX, entity.scaleY,
							0.0f, false, false);
				else {
					int tens = ((entity.number + 1) % 100) / 10;
					c_2.f.a(scoreDigits[tens], baseX
							+ (48 * scale),
							baseY - (7 * scale), entity.layer, 1.0F, 1.0F, 1.0F,
							entity.alpha, entity.scaleX, entity.scaleY,
							0.0f, false, false);
					int ones = (entity.number + 1) % 10;
					c_2.f.a(scoreDigits[ones], baseX
							+ (64 * scale),
							baseY - (7 * scale), entity.layer, 1.0F, 1.0F, 1.0F,
							entity.alpha, entity.scaleX, entity.scaleY,
							0.0f, false, false);
				}
				int points = scoreTable[entity.number];
				// Indices 0 to 3 hold two-digit points, so 90 shows as 9, 0 and the extra 0, that
				// is 900, with 661 to the left. Larger indices show three digits plus 0, so 180
				// shows as 1800.
				if (entity.number <= 3) {
					int digit = points / 10;
					c_2.f.a(scoreDigits[digit], baseX
							- (0 * scale),
							baseY - (30 * scale), entity.layer, 1.0F, 1.0F,
							1.0F, entity.alpha, entity.scaleX, entity.scaleY,
							0.0f, false, false);
					digit = points % 10;
					c_2.f.a(scoreDigits[digit],
							baseX - (-16 * scale), baseY - (30 * scale),
							entity.layer, 1.0F, 1.0F, 1.0F, entity.alpha,
							entity.scaleX, entity.scaleY, 0.0f, false, false);
					c_2.f.a(scoreDigits[0], baseX - (-32 * scale),
							baseY - (30 * scale), entity.layer, 1.0F, 1.0F,
							1.0F, entity.alpha, entity.scaleX, entity.scaleY,
							0.0f, false, false);

					c_2.f.a(661, baseX - (16 * scale), baseY - (30 * scale),
							entity.layer, 1.0F, 1.0F, 1.0F, entity.alpha, entity.scaleX,
							entity.scaleY, 0.0f, false, false);
				} else {
					int digit = points / 100;
					c_2.f.a(scoreDigits[digit], baseX
							- (12 * scale),
							baseY - (30 * scale), entity.layer, 1.0F, 1.0F,
							1.0F, entity.alpha, entity.scaleX, entity.scaleY,
							0.0f, false, false);
					digit = (points % 100) / 10;
					c_2.f.a(scoreDigits[digit], baseX
							- (-4 * scale), baseY - (30 * scale),
							entity.layer, 1.0F, 1.0F, 1.0F, entity.alpha,
							entity.scaleX, entity.scaleY, 0.0f, false, false);
					digit = (points) % 10;
					c_2.f.a(scoreDigits[digit], baseX
							- (-20 * scale), baseY - (30 * scale),
							entity.layer, 1.0F, 1.0F, 1.0F, entity.alpha,
							entity.scaleX, entity.scaleY, 0.0f, false, false);
					c_2.f.a(scoreDigits[0], baseX - (-36 * scale),
							baseY - (30 * scale), entity.layer, 1.0F, 1.0F,
							1.0F, entity.alpha, entity.scaleX, entity.scaleY,
							0.0f, false, false);
					c_2.f.a(661, baseX - (28 * scale), baseY - (30 * scale),
							entity.layer, 1.0F, 1.0F, 1.0F, entity.alpha, entity.scaleX,
							entity.scaleY, 0.0f, false, false);
				}

			} else {
				// From number 10 on, the points use scoreTable[10], 260, shown as 2600. The count
				// shows (number + 1) mod 100 as two digits.
				int tens = ((entity.number + 1) % 100) / 10;
				c_2.f.a(scoreDigits[tens], baseX
						+ (48 * scale), baseY
						- (7 * scale), entity.layer, 1.0F, 1.0F, 1.0F,
						entity.alpha, entity.scaleX, entity.scaleY, 0.0f,
						false, false);
				int ones = (entity.number + 1) % 10;
				c_2.f.a(scoreDigits[ones], baseX
						+ (64 * scale), baseY
						- (7 * scale), entity.layer, 1.0F, 1.0F, 1.0F,
						entity.alpha, entity.scaleX, entity.scaleY, 0.0f, false, false);
				int points = scoreTable[10];

				int digit = points / 100;
				c_2.f.a(scoreDigits[digit], baseX
						- (12 * scale), baseY - (30 * scale),
						entity.layer, 1.0F, 1.0F, 1.0F, entity.alpha, entity.scaleX,
						entity.scaleY, 0.0f, false, false);
				digit = (points % 100) / 10;
				c_2.f.a(scoreDigits[digit], baseX
						- (-4 * scale), baseY - (30 * scale),
						entity.layer, 1.0F, 1.0F, 1.0F, entity.alpha, entity.scaleX,
						entity.scaleY, 0.0f, false, false);
				digit = (points) % 10;
				c_2.f.a(scoreDigits[digit], baseX
						- (-20 * scale), baseY - (30 * scale),
						entity.layer, 1.0F, 1.0F, 1.0F, entity.alpha, entity.scaleX,
						entity.scaleY, 0.0f, false, false);
				c_2.f.a(scoreDigits[0], baseX
						- (-36 * scale), baseY - (30 * scale), entity.layer,
						1.0F, 1.0F, 1.0F, entity.alpha, entity.scaleX, entity.scaleY,
						0.0f, false, false);
				c_2.f.a(661, baseX
						- (28 * scale), baseY - (30 * scale), entity.layer,
						1.0F, 1.0F, 1.0F, entity.alpha, entity.scaleX, entity.scaleY,
						0.0f, false, false);
			}

		}
		// Type 0 grows to 1.2 at 1.6 per second and back to 1; other types grow to 2 at 3.6 per
		// second and back. phase 0 grows, 1 shrinks, and 2 holds at 1.
		if (entity.type == 0) {
			if (entity.scaleX <= 1.2F && entity.phase == 0) {
				entity.scaleX += 0.8 * dt * 2.0;
				entity.scaleY += 0.8 * dt * 2.0;
			}
			if (entity.scaleX >= 1.2F)
				entity.phase = 1;

			if (entity.scaleX >= 1.0F && entity.phase == 1) {
				entity.scaleX -= 0.8 * dt * 2.0;
				entity.scaleY -= 0.8 * dt * 2.0;
				if (entity.scaleX <= 1.0F) {
					if (entity.phase == 1)
						entity.phase = 2;
					entity.scaleX = 1.0F;
					entity.scaleY = 1.0F;
				}
			}

			entity.timer -= 30.0F * dt * 2f;
			if ((int) entity.timer <= 0) {
				entity.alpha -= 0.24000001F * dt * 2f;
				if (entity.alpha <= 0.0F)
					finishEntity();
			}
		} else {

			if (entity.scaleX <= 2.0F && entity.phase == 0) {
				entity.scaleX += 1.8 * dt * 2.0;
				entity.scaleY += 1.8 * dt * 2.0;
			}
			if (entity.scaleX >= 2.0F)
				entity.phase = 1;

			if (entity.scaleX >= 1.0F && entity.phase == 1) {
				entity.scaleX -= 1.8 * dt * 2.0;
				entity.scaleY -= 1.8 * dt * 2.0;
				if (entity.scaleX <= 1.0F) {
					if (entity.phase == 1)
						entity.phase = 2;
					entity.scaleX = 1.0F;
					entity.scaleY = 1.0F;
				}
			}

			entity.timer -= 30.0F * dt * 2f;
			if ((int) entity.timer <= 0) {
				entity.alpha -= 0.24000001F * dt * 2f;
				if (entity.alpha <= 0.0F)
					finishEntity();
			}

			// Non-zero types are kept at (160, 348) whatever their motion.
			if (entity.type != 0) {
				entity.x = 160F;
				entity.y = 348F;
			}
		}

	}

	/**
	 * State 12, a spinning sprite whose frames follow gunVariant. It spins at 400 degrees per
	 * second and grows at 1.6 per second until rotation reaches 732, about 1.8 s. It fades 0.3 per
	 * second and is removed once alpha is down to 0.01, about 3.3 s from full. x follows startX
	 * plus a 20 px sine of the distance travelled in y, plus drift from speedX.
	 */
	private void updateFloat(float dt) {
		entity.layer = 6;
		entity.setAnimation(floatAnimations[GameState.gunVariant]);

		if (entity.phase == 0) {
			entity.scaleX += 0.8F * dt * 2f;
			entity.scaleY += 0.8F * dt * 2f;
		}
		entity.alpha -= 0.15 * dt * 2.0;
		if (entity.alpha <= 0.01F)
			entity.alpha = 0.01F;

		if (entity.rotation >= 732.0F)
			if (entity.phase == 0)
				entity.phase = 1;
		if (entity.phase == 0)
			entity.rotation += 200F * dt * 2f;

		float nextY = entity.y + entity.speedY * dt;

		entity.drift += entity.speedX * dt;
		float nextX = (float) (entity.startX + -20.0 * Math.sin((nextY - entity.startY)
				* entity.waveFreq) + entity.drift);

		entity.x = nextX;
		entity.y = nextY;

		// dirX and dirY say which side the sprite starts from. A value of 0 stops x from passing
		// 160 upward and y from passing 240 upward; a value of 1 stops them going below. Motion
		// towards the centre therefore stops at (160, 240).
		if (entity.dirX == 0) {
			if (entity.x >= 160F) {
				entity.x = 160F;
			}
		} else {
			if (entity.x <= 160F)
				entity.x = 160F;
		}

		if (entity.dirY == 0) {
			if (entity.y >= 240F) {
				entity.y = 240F;
			}
		} else {
			if (entity.y <= 240F)
				entity.y = 240F;
		}

		if (entity.alpha <= 0.01F) {
			entity.done = 0;

			finishEntity();
		}

	}

	/**
	 * State 13, the result panel spawned by spawnResultPanel, fixed at (156, 96). Every frame it draws
	 * the level number, three star slots, labels, the counted-up result and the best result. It
	 * counts the shown value up to the goal (moveCount in classic, score in arcade), saves the
	 * result once on reaching it and releases reward stars. It also runs the pulse that leads to
	 * the after-result calls and flashes a chosen button.
	 */
	private void updateResultPanel(float dt) {
		int[] digits = new int[10];
		for (int k = 0; k <= 9; k++)
			digits[k] = 0;

		entity.x = 156.0F;
		entity.y = 96.0F;
		drawBackdrop(6);

		// The level number sits 23 px above the panel's y, at 73: one digit at x 190, or two
		// digits at 190 and 212.
		float levelY = (int) entity.y - 10.0F - 10.0F - 3.0F;

		int level = GameState.levelIndex + 1;

		if (level <= 9) {
			int digit = level % 10;
			c_2.f.a(resultLevelDigits[digit], 190.0F,
					levelY, 6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
		} else {
			int digit = level % 100 / 10;
			c_2.f.a(resultLevelDigits[digit], 190.0F,
					levelY, 6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
			digit = level % 10;
			c_2.f.a(resultLevelDigits[digit],
					190.0F + 22.0F, levelY, 6,
					1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);

		}
		// Star slots at x 223, 158 and 93, y 166, the same points spawnRewardStar is given below.
		c_2.f.a(264, 223.0F, 166.0F,
				6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
		c_2.f.a(264, 158.0F, 166.0F,
				6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
		c_2.f.a(264, 93.0F, 166.0F,
				6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);

		if (GameState.gameMode != 0) {
			c_2.f.a(269, 99.0F, 296.0F,
					6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
			drawBonusPoints(6);
		}

		int goal;
		if (GameState.gameMode == 0) {
			c_2.f.a(266, 98.0F,
					242.0F, 6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false,
					false);
			goal = GameState.moveCount;
		} else {
			c_2.f
					.a(265, 98.0F, 242.0F - 10.0F, 6, 1.0F,
							1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
			goal = GameState.score;
		}
		int count = 0;

		// count the shown value up towards the goal
		GameState.timer += 30.0F * dt * 2f;
		// Count-up speed. Every 10 ticks (1/6 s), step doubles, becoming 2 after the first 10
		// ticks from 0, and displayScore gains step each frame. One second in, step is 64 per
		// frame, so large goals are reached quickly.
		if ((int) GameState.timer >= 10) {
			GameState.timer = 0.0f;
			if (GameState.step == 0)
				GameState.step = 1;
			GameState.step += GameState.step;
		}
		GameState.displayScore += GameState.step;
		// On reaching the goal, updateScoreBoard(1) runs once (scoreLogged guards it) and sets
		// rewardTier. The shown value is clamped to the goal, and every 40 ticks (2/3 s) one
		// reward star is released until rewardIndex passes rewardTier - 1. starX is 93 whenever a
		// star is released; index 1 adds 65 and index 2 adds 130, giving 93, 158 and 223.
		if (GameState.displayScore >= goal) {
			if (GameState.scoreLogged == 0) {
				GameState.scoreLogged = 1;
				updateScoreBoard(1);
			}
			GameState.step = 0;
			GameState.displayScore = goal;
			GameState.rewardTimer += 30.0F * dt * 2f;

			if ((int) GameState.rewardTimer >= 40) {
				GameState.rewardTimer = 0.0f;
				int lastStar = GameState.rewardTier - 1;
				if (GameState.rewardIndex <= lastStar) {
					float starX;
					if (lastStar == 0)
						starX = 93.0F;
					else
						starX = 98.0F;
					if (lastStar == 1)
						starX = 93.0F;
					if (lastStar >= 2)
						starX = 93.0F;

					if (GameState.rewardIndex == 1)
						starX += 65.0F;
					spawnRewardStar(GameState.rewardIndex == 2 ? starX + 130.0F : starX, 166.0F);

					GameState.rewardIndex++;
					if (GameState.pulseState == 0)
						GameState.pulseState = 1;
				}
			}
		} else
			SoundManager.queuePlay(13);

		// Pulse: pulseTimer rises 0.9 per second. The threshold, 1.8, 2.0 or 2.5 by rewardIndex,
		// means about 2 s, 2.2 s or 2.8 s. Reaching it moves pulseState from 1 to 2, once, and
		// makes the two external calls, with BubbleGameController.showMoreGames last. pulseState
		// becomes 1 when the first star is released.
		if (GameState.pulseState == 1) {
			float threshold;
			switch (GameState.rewardIndex) {
			case 0:
				threshold = 1.8f;
				break;
			case 1:
				threshold = 1.8f;
				break;
			case 2:
				threshold = 2.0f;
				break;
			case 3:
				threshold = 2.5f;
				break;
			default:
				threshold = 2.5f;
				break;
			}
			GameState.pulseTimer += 30.0F * dt * 2f * 1.5f / 100f;
			if (GameState.pulseTimer >= threshold) {
				GameState.pulseTimer = 0.0f;
				if (GameState.pulseState == 1) {
					GameState.pulseState = 2;
					com.MoreGames.API.b.e();
					BubbleGameController.showMoreGames();
				}
			}
		}

		// Same digit split as drawNumber, but left-aligned at x 176 in 17 px steps. y is 233 in
		// arcade and 243 in classic.
		int value = GameState.displayScore;
		boolean started = false;
		int high = 1000000000;
		int low = 100000000;
		for (int pos = 9; pos >= 0; pos--) {
			int digit;
			if (pos == 9)
				digit = value / high;
			else if (pos == 0)
				digit = value % 10;
			else
				digit = value % high / low;
			if (digit > 0 && started == false || pos == 0)
				started = true;
			if (started == true) {
				digits[count] = digit;
				count++;
			}
			if (pos != 9) {
				low /= 10;
				high /= 10;
			}
		}

		float scoreY = GameState.gameMode != 0 ? 233.0F : 243.0F;
		int offset = 0;
		for (int k = 0; k < count; k++) {
			c_2.f.a(digitSpritesBig[digits[k]],
					offset + 176.0F,
					scoreY, 6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
			offset += 17;

		}

		float bestLabelY;
		if (GameState.gameMode != 0) {
			bestLabelY = 264.0F;
		} else
			bestLabelY = 280.0F;

		if (GameState.gameMode == 0)
			c_2.f.a(268, 99.0F,
					bestLabelY, 6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
		else
			c_2.f.a(267, 99.0F,
					bestLabelY, 6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);

		// The best result is split the same way into its own count and placed with bestResultDigits, 12
		// px apart from x 176.
		int bestLow = 100000000;
		int bestHigh = 1000000000;
		boolean bestStarted = false;
		int bestCount = 0;
		int best = GameState.bestResult;
		for (int pos = 9; pos >= 0; pos--) {
			int digit;
			if (pos == 9)
				digit = best / bestHigh;
			else if (pos == 0)
				digit = best % 10;
			else
				digit = best % bestHigh / bestLow;

			if (digit > 0 && bestStarted == false || pos == 0)
				bestStarted = true;

			if (bestStarted == true) {
				digits[bestCount] = digit;
				bestCount++;

			}

			if (pos != 9) {
				bestLow /= 10;
				bestHigh /= 10;
			}
		}

		float bestY = GameState.gameMode != 0 ? 267.0F : 283.0F;

		int bestOffset = 0;
		for (int k = 0; k < bestCount; k++) {
			c_2.f.a(bestResultDigits[digits[k]],
					bestOffset + 176.0F,
					bestY, 6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
			bestOffset += 12;

		}

		float x, y;

		x = resultButtonPositions[0][0];
		y = resultButtonPositions[0][1];
		// The first button is drawn only while levelIndex is below 98.
		if (GameState.levelIndex < 98) {
			c_2.f.a(301, x, y, 6,
					1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
		}
		x = resultButtonPositions[1][0];
		y = resultButtonPositions[1][1];
		c_2.f.a(302, x, y, 6, 1.0F,
				1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);

		x = resultButtonPositions[2][0];
		y = resultButtonPositions[2][1];
		c_2.f.a(303, x, y, 6, 1.0F,
				1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);

		// Chosen-button flash: buttonFlashTimer gains 90 per second, and the mark shows for ticks 0 to 6
		// and 12 to 18. At 24 ticks, about 0.27 s, onOptionSelect runs with pendingAction - 1 and
		// both values are cleared. pendingAction must be 1 to 3 here to index resultButtonPositions.
		if (GameState.pendingAction >= 1) {

			GameState.buttonFlashTimer += 30.0F * dt * 2f * 1.5F;
			boolean flash = false;
			int ticks = (int) GameState.buttonFlashTimer;

			if (ticks <= 6)
				flash = true;
			else if (ticks >= 12 && ticks <= 18)
				flash = true;

			float markX = resultButtonPositions[GameState.pendingAction - 1][0];
			float markY = resultButtonPositions[GameState.pendingAction - 1][1];
			if (flash == true) {
				if (GameState.pendingAction - 1 == 0) {
					c_2.f.a(304, markX, markY, 6, 1.0F, 1.0F,
							1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
				} else {
					c_2.f.a(304, markX, markY, 6, 1.0F, 1.0F,
							1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
				}

			}

			if ((int) GameState.buttonFlashTimer >= 24) {
				onOptionSelect(GameState.pendingAction - 1);
				GameState.buttonFlashTimer = 0.0f;
				GameState.pendingAction = 0;
			}
		}

	}

	/**
	 * State 14: the sprite is removed when its animation ends, and if gameOverFlag is 2 at that
	 * moment it moves to 3.
	 */
	private void updatePop(float dt) {
		if (entity.isAnimationDone()) {
			finishEntity();
			if (GameState.gameOverFlag == 2)
				GameState.gameOverFlag = 3;
		}
	}

	/**
	 * State 15, the reward star from spawnRewardStar. timer grows by itself times 30*dt each frame,
	 * about 1.5 times per frame at 60 fps from 0.01. Scale shrinks by timer*60*dt, so the star
	 * shrinks slowly from 4 and then snaps in. At scale 1 it stays, and the first time it spawns a
	 * spark at its position.
	 */
	private void updateRewardStar(float dt) {
		if (entity.scaleX > 1.0F) {
			entity.timer += entity.timer * 30.0F * dt;
			entity.scaleX -= ((entity.timer * 30.0F) * dt * 2f);
			entity.scaleY -= ((entity.timer * 30.0F) * dt * 2f);

			if (entity.scaleX < 1.0F || entity.scaleY < 1.0F) {
				entity.scaleX = 1.0F;
				entity.scaleY = 1.0F;
			}
		} else {
			entity.scaleX = 1.0F;
			entity.scaleY = 1.0F;
			if (entity.phase == 0) {
				entity.phase = 1;
				spawnSpark(entity.x, entity.y);
			}
		}
	}

	/**
	 * State 16, the failed panel, fixed at (156, 110). Its pulse reaches 2.0 after about 2.2 s
	 * and then, once, moves pulseState from 0 to 1 and makes the two external calls. It shows the
	 * level number and counts displayScore up by one per update to maxDisplay, after which
	 * lockFlag 1 becomes 2. The value appears as two digits and a trailing id, and the panel
	 * handles the two failedButtonPositions buttons.
	 */
	private void updateFailedPanel(float dt) {

		entity.x = 156.0F;
		entity.y = 110.0F;
		drawBackdrop(6);

		GameState.pulseTimer += 30.0F * dt * 2f * 1.5F / 100F;
		if (GameState.pulseTimer >= 2.0F) {
			GameState.pulseTimer = 0.0F;
			if (GameState.pulseState == 0) {
				GameState.pulseState = 1;
				com.MoreGames.API.b.e();
				BubbleGameController.showMoreGames();
			}
		}
		float levelY = entity.y - 18.0F - 6.0F;
		int level = GameState.levelIndex + 1;

		if (level <= 9) {
			int digit = (level % 10);
			c_2.f.a(GameState.digitFontA[digit], 184.0F,
					levelY, 6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
		} else {
			int digit = (level / 10);
			c_2.f.a(GameState.digitFontA[digit], 184.0F - 5.0F,
					levelY, 6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false,
					false);
			digit = (level % 10);
			c_2.f.a(GameState.digitFontA[digit], 184.0F + 20.0F,
					levelY, 6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);

		}
		c_2.f.a(230, 158.0F, 215.0F, 6,
				1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);

		GameState.timer += 30.0F * dt * 2f;
		// After the reset to 0 on the previous pass, this test is met again, so displayScore rises
		// by one per update.
		if ((int) GameState.timer >= 0) {
			GameState.timer = 0F;

			GameState.displayScore++;
		}
		if (GameState.displayScore >= GameState.maxDisplay) {
			GameState.displayScore = GameState.maxDisplay;
			if (GameState.lockFlag == 1)
				GameState.lockFlag = 2;
		}

		int shown = GameState.displayScore;

		// Tens are skipped when 0, and the two-digit layout holds values below 100.
		int digit = shown / 10;
		if (digit > 0)
			c_2.f
					.a(GameState.digitFontB[digit], 128.0F, 255.0F, 6,
							1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);
		digit = shown % 10;

		c_2.f.a(GameState.digitFontB[digit], 128.0F + 24, 255.0F, 6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f,
				0.0f, false, false);

		c_2.f.a(241, 128.0F + 48 + 5.0F, 255.0F, 6, 1.0F,
				1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);

		float buttonX = failedButtonPositions[0][0];
		float buttonY = failedButtonPositions[0][1];
		c_2.f.a(failedButtonIcons[0], buttonX, buttonY, 6,
				1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);

		buttonX = failedButtonPositions[1][0];
		buttonY = failedButtonPositions[1][1];
		c_2.f.a(failedButtonIcons[1], buttonX, buttonY, 6,
				1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f, false, false);

		// Same flash timing as updateResultPanel. pendingAction 1 or 2 picks a failedButtonPositions entry, and
		// onMenuSelect runs with that value minus one.
		if (GameState.pendingAction >= 1) {

			GameState.buttonFlashTimer += 30.0F * dt * 2f * 1.5F;
			boolean flash = false;
			int ticks = (int) GameState.buttonFlashTimer;

			if (ticks <= 6)
				flash = true;
			else if (ticks >= 12 && ticks <= 18)
				flash = true;

			float markX = failedButtonPositions[GameState.pendingAction - 1][0];
			float markY = failedButtonPositions[GameState.pendingAction - 1][1];
			if (flash == true) {
				c_2.f.a(
						304, markX, markY, 6, 1.0F, 1.0F, 1.0F, 1.0F, 1f, 1f, 0.0f,
						false, false);
			}

			if ((int) GameState.buttonFlashTimer >= 24) {
				onMenuSelect(GameState.pendingAction - 1);
				GameState.buttonFlashTimer = 0.0f;
				GameState.pendingAction = 0;
			}
		}

	}

	/**
	 * State 17, the level list: 99 rows 60 px apart starting at entity.y. Dragging moves the list
	 * while no action or popup is pending, clamped between -5560 and 83; at the bottom clamp, row
	 * 98 sits at y 320. Only rows with y between 0 and 420 are drawn and touch-tested. The list
	 * slides in from the left and stops at x 8.
	 */
	private void updateLevelList(float dt) {
		if (GameState.pendingAction == 0 && GameState.popupState == 0.0f) {
			GameState.scrollTime += 30.0F * dt * 2f;
			InputTracker.poll();
			float delta = 0 - InputTracker.dragDelta();
			entity.y = delta + entity.y;

		}

		if (entity.y >= 83) {
			entity.y = 83;
		}
		if (entity.y <= -5560) {
			entity.y = -5560;
		}

		float baseX = entity.x;
		float baseY = entity.y;
		int highest = GameState.highestLevel;
		int row;
		for (row = 0; row < 99; row++) {
			float rowY = baseY + row * 60;

			// With the list at 83, rows 0 to 5 (y 83 to 383) pass; row 6, at 443, does not.
			if (rowY <= 0.0F || rowY >= 420F)
				continue;
			float rowX;
			// Odd rows take x = 16 - baseX, so during the slide-in they come from the other side;
			// both meet at 8 when the slide ends.
			if (row % 2 == 1)
				rowX = -baseX + 16.0F;
			else
				rowX = baseX;

			if (rowY >= 46 && rowY <= 370)
				handleTouch((int) rowX, (int) rowY, row, 0);

			int record;
			int goal;
			int stars;
			// Rows above highestLevel show the locked look, with record and goal 0. The row right
			// after highestLevel also gets the unlock button further down.
			if (row > highest) {
				c_2.f.a(41, rowX, rowY, entity.layer);
				record = 0;
				goal = 0;
				c_2.f.a(48, 9.0F + rowX, 8.0F + rowY, entity.layer);
				c_2.f.a(61, 14.0F + rowX, 14.0F + rowY, entity.layer);
				stars = 0;
			} else {
				c_2.f.a(40, rowX, rowY, entity.layer);
				c_2.f.a(47, 9.0F + rowX, 8.0F + rowY, entity.layer);

				float numberX = 19.0F + rowX + 2.0F;
				float numberY = 24.0F + rowY + 4.0F;

				// The two digits of row + 1, so row 0 reads 0 then 1, and row 98 reads 9 then 9.
				int digit = (row + 1) / 10;
				c_2.f.a(digitSpritesLevel[digit], numberX,
						numberY, entity.layer);

				digit = (row + 1) % 10;

				c_2.f.a(digitSpritesLevel[digit], numberX + 12.0F, numberY,
						entity.layer);

				if (GameState.gameMode == 0 && GameState.gameMode == 0) {
					record = SaveData.getRecord(row,
							GameState.modeIndex);
					goal = SaveData.getGoal(row,
							GameState.modeIndex);
					stars = SaveData.getStars(row,
							GameState.modeIndex);
				} else {

					record = SaveData.getArcadeRecord(row);
					goal = SaveData.getArcadeGoal(row);
					stars = SaveData.getArcadeStars(row);
				}
			}
			float labelX = 58.0F + rowX;
			float labelY = 12.0F + rowY;
			if (GameState.gameMode == 0)
				c_2.f.a(76, labelX,
						labelY, entity.layer);
			else
				c_2.f.a(43, labelX,
						labelY, entity.layer);

			drawNumber(record, 98.0F + rowX, 31.0F + rowY + 4.0F, entity.layer);

			labelX = 153.0F + rowX;
			labelY = 12.0F + rowY;
			if (GameState.gameMode == 0) {
				c_2.f.a(77, labelX,
						labelY, entity.layer);
			} else {
				c_2.f.a(44, labelX,
						labelY, entity.layer);
			}
			drawNumber(goal, 196.0F + rowX, 31.0F + rowY + 4.0F, entity.layer);

			float starX = rowX + 248.0F;
			float starY = rowY + 25.0F;
			// Rows other than highestLevel + 1 show three stars, filled for k below the stored
			// star count. Locked rows further down show three empty stars.
			if (row != highest + 1) {
				for (int k = 0; k <= 2; k++) {
					if (stars >= 1 && k == 0 || stars >= 2 && k == 1 || stars >= 3 && k == 2)
						c_2.f.a(59, starX,
								starY, entity.layer);
					else
						c_2.f.a(60, starX,
								starY, entity.layer);

					starX += 19;
				}

			} else {
				// next locked level: show the unlock button
				c_2.f.a(64, 253.0F + rowX - 6.0F, 13.0F + rowY + 2.0F,
						entity.layer);
				c_2.f.a(65, 264.0F + rowX - 6.0F, 13.0F + rowY + 2.0F,
						entity.layer);
				c_2.f.a(71, 273.0F + rowX - 6.0F, 13.0F + rowY + 2.0F,
						entity.layer);
				c_2.f.a(66, 283.0F + rowX - 6.0F, 13.0F + rowY + 2.0F,
						entity.layer);

				// The unlock button's position is kept in unlockButtonX and unlockButtonY, so handleTouch in
				// mode 1 can test it after the loop even though it is drawn inside the loop.
				float buttonX = 230.0F + rowX + 2.0F;
				float buttonY = 25.0F + rowY;
				GameState.unlockButtonX = (int) buttonX;
				GameState.unlockButtonY = (int) buttonY;
				c_2.f.a(121, buttonX,
						buttonY, entity.layer);
			}

		}

		// row is 99 here; the mode-1 branch of handleTouch does not read its level argument.
		handleTouch(GameState.unlockButtonX, GameState.unlockButtonY, row, 1);

		// The slide-in starts once, with velX 640 and acceleration -80; the stop test below uses
		// baseX, read before this frame's drag.
		if (entity.phase == 0) {
			entity.phase = 1;

			entity.velX = 640f;
			entity.accelX = -80f;

		}

		// Reaching x 8 ends the slide, pins x there and moves readyState from 0 to 1.
		if (baseX >= 8f) {
			if (GameState.readyState == 0)
				GameState.readyState = 1;

			entity.x = 8f;
			entity.velX = 0.0f;
			entity.accelX = 0.0f;

		}
		// Touch flags are cleared at the end of each list update, after every row has had its
		// test.
		GameState.touchDownFlag = 0;
		GameState.touchMoveFlag = 0;
		GameState.touchUpFlag = 0;
	}

	/**
	 * State 18: the sprite is removed as soon as its animation ends.
	 */
	private void updateSpecialBurst(float dt) {
		if (entity.isAnimationDone())
			finishEntity();
	}

	/**
	 * State 19, the coin from spawnCoin. y advances by speedY and x by drift from speedX, in
	 * straight lines because the sine term is multiplied by 0. Past y 415 it snaps to (262, 418),
	 * adds one bonus point and, in classic mode (arcade banks the bonus points at the win), one
	 * coin (capped at 99999), and is removed. From y 200 the speed is
	 * 272.5 per second, and the trip takes about 0.8 s.
	 */
	private void updateCoin(float dt) {
		float nextY = entity.y + entity.speedY * dt;

		if (nextY <= 415F) {
			entity.drift += entity.speedX * dt;
			float nextX = (float) (entity.startX + 0.0 * Math.sin((nextY - entity.startY)
					* entity.waveFreq) + entity.drift);

			entity.x = nextX;
			entity.y = nextY;

			if (nextY >= 418F)
				entity.y = 418F;
		} else {
			entity.x = 160 + 102;
			entity.y = 418;
			entity.drift = 0.0F;
			if (GameState.gameMode == 0)
				SaveData.coins++;
			GameState.bonusPoints++;
			if (SaveData.coins >= 99999)
				SaveData.coins = 99999;
			finishEntity();
		}
	}

	/**
	 * State 20: flash frames on layer 2 at full alpha, removed when they end.
	 */
	private void updateLandingFlash(float dt) {
		entity.setAnimation(flashAnimation[0]);
		entity.layer = 2;

		entity.alpha = 1.0F;

		if (entity.isAnimationDone())
			finishEntity();
	}

	/**
	 * State 21, the mode menu. The list scrolls by drag between -85 and 83 once readyState is at
	 * least 1. Panels slide in from both sides, with a scroll bar, star totals or lock icons for
	 * each mode, and the fixed button from buttonPositions[3]. checkMenuTouch then tests the
	 * buttons against the same scroll.
	 */
	private void updateModeMenu(float dt) {
		if (GameState.pendingAction == 0 && GameState.readyState >= 1) {
			GameState.scrollTime += 30.0F * dt * 2f;
			InputTracker.poll();
			float delta = 0 - InputTracker.dragDelta();
			entity.y = delta + entity.y;
		}
		if (entity.y >= 83.0F) {
			entity.y = 83.0F;
		}
		if (entity.y <= -85.0F) {
			entity.y = -85.0F;
		}

		int top = (int) (entity.y);

		entity.setAnimation(menuAnimation[0]);
		entity.layer = 2;

		if (entity.phase == 0) {
			entity.phase = 1;
			entity.velX = 640f;
			entity.accelX = -80f;
		}

		// The stop test predicts next frame's x from velX and accelX, so the panel stops at 33
		// without overshooting; phase 2 then keeps it there.
		if ((entity.phase == 1 ? entity.x + (entity.velX + entity.accelX * dt) * dt : entity.x) >= 33.0F
				&& entity.phase <= 1) {
			entity.phase = 2;
			if (GameState.readyState == 0)
				GameState.readyState = 1;
			entity.x = 33.0F;
			entity.velX = 0.0f;
			entity.accelX = 0.0f;
		}

		if (GameState.readyState >= 1) {
			c_2.f.a(860, 308.0F, 59.0F, entity.layer);
		}
		float barX = 308.0F + (33.0F - entity.x);
		// scroll bar knob follows the list position
		float knobY = (top >= 0 ? 83 - top : Math.abs(top) + 83) / 168.0F * 245.0F;
		// Both branches of knobY equal 83 - top, spread over 245 px for the 168 px scroll range.
		// Top 83 puts the knob at y 58, top 0 at about 179, and top -85 at 303.
		c_2.f.a(861, barX, knobY + 58.0F, entity.layer);

		float leftX = entity.x;
		// mirrorX = 66 - x, so alternate panels slide in from the right while the others come from
		// the left; both are at 33 when at rest.
		float mirrorX = 33.0F + (33.0F - leftX);
		c_2.f.a(13, mirrorX, top + 117, entity.layer);
		c_2.f.a(13, entity.x, top + 234, entity.layer);
		c_2.f.a(13, 33.0F + (33.0F - leftX), top + 351, entity.layer);

		c_2.f.a(16, 14.0F + leftX, top + 13, 3);
		c_2.f.a(17, 14.0F + mirrorX, top + 130, 3);
		c_2.f.a(36, 14.0F + leftX, top + 247, 3);
		c_2.f.a(845, 14.0F + mirrorX, top + 364, 3);
		c_2.f.a(20, 107.0F + leftX, top + 24, 3);
		c_2.f.a(21, 107.0F + mirrorX, top + 143, 3);
		c_2.f.a(38, 107.0F + leftX, top + 260, 3);
		c_2.f.a(846, 107.0F + mirrorX, top + 377, 3);

		float drawX = 115.0F + leftX;
		float drawY = top + 71;
		int starTotal = GameState.starTotal0;

		// The star total appears as three digits (hundreds, tens, ones), followed by id 33 and the
		// fixed digits 2, 9, 7 from the same table.
		int frameIndex = starTotal % 1000 / 100;
		c_2.f.a(digitSpritesMedium[frameIndex], drawX, drawY, 3);
		frameIndex = starTotal % 100 / 10;
		c_2.f.a(digitSpritesMedium[frameIndex], 12 + drawX, drawY, 3);
		frameIndex = starTotal % 10;
		c_2.f.a(digitSpritesMedium[frameIndex], 24 + drawX, drawY, 3);
		c_2.f.a(33, 24 + drawX + 13.0F, drawY, 3);
		c_2.f.a(digitSpritesMedium[2], 36 + drawX + 14.0F, drawY, 3);
		c_2.f.a(digitSpritesMedium[9], 48 + drawX + 14.0F, drawY, 3);
		c_2.f.a(digitSpritesMedium[7], drawX + 60 + 14.0F, drawY, 3);

		c_2.f.a(19, 214.0F + leftX, top + 69, 3);

		// Same unlock rule as checkMenuTouch: the next mode shows lock icons unless this mode's
		// starTotal reaches 180, or its unlock count reaches 98 with a star on level 98.
		if (GameState.starTotal0 < 180
				&& (SaveData.unlocked0 < 98 || SaveData.levelStars0[98] < 1)) {
			float lockX = 121.0F + mirrorX;
			float lockY = top + 169;
			c_2.f.a(22, lockX, lockY, 3);
			c_2.f.a(18, 48.0F + mirrorX, top + 136, 3);
		} else {
			drawX = 115.0F + mirrorX;
			drawY = top + 190;
			starTotal = GameState.starTotal1;

			frameIndex = starTotal % 1000 / 100;
			c_2.f.a(digitSpritesMedium[frameIndex], drawX, drawY, 3);
			frameIndex = starTotal % 100 / 10;
			c_2.f.a(digitSpritesMedium[frameIndex], 12 + drawX, drawY, 3);
			frameIndex = starTotal % 10;
			c_2.f.a(digitSpritesMedium[frameIndex], 24 + drawX, drawY, 3);
			c_2.f.a(33, 24 + drawX + 13.0F, drawY, 3);
			c_2.f.a(digitSpritesMedium[2], 36 + drawX + 14.0F, drawY, 3);
			c_2.f.a(digitSpritesMedium[9], 48 + drawX + 14.0F, drawY, 3);
			c_2.f.a(digitSpritesMedium[7], drawX + 60 + 14.0F, drawY, 3);

			c_2.f.a(19, 214.0F + mirrorX, top + 188, 3);
		}
		if (GameState.starTotal1 < 180
				&& (SaveData.unlocked1 < 98 || SaveData.levelStars1[98] < 1)) {
			float lockX = 121.0F + leftX;
			float lockY = top + 286;
			c_2.f.a(37, lockX, lockY, 3);
			c_2.f.a(18, leftX + 48.0F, top + 253, 3);
		} else {
			drawX = 118.0F + leftX;
			drawY = top + 307;
			starTotal = GameState.starTotal2;

			frameIndex = starTotal % 1000 / 100;
			c_2.f.a(digitSpritesMedium[frameIndex], drawX, drawY, 3);
			frameIndex = starTotal % 100 / 10;
			c_2.f.a(digitSpritesMedium[frameIndex], 12 + drawX, drawY, 3);
			frameIndex = starTotal % 10;
			c_2.f.a(digitSpritesMedium[frameIndex], 24 + drawX, drawY, 3);
			c_2.f.a(33, 24 + drawX + 13.0F, drawY, 3);
			c_2.f.a(digitSpritesMedium[2], 36 + drawX + 14.0F, drawY, 3);
			c_2.f.a(digitSpritesMedium[9], 48 + drawX + 14.0F, drawY, 3);
			c_2.f.a(digitSpritesMedium[7], drawX + 60 + 14.0F, drawY, 3);

			c_2.f.a(19, leftX + 214.0F, top + 305, 3);

		}

		if (GameState.starTotal2 < 180
				&& (SaveData.unlocked2 < 98 || SaveData.levelStars2[98] < 1)) {
			float lockX = 121.0F + mirrorX;
			float lockY = top + 403;
			c_2.f.a(847, lockX, lockY, 3);
			top += 370;
			c_2.f.a(18, 48.0F + mirrorX, top, 3);
		} else {
			drawX = 115.0F + mirrorX;
			drawY = top + 424;
			starTotal = GameState.starTotal3;

			frameIndex = starTotal % 1000 / 100;
			c_2.f.a(digitSpritesMedium[frameIndex], drawX, drawY, 3);
			frameIndex = starTotal % 100 / 10;
			c_2.f.a(digitSpritesMedium[frameIndex], 12 + drawX, drawY, 3);
			frameIndex = starTotal % 10;
			c_2.f.a(digitSpritesMedium[frameIndex], 24 + drawX, drawY, 3);
			c_2.f.a(33, 24 + drawX + 13.0F, drawY, 3);
			c_2.f.a(digitSpritesMedium[1], 36 + drawX + 14.0F, drawY, 3);
			c_2.f.a(digitSpritesMedium[5], 48 + drawX + 14.0F, drawY, 3);
			c_2.f.a(digitSpritesMedium[0], drawX + 60 + 14.0F, drawY, 3);

			top += 422;
			c_2.f.a(19, 214.0F + mirrorX, top, 3);

		}

		float backX = buttonPositions[3][0];
		// The back button's y follows mirrorX, so it slides with the panels and comes to rest at
		// 435.
		float backY = buttonPositions[3][1] + mirrorX - 33.0F;
		c_2.f.a(buttonIcons[3], backX, backY, 6);

		checkMenuTouch((int) entity.y);

		GameState.touchDownFlag = 0;
		GameState.touchMoveFlag = 0;
		GameState.touchUpFlag = 0;
	}

	/**
	 * While aiming (shotPhase 0) with the current shot sprite in state 0, advances the aim frame
	 * through 0 to 7 every 10 ticks. It passes GameState.aimFrames[type - 1][aimFrame], rotated by
	 * gunRotation, at the shot's position on layer 2. Types 8 and above share row 7, and the row
	 * index needs a type of at least 1.
	 */
	private void drawAimArrow(float dt) {
		if (GameState.shotPhase == 0) {
			int shot = GameState.currentSprite;
			if (GameScreen.actors[shot].state == 0) {
				int colorIndex = GameScreen.actors[shot].type - 1;
				if (colorIndex >= 7) {
					colorIndex = 7;
				}
				GameState.aimTimer += 30.0F * dt * 2.0F;
				if ((int) GameState.aimTimer >= 10) {
					GameState.aimTimer = 0.0F;
					GameState.aimFrame++;
					if (GameState.aimFrame >= 8) {
						GameState.aimFrame = 0;
					}
				}
				entity.offsetY = 0.0F;
				entity.alpha = 1.0F;
				c_2.f.a(GameState.aimFrames[colorIndex][GameState.aimFrame], GameScreen.actors[shot].x,
						GameScreen.actors[shot].y + entity.offsetY, 2, 1.0F, 1.0F, 1.0F, entity.alpha, 1.0F, 1.0F,
						GameState.gunRotation, false, false);
			}
		}
	}

	/**
	 * Aiming bob: offsetY moves 8 per second and reverses when its int value reaches 1 or -1;
	 * types 30, 8 and 29 stay flat. Once the shot fires, phase and offset are reset so the next
	 * aim starts from 0.
	 */
	private void updateAiming(float dt) {
		if (GameState.shotPhase == 0) {
			if (entity.phase == 0) {
				entity.offsetY += 4f * dt * 2f;
			} else {
				entity.offsetY -= 4f * dt * 2f;
			}
			if ((int) entity.offsetY >= 1) {
				entity.phase = 1;
			}
			if ((int) entity.offsetY <= -1) {
				entity.phase = 0;
			}
			if (entity.type == 30 || entity.type == 8 || entity.type == 29)
				entity.offsetY = 0f;
		} else {
			entity.phase = 0;
			entity.offsetY = 0f;
		}
	}

	/**
	 * State 22, the heroAnimations character. Game over picks pose 3 plus c.a(1) and, once,
	 * restarts its frames with the matching frameCount (8 or 15) and a 0.08 s delay. Stage end or
	 * lock plays the 6-frame end pose. Otherwise dropFlag chooses between the idle or hurry loop
	 * and the 8-frame drop pose that updateWaiting requests.
	 */
	private void updateHero(float dt) {

		entity.layer = 1;

		if (GameState.gameOverFlag >= 1) {

			// phase 0 to 1 picks the pose and phase 1 to 2 restarts the frames, so both happen
			// once per game over.
			if (entity.phase == 0) {
				entity.phase = 1;
				entity.pose = com.rabbit.gbd.math.c.a(1);

				entity.pose = entity.pose + 3;
			}
			if (entity.phase == 1) {
				entity.phase = 2;
				entity.frame = 0.0F;
				entity.frameTime = 0.0F;

				if (entity.pose == 3)
					entity.frameCount = 8F;
				if (entity.pose == 4)
					entity.frameCount = 15F;
				entity.frameDelay = 0.08F;
			}
			entity.setAnimation(heroAnimations[entity.pose]);

		} else if (GameState.stageEndFlag == 1 || GameState.lockFlag >= 1) {
			if (entity.phase == 0) {
				entity.phase = 1;
				entity.frame = 0.0F;
				entity.frameTime = 0.0F;
				entity.frameCount = 6F;
				entity.frameDelay = 0.07F;
			}
			entity.setAnimation(heroAnimations[2]);
		} else {
			// speedX works as a marker: it is 0 after a drop, and the first idle frame then
			// restarts the frames and sets it to 1.
			if (GameState.dropFlag == 0) {
				if (entity.speedX == 0.0F) {
					entity.frame = 0.0F;
					entity.frameTime = 0.0F;
					entity.speedX = 1.0F;
					entity.counter = 0;
					entity.drift = 0.0F;
				}

				// Hurry uses the 12-frame hurry pose plus the hurryOverlayFrames overlay from
				// updateHurryOverlay.
				if (GameState.hurryFlag == 1 || GameState.stageEndFlag == 1) {
					entity.frameCount = 12F;
					entity.frameDelay = 0.11F;
					entity.setAnimation(heroAnimations[5]);
					updateHurryOverlay(dt);
				} else {
					entity.drift = 0.0F;
					entity.frameCount = 16F;
					entity.frameDelay = 0.09F;
					entity.setAnimation(heroAnimations[1]);
				}
			}
			if (GameState.dropFlag >= 1) {
				entity.speedX = 0.0F;

				// dropFlag 1 from updateWaiting restarts the frames once and becomes 2. The drop
				// then plays through, and dropFlag returns to 0 at its end, handing back to the
				// idle branch.
				if (GameState.dropFlag == 1) {
					entity.frame = 0.0F;
					entity.frameTime = 0.0F;
					GameState.dropFlag = 2;
				}
				entity.drift = 0.0F;
				entity.frameDelay = 0.06F;
				entity.frameCount = 8F;
				entity.setAnimation(heroAnimations[0]);

				if (entity.isAnimationDone()) {
					GameState.dropFlag = 0;
				}
			}
		}
	}

	/**
	 * Dispatches on entity.state; each state number matches a keyframeTable row. States 0 to 5 are
	 * the shot, resting, popping, fly-off, waiting and sinking bubbles. States 7 to 9 are board
	 * effects, 10 to 12 and 14 to 15 popups and sparks, 13 and 16 result panels, 17 and 21 menus,
	 * and 19 coins. State 22 is the character, and 23 and 24 are the launch path and the shrink
	 * effect. Any other state does nothing.
	 */
	@Override
	public void update(float dt) {
		switch (entity.state) {
		case 0:
			updateFlying(dt);
			break;
		case 1:
			updateResting(dt);
			break;
		case 2:
			updatePopping(dt);
			break;
		case 3:
			updateKnockedOff(dt);
			break;
		case 4:
			updateWaiting(dt);
			break;
		case 5:
			updateReadyLabel(dt);
			break;
		case 6:
			updateFollow(dt);
			break;
		case 7:
			updateCeilingDrop(dt);
			break;
		case 8:
			updateRowClear(dt);
			break;
		case 9:
			updateBlast(dt);
			break;
		case 10:
			updateNumberDisplay(dt);
			break;
		case 11:
			updateScoreDisplay(dt);
			break;
		case 12:
			updateFloat(dt);
			break;
		case 13:
			updateResultPanel(dt);
			break;
		case 14:
			updatePop(dt);
			break;
		case 15:
			updateRewardStar(dt);
			break;
		case 16:
			updateFailedPanel(dt);
			break;
		case 17:
			updateLevelList(dt);
			break;
		case 18:
			updateSpecialBurst(dt);
			break;
		case 19:
			updateCoin(dt);
			break;
		case 20:
			updateLandingFlash(dt);
			break;
		case 21:
			updateModeMenu(dt);
			break;
		case 22:
			updateHero(dt);
			break;
		case 23:
			updateLaunch(dt);
			break;
		case 24:
			updateShrink(dt);
			break;
		default:
			break;
		}
	}
}
