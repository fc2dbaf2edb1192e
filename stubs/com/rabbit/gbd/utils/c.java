// Stand-in for the engine's debug switch (com.rabbit.gbd.utils.c).
package com.rabbit.gbd.utils;

public class c {
	public static boolean debug;

	public static void a(boolean on) {
		debug = on;
	}
}
