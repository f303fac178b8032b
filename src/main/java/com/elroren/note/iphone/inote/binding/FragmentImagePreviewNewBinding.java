/*
 * Lets a screen reach the views of fragment_image_preview_new by field and inflate that layout.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_image_preview_new. The library builds the concrete subclass, which maps the
 * views and calls the protected constructor once, and the fields are final from then on.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.elroren.note.iphone.inote.R;

/**
 * Typed handles to fragment_image_preview_new: the root, a back icon, a zoomable PhotoView and two
 * text buttons. The rlHeader parameter is not stored.
 */
public abstract class FragmentImagePreviewNewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvDone;


    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
     * no fields.
     */
    protected FragmentImagePreviewNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ConstraintLayout rootLayout, PhotoView photoView, LinearLayout rlHeader, TextView tvBack, TextView tvDone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        // rootLayout is the layout's root itself, slot 0 in the subclass, so it is the same view
        // the binding holds as its root.
        this.rootLayout = rootLayout;
        this.photoView = photoView;
        this.tvBack = tvBack;
        this.tvDone = tvDone;
    }

    @NonNull
    public static FragmentImagePreviewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentImagePreviewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout's registered binding class must extend FragmentImagePreviewNewBinding, or the
        // generic return throws ClassCastException.
        return inflateInternal(inflater, R.layout.fragment_image_preview_new, root, attachToRoot, component);
    }
}
