/*
 * Holds typed references to the folder-list views in new_folder_list_fragment and inflates that
 * layout. A concrete subclass walks the inflated tree and calls the protected constructor with
 * twenty-one views in alphabetical parameter order. This class keeps the views callers use, such
 * as the search row, settings row, folder list, ad view and add buttons, as public final fields.
 * Both inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.new_folder_list_fragment.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elroren.common.ads.interf.nativetemplates.TemplateView;
import com.elroren.note.iphone.inote.R;

/**
 * Typed handles to the views of the new_folder_list_fragment layout, including the native ad
 * TemplateView. Only thirteen of the constructor's views are kept as fields.
 */
public abstract class NewFolderListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView folderSize;
    @NonNull
    public final TextView tvFolderName;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivViewSetting;
    @NonNull
    public final ImageView ivAddFolder;
    @NonNull
    public final ImageView ivAddNote;
    /**
     * A TemplateView from the app's ads package; this class only holds the reference.
     */
    @NonNull
    public final TemplateView nativeView;
    @NonNull
    public final RelativeLayout rlRecentDeleted;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RelativeLayout rlSettings;
    @NonNull
    public final RecyclerView rvFolder;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewExit3;
    /**
     * Arguments are positional and several share a type. The subclass must pass each view in the
     * position that matches its name, because swapping two ImageViews would still compile and
     * assign the wrong view.
     */
    protected NewFolderListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout bottomBar, TextView edtSearch, TextView folderSize, RelativeLayout fragNewFolderList, ImageView imgDelete, ImageView iv11, ImageView ivAddFolder, ImageView ivAddNote, ImageView ivFolder, ImageView ivSearch, ImageView ivViewSetting, NestedScrollView myScrollViewAllNote, TemplateView nativeView, RelativeLayout rlRecentDeleted, RelativeLayout rlSearch, RelativeLayout rlSettings, RecyclerView rvFolder, TextView tvFolderName, TextView tvMain, TextView tvNote, View viewExit3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.folderSize = folderSize;
        this.tvFolderName = tvFolderName;
        this.bottomBar = bottomBar;
        this.ivSearch = ivSearch;
        this.ivViewSetting = ivViewSetting;
        this.ivAddFolder = ivAddFolder;
        this.ivAddNote = ivAddNote;
        this.nativeView = nativeView;
        this.rlRecentDeleted = rlRecentDeleted;
        this.rlSearch = rlSearch;
        this.rlSettings = rlSettings;
        this.rvFolder = rvFolder;
        this.viewExit3 = viewExit3;
    }

    @NonNull
    public static NewFolderListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewFolderListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout must be registered to a NewFolderListFragmentBinding subclass, or the generic
        // return throws ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_folder_list_fragment, root, attachToRoot, component);
    }
}
