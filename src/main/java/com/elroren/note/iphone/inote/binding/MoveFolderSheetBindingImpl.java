/*
 * Collects the bottom sheet's nine views with mapBindings and passes them to
 * MoveFolderSheetBinding. There are no variables or expressions, so the dirty flag only records
 * whether invalidateAll has run since the last executeBindings.
 */
package com.elroren.note.iphone.inote.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elroren.note.iphone.inote.R;

public class MoveFolderSheetBindingImpl extends MoveFolderSheetBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 are found by id; slot 0 is the root LinearLayout, found by its tag.
    sViewsWithIds.put(R.id.ivNotePreview, 1);
    sViewsWithIds.put(R.id.tvHeaderTitle, 2);
    sViewsWithIds.put(R.id.tvHeaderSubTitle, 3);
    sViewsWithIds.put(R.id.ivClose, 4);
    sViewsWithIds.put(R.id.rlCreateNew, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.tvFolderName, 7);
    sViewsWithIds.put(R.id.rvFolder, 8);
  }

  private final LinearLayout mboundView0;

  /**
   * Every bit is set at first; the constructor's invalidateAll replaces the value with 1.
   */
  private long mDirtyFlags = -1L;

  public MoveFolderSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 9 slots: the root plus the eight ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MoveFolderSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameters, so tvFolderName from slot 7 sits between
    // rvFolder and tvHeaderSubTitle. A view type changed in the layout must be matched here, or
    // the cast fails at runtime.
    super(bindingComponent, root, 0, (android.view.View) bindings[6], (android.widget.ImageView) bindings[4], (com.makeramen.roundedimageview.RoundedImageView) bindings[1], (android.widget.RelativeLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[8], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once mapping has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind ();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Returns true for any id without storing the value.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no field change requests a rebind.
    return false;
  }
}
