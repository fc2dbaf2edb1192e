/*
 * Animated game object driven once per update: setPosition claims an inactive instance, setState
 * requests an animation change that applyState loads from the timings and frames tables, integrate
 * moves it, updateFrame steps its frame, and then the optional Updatable runs. Bits 0x800 to
 * 0x8000 of stateFlags mark a pending change and choose which values that change may keep. Each
 * timings row holds velocity x, y, z, acceleration x, y, z, frame delay and frame count at indices
 * 0 to 7; each frames row lists the frame ids handed to c_2.f.
 */
package com.game.BubbleShooter.gameplay;

import com.rabbit.gbd.c_2;

public class Sprite {
	private static final int STATE_RESPECT_FRAME_INDEX = 0x800;
	private static final int STATE_LOCK_ACCELERATION = 0x1000;
	private static final int STATE_LOCK_VELOCITY = 0x2000;
	private static final int STATE_HOLDING_FRAME = 0x4000;
	private static final int STATE_DIRTY = 0x8000;

	public Sprite() 
	{
		reset();
	}
	
	public final void reset()
	{
		active = false;
		
		timer = 0.0f;
		drift = 0.0f;
		speedX = 0.0f;
		speedY = 0.0f;
		markValue = 0.0f;
		waveFreq = 0.0f;
		phase = 0;
		
		stateFlags = 0;
		currentFrame = 0;
		state = 0;
		nextAnimIndex = 0;
		frameCount = 0.0f;
		frame = 0.0f;
		frameTime = 0.0f;
		useCustomSize = false;
		customWidth = 0;
		customHeight = 0;
		x = 0.0f;
		y = 0.0f;
		posZ = 0.0f;
		velX = 0.0f;
		velY = 0.0f;
		velZ = 0.0f;
		accelX = 0.0f;
		accelY = 0.0f;
		accelZ = 0.0f;
		frameLeft = 0;
		frameRight = 0;
		frameTop = 0;
		frameBottom = 0;
		frameWidth = 0;
		frameHeight = 0;
		layer = 0;
		scaleX = 1.0f;
		scaleY = 1.0f;
		flipX = false;
		flipY = false;
		rotation = 0.0f;
		red = 1.0f;
		green = 1.0f;
		blue = 1.0f;
		alpha = 1.0f;
		number = 0;
		done = 0;
		startX = 0.0f;
		soundPhase = 0;
		counter = 0;
		cell = 0;
		pose = 0;
		index = 0;
		markType = 0;
		landed = 0;
		falling = 0;
		offsetX = 0.0f;
		offsetY = 0.0f;
		startY = 0.0f;
		shotCounted = 0;
		pendingRelease = 0;
		animationEnded = false;
		delay = 0.0f;
		hits = 0;
		spriteId = 0;
		dirX = 0;
		dirY = 0;
		timerKey = 0;
		special = 0.0f;
	}
	
	public final void updateFrame(float dt)
	{
		animationEnded = false;
		if((stateFlags & STATE_HOLDING_FRAME) == 0)
		{
			frameTime += dt;
			// At most one frame advances per call, and frameTime keeps the remainder: with delay
			// 0.1 and dt 0.25 the frame moves once and frameTime becomes 0.15, so the next call
			// advances again.
			if(frameTime >= frameDelay)
			{
				frameTime -= frameDelay;
				frame += 1.0f;
				// animationEnded is true only for the call that wraps, since each call first
				// clears it.
				if(frame >= frameCount)
				{
					frame = 0.0f;
					animationEnded = true;
				}
				// frameCount must not be larger than the length of frames[state], or this
				// index runs past the row.
				currentFrame = frames[state][(int)frame];
				updateFrameIds();
			}
		}
	}
	
	public final void setState(int anim, int sticky)
	{
		// The mask clears bits 0x800 to 0x8000 and sets all others; sticky then picks which locks
		// this change keeps, so setState(2, 0x2000) reloads acceleration but keeps velocity.
		stateFlags = 0xFFFF07FF;
		stateFlags |= (STATE_DIRTY | sticky);
		nextAnimIndex = anim;
	}
	
	public final void setBehavior(Updatable behavior)
	{
		callback = behavior;
	}
	
	public final void setKeyframes(float[][] keyframes)
	{
		timings = keyframes;
	}
	
	public final void setAnimation(int[][] anim)
	{
		frames = anim;
	}
	
	/**
	 * Returns false and changes nothing if the sprite is active. reset leaves frameDelay, timings,
	 * frames, callback, type, variant and visible untouched, so those may be set before or after
	 * this call.
	 */
	public final boolean setPosition(float x, float y, float z)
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
			this.x = x;
			this.y = y;
			posZ = z;
		}
		return success;
	}
	
	public final void applyState()
	{
		int oldStateFlags = stateFlags;
		if((stateFlags & STATE_DIRTY) != 0)
		{
			state = nextAnimIndex;
			if((oldStateFlags & STATE_LOCK_VELOCITY) == 0)
			{
				velX = timings[state][0];
				velY = timings[state][1];
				velZ = timings[state][2];
			}
			if((oldStateFlags & STATE_LOCK_ACCELERATION) == 0)
			{
				accelX = timings[state][3];
				accelY = timings[state][4];
				accelZ = timings[state][5];
			}
			frameDelay = timings[state][6];
			frameCount = timings[state][7];
			
			if((oldStateFlags & STATE_HOLDING_FRAME) == 0)
			{
				frame = 0.0f;
				// frameTime is primed to frameDelay, so the updateFrame later in the same update
				// advances at once.
				frameTime = frameDelay;
			}
			
			if((oldStateFlags & STATE_RESPECT_FRAME_INDEX) == 0)
			{
				currentFrame = frames[state][(int)frame];
				updateFrameIds();
			}

			// Clears the pending bit and every lock, so a sticky bit from setState covers only
			// this one change.
			stateFlags = 0xFFFF07FF;
		}
	}
	
	public final void integrate(float dt)
	{
		if((stateFlags & STATE_LOCK_VELOCITY) == 0)
		{
			// Velocity is updated before position, so position uses the new velocity: velY 0,
			// accelY 10 and dt 0.1 give velY 1 and move y by 0.1.
			velX += (accelX * dt);
			velY += (accelY * dt);
			velZ += (accelZ * dt);
		}
		x += (velX * dt);
		y += (velY * dt);
		posZ += (velZ * dt);
	}
	
	/**
	 * flipX swaps the values stored in frameLeft and frameRight, and flipY swaps frameTop and
	 * frameBottom. Width and height ignore flips, and nothing is updated while bit 0x800 is set.
	 */
	public final void updateFrameIds()
	{
		com.rabbit.gbd.graphics.g2d.a renderer = c_2.f;
		
		if((stateFlags & STATE_RESPECT_FRAME_INDEX) == 0)
		{
			if(!flipX)
			{
				frameLeft = renderer.c(currentFrame);
			}
			else
			{
				frameLeft = renderer.d(currentFrame);
			}
			
			if(!flipX)
			{
				frameRight = renderer.d(currentFrame);
			}
			else
			{
				frameRight = renderer.c(currentFrame);
			}
			
			if(!flipY)
			{
				frameTop = renderer.e(currentFrame);
			}
			else
			{
				frameTop = renderer.f(currentFrame);
			}
			
			if(!flipY)
			{
				frameBottom = renderer.f(currentFrame);
			}
			else
			{
				frameBottom = renderer.e(currentFrame);
			}
			
			frameWidth = renderer.g(currentFrame);
			frameHeight = renderer.h(currentFrame);
		}
	}
		
	/**
	 * Order each frame is state, motion, animation, callback. The callback may remove the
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
				// visible 1 draws the sprite on every update
				if(visible == 1)
				{
					draw();
				}
			}
		}
	}
	
	/**
	 * Draws at x and y plus the offsets; posZ is not passed, and the custom size is sent only when
	 * useCustomSize is set.
	 */
	public final void draw()
	{
		if(!useCustomSize)
		{
			c_2.f.a(currentFrame, x + offsetX, y + offsetY, layer, red, green, blue, alpha, scaleX, scaleY, rotation, flipX, flipY);
		}
		else
		{
			c_2.f.a(currentFrame, x + offsetX, y + offsetY, layer, customWidth, customHeight, red, green, blue, alpha, scaleX, scaleY, rotation, flipX, flipY);
		}
	}
	
	public final boolean isAnimationDone()
	{
		return animationEnded;
	}
	
	/**
	 * Only active and callback change; the other fields stay until the next setPosition. When
	 * called from the callback, it stops that update's draw.
	 */
	public final void remove()
	{
		active = false;
		callback = null;
	}

	public boolean active;
	public float timer;
	public float drift;
	public float speedX;
	public float speedY;
	public float markValue;
	public float waveFreq;
	public int phase;
	public int stateFlags;
	public int currentFrame;
	public int state;
	public int nextAnimIndex;
	public float frameCount;
	public float frameDelay;
	public float frame;
	public float frameTime;
	public boolean useCustomSize;
	public int customWidth;
	public int customHeight;
	public float x;
	public float y;
	public float posZ;
	public float velX;
	public float velY;
	public float velZ;
	public float accelX;
	public float accelY;
	public float accelZ;
	public int frameLeft;
	public int frameRight;
	public int frameTop;
	public int frameBottom;
	public int frameWidth;
	public int frameHeight;
	public int layer;
	public float scaleX;
	public float scaleY;
	public boolean flipX;
	public boolean flipY;
	public float rotation;
	public float red;
	public float green;
	public float blue;
	public float alpha;
	public int number;
	public int done;
	public float startX;
	public int soundPhase;
	public int counter;
	public int cell;
	public int pose;
	public int index;
	public int markType;
	public int landed;
	public int falling;
	public float offsetX;
	public float offsetY;
	public float startY;
	public int shotCounted;
	public int pendingRelease;
	public boolean animationEnded;
	public float delay;
	public int hits;
	public int spriteId;
	public int dirX;
	public int dirY;
	public int timerKey;
	public float special;
	public float[][] timings = null;
	public int[][] frames = null;
	
	public int type;
	public int variant;
	public int visible;
		
	public Updatable callback = null;
	
	
}
