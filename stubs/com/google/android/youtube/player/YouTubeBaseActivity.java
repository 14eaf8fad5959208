package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for the YouTube player API, which no registry that we reach serves: the activity that
 * holds a YouTubePlayerView is a plain Activity.
 */
public class YouTubeBaseActivity extends Activity {
}
