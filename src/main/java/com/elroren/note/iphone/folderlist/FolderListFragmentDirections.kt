/*
 * Gives the navigation action from the folder list to the search screen; the private constructor
 * leaves only the companion factory usable.
 */
package com.elroren.note.iphone.folderlist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elroren.note.iphone.inote.R

class FolderListFragmentDirections private constructor() {
    companion object {
        fun actionNewFolderListFragmentToSearchNoteFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_newFolderListFragment_to_searchNoteFragment)
    }

}
