/*
 * A FrameLayout that, at construction, inflates into itself a native-ad layout chosen by the
 * templateLayout XML attribute, or the default template when none is given. Inflation leaves the
 * ad container hidden behind a running shimmer placeholder, and showAd later stops the shimmer and
 * reveals the container. When this view itself is inflated from XML, onFinishInflate runs after
 * the template's children exist. It then looks up the ad's child views by id into public fields,
 * so callers can fill them.
 */
package com.elroren.common.ads.interf.nativetemplates;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

import com.elroren.note.iphone.inote.R;

public class TemplateView extends FrameLayout {

    /**
     * Layout resource inflated into this view, set from the templateLayout attribute before
     * inflation.
     */
    public int layoutId;
    public NativeTemplateStyle styles;

    /**
     * Filled by onFinishInflate; each field stays null when the inflated layout has no child with
     * the matching id.
     */
    public TextView headlineView;
    public TextView bodyView;
    public TextView advertiserView;
    public RatingBar ratingBar;
    public Button callToActionView;
    public ImageView iconView;
    public View mediaView;


    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateFromAttributes(context, attrs);
    }

    /**
     * True when the store is non-empty and the advertiser is null or empty. TextUtils.isEmpty
     * treats null as empty.
     */
    public boolean hasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();

        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    public void destroy() {
        styles.getBackgroundColor();
        throw null;
    }


    public void setStyles(NativeTemplateStyle styles) {
        destroy();
        throw null;
    }



    /**
     * Returns the templateLayout resource id, or default_template_view when the attribute is
     * unset; a subclass can override it to supply another layout.
     */
    protected int readLayoutId(TypedArray typedArray) {
        return typedArray.getResourceId(R.styleable.TemplateView_templateLayout, R.layout.default_template_view);
    }

    public void inflateFromAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);
        // Recycling in finally releases the TypedArray even if reading the id throws.
        try {
            layoutId = readLayoutId(attributes);
        } finally {
            attributes.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this view as root attaches the template's children directly under this
        // FrameLayout.
        inflater.inflate(layoutId, this);
        // Starts in the loading state, with the shimmer running and the ad container gone.
        hideAd();
    }

    private void hideAd() {
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer_container);
        FrameLayout container = findViewById(R.id.native_ad_view);
        // Only layouts with a shimmer container are hidden; without one, the ad container keeps
        // the visibility it was inflated with.
        if (shimmer != null) {
            shimmer.startShimmer();
            container.setVisibility(GONE);
        }
    }

    public void showAd() {
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer_container);
        FrameLayout container = findViewById(R.id.native_ad_view);
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(GONE);
        }
        // Runs whether or not a shimmer exists, so any layout used here must contain
        // native_ad_view.
        container.setVisibility(VISIBLE);
    }



    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
         headlineView = findViewById(R.id.headline);
         bodyView = findViewById(R.id.body);
         advertiserView = findViewById(R.id.advertiser);
         ratingBar = findViewById(R.id.rating_bar);
        // Disabled so the bar only displays the rating and takes no touch input.
        if (ratingBar != null) ratingBar.setEnabled(false);
         callToActionView = findViewById(R.id.cta);
         iconView = findViewById(R.id.icon);
         mediaView = findViewById(R.id.media_view);

    }

}
