/*
 * Holds typed references to the views of the create-folder dialog layout, so callers can reach
 * them without looking each one up by id. The fields are final and set once, by the constructor,
 * which a concrete subclass calls with views it has already found. inflate supplies the default
 * binding component and hands off to inflateWithComponent, which inflates the layout and returns
 * whichever binding the library builds for it.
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

public abstract class NewDialogCreateFolderBinding extends ViewDataBinding {
  @NonNull
  public final MyEditText edtFolder;

  @NonNull
  public final TextView tvCancel;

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
  protected NewDialogCreateFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText edtFolder, RelativeLayout rootDl, TextView tvCancel, TextView tvOk, TextView tvSub,
      TextView tvTitle, View view1Dl, View view2Dl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtFolder = edtFolder;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.view1Dl = view1Dl;
    this.view2Dl = view2Dl;
  }

  @NonNull
  public static NewDialogCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set globally through DataBindingUtil and may be null, which
    // the Nullable component parameter below allows.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewDialogCreateFolderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding class from the layout id. Its result is this class only
    // while new_dialog_create_folder maps to this class.
    return inflateInternal(inflater, R.layout.new_dialog_create_folder, root, attachToRoot, component);
  }
}
