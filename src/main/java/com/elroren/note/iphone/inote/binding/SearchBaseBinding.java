/*
 * Declares the fields of the search screen: query box, clear icon, close text, progress bar,
 * result area, result count text and result list. SearchBinding fills them. No inflate helper is
 * declared here; SearchBinding's public constructor builds the binding from an existing root view.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBaseBinding extends ViewDataBinding {
  public final ImageView clearImage;

  public final EditText edtSearch;

  public final ProgressBar progressBar;

  public final RelativeLayout resultLayout;

  public final RecyclerView rvResult;

  public final TextView textClose;

  public final TextView tvResult;

  protected SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtSearch, ImageView clearImage, ImageView ivSearch, ProgressBar progressBar,
      RelativeLayout resultLayout, RelativeLayout rlToolbar, RecyclerView rvResult,
      RelativeLayout searchLayout, TextView textClose, TextView tvResult, TextView tvTitle) {
    // Views arrive by position, so this parameter order is what SearchBinding's super call must
    // follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearImage = clearImage;
    this.edtSearch = edtSearch;
    this.progressBar = progressBar;
    this.resultLayout = resultLayout;
    this.rvResult = rvResult;
    this.textClose = textClose;
    this.tvResult = tvResult;
  }
}
