/*
 * Fills a folder row from a FolderItem: the name text, the note count as text, and the divider's
 * visibility. setItem stores the item, marks bit 0x1 dirty and requests a rebind; invalidateAll
 * marks bit 0x2 instead. executeBindings takes and clears the flags under the lock and reads the
 * item once. It writes all three views if either bit was set.
 */
package com.elroren.note.iphone.inote.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elroren.note.iphone.inote.R;

public class FolderItemBindingImpl extends FolderItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the two icon views are looked up by id. Slots 0 to 3 are found by their binding tags
    // because they are the root or take bound values.
    sViewsWithIds.put(R.id.img8, 4);
    sViewsWithIds.put(R.id.ivFolder, 5);
  }

  /**
   * Every bit is set at first; the constructor's invalidateAll replaces the value with 2.
   */
  private long mDirtyFlags = -1L;

  private final RelativeLayout mboundView0;

  public FolderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FolderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.view.View) bindings[2], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[3]);
    // Clears the tags on the tag-mapped views once mapping has read them; the id-mapped icons keep
    // theirs.
    this.divider.setTag(null);
    this.folderCountText.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.folderNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidate and 0x1 marks a new item, so executeBindings tests both
        // together with 0x3.
        mDirtyFlags = 2;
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
  public void setItem(com.elroren.note.iphone.folderlist.FolderItem Item) {
    this.item = Item;
    synchronized(this) {
        // ORs rather than assigns, so a pending 0x2 from invalidateAll is kept.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing in one locked block means a setItem arriving during the pass leaves a
    // fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemNoteSize = null;
    com.elroren.note.iphone.folderlist.FolderItem item = this.item;
    int itemDividerVisibleViewVISIBLEViewINVISIBLE = 0;
    java.lang.String itemName = null;
    boolean itemDividerVisible = false;
    int itemNoteSize1 = 0;

    if ((dirtyFlags & 0x3L) != 0) {


        // With a null item the defaults stay: divider INVISIBLE, count "0" and a null name.
        if (item != null) {
          // read item.dividerVisible
          itemDividerVisible = item.isDividerVisible();
          // read item.noteSize
          itemNoteSize1 = item.getNoteSize();
          // read item.name
          itemName = item.getName();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemDividerVisible) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read item.dividerVisible ? View.VISIBLE : View.INVISIBLE
        itemDividerVisibleViewVISIBLEViewINVISIBLE = ((itemDividerVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

        // read (item.noteSize)
        itemNoteSize = ("" + itemNoteSize1);
    }
    // For an item with noteSize 12 and dividerVisible true, the count shows "12" and the divider
    // becomes VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {

      // INVISIBLE keeps the divider's space in the row, unlike GONE.
      this.divider.setVisibility(itemDividerVisibleViewVISIBLEViewINVISIBLE);
      TextViewBindingAdapter.setText(this.folderCountText, itemNoteSize);
      TextViewBindingAdapter.setText(this.folderNameText, itemName);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 2 is the id of the item variable (DataBinderMapperImpl.convertBrIdToString).
    if (variableId == 2) {
      // The cast throws ClassCastException if the value is not a FolderItem.
      setItem((com.elroren.note.iphone.folderlist.FolderItem) variable);
      return true;
    }
    // Other ids are refused, so the caller can tell the value was not taken.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The item is not observed, so changes made inside it show only after setItem or invalidateAll
    // runs again.
    return false;
  }
}
