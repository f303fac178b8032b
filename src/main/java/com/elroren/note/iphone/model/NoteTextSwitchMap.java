/*
 * Holds two static tables that turn NoteTextStyle and NoteTextGravity constants into fixed case
 * numbers, so a switch can branch on those ints instead of on the raw ordinals.
 */
package com.elroren.note.iphone.model;

// Ordinal lookup tables for switches over NoteTextStyle and NoteTextGravity.
public final class NoteTextSwitchMap {
    /**
     * Indexed by ordinal and sized from values(), so every constant has a slot. Constants not
     * listed below keep 0, which matches no case. For example, BODY looks up to 4.
     */
    public static final int[] $SwitchMap$com$elroren$note$iphone$model$NoteTextStyle = new int[NoteTextStyle.values().length];
    public static final int[] $SwitchMap$com$elroren$note$iphone$model$NoteTextGravity;

    static {
        $SwitchMap$com$elroren$note$iphone$model$NoteTextStyle[NoteTextStyle.TITLE.ordinal()] = 1;
        $SwitchMap$com$elroren$note$iphone$model$NoteTextStyle[NoteTextStyle.HEADING.ordinal()] = 2;
        $SwitchMap$com$elroren$note$iphone$model$NoteTextStyle[NoteTextStyle.SUB_HEAD.ordinal()] = 3;
        $SwitchMap$com$elroren$note$iphone$model$NoteTextStyle[NoteTextStyle.BODY.ordinal()] = 4;
        $SwitchMap$com$elroren$note$iphone$model$NoteTextStyle[NoteTextStyle.MONO_SPACED.ordinal()] = 5;
        $SwitchMap$com$elroren$note$iphone$model$NoteTextGravity = new int[NoteTextGravity.values().length];
        $SwitchMap$com$elroren$note$iphone$model$NoteTextGravity[NoteTextGravity.LEFT.ordinal()] = 1;
        $SwitchMap$com$elroren$note$iphone$model$NoteTextGravity[NoteTextGravity.RIGHT.ordinal()] = 2;
        $SwitchMap$com$elroren$note$iphone$model$NoteTextGravity[NoteTextGravity.CENTER.ordinal()] = 3;
    }
}
