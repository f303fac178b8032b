/*
 * Treats two move-folder rows as the same item when their folderId values match.
 */
package com.elroren.note.iphone.movefolder

import com.elroren.note.iphone.helper.IdDiffCallback

class MoveFolderDiffCallback : IdDiffCallback<MoveFolderItem>({ it.folderId })
