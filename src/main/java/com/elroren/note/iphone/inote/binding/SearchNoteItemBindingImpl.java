/*
 * Concrete search row binding. mapBindings fills eight slots, and the constructor passes all of
 * them, root included, to the base, which keeps the root as rootLayout, so no local root field
 * exists here. With no variables, the binding state is only mDirtyFlags under the instance lock.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class SearchNoteItemBindingImpl extends SearchNoteItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven ids take slots 1 to 7; the root at slot 0 needs no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.ivLock, 1);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvTitleNote, 2);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvValueNote, 3);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.ivFolder, 4);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvFolderName, 5);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.divider, 6);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.ivNotePreview, 7);
    }

    public SearchNoteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is seven ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchNoteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the base's parameters: divider from bindings[6], ivFolder from
        // bindings[4], and rootLayout from bindings[0].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // rootLayout is the root view, so its lookup tag is cleared through the base field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind with one dirty bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock that hasPendingBindings and executeBindings take.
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
        // Nothing is stored; returns true for any id.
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
            // Clearing the flags completes the bind.
            mDirtyFlags = 0;
        }
    }
    /**
     * Stays all-ones until the constructor's invalidateAll sets 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
