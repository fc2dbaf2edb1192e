/*
 * Keeps all saved progress and settings in static fields and stores them as one fixed byte image
 * in BubblePop.ini through SaveStore. writeAll serialises every field into the shared buffer in a
 * fixed order, and readAll reads them back in the same order; both step the one cursor. load must
 * run first: it sets GameState.saveLoaded, and without that save writes nothing. Each per-level
 * table has 99 entries, with one group for arcade and one per classic mode 0 to 3.
 */
package com.game.BubbleShooter.gameplay;

import android.app.Activity;

import com.rabbit.gbd.c_2;

public class SaveData 
{
	/**
	 * Byte offset into buffer; writeAll and readAll each restart it at 0.
	 */
	private static int cursor = 0;
	/**
	 * save writes only while this equals 1001, and readAll replaces it with the stored value, so a
	 * file holding any other value blocks all later saves.
	 */
	public static int versionCode = 1001;
	public static boolean soundOn = true;
	public static boolean musicOn = true;
	public static boolean vibrateOn = true;
	/**
	 * Arcade tables: the latest score, the best score and the best stars per level.
	 */
	public static int[] levelScores = new int[99];
	public static int[] bestScores = new int[99];
	public static int[] bestStars = new int[99];
	public static int coins = 0;
	public static int unlockedArcade = 0;
	public static int lastLevelArcade = 0;
	public static int graphicsMode = 0;
	public static int boosts = 0;
	/**
	 * Per classic mode: the latest score, the lowest first-time score (0 means none yet) and the
	 * best stars per level.
	 */
	public static int[] scoreMode0 = new int[99];
	public static int[] minScoreMode0 = new int[99];
	public static int[] levelStars0 = new int[99];
	public static int unlocked0 = 0;
	public static int lastLevel0 = 0;
	public static int starsC = 0;
	public static int[] scoreMode1 = new int[99];
	public static int[] minScoreMode1 = new int[99];
	public static int[] levelStars1 = new int[99];
	public static int unlocked1 = 0;
	public static int lastLevel1 = 0;
	public static int[] scoreMode2 = new int[99];
	public static int[] minScoreMode2 = new int[99];
	public static int[] levelStars2 = new int[99];
	public static int unlocked2 = 0;
	public static int lastLevel2 = 0;
	public static int[] scoreMode3 = new int[99];
	public static int[] minScoreMode3 = new int[99];
	public static int[] levelStars3 = new int[99];
	public static int unlocked3 = 0;
	public static int lastLevel3 = 0;
	public static int combo = 0;
	public static int levelsCompleted = 0;
	public static int playtime = 0;
	public static int lastLevel = 0;
	public static int totalStars = 0;
	public static int checksum = 0;
	
	/**
	 * 6027 bytes is exactly what writeAll emits: 21 ints and 3 one-byte booleans (87 bytes) plus
	 * five tables of 99 levels × 3 ints × 4 bytes (5940). A new field needs a larger buffer, or
	 * writeInt throws ArrayIndexOutOfBoundsException.
	 */
	private static byte[] buffer = new byte[6027];
	
	public static int getArcadeRecord(int level)
	{
		return levelScores[level];
	}
	
	/**
	 * A mode outside 0 to 3 matches no branch and returns 0; for modes 0 to 3, level must be 0 to
	 * 98 or the array access throws.
	 */
	public static int getRecord(int level, int mode)
	{
		int score = 0;
		if(mode == 0)
			score = scoreMode0[level];
		if(mode == 1)
			score = scoreMode1[level];
		if(mode == 2)
			score = scoreMode2[level];
		if(mode == 3)
			score = scoreMode3[level];
		return score;
	}
	
	/**
	 * Defaults are applied first. A missing file leaves them in place and they are written out,
	 * while an existing file overwrites them through readAll.
	 */
	public static void load()
	{
		SaveStore store = new SaveStore();
		resetDefaults();
		if(store.openInput((Activity)c_2.a, "BubblePop.ini"))
		{
			store.readBytes(buffer);
			readAll();
			store.closeInput();
		}
		else
		{	
			writeAll();
			if(store.openOutput((Activity)c_2.a, "BubblePop.ini"))
			{
				store.writeBytes(buffer);
				store.closeOutput();
			}
		}
		
		// Set on both paths, even when the new file could not be opened, which lets save run from
		// now on.
		GameState.saveLoaded = 1;
	}
	
	/**
	 * The latest score is always kept and the best values only rise: with best 500 and score 300,
	 * bestScores stays 500 and levelScores becomes 300. Each call saves at once.
	 */
	public static void saveArcadeResult(int level, int score, int stars)
	{
		levelScores[level] = score;
		
		if(bestScores[level] < score)
		{
			bestScores[level] = score;
		}
		if(bestStars[level] < stars)
		{
			bestStars[level] = stars;
		}
		
		save();
	}
	
	/**
	 * A mode outside 0 to 3 changes nothing but still saves.
	 */
	public static void saveClassicResult(int level, int score, int stars, int firstTime, int mode)
	{
		if(mode == 0)
		{
			scoreMode0[level] = score;
			
			// Only first-time results lower the goal: with 0 stored, 800 is taken; a later
			// first-time 600 replaces it; a 900 does not. A firstTime other than 1 never touches
			// it.
			if((firstTime == 1) && (minScoreMode0[level] > score || minScoreMode0[level] == 0))
			{
				minScoreMode0[level] = score;
			}
			if(levelStars0[level] < stars)
			{
				levelStars0[level] = stars;
			}
		}
		
		if(mode == 1)
		{
			scoreMode1[level] = score;
			
			if((firstTime == 1) && (minScoreMode1[level] > score || minScoreMode1[level] == 0))
			{
				minScoreMode1[level] = score;
			}
			if(levelStars1[level] < stars)
			{
				levelStars1[level] = stars;
			}
		}
		
		if(mode == 2)
		{
			scoreMode2[level] = score;
			
			if((firstTime == 1) && (minScoreMode2[level] > score || minScoreMode2[level] == 0))
			{
				minScoreMode2[level] = score;
			}
			if(levelStars2[level] < stars)
			{
				levelStars2[level] = stars;
			}
		}
		
		if(mode == 3)
		{
			scoreMode3[level] = score;
			
			if((firstTime == 1) && (minScoreMode3[level] > score || minScoreMode3[level] == 0))
			{
				minScoreMode3[level] = score;
			}
			if(levelStars3[level] < stars)
			{
				levelStars3[level] = stars;
			}
		}
		
		save();
	}
	
	private static void writeBoolean(boolean value)
	{
		if(value)
		{
			buffer[cursor++] = 1;
		}
		else
		{
			buffer[cursor++] = 0;
		}
	}
	
	public static int getArcadeGoal(int level)
	{
		return bestScores[level];
	}
	
	/**
	 * Returns the lowest first-time score, or 0 when none is recorded or the mode is outside 0 to
	 * 3.
	 */
	public static int getGoal(int level, int mode)
	{
		int score = 0;
		if(mode == 0)
			score = minScoreMode0[level];
		if(mode == 1)
			score = minScoreMode1[level];
		if(mode == 2)
			score = minScoreMode2[level];
		if(mode == 3)
			score = minScoreMode3[level];
		
		return score;
	}
	
	/**
	 * Rewrites the whole file each time; does nothing before load or when versionCode is not 1001.
	 */
	public static void save()
	{
		SaveStore store;
		if(GameState.saveLoaded != 0 && SaveData.versionCode == 1001)
		{
			writeAll();
			store = new SaveStore();
			if(store.openOutput((Activity)c_2.a, "BubblePop.ini"))
			{
				store.writeBytes(buffer);
				store.closeOutput();
			}
		}
	}
	
	public static int getArcadeStars(int level)
	{
		return bestStars[level];
	}
	
	public static int getStars(int level, int mode)
	{
		int stars = 0;
		if(mode == 0)
			stars = levelStars0[level];
		if(mode == 1)
			stars = levelStars1[level];
		if(mode == 2)
			stars = levelStars2[level];
		if(mode == 3)
			stars = levelStars3[level];
		
		return stars;
	}
	
	private static void resetDefaults()
	{
		SaveData.versionCode = 1001;
		SaveData.soundOn = true;
		SaveData.musicOn = true;
		SaveData.vibrateOn = true;
		for(int i = 0; i < 99; i++)
		{
			SaveData.levelScores[i] = 0;
			SaveData.bestScores[i] = 0;
			SaveData.bestStars[i] = 0;
		}
		SaveData.coins = 0;
		SaveData.unlockedArcade = 0;
		SaveData.lastLevelArcade = 0;
		SaveData.graphicsMode = 0;
		SaveData.boosts = 0;
		for(int i = 0; i < 99; i++)
		{
			SaveData.scoreMode0[i] = 0;
			SaveData.minScoreMode0[i] = 0;
			SaveData.levelStars0[i] = 0;
		}
		SaveData.unlocked0 = 0;
		SaveData.lastLevel0 = 0;
		SaveData.starsC = 0;
		for(int i = 0; i < 99; i++)
		{
			SaveData.scoreMode1[i] = 0;
			SaveData.minScoreMode1[i] = 0;
			SaveData.levelStars1[i] = 0;
		}
		SaveData.unlocked1 = 0;
		SaveData.lastLevel1 = 0;
		for(int i = 0; i < 99; i++)
		{
			SaveData.scoreMode2[i] = 0;
			SaveData.minScoreMode2[i] = 0;
			SaveData.levelStars2[i] = 0;
		}
		SaveData.unlocked2 = 0;
		SaveData.lastLevel2 = 0;
		for(int i = 0; i < 99; i++)
		{
			SaveData.scoreMode3[i] = 0;
			SaveData.minScoreMode3[i] = 0;
			SaveData.levelStars3[i] = 0;
		}
		SaveData.unlocked3 = 0;
		SaveData.lastLevel3 = 0;
		SaveData.combo = 0;
		SaveData.levelsCompleted = 0;
		SaveData.playtime = 0;
		// Besides versionCode, this is the only default here that is neither zero nor true.
		SaveData.lastLevel = 76;
		SaveData.totalStars = 0;
		SaveData.checksum = 0;
		
		// Leaves the default image in buffer, which load writes out when no file exists.
		writeAll();
	}

	/**
	 * The write order is the file format; readAll must mirror it field for field, or every later
	 * value shifts.
	 */
	private static void writeAll()
	{
		cursor = 0;
		writeInt(versionCode);
		writeBoolean(soundOn);
		writeBoolean(musicOn);
		writeBoolean(vibrateOn);
		for(int i = 0; i < 99; i++)
		{
			writeInt(levelScores[i]);
			writeInt(bestScores[i]);
			writeInt(bestStars[i]);
		}
		writeInt(coins);
		writeInt(unlockedArcade);
		writeInt(lastLevelArcade);
		writeInt(graphicsMode);
		writeInt(boosts);
		for(int i = 0; i < 99; i++)
		{
			writeInt(scoreMode0[i]);
			writeInt(minScoreMode0[i]);
			writeInt(levelStars0[i]);
		}
		writeInt(unlocked0);
		writeInt(lastLevel0);
		writeInt(starsC);
		for(int i = 0; i < 99; i++)
		{
			writeInt(scoreMode1[i]);
			writeInt(minScoreMode1[i]);
			writeInt(levelStars1[i]);
		}
		writeInt(unlocked1);
		writeInt(lastLevel1);
		for(int i = 0; i < 99; i++)
		{
			writeInt(scoreMode2[i]);
			writeInt(minScoreMode2[i]);
			writeInt(levelStars2[i]);
		}
		writeInt(unlocked2);
		writeInt(lastLevel2);
		for(int i = 0; i < 99; i++)
		{
			writeInt(scoreMode3[i]);
			writeInt(minScoreMode3[i]);
			writeInt(levelStars3[i]);
		}
		writeInt(unlocked3);
		writeInt(lastLevel3);
		writeInt(combo);
		writeInt(levelsCompleted);
		writeInt(playtime);
		writeInt(lastLevel);
		writeInt(totalStars);
		writeInt(checksum);
	}
	
	/**
	 * Little-endian: 1001 (0x3E9) is stored as bytes 0xE9, 0x03, 0x00, 0x00.
	 */
	private static void writeInt(int value)
	{
		buffer[cursor++] = (byte)(value & 0xff);
		buffer[cursor++] = (byte)((value >> 8) & 0xff);
		buffer[cursor++] = (byte)((value >> 16) & 0xff);
		buffer[cursor++] = (byte)((value >> 24) & 0xff);
	}

	private static void readAll()
	{
		// The same cursor serves writing, so reading and writing must never overlap.
		cursor = 0;
		versionCode = readInt();
		soundOn = readBoolean();
		musicOn = readBoolean();
		vibrateOn = readBoolean();
		for(int i = 0; i < 99; i++)
		{
			levelScores[i] = readInt();
			bestScores[i] = readInt();
			bestStars[i] = readInt();
		}
		coins = readInt();
		unlockedArcade = readInt();
		lastLevelArcade = readInt();
		graphicsMode = readInt();
		boosts = readInt();
		for(int i = 0; i < 99; i++)
		{
			scoreMode0[i] = readInt();
			minScoreMode0[i] = readInt();
			levelStars0[i] = readInt();
		}
		unlocked0 = readInt();
		lastLevel0 = readInt();
		starsC = readInt();
		for(int i = 0; i < 99; i++)
		{
			scoreMode1[i] = readInt();
			minScoreMode1[i] = readInt();
			levelStars1[i] = readInt();
		}
		unlocked1 = readInt();
		lastLevel1 = readInt();
		for(int i = 0; i < 99; i++)
		{
			scoreMode2[i] = readInt();
			minScoreMode2[i] = readInt();
			levelStars2[i] = readInt();
		}
		unlocked2 = readInt();
		lastLevel2 = readInt();
		for(int i = 0; i < 99; i++)
		{
			scoreMode3[i] = readInt();
			minScoreMode3[i] = readInt();
			levelStars3[i] = readInt();
		}
		unlocked3 = readInt();
		lastLevel3 = readInt();
		combo = readInt();
		levelsCompleted = readInt();
		playtime = readInt();
		lastLevel = readInt();
		totalStars = readInt();
		checksum = readInt();
	}
	
	private static int readInt()
	{
		// Masking with 0xff stops sign extension: a stored byte 0xE9 is -23 as a Java byte and
		// would otherwise set all the high bits.
		int value = (buffer[cursor++] & 0xff);
		value |= ((buffer[cursor++] & 0xff) << 8);
		value |= ((buffer[cursor++] & 0xff) << 16);
		value |= ((buffer[cursor++] & 0xff) << 24);
		return value;
	}
	
	/**
	 * Only a byte of exactly 1 reads as true; any other value reads as false.
	 */
	private static boolean readBoolean()
	{
		boolean result = false;
		if(buffer[cursor++] == 1)
		{
			result = true;
		}
		return result;
	}
}
