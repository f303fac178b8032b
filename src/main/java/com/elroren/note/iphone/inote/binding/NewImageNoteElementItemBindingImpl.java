/*
 * Minimal concrete binding for new_image_note_element_item. mapBindings fills two slots, the
 * FrameLayout root at 0 and the ImageView at 1. The constructor passes slot 1 up, clears the
 * root's tag, attaches itself to the root and leaves a pass pending that does nothing but clear
 * the flag. The flag is read and written only under the instance lock.
 */
package com.elroren.note.iphone.inote.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elroren.note.iphone.inote.R;

public class NewImageNoteElementItemBindingImpl extends NewImageNoteElementItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Fully set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mRoot;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
    }

    public NewImageNoteElementItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 2 covers the root slot and ivImage's slot 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a pass rather than running it now.
        requestRebind();
    }

    private NewImageNoteElementItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1]);
        // mRoot is read only here, to clear the root's tag before setRootTag.
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so no field change is ever observed.
        return false;
    }
}
