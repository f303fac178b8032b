/*
 * Binding type for the change-password dialog layout, new_change_password_dialog. It exposes the
 * dialog's inputs, buttons, error text and the view1Dl and view2Dl views as public final fields.
 * ChangePasswordDialogBindingImpl looks up every view that has an id and passes them into the
 * protected constructor in parameter order. inflate has ViewDataBinding.inflateInternal build that
 * instance.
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

public abstract class ChangePasswordDialogBinding extends ViewDataBinding {
    @NonNull
    public final MyEditText editHint;
    @NonNull
    public final MyEditText editNewPassword;
    @NonNull
    public final MyEditText editConfirmPassword;
    /**
     * Comes from R.id.edtCurrentPass (slot 4), whose id differs from this field's name.
     */
    @NonNull
    public final MyEditText editCurrentPassword;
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
     * Parameter order is tied to the casts in ChangePasswordDialogBindingImpl. Reordering here
     * alone would put views in the wrong fields, or throw ClassCastException where the types
     * differ.
     */
    protected ChangePasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyEditText editHint
        , MyEditText editNewPassword
        , MyEditText editConfirmPassword
        , MyEditText editCurrentPassword
        , RelativeLayout rootDl
        , TextView tvCancel
        , TextView tvError
        , TextView tvOk
        , TextView tvTitle
        , View view1Dl
        , View view2Dl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editHint = editHint;
        this.editNewPassword = editNewPassword;
        this.editConfirmPassword = editConfirmPassword;
        this.editCurrentPassword = editCurrentPassword;
        this.tvCancel = tvCancel;
        this.tvError = tvError;
        this.tvOk = tvOk;
        this.view1Dl = view1Dl;
        this.view2Dl = view2Dl;
    }
    /**
     * Supplies DataBindingUtil's default component to the four-argument overload.
     */
    @NonNull
    public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates new_change_password_dialog; the tree is attached to root only when root is non-null
     * and attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ChangePasswordDialogBinding>inflateInternal(inflater, com.elroren.note.iphone.inote.R.layout.new_change_password_dialog, root, attachToRoot, bindingComponent);
    }
}
