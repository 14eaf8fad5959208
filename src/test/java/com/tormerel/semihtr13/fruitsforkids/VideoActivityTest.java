/*
 * Checks VideoActivity under Robolectric: it queues the four video ids from ResourceAnimals and
 * plays the first, and each thumbnail shows its video's image. A tap plays that thumbnail's video,
 * a tap with no player changes nothing, and home closes the screen.
 */
package com.tormerel.semihtr13.fruitsforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    private final ResourceAnimals fruits = new ResourceAnimals();
    private VideoActivity video;

    @Before
    public void open() {
        video = Robolectric.buildActivity(VideoActivity.class).setup().get();
    }

    private String playing() {
        // The player view's text holds the id of the video its player is playing.
        return video.youTubePlayerView.getText().toString();
    }

    @Test
    public void opensWithFourVideosQueuedAndTheFirstPlaying() {
        assertEquals(Arrays.asList(fruits.getLetterUrl(0), fruits.getLetterUrl(1),
                fruits.getLetterUrl(2), fruits.getLetterUrl(3)), video.urlList);
        assertEquals(fruits.getLetterUrl(0), playing());
        ImageView[] thumbnails = {video.btn1, video.btn2, video.btn3, video.btn4};
        for (int i = 0; i < 4; i++) {
            assertEquals(fruits.getLetterUrlImage(i),
                    shadowOf(thumbnails[i].getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tappingAThumbnailPlaysItsVideo() {
        // Buttons count from 1 and ids from 0: btn3 plays id 2 and btn2 plays id 1.
        video.btn3.performClick();
        assertEquals(fruits.getLetterUrl(2), playing());
        video.btn2.performClick();
        assertEquals(fruits.getLetterUrl(1), playing());
    }

    @Test
    public void aThumbnailTappedWhileThereIsNoPlayerPlaysNothing() {
        video.youTubePlayer = null; // as before the player is ready, or when it failed
        video.btn2.performClick();
        // The first video, loaded at start, still shows, and the tap must not throw.
        assertEquals(fruits.getLetterUrl(0), playing());
    }

    @Test
    public void homeClosesTheScreen() {
        video.btnHome.performClick();
        assertTrue(video.isFinishing());
    }
}
