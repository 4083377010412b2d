/*
 * Stand-in for the ad SDK's ad request (an ad service that can't be had here): it asks for nothing.
 */
package com.google.ads;

public class AdRequest {
}
