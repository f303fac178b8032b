/*
 * Variable-free binding for font_list_dialog_fragment. mapBindings fills a five-slot array from
 * the root tag and the four ids in sViewsWithIds. The private constructor passes slots 1 to 4 up,
 * keeps slot 0 as the LinearLayout root and leaves a pass pending through invalidateAll. After
 * construction the dirty flag is only set to 1 or cleared, always under the instance lock.
 */
package com.elroren.note.iphone.inote.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elroren.note.iphone.inote.R;

public class FontListDialogFragmentBindingImpl extends FontListDialogFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at first. The constructor's invalidateAll overwrites this with 1.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root from slot 0. It is read only in the constructor, to clear its tag.
     */
    private final LinearLayout mRoot;

    static {
        sViewsWithIds = new SparseIntArray();
        // ivClose is filled from the view with id img_back_note in slot 2, not from llClose in
        // slot 1.
        sViewsWithIds.put(R.id.llClose, 1);
        sViewsWithIds.put(R.id.img_back_note, 2);
        sViewsWithIds.put(R.id.tvHeaderTitle, 3);
        sViewsWithIds.put(R.id.rvFont, 4);
    }

    public FontListDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 covers slots 0 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the pending flag.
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
        // Schedules a pass rather than running executeBindings now.
        requestRebind();
    }

    private FontListDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast throws ClassCastException if the view in that slot has a different type.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3]);
        this.mRoot = (LinearLayout) bindings[0];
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
        // No observable fields are registered, because the count passed up is 0, so this never
        // triggers a rebind.
        return false;
    }
}
