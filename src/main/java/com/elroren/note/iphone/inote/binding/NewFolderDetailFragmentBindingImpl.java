/*
 * Concrete binding for the folder detail screen: one pass over the inflated tree collects the root
 * and the twenty-two views with ids listed below, and the private constructor casts each into the
 * parent's parameters. The layout declares no variables or expressions, so the only binding state
 * is one dirty flag. Construction and invalidateAll set that flag and executeBindings clears it,
 * each time under a lock on this binding. A rebind therefore changes no view; it only makes
 * hasPendingBindings return false again.
 */
package com.elroren.note.iphone.inote.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elroren.note.iphone.inote.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class NewFolderDetailFragmentBindingImpl extends NewFolderDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots; slot 0 is kept for the root view, so the ids take 1 to 22.
     * These slot numbers must agree with the indices read in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.tvNoteShow, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.tvBack, 4);
        sViewsWithIds.put(R.id.flMore, 5);
        sViewsWithIds.put(R.id.myScrollViewAllNote, 6);
        sViewsWithIds.put(R.id.tvMain, 7);
        sViewsWithIds.put(R.id.rlSearch, 8);
        sViewsWithIds.put(R.id.edit_result, 9);
        sViewsWithIds.put(R.id.ic, 10);
        sViewsWithIds.put(R.id.llPinNote, 11);
        sViewsWithIds.put(R.id.tvPinHome, 12);
        sViewsWithIds.put(R.id.ivShowPin, 13);
        sViewsWithIds.put(R.id.expandableLayout, 14);
        sViewsWithIds.put(R.id.rv_note_pin, 15);
        sViewsWithIds.put(R.id.tvNote, 16);
        sViewsWithIds.put(R.id.rv_note, 17);
        sViewsWithIds.put(R.id.flBanner, 18);
        sViewsWithIds.put(R.id.bottom, 19);
        sViewsWithIds.put(R.id.viewX, 20);
        sViewsWithIds.put(R.id.tvNoteSize, 21);
        sViewsWithIds.put(R.id.ivCreateNote, 22);
    }

    public NewFolderDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus twenty-two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private NewFolderDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For instance R.id.rv_note
        // has slot 17, so bindings[17] becomes rvNote, and bindings[0], the root, becomes
        // rootLayout; a wrong index either throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[19]
            , (TextView) bindings[9]
            , (ExpandableLayout) bindings[14]
            , (FrameLayout) bindings[18]
            , (FrameLayout) bindings[5]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[22]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[11]
            , (NestedScrollView) bindings[6]
            , (RelativeLayout) bindings[8]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[15]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[21]
            , (TextView) bindings[12]
            , (View) bindings[20]
            );
        // rootLayout is the root view, so its tag is cleared here before setRootTag stores this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings stays true until the
        // first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    // dirty flag
    private long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return true;
    }

    /**
     * The local field count passed up is 0, so no observable fields are registered and no change
     * is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
