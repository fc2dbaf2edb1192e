// Stand-in for the cross-promotion service's registration (com.MoreGames.API.s): keeps the listener.
package com.MoreGames.API;

public class s {
	public static a listener;

	public static void a(a l) {
		listener = l;
	}
}
