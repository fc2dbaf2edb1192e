// Stand-in for the engine's game callbacks interface (com.rabbit.gbd.g.f).
package com.rabbit.gbd.g;

import javax.microedition.khronos.opengles.GL10;

public interface f {
	void a(GL10 gl, int w, int h);
	void a();
	void b();
	void c();
	void d();
	void e();
	void f();
	void g();
}
