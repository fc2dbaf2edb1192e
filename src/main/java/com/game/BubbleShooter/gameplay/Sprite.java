package com.game.BubbleShooter.gameplay;

import com.rabbit.gbd.c_2;

public class Sprite {
	/**
	 * These bits (0x800–0x8000) form the state word. setState and applyState clear exactly these
	 * bits with the mask 0xFFFF07FF.
	 */
	private static final int STATE_RESPECT_FRAME_INDEX = 0x800;
	private static final int STATE_LOCK_ACCELERATION = 0x1000;
	private static final int STATE_LOCK_VELOCITY = 0x2000;
	private static final int STATE_HOLDING_FRAME = 0x4000;
	private static final int STATE_DIRTY = 0x8000;

	public Sprite() 
	{
		// Calling reset means a fresh sprite is inactive, with unit scale and opaque white colour.
		reset();
	}
	
	public final void reset()
	{
		active = false;
		
		tintR = 0.0f;
		tintG = 0.0f;
		tintB = 0.0f;
		tintA = 0.0f;
		pivotX = 0.0f;
		pivotY = 0.0f;
		animStart = 0;
		
		stateFlags = 0;
		currentFrame = 0;
		animIndex = 0;
		nextAnimIndex = 0;
		frameCount = 0.0f;
		frameProgress = 0.0f;
		frameTimer = 0.0f;
		useCustomSize = false;
		customWidth = 0;
		customHeight = 0;
		posX = 0.0f;
		posY = 0.0f;
		posZ = 0.0f;
		velX = 0.0f;
		velY = 0.0f;
		velZ = 0.0f;
		accX = 0.0f;
		accY = 0.0f;
		accZ = 0.0f;
		frameIdA = 0;
		frameIdB = 0;
		frameIdC = 0;
		frameIdD = 0;
		frameWidth = 0;
		frameHeight = 0;
		drawOrder = 0;
		scaleX = 1.0f;
		scaleY = 1.0f;
		flipX = false;
		flipY = false;
		rotation = 0.0f;
		red = 1.0f;
		green = 1.0f;
		blue = 1.0f;
		alpha = 1.0f;
		originX = 0;
		originY = 0;
		speed = 0.0f;
		hitType = 0;
		hitGroup = 0;
		hitMask = 0;
		hitWidth = 0;
		hitHeight = 0;
		hitOffsetX = 0;
		hitOffsetY = 0;
		soundId = 0;
		offsetX = 0.0f;
		offsetY = 0.0f;
		offsetZ = 0.0f;
		priority = 0;
		effectId = 0;
		animationEnded = false;
		fadeAmount = 0.0f;
		spawnDelay = 0;
		repeatCount = 0;
		repeatIndex = 0;
		sortKey = 0;
		timerKey = 0;
		totalTime = 0.0f;
	}
	
	/**
	 * animationEnded is true only on the update where the frame index wraps back to 0.
	 */
	public final void updateFrame(float dt)
	{
		animationEnded = false;
		if((stateFlags & STATE_HOLDING_FRAME) == 0)
		{
			frameTimer += dt;
			// Only one frame advances per update, even when dt is longer than several frame
			// durations. The leftover time carries over to the next update.
			if(frameTimer >= frameDuration)
			{
				frameTimer -= frameDuration;
				frameProgress += 1.0f;
				if(frameProgress >= frameCount)
				{
					frameProgress = 0.0f;
					animationEnded = true;
				}
				// frameCount must not be larger than the length of frames[animIndex], or this
				// index runs past the row.
				currentFrame = frames[animIndex][(int)frameProgress];
				updateFrameIds();
			}
		}
	}
	
	/**
	 * Clears the five state bits, then marks the state dirty. sticky may add lock or hold bits,
	 * which the next applyState will respect. The animation actually changes only in applyState.
	 */
	public final void setState(int anim, int sticky)
	{
		stateFlags = 0xFFFF07FF;
		stateFlags |= (0x8000 | sticky);
		nextAnimIndex = anim;
	}
	
	public final void setCallback(Updatable c)
	{
		callback = c;
	}
	
	public final void setTimings(float[][] anim)
	{
		timings = anim;
	}
	
	public final void setFrames(int[][] anim)
	{
		frames = anim;
	}
	
	/**
	 * Returns false and changes nothing if the sprite is already active. Otherwise it resets every
	 * field before placing the sprite.
	 */
	public final boolean activate(float x, float y, float z)
	{
		boolean success = true;
		if(active) {
			success = false;
		}
		else
		{
			reset();
			active = true;
			stateFlags = STATE_DIRTY;
			posX = x;
			posY = y;
			posZ = z;
		}
		return success;
	}
	
	/**
	 * Uses the flags as they were before this call, so lock and hold bits given to setState apply
	 * to this single switch only.
	 */
	public final void applyState()
	{
		int oldStateFlags = stateFlags;
		if((stateFlags & STATE_DIRTY) != 0)
		{
			animIndex = nextAnimIndex;
			int anim = animIndex;
			if((oldStateFlags & STATE_LOCK_VELOCITY) == 0)
			{
				velX = timings[anim][0];
				velY = timings[anim][1];
				velZ = timings[anim][2];
			}
			if((oldStateFlags & STATE_LOCK_ACCELERATION) == 0)
			{
				accX = timings[anim][3];
				accY = timings[anim][4];
				accZ = timings[anim][5];
			}
			frameDuration = timings[anim][6];
			frameCount = timings[anim][7];
			
			if((oldStateFlags & STATE_HOLDING_FRAME) == 0)
			{
				frameProgress = 0.0f;
				// The timer is started at a full duration, so the very next updateFrame advances
				// to frame 1 at once.
				frameTimer = frameDuration;
			}
			
			if((oldStateFlags & STATE_RESPECT_FRAME_INDEX) == 0)
			{
				currentFrame = frames[animIndex][(int)frameProgress];
				updateFrameIds();
			}

			// Clears the state bits, including dirty, so the switch happens only once.
			stateFlags = 0xFFFF07FF;
		}
	}
	
	public final void integrate(float dt)
	{
		// While velocity is locked, acceleration is ignored, but the position still moves at the
		// current velocity.
		if((stateFlags & STATE_LOCK_VELOCITY) == 0)
		{
			velX += (accX * dt);
			velY += (accY * dt);
			velZ += (accZ * dt);
		}
		posX += (velX * dt);
		posY += (velY * dt);
		posZ += (velZ * dt);
	}
	
	public final void updateFrameIds()
	{
		com.rabbit.gbd.graphics.g2d.a tc = c_2.f;
		
		if((stateFlags & STATE_RESPECT_FRAME_INDEX) == 0)
		{
			if(!flipX)
			{
				frameIdA = tc.c(currentFrame);
			}
			else
			{
				frameIdA = tc.d(currentFrame);
			}
			
			if(!flipX)
			{
				frameIdB = tc.d(currentFrame);
			}
			else
			{
				frameIdB = tc.c(currentFrame);
			}
			
			if(!flipY)
			{
				frameIdC = tc.e(currentFrame);
			}
			else
			{
				frameIdC = tc.f(currentFrame);
			}
			
			if(!flipY)
			{
				frameIdD = tc.f(currentFrame);
			}
			else
			{
				frameIdD = tc.e(currentFrame);
			}
			
			frameWidth = tc.g(currentFrame);
			frameHeight = tc.h(currentFrame);
		}
	}
		
	/**
	 * Order each frame is state, motion, animation, callback. The callback may deactivate the
	 * sprite, so active is checked again before drawing.
	 */
	public void update(float dt)
	{
		if(active)
		{
			applyState();
			integrate(dt);
			updateFrame(dt);
			if(callback != null)
			{
				callback.update(dt);
				
			}
			if(active)
			{
				// mode 1 draws the sprite on every update
				if(loopMode == 1)
				{
					draw();
				}
			}
		}
	}
	
	public final void draw()
	{
		if(!useCustomSize)
		{
			c_2.f.a(currentFrame, posX + offsetX, posY + offsetY, drawOrder, red, green, blue, alpha, scaleX, scaleY, rotation, flipX, flipY);
		}
		else
		{
			c_2.f.a(currentFrame, posX + offsetX, posY + offsetY, drawOrder, customWidth, customHeight, red, green, blue, alpha, scaleX, scaleY, rotation, flipX, flipY);
		}
	}
	
	public final boolean isAnimationEnded()
	{
		return animationEnded;
	}
	
	public final void deactivate()
	{
		active = false;
		callback = null;
	}

	public boolean active;
	public float tintR;
	public float tintG;
	public float tintB;
	public float tintA;
	public float pivotX;
	public float pivotY;
	public int animStart;
	public int stateFlags;
	public int currentFrame;
	public int animIndex;
	public int nextAnimIndex;
	public float frameCount;
	public float frameDuration;
	public float frameProgress;
	public float frameTimer;
	public boolean useCustomSize;
	public int customWidth;
	public int customHeight;
	public float posX;
	public float posY;
	public float posZ;
	public float velX;
	public float velY;
	public float velZ;
	public float accX;
	public float accY;
	public float accZ;
	public int frameIdA;
	public int frameIdB;
	public int frameIdC;
	public int frameIdD;
	public int frameWidth;
	public int frameHeight;
	public int drawOrder;
	public float scaleX;
	public float scaleY;
	public boolean flipX;
	public boolean flipY;
	public float rotation;
	public float red;
	public float green;
	public float blue;
	public float alpha;
	public int originX;
	public int originY;
	public float speed;
	public int hitType;
	public int hitGroup;
	public int hitMask;
	public int hitWidth;
	public int hitHeight;
	public int hitOffsetX;
	public int hitOffsetY;
	public int soundId;
	public float offsetX;
	public float offsetY;
	public float offsetZ;
	public int priority;
	public int effectId;
	public boolean animationEnded;
	public float fadeAmount;
	public int spawnDelay;
	public int repeatCount;
	public int repeatIndex;
	public int sortKey;
	public int timerKey;
	public float totalTime;
	public float[][] timings = null;
	public int[][] frames = null;
	
	public int kind;
	public int variant;
	public int loopMode;
		
	public Updatable callback = null;
	
	
}
