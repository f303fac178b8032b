/*
 * Concrete binding for the enter-password dialog: one pass over the inflated tree collects every
 * view that has an id, and the private constructor casts them into the parent's fields. The layout
 * has no variables or expressions, so the only binding state is a single dirty flag. Construction
 * sets it and executeBindings clears it, always under a lock on this binding. hasPendingBindings
 * is therefore true only between an invalidation and the next executeBindings.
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

public class NewEnterPasswordDialogBindingImpl extends NewEnterPasswordDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots; slot 0 holds the root view, so the numbering starts at 1 and
     * runs to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_dl, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvSub, 3);
        sViewsWithIds.put(R.id.tvError, 4);
        sViewsWithIds.put(R.id.tvHint, 5);
        sViewsWithIds.put(R.id.edtPasscode, 6);
        sViewsWithIds.put(R.id.view1_dl, 7);
        sViewsWithIds.put(R.id.view2_dl, 8);
        sViewsWithIds.put(R.id.tvCancel, 9);
        sViewsWithIds.put(R.id.tvOk, 10);
    }
    // views
    @NonNull
    private final RelativeLayout rootView;

    public NewEnterPasswordDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NewEnterPasswordDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order. For example R.id.edtPasscode
        // maps to slot 6, so bindings[6] becomes edtPasscode and bindings[4] becomes tvError;
        // reordering either side without the other would cast the wrong view.
        super(bindingComponent, root, 0
            , (MyEditText) bindings[6]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[7]
            , (View) bindings[8]
            );
        this.rootView = (RelativeLayout) bindings[0];
        // The root view's tag is cleared before setRootTag stores this binding on it.
        this.rootView.setTag(null);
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
