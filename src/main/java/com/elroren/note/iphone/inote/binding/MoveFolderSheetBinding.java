/*
 * Exposes the views of the move-to-folder bottom sheet: the note preview, header title and
 * subtitle, close icon, create-new row, divider and folder list. It inflates
 * new_move_folder_bottom_sheet_fragment. MoveFolderSheetBindingImpl fills these fields from the
 * mapped view array, and the layout binds no data.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elroren.note.iphone.inote.R;

public abstract class MoveFolderSheetBinding extends ViewDataBinding {
  public final View divider;

  public final ImageView ivClose;

  /**
   * RoundedImageView comes from the roundedimageview library.
   */
  public final RoundedImageView ivNotePreview;

  public final RelativeLayout rlCreateNew;

  public final RecyclerView rvFolder;

  public final TextView tvHeaderSubTitle;

  public final TextView tvHeaderTitle;

  protected MoveFolderSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivClose, RoundedImageView ivNotePreview,
      RelativeLayout rlCreateNew, RecyclerView rvFolder, TextView tvFolderName,
      TextView tvHeaderSubTitle, TextView tvHeaderTitle) {
    // Views arrive by position, so this parameter order is what MoveFolderSheetBindingImpl's super
    // call must follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivNotePreview = ivNotePreview;
    this.rlCreateNew = rlCreateNew;
    this.rvFolder = rvFolder;
    this.tvHeaderSubTitle = tvHeaderSubTitle;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  public static MoveFolderSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoveFolderSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates through DataBindingUtil, which builds the binding class registered for this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_move_folder_bottom_sheet_fragment, root, attachToRoot, component);
  }
}
