// Stand-in for the engine's screen transition listener: a() at the start, b() at the end.
package com.rabbit.gbd.graphics.a;

public interface d {
	void a();
	void b();
}
