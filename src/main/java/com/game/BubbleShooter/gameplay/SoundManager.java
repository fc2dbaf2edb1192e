/*
 * Batches sound requests: queuePlay marks one of 25 slots, and flushPlays hands each marked slot's
 * cueIds entry to c_2.e.a with the next voice index, then clears every mark. Repeats within one
 * batch therefore collapse to one call.
 */
package com.game.BubbleShooter.gameplay;

import com.rabbit.gbd.c_2;

public class SoundManager {
	
	private static int lastPlayed = 0;
	public static final int[] soundIds = {
		0, 1, 0, 2, 9, 2, 9, 0, 0, 3, 4, 0, 0,
		1, 0, 5, 6, 1, 1, 7, 8, 1, 1, 1, 0
	};
	
	private static boolean[] pendingPlays = new boolean[25];
	
	private static final int[] cueIds = {
		1, 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
		13, 14, 15, 16, 17, 18, 19, 20, 22, 22, 23, 24
	};
		
	private static int voiceIndex = 0;
	private static int queueLength = 0;
	
	public static void loadSoundConfig()
	{
		c_2.e.a("audio/sound.cfg", 1);
	}
	
	/**
	 * Cycles through 0 to 11; it advances before use, so the first cue flushed after start gets
	 * voice 1.
	 */
	private static void advanceVoice()
	{
		voiceIndex += 1;
		voiceIndex %= 12;
	}
	
	public static void queuePlay(int cueId)
	{
		pendingPlays[cueId] = true;
	}
	
	public static void stopSounds()
	{
		c_2.e.a(0);
	}
	
	public static void playBackgroundMusic()
	{
		c_2.e.a(0, "audio/bg_music.mp3", true);
	}
	
	public static void flushPlays()
	{
		for(int i = 0; i < 25; i++)
		{
			if(pendingPlays[i])
			{
				advanceVoice();
				c_2.e.a(voiceIndex, cueIds[i]);
			}
		}
		clearPending();
	}
	
	public static void clearPending()
	{
		for(int i = 0; i < 25; i++)
		{
			pendingPlays[i] = false;
		}
	}
}
