package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the YouTube player API: no video is streamed; the view shows the id of the video
 * that its player now plays.
 */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private class Player implements YouTubePlayer {
        List<String> videoIds = new ArrayList<>();
        String playing;

        @Override
        public void setShowFullscreenButton(boolean show) {
            // the stand-in has no full-screen mode
        }

        @Override
        public void loadVideos(List<String> videoIds) {
            this.videoIds = new ArrayList<>(videoIds);
            loadVideo(videoIds.get(0));
        }

        @Override
        public void loadVideo(String videoId) {
            playing = videoId;
            setText(playing);
        }
    }
}
