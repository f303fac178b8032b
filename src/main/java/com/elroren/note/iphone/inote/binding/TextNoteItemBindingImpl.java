/*
 * Concrete text note item binding. mapBindings fills three slots; the MultilineEditText and
 * ImageView go to the base, and the root LinearLayout is kept as mboundView0. The only state is
 * mDirtyFlags, which invalidateAll sets and executeBindings clears under the instance lock.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class TextNoteItemBindingImpl extends TextNoteItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ivCheckList gets slot 1 and edtText slot 2, read back by the constructor's casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.ivCheckList, 1);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.edtText, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TextNoteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is two ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextNoteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elroren.note.iphone.widget.MultilineEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the lookup tag from the root before setRootTag records the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole layout dirty.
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
        // Any id is reported as set; nothing is kept.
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
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwritten with 0x1 by the constructor's invalidateAll, which runs after this initializer.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
