/*
 * Gives typed access to the text-format editor views in new_font_layout_editor: a close icon, a
 * native ad view, three alignment icons and the text views for styles and font. The inflate
 * overloads route through ViewDataBinding.inflateInternal. The library-built subclass then passes
 * fifteen views into the protected constructor, and each is kept as a public final field.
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

import com.elroren.common.ads.interf.nativetemplates.TemplateView;
import com.elroren.note.iphone.inote.R;

public abstract class NewFontLayoutEditorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TemplateView nativeView;
    /**
     * The three ivAlign fields are ImageViews here, filled by the subclass from the ids
     * tvAlignCenter, tvAlignLeft and tvAlignRight.
     */
    @NonNull
    public final ImageView ivAlignCenter;
    @NonNull
    public final ImageView ivAlignLeft;
    @NonNull
    public final ImageView ivAlignRight;
    @NonNull
    public final TextView tvBody;
    @NonNull
    public final TextView tvBold;
    @NonNull
    public final TextView tvFont;
    @NonNull
    public final TextView tvHeading;
    @NonNull
    public final TextView tvItalic;
    @NonNull
    public final TextView tvMonospaced;
    @NonNull
    public final TextView tvStrikeThrough;
    @NonNull
    public final TextView tvSubHead;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUnderline;

    /**
     * No view parameter is dropped: the fifteen arguments map one-to-one onto the fifteen fields,
     * in the same order.
     */
    protected NewFontLayoutEditorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TemplateView nativeView, ImageView ivAlignCenter, ImageView ivAlignLeft, ImageView ivAlignRight, TextView tvBody, TextView tvBold, TextView tvFont, TextView tvHeading, TextView tvItalic, TextView tvMonospaced, TextView tvStrikeThrough, TextView tvSubHead, TextView tvTitle, TextView tvUnderline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.nativeView = nativeView;
        this.ivAlignCenter = ivAlignCenter;
        this.ivAlignLeft = ivAlignLeft;
        this.ivAlignRight = ivAlignRight;
        this.tvBody = tvBody;
        this.tvBold = tvBold;
        this.tvFont = tvFont;
        this.tvHeading = tvHeading;
        this.tvItalic = tvItalic;
        this.tvMonospaced = tvMonospaced;
        this.tvStrikeThrough = tvStrikeThrough;
        this.tvSubHead = tvSubHead;
        this.tvTitle = tvTitle;
        this.tvUnderline = tvUnderline;
    }

    public static NewFontLayoutEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewFontLayoutEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic result must be a NewFontLayoutEditorBinding, or the return throws
        // ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_font_layout_editor, root, attachToRoot, component);
    }
}
