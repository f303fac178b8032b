/*
 * Binding type for the canvas note item layout, new_canvas_note_element_item, whose only view with
 * an id is a DrawView. inflate passes that layout id to ViewDataBinding.inflateInternal, and
 * CanvasNoteItemBindingImpl supplies the looked-up views through the protected constructor.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.divyanshu.draw.widget.DrawView;

public abstract class CanvasNoteItemBinding extends ViewDataBinding {

    protected CanvasNoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawView drawView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Fills in DataBindingUtil's default component, so callers need only the inflater, the parent
     * and the attach flag.
     */
    @NonNull
    public static CanvasNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated tree is added to root; root may be null, which leaves
     * the tree unattached.
     */
    @NonNull
    @Deprecated
    public static CanvasNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CanvasNoteItemBinding>inflateInternal(inflater, com.elroren.note.iphone.inote.R.layout.new_canvas_note_element_item, root, attachToRoot, bindingComponent);
    }
}
