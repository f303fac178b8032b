/*
 * Renders a MoveFolderItem into one folder-choice row: its name goes into tvFolderName and its
 * divider flag sets the divider's visibility. setFolder and invalidateAll OR bits into mDirtyFlags
 * and call requestRebind. The library later runs executeBindings, which takes and clears the flags
 * under the lock and writes the views only when a folder-related bit was set. mapBindings finds
 * divider and tvFolderName by their layout tags and ivFolder by id, so the constructor clears
 * those tags before registering on the root.
 */
package com.elroren.note.iphone.inote.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elroren.note.iphone.movefolder.MoveFolderItem;
import com.elroren.note.iphone.inote.R;

/**
 * Row binding whose only variable is folder. Flag bit 1 is set by setFolder, bit 2 by the initial
 * invalidateAll, and either one makes executeBindings write the views.
 */
public class NewItemChooseFolderBindingImpl extends NewItemChooseFolderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 2 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only ivFolder is found by id. Slots 1 and 2 come from tags in the layout, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.ivFolder, 3);
    }

    public NewItemChooseFolderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 covers slots 0 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a setFolder during the view writes
            // sets bit 1 again and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String folderName = null;
        // Read once into a local so both getters below use the same object.
        MoveFolderItem folder = this.folder;
        // Mask 3 takes bits 1 and 2. For example, right after construction dirtyFlags is 2 and
        // after setFolder it is 3, and both give a non-zero result.
        long dirtyFolder = dirtyFlags & 3;
        // Kept only when no folder bit is set, and in that case the views are not written.
        int dividerVisibility = View.VISIBLE;
        if (dirtyFolder != 0) {
            boolean dividerVisible;
            // Example: a folder whose getDividerVisible() is false gives INVISIBLE; a null folder
            // behaves the same and leaves folderName null.
            if (folder != null) {
                folderName = folder.getName();
                dividerVisible = folder.getDividerVisible();
            } else {
                dividerVisible = false;
            }
            if (dirtyFolder != 0) {
                if (dividerVisible) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (!dividerVisible) {
                // INVISIBLE keeps the divider's space in the row, unlike GONE.
                dividerVisibility = View.INVISIBLE;
            }
        }
        // True after setFolder or invalidateAll. When neither has run, both views keep what they
        // last showed.
        if ((3 & dirtyFlags) != 0) {
            this.divider.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.tvFolderName, folderName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setFolder(@Nullable MoveFolderItem folder) {
        // Stored before the flag, so the pass that bit 1 triggers reads this folder.
        this.folder = folder;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property-change listeners on this binding that variable id 1, folder, changed.
        notifyPropertyChanged(1);
        // Several setFolder calls before the pass only OR the same bit, and the pass renders the
        // last folder stored.
        super.requestRebind();
    }

    private NewItemChooseFolderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (View) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        // divider and tvFolderName carried the tags mapBindings used to find them; they are
        // cleared like the root's.
        this.divider.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvFolderName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 falls inside mask 3, so the first pass writes both views even if setFolder was
            // never called, giving an invisible divider and a null name.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the id of the folder variable (DataBinderMapperImpl.convertBrIdToString).
        if (variableId == 1) {
            setFolder((MoveFolderItem) variable);
            return true;
        }
        // Any other variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the count passed up is 0, so nothing here
        // triggers a rebind.
        return false;
    }
}
