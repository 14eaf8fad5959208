/*
 * Feeds CanvasView hand-built touch events and checks its path: a stroke's bounds span the touched
 * points, clearCanvas empties it, and a move too small on both axes is dropped.
 */
package com.tormerel.semihtr13.fruitsforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CanvasViewTest {

    /**
     * Down and event times are both 0 and there is no meta state; only action and position vary.
     */
    private static void touch(CanvasView view, int action, float x, float y) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void touchesDrawOneStrokeAndClearEmptiesIt() {
        CanvasView view = new CanvasView(RuntimeEnvironment.getApplication(), null);
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 103, 102);
        touch(view, MotionEvent.ACTION_MOVE, 160, 140);
        touch(view, MotionEvent.ACTION_UP, 160, 140);

        RectF bounds = new RectF();
        // With exact set to false the box may also take in curve control points; it runs from the
        // down point to the last move.
        view.path.computeBounds(bounds, false);
        assertEquals(new RectF(100, 100, 160, 140), bounds);

        view.clearCanvas();
        assertTrue(view.path.isEmpty());
    }

    @Test
    public void moveUnderToleranceOnBothAxesIsDropped() {
        CanvasView view = new CanvasView(RuntimeEnvironment.getApplication(), null);
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        // A step of 3 on both axes is dropped, so mx and my stay at 100; the step of 4 on y alone
        // below is kept.
        touch(view, MotionEvent.ACTION_MOVE, 103, 103);
        assertEquals(100, view.mx, 0);
        assertEquals(100, view.my, 0);
        touch(view, MotionEvent.ACTION_MOVE, 100, 104);
        assertEquals(104, view.my, 0);
        assertFalse(view.path.isEmpty());
    }
}
