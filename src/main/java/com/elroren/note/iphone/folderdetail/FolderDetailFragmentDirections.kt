/*
 * Offers one navigation action, from the folder detail screen to note search, and it carries no
 * arguments.
 */
package com.elroren.note.iphone.folderdetail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elroren.note.iphone.inote.R

class FolderDetailFragmentDirections {
  companion object {
    fun actionToSearchNote(): NavDirections = ActionOnlyNavDirections(R.id.action_newFolderDetailFragment_to_searchNoteFragment)
  }
}
