/*
 * Opens LearningActivity under Robolectric and checks that the shown picture, the shown name and
 * the spoken name all match ResourceAnimals at the same index. It also checks that back and next
 * wrap around the ends of the list, that the sound button mutes and unmutes what the play button
 * says, and that home closes the screen. Speech is read from the shadow of the activity's
 * TextToSpeech.
 */
package com.tormerel.semihtr13.fruitsforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class LearningActivityTest {

    private LearningActivity learning;
    private final ResourceAnimals fruits = new ResourceAnimals();

    @Before
    public void open() {
        learning = Robolectric.buildActivity(LearningActivity.class).setup().get();
    }

    /** Speech runs on its own thread after 200 ms: waits for it, then forgets it. */
    private String spoken() throws InterruptedException {
        ShadowTextToSpeech tts = shadowOf(learning.textToSpeech);
        // Polls up to 200 times at 25 ms each, about 5 s in all, and returns null if nothing was
        // spoken by then.
        for (int i = 0; i < 200 && tts.getLastSpokenText() == null; i++) {
            Thread.sleep(25);
        }
        String text = tts.getLastSpokenText();
        // Clearing makes the next call wait for new speech rather than hand back this text again.
        tts.clearLastSpokenText();
        return text;
    }

    private int drawable(int viewId) {
        return shadowOf(((ImageView) learning.findViewById(viewId)).getDrawable()).getCreatedFromResId();
    }

    private void assertShows(int item) throws InterruptedException {
        assertEquals(fruits.getLetterQuiz(item), drawable(R.id.imMain));
        assertEquals(fruits.getLetterText(item), ((TextView) learning.findViewById(R.id.txtMain)).getText().toString());
        assertEquals(fruits.getLetterText(item), spoken());
    }

    @Test
    public void opensOnFirstItemAndSpeaksIt() throws InterruptedException {
        assertShows(0);
    }

    @Test
    public void nextAndBackWrapAround() throws InterruptedException {
        int last = fruits.getSize() - 1;
        learning.findViewById(R.id.btnBack).performClick();
        // Back from the first item goes to the last, index 9 with ten fruits; next from there
        // comes back to 0.
        assertShows(last);
        learning.findViewById(R.id.btnNext).performClick();
        assertShows(0);
        learning.findViewById(R.id.btnNext).performClick();
        assertShows(1);
        learning.findViewById(R.id.btnBack).performClick();
        assertShows(0);
    }

    @Test
    public void speakerMutesAndPlaySpeaksAgain() throws InterruptedException {
        // Takes the speech for the opening item, so the muted check below starts from null.
        spoken();
        learning.findViewById(R.id.btnSound).performClick();
        assertEquals(R.drawable.mute, drawable(R.id.btnSpeaker));
        learning.findViewById(R.id.btnPlay).performClick();
        // 500 ms is past the 200 ms wait before speech, so a null here means nothing was said, not
        // that it came late.
        Thread.sleep(500);
        assertNull(shadowOf(learning.textToSpeech).getLastSpokenText());

        learning.findViewById(R.id.btnSound).performClick();
        assertEquals(R.drawable.speaker, drawable(R.id.btnSpeaker));
        learning.findViewById(R.id.btnPlay).performClick();
        assertEquals(fruits.getLetterText(0), spoken());
    }

    @Test
    public void homeClosesTheScreen() {
        learning.findViewById(R.id.btnHome).performClick();
        assertTrue(learning.isFinishing());
    }
}
