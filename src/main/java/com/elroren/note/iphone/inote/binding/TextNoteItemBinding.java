/*
 * Binding type for a text note item, new_text_note_element_item, exposing a MultilineEditText and
 * the ivCheckList image view. TextNoteItemBindingImpl supplies both from the looked-up views, and
 * inflate creates it through ViewDataBinding.inflateInternal.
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

import com.elroren.note.iphone.widget.MultilineEditText;

public abstract class TextNoteItemBinding extends ViewDataBinding {
    @NonNull
    public final MultilineEditText edtText;
    @NonNull
    public final ImageView ivCheckList;

    /**
     * edtText comes first, then ivCheckList; TextNoteItemBindingImpl passes bindings[2] and
     * bindings[1] in that order.
     */
    protected TextNoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultilineEditText edtText
        , ImageView ivCheckList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtText = edtText;
        this.ivCheckList = ivCheckList;
    }
    /**
     * Adds DataBindingUtil's default component.
     */
    @NonNull
    public static TextNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates into root only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static TextNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<TextNoteItemBinding>inflateInternal(inflater, com.elroren.note.iphone.inote.R.layout.new_text_note_element_item, root, attachToRoot, bindingComponent);
    }
}
