// Stand-in for the cross-promotion service's listener interface (com.MoreGames.API.a).
package com.MoreGames.API;

public interface a {
}
