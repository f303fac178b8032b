/*
 * Binding for new_image_note_element_item: it exposes the single ImageView and inflates the layout
 * through ViewDataBinding.inflateInternal. A concrete subclass maps the view and calls the
 * protected constructor.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroren.note.iphone.inote.R;

public abstract class NewImageNoteElementItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    protected NewImageNoteElementItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    @NonNull
    public static NewImageNoteElementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewImageNoteElementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view joins root only when attachToRoot is true; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_image_note_element_item, root, attachToRoot, component);
    }
}
