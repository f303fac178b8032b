/*
 * Binding type for the create-password dialog layout, new_create_password_dialog. It exposes the
 * passcode, confirm and hint inputs, the cancel, ok and error texts, and the view1Dl and view2Dl
 * views as public final fields. CreatePasswordDialogBindingImpl looks the views up and calls the
 * protected constructor in its parameter order. inflate gets that instance from
 * ViewDataBinding.inflateInternal.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroren.note.iphone.widget.MyEditText;

public abstract class CreatePasswordDialogBinding extends ViewDataBinding {
    @NonNull
    public final MyEditText editConfirmPassword;
    /**
     * Taken from R.id.edtHint, slot 7.
     */
    @NonNull
    public final MyEditText editHint;
    /**
     * Taken from R.id.edtPasscode, slot 5.
     */
    @NonNull
    public final MyEditText editPasscode;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final View view1Dl;
    @NonNull
    public final View view2Dl;

    /**
     * CreatePasswordDialogBindingImpl passes the views by position, so changing this order means
     * changing its casts too; mismatched types throw ClassCastException.
     */
    protected CreatePasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyEditText editConfirmPassword
        , MyEditText editHint
        , MyEditText editPasscode
        , RelativeLayout rootDl
        , TextView tvCancel
        , TextView tvError
        , TextView tvOk
        , TextView tvSub
        , TextView tvTitle
        , View view1Dl
        , View view2Dl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editConfirmPassword = editConfirmPassword;
        this.editHint = editHint;
        this.editPasscode = editPasscode;
        this.tvCancel = tvCancel;
        this.tvError = tvError;
        this.tvOk = tvOk;
        this.view1Dl = view1Dl;
        this.view2Dl = view2Dl;
    }
    /**
     * Defaults the binding component from DataBindingUtil.
     */
    @NonNull
    public static CreatePasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates new_create_password_dialog and returns its binding; a null root
     * leaves the tree unattached.
     */
    @NonNull
    @Deprecated
    public static CreatePasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CreatePasswordDialogBinding>inflateInternal(inflater, com.elroren.note.iphone.inote.R.layout.new_create_password_dialog, root, attachToRoot, bindingComponent);
    }
}
