// Stand-in for the cross-promotion service's result hook (com.MoreGames.API.b): counts and logs.
package com.MoreGames.API;

import android.util.Log;

public class b {
	public static int calls;

	public static void e() {
		calls++;
		Log.i("moregames", "result hook");
	}
}
