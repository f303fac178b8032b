/*
 * Concrete binding for deleted_note_fragment that has no variables and binds no expressions. The
 * public constructor has mapBindings walk the inflated tree into an eight-slot array. The private
 * constructor hands those slots to the superclass in its parameter order, tags the root and calls
 * invalidateAll, so one pass is pending. executeBindings, hasPendingBindings and invalidateAll
 * share mDirtyFlags under the instance lock, and because nothing is bound, a pass only clears it.
 */
package com.elroren.note.iphone.inote.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elroren.note.iphone.inote.R;

public class DeletedNoteFragmentBindingImpl extends DeletedNoteFragmentBinding {
    /**
     * There are no included layouts, so only the root tag and the ids below are resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 1, so a pass is
     * pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the bindings array. Slots 1 to 7 are used, and slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.tvNoteShow, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.tvBack, 4);
        sViewsWithIds.put(R.id.flMore, 5);
        sViewsWithIds.put(R.id.tvMain, 6);
        sViewsWithIds.put(R.id.rv_note, 7);
    }

    public DeletedNoteFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 8 is one more than the highest slot, 7. A slot whose id is not in the tree stays null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to write, so the pass only marks itself done, and
            // hasPendingBindings then returns false.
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
        // requestRebind schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    private DeletedNoteFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[5], (RelativeLayout) bindings[1], (ImageView) bindings[3], (RecyclerView) bindings[7], (RelativeLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[2]);
        // bindings[0] is the root view. Its tag is cleared after mapBindings has read it, and
        // setRootTag then attaches this binding to the view.
        ((RelativeLayout) bindings[0]).setTag(null);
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
        // Returns false because zero local fields were passed to the superclass, so no observed
        // field can ask for a rebind.
        return false;
    }
}
