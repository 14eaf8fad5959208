/*
 * Plays Quiz2Activity under Robolectric: btnVoice shows the asked item's picture and the four
 * buttons carry four different names. A wrong button hides and scores nothing; the right one
 * scores once, and 500 ms later a new question comes with every button reset. A second test
 * answers 40 questions and checks that none repeats the one just asked.
 */
package com.tormerel.semihtr13.fruitsforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Quiz2ActivityTest {

    private final ResourceAnimals fruits = new ResourceAnimals();
    private Quiz2Activity quiz;

    @Before
    public void open() {
        // the phone's part: the media that MediaPlayer.create is handed
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // setup takes the activity through to resume, so the first question is already on screen.
        quiz = Robolectric.buildActivity(Quiz2Activity.class).setup().get();
    }

    private TextView[] buttons() {
        return new TextView[] {quiz.btn1, quiz.btn2, quiz.btn3, quiz.btn4};
    }

    private TextView rightButton() {
        for (TextView button : buttons()) {
            if (button.getText().toString().equals(fruits.getLetterText(quiz.index))) {
                return button;
            }
        }
        throw new AssertionError("no button shows the item's name");
    }

    private static int resId(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void wrongHidesRightScoresAndNextQuestionComes() {
        assertEquals(fruits.getLetterQuiz(quiz.index), resId(quiz.btnVoice.getDrawable()));
        Set<String> names = new HashSet<>();
        for (TextView button : buttons()) {
            names.add(button.getText().toString());
        }
        assertEquals(4, names.size());

        TextView right = rightButton();
        // Any button other than the right one will do: btn2 when btn1 is right, otherwise btn1.
        TextView wrong = right == quiz.btn1 ? quiz.btn2 : quiz.btn1;
        wrong.performClick();
        assertEquals(View.INVISIBLE, wrong.getVisibility());
        assertEquals("0", quiz.txtHeart.getText().toString());

        right.performClick();
        // The second tap on the right button must not score again: the count stays at 1.
        right.performClick();
        assertEquals(R.drawable.a_quiz_button1, resId(right.getBackground()));
        assertEquals("1", quiz.txtHeart.getText().toString());
        // Moving the main looper's clock on by 500 ms runs the delayed switch to the next
        // question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (TextView button : buttons()) {
            assertEquals(View.VISIBLE, button.getVisibility());
            assertEquals(R.drawable.a_quiz_button, resId(button.getBackground()));
        }
        assertEquals(fruits.getLetterQuiz(quiz.index), resId(quiz.btnVoice.getDrawable()));

        quiz.btnHome.performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void aQuestionNeverRepeatsTheOneBefore() {
        // Forty rounds, answering right each time; each new index must differ from the one just
        // asked, while an item may still come back later.
        for (int question = 0; question < 40; question++) {
            int before = quiz.index;
            rightButton().performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertNotEquals(before, quiz.index);
        }
    }
}
