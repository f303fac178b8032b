/*
 * Holds the title view of a font list row and inflates item_font_list; FontItemBindingImpl
 * supplies the binding logic.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroren.note.iphone.inote.R;

public abstract class FontItemBinding extends ViewDataBinding {
  /**
   * No value is bound to this view by the layout.
   */
  public final TextView tvTitle;

  protected FontItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public static FontItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FontItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates through DataBindingUtil, which builds the binding class registered for
    // item_font_list.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_font_list, root, attachToRoot, component);
  }
}
