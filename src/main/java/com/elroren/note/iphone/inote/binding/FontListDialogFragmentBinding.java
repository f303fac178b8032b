/*
 * Exposes three views of font_list_dialog_fragment, a close icon, a list and a header text, and
 * inflates that layout through ViewDataBinding.inflateInternal. A concrete subclass supplies the
 * views through the protected constructor. The linearLayout argument is accepted but not stored,
 * so callers cannot reach it through this class.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elroren.note.iphone.inote.R;

public abstract class FontListDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvFont;
    @NonNull
    public final TextView tvHeaderTitle;


    /**
     * Positional parameters: FontListDialogFragmentBindingImpl passes four views after the field
     * count, in this exact order.
     */
    protected FontListDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, LinearLayout linearLayout, RecyclerView rvFont, TextView tvHeaderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rvFont = rvFont;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    @NonNull
    public static FontListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FontListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout's registered binding class must be a FontListDialogFragmentBinding, or the
        // generic return throws ClassCastException.
        return inflateInternal(inflater, R.layout.font_list_dialog_fragment, root, attachToRoot, component);
    }
}
