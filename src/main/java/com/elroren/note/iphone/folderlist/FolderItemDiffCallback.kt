/*
 * Treats two folder rows as the same item when their ids match.
 */
package com.elroren.note.iphone.folderlist

import com.elroren.note.iphone.helper.IdDiffCallback

class FolderItemDiffCallback : IdDiffCallback<FolderItem>({ it.id })
