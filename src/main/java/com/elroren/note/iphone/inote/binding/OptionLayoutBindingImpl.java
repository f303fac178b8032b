/*
 * Concrete option sheet binding. mapBindings walks the inflated tree into a 34-slot array; the
 * private constructor casts slots 1 to 33 into the base parameters and keeps the root LinearLayout
 * from slot 0. Slot numbers in sViewsWithIds and indices in the constructor's casts form one
 * contract, so both change together. The layout binds no variables; mDirtyFlags, guarded by the
 * instance lock, is set by invalidateAll and cleared by executeBindings.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class OptionLayoutBindingImpl extends OptionLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each of the 33 view ids to a slot from 1 to 33; slot 0 is the root, which has no
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.ivClose, 1);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvHeaderTitle, 2);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvHeaderSubTitle, 3);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.ivNotePreview, 4);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.rlScan, 5);
        // Uses the underscored id rl_pin; the base field is rlPin.
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.rl_pin, 6);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.imgPin, 7);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvPin, 8);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.rlLock, 9);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.ivLock, 10);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvLock, 11);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.rlRestore, 12);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.ivRestore, 13);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvResote, 14);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.rlDelete, 15);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.ivDelete2, 16);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.rlCopyText, 17);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.ivCopyText, 18);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvCopyText, 19);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.rlChangeNoteFont, 20);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvChangeNoteFont, 21);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvChangeNoteFontDes, 22);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.rlClearContent, 23);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.ivClearContent, 24);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvClearContent, 25);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.rlShareNote, 26);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.ivShare, 27);
        // tv_share feeds the base's tvShare field through bindings[28].
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tv_share, 28);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.rlWordCount, 29);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvCount, 30);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.tvWordCount, 31);
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.rlChangeFolder, 32);
        // This is the highest slot, 33, so the array needs length 34.
        sViewsWithIds.put(com.elroren.note.iphone.inote.R.id.nativeView, 33);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OptionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is 33 mapped ids plus the root; an id added above with slot 34 would need this raised
        // to 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private OptionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the base's alphabetical parameter order rather than slot order: imgPin gets
        // bindings[7], ivClearContent gets bindings[24], and ivClose gets bindings[1]. Each cast
        // type must match the view in the layout, or the constructor throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[27]
            , (com.elroren.common.ads.interf.nativetemplates.TemplateView) bindings[33]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            );
        // Slot 0, the root LinearLayout, is held here as mboundView0 so its lookup tag can be
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root for DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices, because nothing in this layout is bound to data.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays pending until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is held; the result is true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire bind.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer sets all bits; it runs after super() and before the constructor body, whose
     * invalidateAll then sets 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
