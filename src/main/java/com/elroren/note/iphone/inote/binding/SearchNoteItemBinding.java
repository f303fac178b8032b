/*
 * Binding type for a search result row, search_note_element_item. It exposes the root
 * ConstraintLayout as rootLayout, together with a lock icon, a note preview, the title, value and
 * folder texts, and a divider. SearchNoteItemBindingImpl passes the views by position into the
 * protected constructor, and inflate builds it through ViewDataBinding.inflateInternal.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class SearchNoteItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final RoundedImageView ivNotePreview;
    /**
     * The row's root view, bindings[0]; SearchNoteItemBindingImpl clears its tag through this
     * field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvFolderName;
    @NonNull
    public final TextView tvTitleNote;
    /**
     * From R.id.tvValueNote, slot 3.
     */
    @NonNull
    public final TextView tvValueNote;

    /**
     * Parameters are in alphabetical order of name; SearchNoteItemBindingImpl's casts must follow
     * the same order.
     */
    protected SearchNoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ImageView ivFolder
        , ImageView ivLock
        , RoundedImageView ivNotePreview
        , ConstraintLayout rootLayout
        , TextView tvFolderName
        , TextView tvTitleNote
        , TextView tvValueNote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.ivLock = ivLock;
        this.ivNotePreview = ivNotePreview;
        this.rootLayout = rootLayout;
        this.tvFolderName = tvFolderName;
        this.tvTitleNote = tvTitleNote;
        this.tvValueNote = tvValueNote;
    }
    /**
     * Defaults the component to DataBindingUtil's.
     */
    @NonNull
    public static SearchNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates search_note_element_item; attachToRoot true adds it to root.
     */
    @NonNull
    @Deprecated
    public static SearchNoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<SearchNoteItemBinding>inflateInternal(inflater, com.elroren.note.iphone.inote.R.layout.search_note_element_item, root, attachToRoot, bindingComponent);
    }
}
