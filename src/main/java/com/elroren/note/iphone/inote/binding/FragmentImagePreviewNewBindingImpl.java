/*
 * Builds and holds the binding for fragment_image_preview_new. The public constructor asks
 * mapBindings for a six-slot array, and the private one feeds slots 0 to 5 to the superclass. It
 * then clears the root's tag, registers the binding on the root and marks a pass pending. Each
 * pass only resets mDirtyFlags, which executeBindings, hasPendingBindings and invalidateAll read
 * and write inside synchronized blocks.
 */
package com.elroren.note.iphone.inote.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.elroren.note.iphone.inote.R;

/**
 * Binding with no variables for fragment_image_preview_new. Its root is a ConstraintLayout.
 */
public class FragmentImagePreviewNewBindingImpl extends FragmentImagePreviewNewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts fully set, and invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the casts in the private constructor. img_back_note in
        // slot 2 is what the superclass stores as ivBack.
        sViewsWithIds.put(R.id.rlHeader, 1);
        sViewsWithIds.put(R.id.img_back_note, 2);
        sViewsWithIds.put(R.id.tvBack, 3);
        sViewsWithIds.put(R.id.tvDone, 4);
        sViewsWithIds.put(R.id.photoView, 5);
    }

    public FragmentImagePreviewNewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 6 is one past the highest slot, 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so clearing the flag is the whole pass.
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
        // Schedules executeBindings for a later frame.
        requestRebind();
    }

    private FragmentImagePreviewNewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[0] is the root and is passed as rootLayout. The other indices must agree with
        // sViewsWithIds.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (PhotoView) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        // rootLayout was assigned by the superclass constructor, so it can be used here. This
        // clears the marker tag that mapBindings matched on the root.
        this.rootLayout.setTag(null);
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
        // Always false: the binding tracks zero observable fields.
        return false;
    }
}
