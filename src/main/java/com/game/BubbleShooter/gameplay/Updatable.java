/*
 * Behaviour hook that Sprite.update calls with the elapsed time after motion and animation.
 */
package com.game.BubbleShooter.gameplay;

public interface Updatable {
	void update(float secs);
}
