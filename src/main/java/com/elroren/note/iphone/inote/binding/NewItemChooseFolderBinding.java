/*
 * Declares the binding for one new_item_choose_folder row: three views plus a MoveFolderItem
 * variable that the subclass renders. Callers inflate through ViewDataBinding.inflateInternal and
 * then pass a folder to setFolder. NewItemChooseFolderBindingImpl stores that folder in the
 * protected field and schedules the views to be rewritten.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elroren.note.iphone.movefolder.MoveFolderItem;
import com.elroren.note.iphone.inote.R;

public abstract class NewItemChooseFolderBinding extends ViewDataBinding {
    /**
     * Read by the subclass during executeBindings. Null passes a null name to the text view and
     * makes the divider invisible.
     */
    protected MoveFolderItem folder;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivFolder;
    @NonNull
    public final TextView tvFolderName;
    protected NewItemChooseFolderBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageView ivFolder, TextView tvFolderName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.ivFolder = ivFolder;
        this.tvFolderName = tvFolderName;
    }

    @NonNull
    public static NewItemChooseFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewItemChooseFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_item_choose_folder, root, attachToRoot, component);
    }

    /**
     * Null is accepted; the subclass renders it as a row with no name and a hidden divider.
     */
    public abstract void setFolder(@Nullable MoveFolderItem folder);
}
