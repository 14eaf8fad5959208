/*
 * Plays QuizActivity under Robolectric: the asked item's name is spoken and the four picture
 * buttons show four different items. A wrong tap hides that button, and the right tap scores once
 * before a new question comes 500 ms later; btnVoice then says the name again. Other tests check
 * that leaving releases all three media players and shuts the speech engine down, and that one
 * round of getSize() questions asks every item once.
 */
package com.tormerel.semihtr13.fruitsforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /**
     * Button ids in the order that button(i) and rightButton index them, 0 to 3.
     */
    private static final int[] BUTTONS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4};
    private final ResourceAnimals fruits = new ResourceAnimals();
    private ActivityController<QuizActivity> screen;
    private QuizActivity quiz;

    @Before
    public void open() {
        // the phone's part: the media that MediaPlayer.create is handed
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        screen = Robolectric.buildActivity(QuizActivity.class).setup();
        quiz = screen.get();
    }

    private static int resId(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private ImageView button(int i) {
        return quiz.findViewById(BUTTONS[i]);
    }

    private int rightButton() {
        for (int i = 0; i < 4; i++) {
            // Matches the resource id each button's drawable was created from against the asked
            // item's picture.
            if (resId(button(i).getDrawable()) == fruits.getLetterQuiz(quiz.index)) {
                return i;
            }
        }
        throw new AssertionError("no button shows the item");
    }

    private String spoken() {
        // Moves the main looper on by 120 ms before reading the engine's last text; the text is
        // not cleared here, so callers clear it when they need fresh speech.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        return shadowOf(quiz.textToSpeech).getLastSpokenText();
    }

    @Test
    public void wrongHidesRightScoresAndNextQuestionComes() {
        assertEquals(fruits.getLetterText(quiz.index), spoken());
        Set<Integer> pictures = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            pictures.add(resId(button(i).getDrawable()));
        }
        assertEquals(4, pictures.size());

        int right = rightButton();
        // The next button round the four is wrong: if button 3 is right, (3 + 1) % 4 picks button
        // 0.
        ImageView wrong = button((right + 1) % 4);
        wrong.performClick();
        assertEquals(View.INVISIBLE, wrong.getVisibility());
        assertEquals("0", quiz.txtHeart.getText().toString());

        button(right).performClick();
        button(right).performClick();
        assertEquals(R.drawable.a_quiz_button1, resId(button(right).getBackground()));
        assertEquals("1", quiz.txtHeart.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, button(i).getVisibility());
            assertEquals(R.drawable.a_quiz_button, resId(button(i).getBackground()));
        }

        // Clearing first makes the check below see only what btnVoice said.
        shadowOf(quiz.textToSpeech).clearLastSpokenText();
        quiz.btnVoice.performClick();
        assertEquals(fruits.getLetterText(quiz.index), spoken());

        quiz.btnHome.performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void leavingReleasesThePlayersAndTheSpeechEngine() {
        // a phone's player throws when a released player is used
        shadowOf(quiz.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // A right answer plays a sound and leads to a delayed next question, so the release is
        // tested with that work still pending.
        button(rightButton()).performClick();
        quiz.btnHome.performClick();
        screen.destroy();
        // The 500 ms idle runs the pending question switch after destroy; all three players must
        // then be in END, the state that release leaves them in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (MediaPlayer player : new MediaPlayer[] {quiz.mediaPlayer, quiz.correctMedia, quiz.incorrectMedia}) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
        assertTrue(shadowOf(quiz.textToSpeech).isShutdown());
    }

    @Test
    public void noItemIsAskedTwiceBeforeAllWereAsked() {
        Set<Integer> asked = new HashSet<>();
        // Over getSize() questions, ten here, Set.add returns false on the first index that is
        // asked a second time.
        for (int question = 0; question < fruits.getSize(); question++) {
            assertTrue(asked.add(quiz.index));
            button(rightButton()).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
