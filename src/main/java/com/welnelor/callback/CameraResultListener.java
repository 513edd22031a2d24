/*
 * Single-method callback through which a Bitmap result reaches the listener.
 */
package com.welnelor.callback;

import android.graphics.Bitmap;

public interface CameraResultListener {
    void onCameraResult(Bitmap bitmap);
}
