package com.elroren.common.ads.interf.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/** Colours a TemplateView may be given. */
public class NativeTemplateStyle {

    private ColorDrawable backgroundColor;

    public ColorDrawable getBackgroundColor() {
        return backgroundColor;
    }
}
