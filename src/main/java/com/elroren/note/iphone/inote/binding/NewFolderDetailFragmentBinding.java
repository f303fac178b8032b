/*
 * Exposes typed references to the views of the new_folder_detail_fragment layout: two
 * RecyclerViews, an ExpandableLayout from the expandablelayout library, two FrameLayouts, and the
 * image and text views around them. A concrete subclass finds the views and passes them to the
 * constructor. The constructor keeps sixteen of the twenty-three views it receives in public final
 * fields, and only those are reachable through the binding. inflate supplies the default binding
 * component and hands off to inflateWithComponent, which inflates the layout and returns the
 * binding the library builds for it.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elroren.note.iphone.inote.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class NewFolderDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flMore;

  /**
   * Unlike in the two dialog bindings, the layout's root has a public field here; the subclass
   * passes its root view, slot 0, into it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivCreateNote;

  @NonNull
  public final ImageView ivShowPin;

  @NonNull
  public final LinearLayout llPinNote;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvNote;

  @NonNull
  public final RecyclerView rvNotePin;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteSize;

  @NonNull
  public final View viewX;

  /**
   * Views are matched by position, so a subclass must pass all twenty-three in exactly this order,
   * including the seven that no field keeps; _localFieldCount goes to ViewDataBinding.
   */
  protected NewFolderDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottom, TextView editResult,
      ExpandableLayout expandableLayout, FrameLayout flBanner, FrameLayout flMore,
      RelativeLayout rootLayout, ImageView ic, ImageView imgBack, ImageView ivCreateNote,
      ImageView ivShowPin, LinearLayout llPinNote, NestedScrollView myScrollViewAllNote,
      RelativeLayout rlSearch, RecyclerView rvNote, RecyclerView rvNotePin,
      RelativeLayout toolBar, TextView tvBack, TextView tvMain, TextView tvNote,
      TextView tvNoteShow, TextView tvNoteSize, TextView tvPinHome, View viewX) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableLayout = expandableLayout;
    this.flBanner = flBanner;
    this.flMore = flMore;
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.ivCreateNote = ivCreateNote;
    this.ivShowPin = ivShowPin;
    this.llPinNote = llPinNote;
    this.rlSearch = rlSearch;
    this.rvNote = rvNote;
    this.rvNotePin = rvNotePin;
    this.tvBack = tvBack;
    this.tvMain = tvMain;
    this.tvNote = tvNote;
    this.tvNoteSize = tvNoteSize;
    this.viewX = viewX;
  }

  @NonNull
  public static NewFolderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set through DataBindingUtil and may be null.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewFolderDetailFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is this class only while new_folder_detail_fragment maps to this binding class.
    return inflateInternal(inflater, R.layout.new_folder_detail_fragment, root, attachToRoot, component);
  }
}
