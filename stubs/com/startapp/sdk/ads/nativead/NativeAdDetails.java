// Stand-in for the StartApp (Start.io) SDK, which is not rebuilt: a blank native ad, with no text and no image.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public class NativeAdDetails {

    public Bitmap getImageBitmap() {
        return null;
    }

    public Bitmap getSecondaryImageBitmap() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getCategory() {
        return null;
    }

    public String getInstalls() {
        return null;
    }

    public void registerViewForInteraction(View view) {
    }
}
