/*
 * Concrete binding for the create-folder dialog: one pass over the inflated tree finds every view
 * with an id, and the private constructor passes them, cast to their types, to the abstract
 * parent's constructor. The layout has no variables or expressions, so binding work comes down to
 * one dirty flag. Construction sets it and requests a rebind, and executeBindings only clears it.
 * Every read or write of that flag locks on this binding.
 */
package com.elroren.note.iphone.inote.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elroren.note.iphone.inote.R;
import com.elroren.note.iphone.widget.MyEditText;

public class NewDialogCreateFolderBindingImpl extends NewDialogCreateFolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root
     * view, so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_dl, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSub, 3);
        sViewsWithIds.put(R.id.edtFolder, 4);
        sViewsWithIds.put(R.id.view1_dl, 5);
        sViewsWithIds.put(R.id.view2_dl, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
        sViewsWithIds.put(R.id.tvOk, 8);
    }
    // views
    @NonNull
    private final RelativeLayout rootView;

    public NewDialogCreateFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewDialogCreateFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the parameter type in the parent's order. For example
        // R.id.edtFolder was given slot 4, so bindings[4] becomes edtFolder; a wrong index would
        // throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (MyEditText) bindings[4]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[5]
            , (View) bindings[6]
            );
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
