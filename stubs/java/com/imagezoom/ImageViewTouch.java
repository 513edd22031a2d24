/* Stand-in for the ImageViewTouch widget (package com.imagezoom, not served): a plain ImageView. */
package com.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouch extends ImageView {
    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
