/*
 * Holds the key that VideoActivity passes when initializing its YouTube player.
 */
package com.tormerel.semihtr13.fruitsforkids;

public class YoutubeConfig {
    private static final String API_KEY="YOUR_YOUTUBE_API_KEY";
    public static String getApiKey(){
        return API_KEY;
    }
}
