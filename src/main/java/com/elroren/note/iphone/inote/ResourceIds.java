/*
 * Holds a single fixed integer id as a public constant for other code.
 */
package com.elroren.note.iphone.inote;

public final class ResourceIds {
  public static final int dialogTitleTextView = 2131361996;
}
