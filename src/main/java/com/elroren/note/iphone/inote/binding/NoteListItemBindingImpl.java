/*
 * Concrete binding for a note list row built on NoteElementItemBinding. mapBindings fills a
 * seven-slot array, and the constructor hands the root ConstraintLayout and six views with ids
 * (divider, ivLock, ivNotePreview and three TextViews) to the base in its parameter order. No
 * separate root field is kept; the root's tag is cleared through the base's llItem. mDirtyFlags
 * alone tracks pending binds.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class NoteListItemBindingImpl extends NoteElementItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are assigned by view id and matched against the bindings[] indices below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.ivLock, 1);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvTitleNote, 2);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvValueNote, 3);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvFolderName, 4);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.divider, 5);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.ivNotePreview, 6);
    }

    public NoteListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is six ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NoteListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must use the slot registered for that view. bindings[0] is the root
        // ConstraintLayout, which the base receives as llItem.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's plain lookup tag; setRootTag then records this binding on root.
        this.llItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is used; requestRebind is called outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the only work a bind does here.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initial all-ones value is overwritten with 0x1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
