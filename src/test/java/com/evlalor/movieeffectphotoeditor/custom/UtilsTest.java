/*
 * Checks the geometry helpers with small exact numbers, and that the display-size helper agrees
 * with the activity's display metrics.
 */
package com.evlalor.movieeffectphotoeditor.custom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void distanceAndMidpoint() {
        // A 3-4-5 triangle: from (0,0) to (3,4) the distance is 5; the midpoint of (0,0) and (4,2)
        // is (2,1).
        assertEquals(5.0, Utils.lineSpace(0, 0, 3, 4), 1e-9);
        PointD mid = Utils.getMidpointCoordinate(0, 0, 4, 2);
        assertEquals(2.0, mid.getX(), 1e-9);
        assertEquals(1.0, mid.getY(), 1e-9);
    }

    @Test
    public void displaySizeOfAnActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        Point size = Utils.getDisplayWidthPixels(activity);

        // Compared with the resources' metrics rather than fixed numbers, so the test holds for
        // any configured screen.
        assertEquals(metrics.widthPixels, size.x);
        assertEquals(metrics.heightPixels, size.y);
    }
}
