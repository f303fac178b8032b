/*
 * Declares the view fields and the item variable for a folder list row, and inflates that row's
 * layout. setItem is left abstract for FolderItemBindingImpl, which pushes the item's values into
 * the views. The three-argument inflate forwards to the four-argument one with DataBindingUtil's
 * default component.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroren.note.iphone.folderlist.FolderItem;
import com.elroren.note.iphone.inote.R;

public abstract class FolderItemBinding extends ViewDataBinding {
  public final View divider;

  public final TextView folderCountText;

  public final TextView folderNameText;

  /**
   * The folder last passed to setItem; null until then, which the binding shows as an empty row.
   */
  protected FolderItem item;

  protected FolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView folderCountText, ImageView folderIcon, ImageView folderIconBg,
      TextView folderNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.folderCountText = folderCountText;
    this.folderNameText = folderNameText;
  }

  public abstract void setItem(FolderItem item);

  public static FolderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently has as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FolderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates new_item_folder through DataBindingUtil, which builds the binding
    // class registered for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_item_folder, root, attachToRoot, component);
  }
}
