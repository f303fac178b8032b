/*
 * Gives callers typed references to views of the deleted_note_fragment layout and a way to inflate
 * it. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.deleted_note_fragment. The data binding library then builds a concrete subclass, such
 * as DeletedNoteFragmentBindingImpl, which maps the inflated views and calls the protected
 * constructor once. Each field is final, so it is assigned there and never replaced.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elroren.note.iphone.inote.R;

public abstract class DeletedNoteFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flMore;
    @NonNull
    public final RelativeLayout toolBar;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView rvNote;
    @NonNull
    public final TextView tvBack;
    /**
     * Parameters arrive in the order DeletedNoteFragmentBindingImpl passes its bindings slots. Only
     * five of them are kept as fields.
     */
    protected DeletedNoteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flMore, RelativeLayout toolBar, ImageView imgBack, RecyclerView rvNote, RelativeLayout relativeLayout, TextView tvBack, TextView tvMain, TextView tvNoteShow) {
        // _localFieldCount is how many observable fields ViewDataBinding tracks for this binding;
        // DeletedNoteFragmentBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.flMore = flMore;
        this.toolBar = toolBar;
        this.imgBack = imgBack;
        this.rvNote = rvNote;
        this.tvBack = tvBack;
    }

    @NonNull
    public static DeletedNoteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with whatever DataBindingUtil currently holds as its default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeletedNoteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic, so the layout's registered binding class must be a
        // DeletedNoteFragmentBinding, or the return throws ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.deleted_note_fragment, root, attachToRoot, component);
    }
}
