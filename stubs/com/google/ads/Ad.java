// Stand-in for the ad SDK's Ad (com.google.ads): what ad events are about.
package com.google.ads;

public interface Ad {
}
