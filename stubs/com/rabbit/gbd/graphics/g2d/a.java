// Stand-in for the engine's 2D renderer (com.rabbit.gbd.graphics.g2d.a). It draws no textures:
// each frame id is drawn as its placeholder from src/main/assets (frames.txt: id image width
// height anchor word; anchor c, tl, tc or bc; images under frames/), with its word on top, sorted
// by layer, into a View that scales the w x h layout to its size. An unknown id draws a magenta
// box with its number.
package com.rabbit.gbd.graphics.g2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import com.rabbit.gbd.graphics.a.d;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a {
	static class Frame {
		String image, word;
		int w, h;
		/** Where (x, y) lies in the frame, as fractions of its width and height. */
		float ax = 0.5f, ay = 0.5f;
	}

	/** One draw call; w and h are 0 for the table size. */
	public static class Call {
		public int id, layer, w, h;
		public float x, y, r, g, b, alpha, sx, sy, rot;
		public boolean flipX, flipY;
	}

	private final Context context;
	/** The layout size (320 x 480 or 534) that the view is scaled from. */
	public final int w, h;
	private final Map<Integer, Frame> table = new HashMap<>();
	private final Map<String, Bitmap> images = new HashMap<>();
	private final Map<String, Integer> wordColors = new HashMap<>();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
	private List<Call> calls = new ArrayList<>();
	/** The calls of the last finished frame, sorted by layer: what the view shows. */
	public List<Call> shown = new ArrayList<>();
	public long totalCalls;
	private d transition;
	private int transitionLeft;
	public final View view;

	public a(Context context, int w, int h) {
		this.context = context;
		this.w = w;
		this.h = h;
		text.setTextAlign(Paint.Align.CENTER);
		try(BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("frames.txt"), "UTF-8"))) {
			for(String line; (line = in.readLine()) != null; ) {
				String[] p = line.trim().split("\\s+");
				if(p.length < 6 || p[0].startsWith("#")) continue;
				Frame fr = new Frame();
				fr.image = p[1];
				fr.w = Integer.parseInt(p[2]);
				fr.h = Integer.parseInt(p[3]);
				fr.ax = p[4].endsWith("l") ? 0 : p[4].endsWith("r") ? 1 : 0.5f;
				fr.ay = p[4].startsWith("t") ? 0 : p[4].startsWith("b") ? 1 : 0.5f;
				fr.word = p[5].equals("-") ? null : p[5].replace('_', ' ');
				table.put(Integer.parseInt(p[0]), fr);
			}
		} catch(Exception ex) {
			Log.w("renderer", "frames.txt: " + ex);
		}
		view = new View(context) {
			@Override
			protected void onDraw(Canvas canvas) {
				canvas.drawColor(Color.BLACK);
				canvas.save();
				canvas.scale(getWidth() / (float)a.this.w, getHeight() / (float)a.this.h);
				for(Call c : shown) drawCall(canvas, c);
				if(transitionLeft > 0) {
					canvas.drawARGB((int)(160 * (1 - Math.abs(transitionLeft / 7.5f - 1))), 0, 0, 0);
				}
				canvas.restore();
			}
		};
	}

	public void a(int id, float x, float y, int layer) {
		a(id, x, y, layer, 0, 0, 1, 1, 1, 1, 1, 1, 0, false, false);
	}

	public void a(int id, float x, float y, int layer, float r, float g, float b, float alpha, float sx, float sy, float rot, boolean flipX, boolean flipY) {
		a(id, x, y, layer, 0, 0, r, g, b, alpha, sx, sy, rot, flipX, flipY);
	}

	public void a(int id, float x, float y, int layer, int w, int h, float r, float g, float b, float alpha, float sx, float sy, float rot, boolean flipX, boolean flipY) {
		Call c = new Call();
		c.id = id; c.x = x; c.y = y; c.layer = layer; c.w = w; c.h = h;
		c.r = r; c.g = g; c.b = b; c.alpha = alpha; c.sx = sx; c.sy = sy; c.rot = rot;
		c.flipX = flipX; c.flipY = flipY;
		calls.add(c);
		totalCalls++;
	}

	/** True when the box x1..x2, y1..y2 overlaps where frame id is drawn at (x, y). */
	public boolean a(int x1, int y1, int x2, int y2, int id, int x, int y) {
		Frame fr = table.get(id);
		float left = x - (fr != null ? fr.ax : 0.5f) * g(id);
		float top = y - (fr != null ? fr.ay : 0.5f) * h(id);
		return x1 <= left + g(id) && x2 >= left && y1 <= top + h(id) && y2 >= top;
	}

	public int c(int id) { return 0; }
	public int d(int id) { return g(id); }
	public int e(int id) { return 0; }
	public int f(int id) { return h(id); }

	public int g(int id) {
		Frame fr = table.get(id);
		return fr != null ? fr.w : 16;
	}

	public int h(int id) {
		Frame fr = table.get(id);
		return fr != null ? fr.h : 16;
	}

	/** Starts a screen transition: a short fade drawn over everything. */
	public void a(d listener) {
		transition = listener;
		transitionLeft = 15;
		listener.a();
	}

	/** Ends a frame (called by the frame loop): its calls become what the view shows. */
	public void present() {
		calls.sort((p, q) -> Integer.compare(p.layer, q.layer));
		shown = calls;
		calls = new ArrayList<>();
		if(transitionLeft > 0 && --transitionLeft == 0) transition.b();
		view.invalidate();
	}

	private void drawCall(Canvas canvas, Call c) {
		Frame fr = table.get(c.id);
		float fw = c.w > 0 ? c.w : g(c.id), fh = c.h > 0 ? c.h : h(c.id);
		float ax = fr != null ? fr.ax : 0.5f, ay = fr != null ? fr.ay : 0.5f;
		RectF dst = new RectF(-ax * fw, -ay * fh, (1 - ax) * fw, (1 - ay) * fh);
		canvas.save();
		canvas.translate(c.x, c.y);
		canvas.rotate(c.rot);
		canvas.scale(c.sx, c.sy);
		int alpha = (int)(255 * Math.max(0, Math.min(1, c.alpha)));
		Bitmap bmp = fr != null ? image(fr.image) : null;
		String word = fr == null ? String.valueOf(c.id) : fr.word;
		if(bmp != null) {
			canvas.save();
			canvas.scale(c.flipX ? -1 : 1, c.flipY ? -1 : 1, dst.centerX(), dst.centerY());
			paint.setAlpha(alpha);
			paint.setColorFilter(c.r == 1 && c.g == 1 && c.b == 1 ? null
				: new LightingColorFilter(Color.rgb((int)(255 * c.r), (int)(255 * c.g), (int)(255 * c.b)), 0));
			canvas.drawBitmap(bmp, null, dst, paint);
			canvas.restore();
		} else {
			paint.setColorFilter(null);
			paint.setColor(Color.MAGENTA);
			paint.setAlpha(alpha);
			canvas.drawRect(dst, paint);
		}
		if(word != null) {
			Integer color = fr != null ? wordColors.get(fr.image) : null;
			text.setColor(color != null ? color : Color.BLACK);
			text.setAlpha(alpha);
			text.setTextSize(Math.max(6, Math.min(14, fh * 0.6f)));
			canvas.drawText(word, dst.centerX(), dst.centerY() - (text.ascent() + text.descent()) / 2, text);
		}
		canvas.restore();
	}

	/** The placeholder image, loaded once; the word on it is black or white, whichever reads. */
	private Bitmap image(String name) {
		if(!images.containsKey(name)) {
			Bitmap bmp = null;
			try(InputStream in = context.getAssets().open("frames/" + name)) {
				bmp = BitmapFactory.decodeStream(in);
			} catch(Exception ex) {
				Log.w("renderer", "frames/" + name + ": " + ex);
			}
			images.put(name, bmp);
			if(bmp != null) {
				int p = bmp.getPixel(bmp.getWidth() / 2, bmp.getHeight() / 2);
				int lum = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
				wordColors.put(name, Color.alpha(p) >= 128 && lum > 140 ? Color.BLACK : Color.WHITE);
			}
		}
		return images.get(name);
	}
}
