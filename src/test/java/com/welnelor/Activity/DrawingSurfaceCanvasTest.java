/*
 * Checks under Robolectric that a DrawingSurfaceCanvas, built from the application context with
 * null attributes, reports no drawing until a down, move and up touch sequence has been dispatched
 * to it, after which getDrawingStatus turns true.
 */
package com.welnelor.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawingSurfaceCanvasTest {

    @Test
    public void reportsDrawingOnlyAfterAStroke() {
        DrawingSurfaceCanvas canvas = new DrawingSurfaceCanvas(RuntimeEnvironment.getApplication(), null);
        assertFalse(canvas.getDrawingStatus());

        // All three events share one down time, so the view sees them as a single gesture; their
        // event times are ten milliseconds apart.
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40f, 30f, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60f, 50f, 0));

        assertTrue(canvas.getDrawingStatus());
    }
}
