/*
 * Exposes the settings screen's views: switches for dark mode, password, drag-to-move and the
 * checklist option, and rows for password change, rate, update, share, feedback and privacy. It
 * also holds a TemplateView and several divider views. It inflates fragment_setting through
 * DataBindingUtil, and SettingFragmentBindingImpl maps the layout's 40 slots into the 39
 * constructor parameters.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.elroren.common.ads.interf.nativetemplates.TemplateView;
import com.elroren.note.iphone.inote.R;

public abstract class SettingFragmentBinding extends ViewDataBinding {
  /**
   * Assigned from the checkListDone parameter, so the field name differs from the layout id.
   */
  public final SwitchButton checkListSwitch;

  public final View dividerDarkMode;

  public final ImageView imgBack;

  public final View iv77;

  public final TemplateView nativeView;

  public final RelativeLayout rlChangePassword;

  public final RelativeLayout rlFeedback;

  public final RelativeLayout rlPrivacy;

  public final RelativeLayout rlRateApp;

  public final RelativeLayout rlShare;

  public final RelativeLayout rlUpdate;

  public final TextView setting;

  public final SwitchButton switchDarkMode;

  public final SwitchButton switchDragToMove;

  public final SwitchButton switchPassword;

  public final View view11;

  public final View view4;

  public final View view66;

  public final View view8;

  public final View view9;

  public final View viewPass;

  /**
   * Parameters are sorted by name as strings, so view11 comes before view4.
   * SettingFragmentBindingImpl's super call must list its views in exactly this order.
   */
  protected SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton checkListDone, View dividerDarkMode, ImageView imgBack, ImageView imgNext5,
      ImageView imgNext6, ImageView imgNext8, View iv77, LinearLayout llBack, LinearLayout llRoot,
      TemplateView nativeView, RelativeLayout rlChangePassword, RelativeLayout rlChecklist,
      RelativeLayout rlDarkMode, RelativeLayout rlDragToMove, RelativeLayout rlFeedback,
      RelativeLayout rlPassowrd, RelativeLayout rlPrivacy, RelativeLayout rlRateApp,
      RelativeLayout rlShare, RelativeLayout rlUpdate, TextView rvRate, TextView setting,
      SwitchButton switchDarkMode, SwitchButton switchDragToMove, SwitchButton switchPassword,
      TextView tvChange, TextView tvDarkMode, TextView tvDragToMove, TextView tvHideNoti,
      TextView tvPassword, TextView tvPrivacy, TextView tvRateApp, TextView tvShare, View view11,
      View view4, View view66, View view8, View view9, View viewPass) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every field here is final, so each one must be assigned in this constructor.
    this.checkListSwitch = checkListDone;
    this.dividerDarkMode = dividerDarkMode;
    this.imgBack = imgBack;
    this.iv77 = iv77;
    this.nativeView = nativeView;
    this.rlChangePassword = rlChangePassword;
    this.rlFeedback = rlFeedback;
    this.rlPrivacy = rlPrivacy;
    this.rlRateApp = rlRateApp;
    this.rlShare = rlShare;
    this.rlUpdate = rlUpdate;
    this.setting = setting;
    this.switchDarkMode = switchDarkMode;
    this.switchDragToMove = switchDragToMove;
    this.switchPassword = switchPassword;
    this.view11 = view11;
    this.view4 = view4;
    this.view66 = view66;
    this.view8 = view8;
    this.view9 = view9;
    this.viewPass = viewPass;
  }

  public static SettingFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates through DataBindingUtil, which builds the binding class registered for
    // fragment_setting.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }
}
