/*
 * Binds the note-editing screen's header, note list, controller and overview views to the fields
 * of NoteFragmentBinding, with no data expressions. The public constructor runs mapBindings to
 * collect nine views into an array, and the private one hands them to the superclass by slot
 * index. It then calls invalidateAll, which schedules one bind pass. mDirtyFlags is the only
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the object's lock.
 */
package com.elroren.note.iphone.inote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elroren.note.iphone.inote.R;

public class EditNoteDetailBinding extends NoteFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is left for the root, which
     * mapBindings finds by its tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlHeader, 1);
        sViewsWithIds.put(R.id.img_back_note, 2);
        sViewsWithIds.put(R.id.tvBack_note, 3);
        sViewsWithIds.put(R.id.ivMore, 4);
        sViewsWithIds.put(R.id.tvDone, 5);
        sViewsWithIds.put(R.id.rvNote, 6);
        sViewsWithIds.put(R.id.controllerView, 7);
        sViewsWithIds.put(R.id.overviewView, 8);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public EditNoteDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the slot count: the root plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EditNoteDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each index and cast
        // must agree with the id table. For example, rlHeader is slot 1 and is cast to
        // LinearLayout, so a different view type in the layout fails here at runtime.
        super(bindingComponent, root, 0
            , (com.elroren.note.iphone.widget.EditNoteDetailControllerView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elroren.note.iphone.widget.EditNoteOverviewControllerView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.elroren.note.iphone.widget.TouchyRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so executing only clears the flag. hasPendingBindings then
        // stays false until invalidateAll runs again.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; the exact bits carry no meaning in this class.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind ();
    }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }
}
