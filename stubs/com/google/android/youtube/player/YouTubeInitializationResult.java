package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube player API: why a player could not be had. The stand-in's player
 * always starts, so there is no reason to give.
 */
public enum YouTubeInitializationResult {
}
