/*
 * Concrete create-password dialog binding. mapBindings fills 12 slots; the constructor casts slots
 * 1 to 11 into the base fields in parameter order and keeps the root RelativeLayout from slot 0 as
 * mboundView0. mDirtyFlags is the only state, guarded by the instance lock. invalidateAll sets it
 * and requests a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class CreatePasswordDialogBindingImpl extends CreatePasswordDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number is the index the private constructor reads; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.root_dl, 1);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvTitle, 2);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvSub, 3);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvError, 4);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.edtPasscode, 5);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.edtConfirmPassword, 6);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.edtHint, 7);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.view1_dl, 8);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.view2_dl, 9);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvCancel, 10);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvOk, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CreatePasswordDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 12: eleven mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CreatePasswordDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: editConfirmPassword comes first from bindings[6]
        // (R.id.edtConfirmPassword), then editHint from bindings[7] and editPasscode from
        // bindings[5].
        super(bindingComponent, root, 0
            , (com.elroren.note.iphone.widget.MyEditText) bindings[6]
            , (com.elroren.note.iphone.widget.MyEditText) bindings[7]
            , (com.elroren.note.iphone.widget.MyEditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes DataBindingUtil.getBinding(root) find this instance.
        setRootTag(root);
        // Starts with the single dirty bit set and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written inside the lock; requestRebind runs after the lock is released.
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
        // Nothing is stored, and the result is true for any id.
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
            // Resets to 0, so hasPendingBindings answers false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, before invalidateAll narrows it to 0x1 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
