/*
 * Static helpers for screen measurement and plane geometry: a cached display size, the
 * straight-line distance between two points, and their midpoint as a PointD.
 */
package com.evlalor.movieeffectphotoeditor.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class Utils {
    private static Point point = null;

    // this method returns how much pixels your screen has horizontally and vertically
    public static Point getDisplayWidthPixels(Context context) {
        // The size is read once into a static field; later calls return that same Point object,
        // whatever context is passed.
        if (point != null)
            return point;
        else {
            // The cast means the first call must pass an Activity context.
            WindowManager wm = ((Activity) context).getWindowManager();
            point = new Point();
            wm.getDefaultDisplay().getSize(point);
            return point;
        }
    }

    public static double lineSpace(double x1, double y1, double x2, double y2) {
        // Example: points (3,4) and (0,0) give sqrt(9 + 16) = 5.
        x1 -= x2;
        y1 -= y2;
        return Math.sqrt(x1 * x1 + y1 * y1);
    }

    public static PointD getMidpointCoordinate(double x1, double y1, double x2, double y2) {
        PointD result = new PointD(x1, y1);
        result.set((x1 + x2) / 2, (y1 + y2) / 2);
        return result;
    }
}
