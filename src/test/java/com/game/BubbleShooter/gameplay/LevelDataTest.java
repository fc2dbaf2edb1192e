/*
 * Loads every level of packs 0 to 4 through GameScreen.loadBoard, clearing all actors first so
 * each level starts empty. For each board it checks that at least one bubble is placed and every
 * cell type is in KNOWN. It also needs each cell above y 300, at least one shootable colour, and
 * no bubble dropped by dropFloating, meaning each is attached to the top. It finally checks that
 * the per-mode size, tile and move-limit tables hold 99 levels each.
 */
package com.game.BubbleShooter.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Every level of every pack, loaded by GameScreen's own level loading, makes a valid board.
 */
public class LevelDataTest {
	/**
	 * Cell types the level data may use; the test counts types up to 7 as colours a player can
	 * shoot.
	 */
	private static final List<Integer> KNOWN = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 26, 28, 31);

	@Test
	public void everyLevelLoadsIntoAPlayableBoard() {
		new GameScreen();
		for (int pack = 0; pack < 5; pack++) {
			for (int level = 0; level < 99; level++) {
				String where = "pack " + pack + " level " + (level + 1);
				for (Sprite s : GameScreen.actors)
					s.remove();
				// Every actor is removed first so the previous level's sprites cannot take slots
				// or linger on the new board.
				int bubbles = GameScreen.loadBoard(GameState.levelGroups[pack][level]);
				assertTrue(where, bubbles >= 1);
				int colours = 0;
				for (int cell = 0; cell < 650; cell++) {
					int word = GameState.cellGrid[cell];
					if (word == 0)
						continue;
					int type = (word & 0xff0) >> 4;
					assertTrue(where + " type " + type, KNOWN.contains(type));
					assertTrue(where + " row", GameScreen.cellY(cell) < 300);
					if (type <= 7)
						colours++;
				}
				assertTrue(where + " has a colour to shoot", colours > 0);
				// If any bubble is not connected to the top, dropFloating clears its cell and the
				// count after falls short of the number loadBoard returned.
				GameScreen.dropFloating();
				int left = 0;
				for (int cell = 0; cell < 650; cell++)
					if (GameState.cellGrid[cell] != 0)
						left++;
				assertEquals(where + " hangs from the top", bubbles, left);
			}
		}
		for (int mode = 0; mode < 4; mode++) {
			// Only modes 0 to 3 have these tables, so this loop stops at 4 while the board loop
			// above covers pack 4 too.
			assertEquals(99, GameState.levelSizes[mode].length);
			assertEquals(99, GameState.levelTilesA[mode].length);
			assertEquals(99, GameState.levelTilesB[mode].length);
		}
		for (int[] limits : new int[][] { ScoreTable.limitsMode0, ScoreTable.limitsMode1, ScoreTable.limitsMode2,
				ScoreTable.limitsMode3 }) {
			assertEquals(99, limits.length);
		}
	}
}
