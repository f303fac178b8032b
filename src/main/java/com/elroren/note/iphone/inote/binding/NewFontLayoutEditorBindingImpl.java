/*
 * Concrete binding for new_font_layout_editor with no variables. mapBindings resolves the
 * LinearLayout root into slot 0 and fifteen ids into slots 1 to 15. The private constructor
 * forwards slots 1 to 15 to the superclass in its parameter order, keeps slot 0 as mRoot and
 * leaves one pass pending. Passes only reset mDirtyFlags, always under the instance lock.
 */
package com.elroren.note.iphone.inote.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elroren.common.ads.interf.nativetemplates.TemplateView;
import com.elroren.note.iphone.inote.R;

public class NewFontLayoutEditorBindingImpl extends NewFontLayoutEditorBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Fully set until invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout from slot 0, used in the constructor to clear the layout's marker tag.
     */
    private final LinearLayout mRoot;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nativeView, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvHeading, 4);
        sViewsWithIds.put(R.id.tvSubHead, 5);
        sViewsWithIds.put(R.id.tvBody, 6);
        sViewsWithIds.put(R.id.tvMonospaced, 7);
        sViewsWithIds.put(R.id.tvBold, 8);
        sViewsWithIds.put(R.id.tvItalic, 9);
        sViewsWithIds.put(R.id.tvUnderline, 10);
        sViewsWithIds.put(R.id.tvStrikeThrough, 11);
        // These three ids are cast to ImageView in the private constructor, so those views must be
        // ImageViews or construction throws ClassCastException.
        sViewsWithIds.put(R.id.tvAlignLeft, 12);
        sViewsWithIds.put(R.id.tvAlignCenter, 13);
        sViewsWithIds.put(R.id.tvAlignRight, 14);
        sViewsWithIds.put(R.id.tvFont, 15);
    }

    public NewFontLayoutEditorBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 16 covers slots 0 through 15.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings for a later frame.
        requestRebind();
    }

    private NewFontLayoutEditorBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass's parameter order is not slot order: slot 13 feeds ivAlignCenter and slot
        // 12 feeds ivAlignLeft. Each index therefore has to be checked against sViewsWithIds.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (TemplateView) bindings[1], (ImageView) bindings[13], (ImageView) bindings[12], (ImageView) bindings[14], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[15], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[10]);
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings read on the root. setRootTag then stores this
        // binding on the view so it can be looked up later.
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the field count passed up is 0, so no observed field exists.
        return false;
    }
}
