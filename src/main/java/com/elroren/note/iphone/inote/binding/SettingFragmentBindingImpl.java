/*
 * Builds the settings screen binding by mapping 40 view slots: the root RelativeLayout in slot 0,
 * found by its tag, and 39 views found by id. The private constructor casts each slot in
 * SettingFragmentBinding's parameter order, clears the root's tag, registers the binding on the
 * root and schedules a pass with invalidateAll. No variables or expressions exist, so mDirtyFlags
 * only says whether a pass is due.
 */
package com.elroren.note.iphone.inote.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elroren.note.iphone.inote.R;

public class SettingFragmentBindingImpl extends SettingFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the super call reads. Adding a view means a new id
        // here, a larger count in mapBindings and a matching argument in the right position.
        sViewsWithIds.put(R.id.ll_root, 1);
        sViewsWithIds.put(R.id.ll_back, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.setting, 4);
        sViewsWithIds.put(R.id.rlDarkMode, 5);
        sViewsWithIds.put(R.id.switchDarkMode, 6);
        sViewsWithIds.put(R.id.tvDarkMode, 7);
        sViewsWithIds.put(R.id.dividerDarkMode, 8);
        sViewsWithIds.put(R.id.rl_checklist, 9);
        sViewsWithIds.put(R.id.checkListDone, 10);
        sViewsWithIds.put(R.id.tv_hide_noti, 11);
        sViewsWithIds.put(R.id.view4, 12);
        sViewsWithIds.put(R.id.rlPassowrd, 13);
        sViewsWithIds.put(R.id.tvPassword, 14);
        sViewsWithIds.put(R.id.switchPassword, 15);
        sViewsWithIds.put(R.id.view66, 16);
        sViewsWithIds.put(R.id.rlDragToMove, 17);
        sViewsWithIds.put(R.id.tvDragToMove, 18);
        sViewsWithIds.put(R.id.switchDragToMove, 19);
        sViewsWithIds.put(R.id.iv77, 20);
        sViewsWithIds.put(R.id.rlChangePassword, 21);
        sViewsWithIds.put(R.id.tvChange, 22);
        sViewsWithIds.put(R.id.viewPass, 23);
        sViewsWithIds.put(R.id.nativeView, 24);
        sViewsWithIds.put(R.id.rlRateApp, 25);
        sViewsWithIds.put(R.id.tvRateApp, 26);
        sViewsWithIds.put(R.id.rlUpdate, 27);
        sViewsWithIds.put(R.id.rlShare, 28);
        sViewsWithIds.put(R.id.img_next5, 29);
        sViewsWithIds.put(R.id.tvShare, 30);
        sViewsWithIds.put(R.id.view8, 31);
        sViewsWithIds.put(R.id.rl_feedback, 32);
        sViewsWithIds.put(R.id.img_next6, 33);
        sViewsWithIds.put(R.id.rvRate, 34);
        sViewsWithIds.put(R.id.view9, 35);
        sViewsWithIds.put(R.id.rlPrivacy, 36);
        sViewsWithIds.put(R.id.img_next8, 37);
        sViewsWithIds.put(R.id.view11, 38);
        sViewsWithIds.put(R.id.tvPrivacy, 39);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mboundView0;

    public SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 40 slots: the root plus 39 ids, so the highest index used is 39, for tvPrivacy.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the sorted parameter list, not slot order. The first is checkListDone
        // from slot 10 and the last is viewPass from slot 23. Each cast must match the view's type
        // in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0, (com.suke.widget.SwitchButton) bindings[10], (android.view.View) bindings[8], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[29], (android.widget.ImageView) bindings[33], (android.widget.ImageView) bindings[37], (android.view.View) bindings[20], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[1], (com.elroren.common.ads.interf.nativetemplates.TemplateView) bindings[24], (android.widget.RelativeLayout) bindings[21], (android.widget.RelativeLayout) bindings[9], (android.widget.RelativeLayout) bindings[5], (android.widget.RelativeLayout) bindings[17], (android.widget.RelativeLayout) bindings[32], (android.widget.RelativeLayout) bindings[13], (android.widget.RelativeLayout) bindings[36], (android.widget.RelativeLayout) bindings[25], (android.widget.RelativeLayout) bindings[28], (android.widget.RelativeLayout) bindings[27], (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[4], (com.suke.widget.SwitchButton) bindings[6], (com.suke.widget.SwitchButton) bindings[19], (com.suke.widget.SwitchButton) bindings[15], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[39], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[30], (android.view.View) bindings[38], (android.view.View) bindings[12], (android.view.View) bindings[16], (android.view.View) bindings[31], (android.view.View) bindings[35], (android.view.View) bindings[23]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind ();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for any id and stores nothing.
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
