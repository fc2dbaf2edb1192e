/*
 * Mirrors transition progress into GameState: a() marks it started and unfinished, and b() marks
 * it finished and no longer started.
 */
package com.game.BubbleShooter.gameplay;

class SceneListener implements com.rabbit.gbd.graphics.a.d {
	
	final GameScreen owner;
	
	SceneListener(GameScreen owner) {
		this.owner = owner;
	}

	@Override
	public void a()
	{
		GameState.transitionStarted = true;
		GameState.transitionFinished = false;
	}
	
	@Override
	public void b()
	{
		GameState.transitionFinished = true;
		GameState.transitionStarted = false;
	}
}
