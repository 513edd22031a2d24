package com.welnelor.Utils;

import android.graphics.Color;

public class Colors {

    // Perceived brightness of the color; above the threshold it counts as light
    public static boolean isLight(int color) {
        // Weighted RGB distance; pure white gives 255 and pure black 0, so mid grey 128 falls just
        // below 130 and counts as dark.
        return Math.sqrt(Color.red(color) * Color.red(color) * 0.241
                + Color.green(color) * Color.green(color) * 0.691
                + Color.blue(color) * Color.blue(color) * 0.068) > 130.0;
    }

}
