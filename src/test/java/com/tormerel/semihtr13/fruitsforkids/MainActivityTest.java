/*
 * Checks MainActivity's menu under Robolectric: the banner flipper, which screen each card starts,
 * the rating dialog behind the star button and its store link, the info button, and the dialog
 * that back opens before the menu closes. Started screens are not run; each is read from the
 * shadow's next started intent.
 */
package com.tormerel.semihtr13.fruitsforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hsalf.smilerating.SmileRating;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity menu;

    @Before
    public void openMenu() {
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks the view and returns the class name of the activity it started; each call takes that
     * intent off the queue.
     */
    private String opened(int viewId) {
        menu.findViewById(viewId).performClick();
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuShowsBannersAndEachCardOpensItsScreen() {
        ViewFlipper flipper = menu.findViewById(R.id.viewFlipper);
        assertEquals(4, flipper.getChildCount());
        assertTrue(flipper.isAutoStart());

        assertEquals(LearningActivity.class.getName(), opened(R.id.cardLearning));
        // The card ids do not match the screens they open: cardTrueFalse starts VideoActivity and
        // cardWriting starts Quiz2Activity.
        assertEquals(VideoActivity.class.getName(), opened(R.id.cardTrueFalse));
        assertEquals(QuizActivity.class.getName(), opened(R.id.cardQuiz));
        assertEquals(Quiz2Activity.class.getName(), opened(R.id.cardWriting));
    }

    @Test
    public void starOpensRatingDialogWhoseButtonOpensStorePage() {
        menu.findViewById(R.id.btnStar).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SmileRating rating = dialog.findViewById(R.id.smile_rating);
        int[] names = {R.string.terrible, R.string.bad, R.string.so_so, R.string.good, R.string.perfect};
        // TERRIBLE to GREAT run from 0 to 4, so smile serves both as the child index in the rating
        // row and as the index into names. Each child shows its face, a line break and then the
        // name, which is why the check uses endsWith.
        for (int smile = SmileRating.TERRIBLE; smile <= SmileRating.GREAT; smile++) {
            String shown = ((TextView) rating.getChildAt(smile)).getText().toString();
            assertTrue(shown, shown.endsWith(menu.getString(names[smile])));
        }

        // The rate button must start a view intent for the app's own store page and dismiss the
        // dialog.
        dialog.findViewById(R.id.btnDerece).performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.tormerel.semihtr13.fruitsforkids",
                store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void infoButtonOpensInfoScreenWithItsText() {
        assertEquals(InfoActivity.class.getName(), opened(R.id.btnInfo));
        // Robolectric does not launch the started InfoActivity, so one is built directly to check
        // its text.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertEquals(info.getString(R.string.info_text),
                ((TextView) info.findViewById(R.id.txtInfo)).getText().toString());
    }

    @Test
    public void backAsksBeforeClosing() {
        menu.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.cancel_button).performClick();
        // Idling the main looper runs any work that cancel posted before the dialog and the
        // activity are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(menu.isFinishing());
    }
}
