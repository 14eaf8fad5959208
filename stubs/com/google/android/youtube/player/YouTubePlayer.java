package com.google.android.youtube.player;

import java.util.List;

/**
 * Stand-in for the YouTube player API: a player of videos given by their ids.
 */
public interface YouTubePlayer {

    void setShowFullscreenButton(boolean show);

    /** Queues the videos and plays the first. */
    void loadVideos(List<String> videoIds);

    void loadVideo(String videoId);

    /** What hands out players: the YouTubePlayerView. */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
