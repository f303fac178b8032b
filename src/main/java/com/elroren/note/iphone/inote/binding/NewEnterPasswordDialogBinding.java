/*
 * Holds typed references to the views of the enter-password dialog layout, among them a MyEditText
 * for the passcode and the error and hint text views, so callers need no id lookups. A concrete
 * subclass finds the views and passes them to the constructor, which sets each final field once.
 * inflate supplies the default binding component and hands off to inflateWithComponent, which
 * inflates the layout and returns the binding the library builds for it.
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

import com.elroren.note.iphone.inote.R;
import com.elroren.note.iphone.widget.MyEditText;

public abstract class NewEnterPasswordDialogBinding extends ViewDataBinding {
  @NonNull
  public final MyEditText edtPasscode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1Dl;

  @NonNull
  public final View view2Dl;

  /**
   * Views are assigned by position, so a subclass must pass them in exactly this order;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected NewEnterPasswordDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyEditText edtPasscode, RelativeLayout rootDl, TextView tvCancel,
      TextView tvError, TextView tvHint, TextView tvOk, TextView tvSub, TextView tvTitle,
      View view1Dl, View view2Dl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPasscode = edtPasscode;
    this.tvCancel = tvCancel;
    this.tvError = tvError;
    this.tvHint = tvHint;
    this.tvOk = tvOk;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.view1Dl = view1Dl;
    this.view2Dl = view2Dl;
  }

  @NonNull
  public static NewEnterPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set through DataBindingUtil and may be null.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewEnterPasswordDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds. Its result is this class
    // only while new_enter_password_dialog maps to this class.
    return inflateInternal(inflater, R.layout.new_enter_password_dialog, root, attachToRoot, component);
  }
}
