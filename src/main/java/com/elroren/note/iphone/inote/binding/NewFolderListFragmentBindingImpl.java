/*
 * Concrete, variable-free binding for new_folder_list_fragment. The public constructor has
 * mapBindings collect the root and twenty ids into a 21-slot array. The private constructor
 * reorders those slots into the superclass's alphabetical parameter list, clears the root's tag,
 * attaches the binding to the root and calls invalidateAll. The layout binds no expressions, so
 * each pass through executeBindings only clears mDirtyFlags, and onFieldChange never asks for a
 * rebind.
 */
package com.elroren.note.iphone.inote.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elroren.common.ads.interf.nativetemplates.TemplateView;
import com.elroren.note.iphone.inote.R;

public class NewFolderListFragmentBindingImpl extends NewFolderListFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set, and the constructor's invalidateAll replaces them with 1. hasPendingBindings
     * therefore reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 20 are the indexes cast in the private constructor. Changing one here
        // without changing the matching cast hands the wrong view to a field.
        sViewsWithIds.put(R.id.myScrollViewAllNote, 1);
        sViewsWithIds.put(R.id.tvMain, 2);
        sViewsWithIds.put(R.id.rlSearch, 3);
        sViewsWithIds.put(R.id.edtSearch, 4);
        sViewsWithIds.put(R.id.ivSearch, 5);
        sViewsWithIds.put(R.id.rlSettings, 6);
        sViewsWithIds.put(R.id.iv11, 7);
        sViewsWithIds.put(R.id.tvFolderName, 8);
        sViewsWithIds.put(R.id.ivViewSetting, 9);
        sViewsWithIds.put(R.id.tvNote, 10);
        sViewsWithIds.put(R.id.rvFolder, 11);
        sViewsWithIds.put(R.id.rl_recent_deleted, 12);
        sViewsWithIds.put(R.id.folderSize, 13);
        sViewsWithIds.put(R.id.imgDelete, 14);
        sViewsWithIds.put(R.id.ivFolder, 15);
        sViewsWithIds.put(R.id.nativeView, 16);
        sViewsWithIds.put(R.id.bottomBar, 17);
        sViewsWithIds.put(R.id.viewExit3, 18);
        sViewsWithIds.put(R.id.ivAddFolder, 19);
        sViewsWithIds.put(R.id.ivAddNote, 20);
    }

    public NewFolderListFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 21 covers slots 0 to 20. A slot whose id is not in the tree stays null, and casting null
        // passes it through unchanged.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass has nothing to write, so it only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass runs.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind defers the pass instead of running it here.
        requestRebind();
    }

    private NewFolderListFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each bindings index must line up with the superclass parameter at the same position. A
        // swap between same-typed views compiles silently.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[17], (TextView) bindings[4], (TextView) bindings[13], (RelativeLayout) bindings[0], (ImageView) bindings[14], (ImageView) bindings[7], (ImageView) bindings[19], (ImageView) bindings[20], (ImageView) bindings[15], (ImageView) bindings[5], (ImageView) bindings[9], (NestedScrollView) bindings[1], (TemplateView) bindings[16], (RelativeLayout) bindings[12], (RelativeLayout) bindings[3], (RelativeLayout) bindings[6], (RecyclerView) bindings[11], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[10], (View) bindings[18]);
        // bindings[0] is the root: this clears its tag before setRootTag stores the binding on it.
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the count passed up is 0.
        return false;
    }
}
