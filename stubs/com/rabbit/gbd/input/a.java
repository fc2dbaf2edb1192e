// Stand-in for the engine's touch mapping: device pixels of the game view to the w x h layout.
package com.rabbit.gbd.input;

import android.view.View;

public class a {
	private final View view;
	private final int w, h;

	public a(View view, int w, int h) {
		this.view = view;
		this.w = w;
		this.h = h;
	}

	public float a(float devX) {
		return view.getWidth() > 0 ? devX * w / view.getWidth() : devX;
	}

	public float b(float devY) {
		return view.getHeight() > 0 ? devY * h / view.getHeight() : devY;
	}
}
