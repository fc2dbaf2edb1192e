// Stand-in for the ad SDK's ad request (com.google.ads): keeps the network extras; sends nothing.
package com.google.ads;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
	public enum ErrorCode { INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR }

	public final Map<Class<?>, Object> extras = new HashMap<>();

	public AdRequest setNetworkExtras(Object extras) {
		this.extras.put(extras.getClass(), extras);
		return this;
	}
}
