/*
 * Holds one final reference for each view of the note editor screen. Each reference is set once in
 * the constructor and never reassigned. ViewDataBinding keeps the root view, the binding component
 * and the local field count.
 */
package com.elroren.note.iphone.inote.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elroren.note.iphone.widget.EditNoteDetailControllerView;
import com.elroren.note.iphone.widget.EditNoteOverviewControllerView;
import com.elroren.note.iphone.widget.TouchyRecyclerView;

/**
 * Views of the note editor layout fragment_new_note. EditNoteDetailBinding fills them; the
 * fragment inflates the layout through DataBindingUtil.
 */
public abstract class NoteFragmentBinding extends ViewDataBinding {
    public final EditNoteDetailControllerView controllerView;
    public final ImageView imgBackNote;
    public final RelativeLayout ivMore;
    public final ConstraintLayout rootLayout;
    public final EditNoteOverviewControllerView overviewView;
    public final LinearLayout rlHeader;
    public final TouchyRecyclerView rvNote;
    public final TextView tvBackNote;
    public final TextView tvDone;

    /**
     * Protected, so only a subclass can create it. Each argument is stored as given, and because
     * the fields are final, none of them can be set later.
     */
    protected NoteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditNoteDetailControllerView controllerView, ImageView imgBackNote, RelativeLayout ivMore,
            ConstraintLayout rootLayout, EditNoteOverviewControllerView overviewView, LinearLayout rlHeader,
            TouchyRecyclerView rvNote, TextView tvBackNote, TextView tvDone) {
        // Java requires the base constructor to run first, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.controllerView = controllerView;
        this.imgBackNote = imgBackNote;
        this.ivMore = ivMore;
        this.rootLayout = rootLayout;
        this.overviewView = overviewView;
        this.rlHeader = rlHeader;
        this.rvNote = rvNote;
        this.tvBackNote = tvBackNote;
        this.tvDone = tvDone;
    }
}
