/*
 * Binding type for the option sheet layout, new_option_layout. The layout has a header with a
 * close button, title, subtitle and note preview. It has a row for each action (scan, pin, lock,
 * restore, delete, copy text, note font, clear content, share, change folder), a word count and a
 * TemplateView. Each row is a RelativeLayout exposed as a public final field, alongside some of
 * its icon and text views. OptionLayoutBindingImpl supplies all views by position, and inflate
 * builds that instance through ViewDataBinding.inflateInternal.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elroren.common.ads.interf.nativetemplates.TemplateView;

public abstract class OptionLayoutBinding extends ViewDataBinding {
    /**
     * Filled from bindings[7], the slot for R.id.imgPin.
     */
    @NonNull
    public final ImageView imgPin;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final RoundedImageView ivNotePreview;
    @NonNull
    public final ImageView ivShare;
    /**
     * Slot 33, the highest slot in the id table.
     */
    @NonNull
    public final TemplateView nativeView;
    @NonNull
    public final RelativeLayout rlChangeFolder;
    @NonNull
    public final RelativeLayout rlChangeNoteFont;
    @NonNull
    public final RelativeLayout rlClearContent;
    @NonNull
    public final RelativeLayout rlCopyText;
    @NonNull
    public final RelativeLayout rlDelete;
    @NonNull
    public final RelativeLayout rlLock;
    /**
     * Looked up by R.id.rl_pin, slot 6; the id's spelling differs from the field name.
     */
    @NonNull
    public final RelativeLayout rlPin;
    @NonNull
    public final RelativeLayout rlRestore;
    @NonNull
    public final RelativeLayout rlScan;
    @NonNull
    public final RelativeLayout rlShareNote;
    @NonNull
    public final TextView tvHeaderSubTitle;
    @NonNull
    public final TextView tvHeaderTitle;
    @NonNull
    public final TextView tvLock;
    @NonNull
    public final TextView tvPin;
    /**
     * Comes from R.id.tv_share, slot 28.
     */
    @NonNull
    public final TextView tvShare;
    /**
     * Slot 31; tvCount at slot 30 is a separate view.
     */
    @NonNull
    public final TextView tvWordCount;

    /**
     * Takes 33 views with parameters in alphabetical order of name, from imgPin to tvWordCount.
     * OptionLayoutBindingImpl's casts rely on this exact order, so a new view must be added at the
     * matching position in both places. A cast whose type does not match its position fails with
     * ClassCastException.
     */
    protected OptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgPin
        , ImageView ivClearContent
        , ImageView ivClose
        , ImageView ivCopyText
        , ImageView ivDelete2
        , ImageView ivLock
        , RoundedImageView ivNotePreview
        , ImageView ivRestore
        , ImageView ivShare
        , TemplateView nativeView
        , RelativeLayout rlChangeFolder
        , RelativeLayout rlChangeNoteFont
        , RelativeLayout rlClearContent
        , RelativeLayout rlCopyText
        , RelativeLayout rlDelete
        , RelativeLayout rlLock
        , RelativeLayout rlPin
        , RelativeLayout rlRestore
        , RelativeLayout rlScan
        , RelativeLayout rlShareNote
        , RelativeLayout rlWordCount
        , TextView tvChangeNoteFont
        , TextView tvChangeNoteFontDes
        , TextView tvClearContent
        , TextView tvCopyText
        , TextView tvCount
        , TextView tvHeaderSubTitle
        , TextView tvHeaderTitle
        , TextView tvLock
        , TextView tvPin
        , TextView tvResote
        , TextView tvShare
        , TextView tvWordCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPin = imgPin;
        this.ivClose = ivClose;
        this.ivLock = ivLock;
        this.ivNotePreview = ivNotePreview;
        this.ivShare = ivShare;
        this.nativeView = nativeView;
        this.rlChangeFolder = rlChangeFolder;
        this.rlChangeNoteFont = rlChangeNoteFont;
        this.rlClearContent = rlClearContent;
        this.rlCopyText = rlCopyText;
        this.rlDelete = rlDelete;
        this.rlLock = rlLock;
        this.rlPin = rlPin;
        this.rlRestore = rlRestore;
        this.rlScan = rlScan;
        this.rlShareNote = rlShareNote;
        this.tvHeaderSubTitle = tvHeaderSubTitle;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvLock = tvLock;
        this.tvPin = tvPin;
        this.tvShare = tvShare;
        this.tvWordCount = tvWordCount;
    }
    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static OptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates new_option_layout and attaches it to root when attachToRoot is
     * true.
     */
    @NonNull
    @Deprecated
    public static OptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OptionLayoutBinding>inflateInternal(inflater, com.elroren.note.iphone.inote.R.layout.new_option_layout, root, attachToRoot, bindingComponent);
    }
}
