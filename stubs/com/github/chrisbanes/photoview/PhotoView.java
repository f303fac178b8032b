package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for PhotoView 2.x, which is not served: the zoomable image view of PhotoView 1.2.4,
 * which is served under its old package.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
