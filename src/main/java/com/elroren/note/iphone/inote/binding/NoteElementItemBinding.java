/*
 * Exposes the views of a note element row: a divider, an icon, a rounded note image, the item
 * container and three texts. It inflates new_note_element_item through DataBindingUtil. The class
 * declares no variables, so nothing here sets values on these views.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elroren.note.iphone.inote.R;

public abstract class NoteElementItemBinding extends ViewDataBinding {
  public final View divider;

  public final ImageView ivIcon;

  public final RoundedImageView ivNote;

  public final ConstraintLayout llItem;

  public final TextView tvInfo;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  protected NoteElementItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivIcon, RoundedImageView ivNote,
      ConstraintLayout llItem, TextView tvTitle, TextView tvSubTitle,
      TextView tvInfo) {
    // Each argument is stored as given, so the class that maps the layout decides which view fills
    // each parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.ivNote = ivNote;
    this.llItem = llItem;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvInfo = tvInfo;
  }

  public static NoteElementItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteElementItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal builds whatever binding class is registered for new_note_element_item.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_note_element_item, root, attachToRoot, component);
  }
}
