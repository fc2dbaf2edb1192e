/*
 * Checks the frame table in src/main/assets/frames.txt against the ids the game code holds.
 * readTable parses and validates the file once, before any test, into the shared static map. Each
 * coverage test gathers ids either by reflection over BubbleStates and GameState array fields or
 * from the literal list, then passes them to assertCovered. assertCovered needs each id to have a
 * line whose image exists under frames/. The digit tests also require entry d of each ten-entry
 * digit table to carry the word d.
 */
package com.game.BubbleShooter.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The placeholder frame table (src/main/assets/frames.txt, lines "id image width height anchor
 * word") must hold every frame id the code can draw, each with an image under
 * src/main/assets/frames/. The ids are read from the code itself: every static int array field of
 * BubbleStates except the few that hold positions, scores or type numbers, and GameState's digit
 * and aim-arrow tables.
 */
public class FrameTableTest {

	/**
	 * A relative path, resolved against the working directory, so these tests only find the assets
	 * when run from the module root.
	 */
	private static final File ASSETS = new File("src/main/assets");

	/** Static int arrays of BubbleStates that hold no frame ids. */
	private static final Set<String> NOT_FRAMES = new HashSet<>(Arrays.asList(
			"neighborSlots", // neighbour slot numbers
			"evenRowX", "oddRowX", "columnX", // x positions
			"scoreTable", // points per combo step
			"resultButtonPositions", "failedButtonPositions", "buttonPositions", // button positions
			"gunTypes")); // bubble type numbers, not frame ids

	/**
	 * GameState's frame tables. Each row lists the names one table may have (current name first,
	 * then older ones); one of them must exist.
	 */
	private static final String[][] GAME_STATE_TABLES = {
			{ "aimFrames", "bubbleColorTable" },
			{ "hudScoreDigits", "rowPaletteA" }, { "rowPaletteB" }, { "rowPaletteC" }, { "movesOrTargetDigits", "rowPaletteD" },
			{ "digitFontA", "paletteF" },
			{ "digitFontB", "paletteE" },
			{ "coinDigits", "paletteG" },
			{ "smallDigits", "paletteH" },
			{ "paletteI" },
			{ "levelDigits", "paletteJ" } };

	/** Tables indexed by a decimal digit: entry d must carry the word d. */
	private static final String[] BUBBLE_STATES_DIGITS = { "digitSpritesBig", "digitSpritesLevel",
			"digitSpritesSmall", "digitSpritesMedium", "resultLevelDigits", "numberFontB", "bestResultDigits",
			"bonusDigits", "comboDigitsA", "comboDigitsB", "scoreDigits", "spareDigits" };

	/**
	 * Ids drawn or touch-tested as literals: the first argument of c_2.f.a in BubbleStates, and
	 * what GameScreen draws itself.
	 */
	private static final int[] LITERAL_IDS = { 13, 16, 17, 18, 19, 20, 21, 22, 33, 34, 36, 37, 38,
			40, 41, 43, 44, 47, 48, 59, 60, 61, 62, 64, 65, 66, 71, 76, 77, 119, 121, 230, 241, 264,
			265, 266, 267, 268, 269, 280, 301, 302, 303, 304, 343, 661, 845, 846, 847, 860, 861,
			900, 901, 902, 903, 904, 905, 906, 907, 908, 909, 910, 911, 912, 913, 914, 915, 916,
			917, 918, 919, 920, 921, 922, 923, 924, 925, 928 };

	/**
	 * The only values the fifth column may take; any other anchor fails readTable.
	 */
	private static final Set<String> ANCHORS = new HashSet<>(Arrays.asList("c", "tl", "tc", "bc"));

	/**
	 * One parsed line of frames.txt; image is a path relative to src/main/assets/frames and word
	 * is the text the frame shows, compared with a digit by checkDigits.
	 */
	static final class Entry {
		final String image;
		final int width;
		final int height;
		final String anchor;
		final String word;

		Entry(String image, int width, int height, String anchor, String word) {
			this.image = image;
			this.width = width;
			this.height = height;
			this.anchor = anchor;
			this.word = word;
		}
	}

	/**
	 * Filled once by readTable and then only read; keyed by frame id, so a second line with the
	 * same id is rejected instead of replacing the first.
	 */
	private static Map<Integer, Entry> table;

	@BeforeClass
	public static void readTable() throws IOException {
		File file = new File(ASSETS, "frames.txt");
		assertTrue("missing " + file.getAbsolutePath(), file.isFile());
		table = new HashMap<>();
		int lineNo = 0;
		// Blank lines and lines starting with # are skipped, but lineNo still counts them so
		// messages name the real file line.
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			lineNo++;
			String text = line.trim();
			if (text.isEmpty() || text.startsWith("#"))
				continue;
			// Splitting on runs of whitespace means an image name cannot contain a space; a line
			// with id 345, an image, 1, 1, c and - gives the six fields. A non-numeric id or size
			// throws NumberFormatException and fails the class.
			String[] f = text.split("\\s+");
			assertEquals("frames.txt line " + lineNo + " needs 6 fields: " + line, 6, f.length);
			int id = Integer.parseInt(f[0]);
			Entry e = new Entry(f[1], Integer.parseInt(f[2]), Integer.parseInt(f[3]), f[4], f[5]);
			assertTrue("line " + lineNo + ": size must be positive", e.width > 0 && e.height > 0);
			assertTrue("line " + lineNo + ": unknown anchor " + e.anchor, ANCHORS.contains(e.anchor));
			assertFalse("frame id " + id + " is listed twice", table.containsKey(id));
			table.put(id, e);
		}
		assertFalse("frames.txt lists no frame", table.isEmpty());
	}

	@Test
	public void everyLineNamesAnExistingImage() {
		List<String> missing = new ArrayList<>();
		for (Map.Entry<Integer, Entry> e : table.entrySet()) {
			if (!new File(ASSETS, "frames/" + e.getValue().image).isFile())
				missing.add(e.getKey() + " -> " + e.getValue().image);
		}
		assertTrue("images missing under src/main/assets/frames: " + missing, missing.isEmpty());
	}

	@Test
	public void bubbleStatesFrameListsAreCovered() throws Exception {
		Set<Integer> ids = new TreeSet<>();
		int fields = 0;
		for (Field field : BubbleStates.class.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers()) || NOT_FRAMES.contains(field.getName()))
				continue;
			Class<?> type = field.getType();
			if (type != int[].class && type != int[][].class && type != int[][][].class)
				continue;
			field.setAccessible(true);
			collect(field.get(null), ids);
			fields++;
		}
		// Guards against the filter silently matching almost nothing, for instance after fields
		// are renamed or retyped, which would make the coverage check pass vacuously.
		assertTrue("expected BubbleStates' frame lists, found " + fields + " fields", fields > 20);
		assertCovered("BubbleStates", ids);
	}

	@Test
	public void gameStateTablesAreCovered() throws Exception {
		Set<Integer> ids = new TreeSet<>();
		for (String[] names : GAME_STATE_TABLES) {
			Field field = findField(GameState.class, names);
			assertNotNull("GameState has no table named " + Arrays.toString(names), field);
			collect(field.get(null), ids);
		}
		assertCovered("GameState", ids);
	}

	@Test
	public void literalIdsAreCovered() {
		Set<Integer> ids = new TreeSet<>();
		for (int id : LITERAL_IDS)
			ids.add(id);
		assertCovered("literal draw calls", ids);
	}

	@Test
	public void digitTablesShowTheirDigit() throws Exception {
		List<String> wrong = new ArrayList<>();
		int checked = 0;
		for (String name : BUBBLE_STATES_DIGITS) {
			Field field = findField(BubbleStates.class, name);
			if (field != null) {
				checkDigits(name, (int[]) field.get(null), wrong);
				checked++;
			}
		}
		for (String[] names : GAME_STATE_TABLES) {
			Field field = findField(GameState.class, names);
			if (field != null && field.getType() == int[].class) {
				checkDigits(field.getName(), (int[]) field.get(null), wrong);
				checked++;
			}
		}
		assertTrue("no digit table found", checked > 10);
		assertTrue("digit frames whose word is not their digit: " + wrong, wrong.isEmpty());
	}

	@Test
	public void nothingFrameIsOnePixel() {
		// 345 ends pop and fall animations and stands for an empty bubble type.
		Entry e = table.get(345);
		// A missing line for id 345 fails here, before the size and word checks.
		assertNotNull(e);
		assertEquals(1, e.width);
		assertEquals(1, e.height);
		assertEquals("-", e.word);
	}

	/**
	 * Requires exactly ten entries. An id with no line in the table is skipped here because the
	 * coverage tests already report it, so only a present entry with the wrong word counts.
	 */
	private static void checkDigits(String name, int[] ids, List<String> wrong) {
		assertEquals(name + " should have ten entries", 10, ids.length);
		for (int d = 0; d < 10; d++) {
			Entry e = table.get(ids[d]);
			if (e != null && !e.word.equals(String.valueOf(d)))
				wrong.add(name + "[" + d + "] = " + ids[d] + " shows " + e.word);
		}
	}

	/**
	 * Tries the names in the order given and returns the first static field found, made accessible
	 * for private fields. A same-named instance field is passed over like a missing one. Returns
	 * null when no name matches, which callers treat as absent or failure.
	 */
	private static Field findField(Class<?> owner, String... names) {
		for (String name : names) {
			try {
				Field field = owner.getDeclaredField(name);
				if (Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					return field;
				}
			} catch (NoSuchFieldException e) {
				// try the next name
			}
		}
		return null;
	}

	/**
	 * Walks nested arrays recursively: an int[][] is an Object[] of int[] rows, so each row lands
	 * in the int[] branch. Null rows are skipped, and any non-int leaf fails the test.
	 */
	private static void collect(Object value, Set<Integer> ids) {
		if (value == null)
			return;
		if (value instanceof int[]) {
			for (int id : (int[]) value)
				ids.add(id);
		} else if (value instanceof Object[]) {
			for (Object inner : (Object[]) value)
				collect(inner, ids);
		} else {
			fail("not an int array: " + value.getClass());
		}
	}

	/**
	 * An empty id set fails at once, so a table that yields no ids cannot pass. Otherwise each id
	 * is reported either as having no line or as naming an image that is absent.
	 */
	private static void assertCovered(String where, Set<Integer> ids) {
		assertFalse(where + ": no frame id found", ids.isEmpty());
		List<String> missing = new ArrayList<>();
		for (int id : ids) {
			Entry e = table.get(id);
			if (e == null)
				missing.add(id + " (no line)");
			else if (!new File(ASSETS, "frames/" + e.image).isFile())
				missing.add(id + " (no image " + e.image + ")");
		}
		assertTrue(where + ": frame ids without a placeholder: " + missing, missing.isEmpty());
	}
}
