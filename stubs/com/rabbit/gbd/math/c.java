// Stand-in for the engine's math helpers (com.rabbit.gbd.math.c).
package com.rabbit.gbd.math;

import java.util.Random;

public class c {
	// -Dseed=N makes a run repeatable.
	private static final Random random = new Random(Long.getLong("seed", System.nanoTime()));

	/** A random int from 0 to n inclusive. */
	public static int a(int n) {
		return random.nextInt(n + 1);
	}

	public static float a(float rad) {
		return (float)Math.sin(rad);
	}

	public static float b(float rad) {
		return (float)Math.cos(rad);
	}
}
