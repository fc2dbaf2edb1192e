package com.game.BubbleShooter.gameplay;

public class InputTracker {
	private static int delta;
	private static boolean active;
	private static boolean countsAsTap;
	private static int accumulated;
	private static int lastY;
	private static int prevY;
	public static int sampleCount;
	public static int average;
	public static int[] samples;

	static{
		delta = 0;
		active = false;
		countsAsTap = false;
		accumulated = 0;
		lastY = 0;
		prevY = 0;
		sampleCount = 0;
		average = 0;
		samples = new int[10];
	}

	// Signed step from current towards target, no larger than step.
	public static double clampStep(double current, double target, double step){
		// The result never passes the target. For example, clampStep(5, 0, 1) gives -1,
		// clampStep(0.4, 0, 1) gives -0.4, and clampStep(0, 3, 1) gives 1.
		if(current > target){
			if(current - target < step){
				step = -(current - target);
			}else{
				step = -step;
			}
		}else if(target - current < step){
			step = target - current;
		}
		return step;
	}

	// Keeps the last 10 samples, dropping the oldest.
	public static void pushSample(int value){
		// When the window is full, entries shift left by one and the oldest value at index 0 is
		// lost. The new value then goes in at index 9.
		if(sampleCount >= 10){
			for(int i=0; i<9; i++){
				samples[i] = samples[i + 1];
			}
			sampleCount = 9;
		}
		samples[sampleCount] = value;
		sampleCount++;
	}

	// Returns true while a touch is held; a drag of more than 12 units clears the tap state.
	public static boolean poll(){
		delta = 0;
		// A new touch discards the previous samples and average. It counts as a tap until the
		// drag grows too large.
		if(GameState.touchDownFlag == 1){
			lastY = GameState.touchDownY;
			active = true;
			prevY = lastY;
			sampleCount = 0;
			average = 0;
			accumulated = 0;
			countsAsTap = true;
		}
		if(GameState.touchMoveFlag == 1){
			lastY = GameState.touchMoveY;
			active = true;
			// delta is positive when the finger moves towards smaller y.
			delta = prevY - lastY;
			accumulated += delta;
			// The sum is cumulative across the whole drag. For example, moves of 5, 5 and 3 reach
			// 13 and cancel the tap, even though no single move exceeds 12.
			if(Math.abs(accumulated) > 12){
				countsAsTap = false;
			}
		}
		if(GameState.touchUpFlag == 1){
			// A touch that never dragged past 12 leaves no momentum. Otherwise the recent deltas
			// are averaged.
			if(countsAsTap){
				average = 0;
			}else{
				computeAverage();
			}
			active = false;
		}
		prevY = lastY;
		return active;
	}

	public static int dragDelta(){
		int result;
		if(active){
			// Samples are recorded only while the touch is held. These are the values
			// computeAverage uses on release.
			pushSample(delta);
			result = countsAsTap ? 0 : delta;
		}else{
			// On every second frame the value decays by one towards zero.
			if((int)GameState.frameTime % 2 == 0){
				average = (int)(clampStep(average, 0.0, 1.0) + average);
			}
			result = average;
		}
		return result;
	}

	/**
	 * This is true only on the frame where the touch ends without having dragged more than 12 in
	 * total.
	 */
	public static boolean isPressed(){
		return GameState.touchUpFlag == 1 && countsAsTap;
	}

	private static void computeAverage(){
		int sum = 0;
		for(int i=0; i<sampleCount; i++){
			sum += samples[i];
		}
		if(sampleCount == 0 || sum == 0){
			average = 0;
		}else{
			// The division is integer. For example, a sum of 7 over 2 samples gives 3, and a sum
			// of -7 gives -3.
			average = sum / sampleCount;
		}
	}
}
