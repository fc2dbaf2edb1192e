// Stand-in for the engine's global handles (com.rabbit.gbd): the activity, the touch mapping,
// the audio and the renderer, set up by com.rabbit.gbd.a.a.
package com.rabbit.gbd;

public class c_2 {
	public static com.rabbit.gbd.a.a a;
	public static com.rabbit.gbd.input.a b;
	public static com.rabbit.gbd.audio.a e;
	public static com.rabbit.gbd.graphics.g2d.a f;
}
