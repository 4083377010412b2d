/*
 * Stand-in for the ad SDK's banner sizes (an ad service that can't be had here).
 */
package com.google.ads;

public enum AdSize {
	BANNER
}
