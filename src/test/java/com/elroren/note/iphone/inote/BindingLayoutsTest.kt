/*
 * Checks that each listed layout, inflated through data binding under Robolectric, yields the
 * expected generated binding class, registers itself on its root, and fills every View field down
 * its class chain. It also checks that some differently named fields point at the views with the
 * expected ids. Both tests share one themed inflater and the reified inflate helper, and every
 * inflation has no parent.
 */
package com.elroren.note.iphone.inote

import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elroren.note.iphone.inote.binding.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * Wrapping the application in R.style.AppTheme gives the layouts a themed context to resolve
     * their theme attributes against.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private inline fun <reified T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false) as T

    @Test
    fun everyLayoutInflatesIntoItsBindingWithItsViewsSet() {
        val layouts = mapOf(
            R.layout.deleted_note_fragment to DeletedNoteFragmentBindingImpl::class.java,
            R.layout.font_list_dialog_fragment to FontListDialogFragmentBindingImpl::class.java,
            R.layout.fragment_image_preview_new to FragmentImagePreviewNewBindingImpl::class.java,
            R.layout.fragment_new_note to EditNoteDetailBinding::class.java,
            R.layout.fragment_search_note to SearchBinding::class.java,
            R.layout.fragment_setting to SettingFragmentBindingImpl::class.java,
            R.layout.item_font_list to FontItemBindingImpl::class.java,
            R.layout.new_canvas_note_element_item to CanvasNoteItemBindingImpl::class.java,
            R.layout.new_change_password_dialog to ChangePasswordDialogBindingImpl::class.java,
            R.layout.new_create_password_dialog to CreatePasswordDialogBindingImpl::class.java,
            R.layout.new_dialog_create_folder to NewDialogCreateFolderBindingImpl::class.java,
            R.layout.new_enter_password_dialog to NewEnterPasswordDialogBindingImpl::class.java,
            R.layout.new_folder_detail_fragment to NewFolderDetailFragmentBindingImpl::class.java,
            R.layout.new_folder_list_fragment to NewFolderListFragmentBindingImpl::class.java,
            R.layout.new_font_layout_editor to NewFontLayoutEditorBindingImpl::class.java,
            R.layout.new_image_note_element_item to NewImageNoteElementItemBindingImpl::class.java,
            R.layout.new_item_choose_folder to NewItemChooseFolderBindingImpl::class.java,
            R.layout.new_item_folder to FolderItemBindingImpl::class.java,
            R.layout.new_move_folder_bottom_sheet_fragment to MoveFolderSheetBindingImpl::class.java,
            R.layout.new_note_element_item to NoteListItemBindingImpl::class.java,
            R.layout.new_option_layout to OptionLayoutBindingImpl::class.java,
            R.layout.new_text_note_element_item to TextNoteItemBindingImpl::class.java,
            R.layout.search_note_element_item to SearchNoteItemBindingImpl::class.java
        )
        // Every entry is checked in one pass, so the first failing layout stops the test.
        for ((layout, bindingClass) in layouts) {
            val binding = inflate<ViewDataBinding>(layout)
            assertEquals(bindingClass, binding.javaClass)
            // The root must come out of binding with no tag left on it.
            assertNull(binding.root.tag)
            // getBinding on the root must return this same instance, not a second binding.
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            // Walks from the concrete binding class up its superclasses and stops at
            // ViewDataBinding, so the View fields declared in ViewDataBinding itself are never
            // checked.
            var type: Class<*> = bindingClass
            while (type != ViewDataBinding::class.java) {
                // Only fields whose type is View or a subclass are checked. Compiler-generated
                // synthetic fields are skipped.
                type.declaredFields.filter { View::class.java.isAssignableFrom(it.type) && !it.isSynthetic }.forEach {
                    it.isAccessible = true
                    // The failure message is the declaring class and field name, so a null view
                    // shows which binding level left it unset.
                    assertNotNull("${type.simpleName}.${it.name}", it.get(binding))
                }
                type = type.superclass
            }
        }
        // The row's title, text and folder name views are the binding's title, subtitle and info.
        val row = inflate<NoteElementItemBinding>(R.layout.new_note_element_item)
        assertEquals(R.id.tvTitleNote, row.tvTitle.id)
        assertEquals(R.id.tvValueNote, row.tvSubTitle.id)
        assertEquals(R.id.tvFolderName, row.tvInfo.id)
    }

    /**
     * A sample of fields whose names match an id in their layout must hold the view with that id.
     * The six folder-list views are compared as one list, so a single mismatch shows every id.
     */
    @Test
    fun fieldsNamedAfterAViewHoldThatView() {
        assertEquals(R.id.toolBar, inflate<DeletedNoteFragmentBinding>(R.layout.deleted_note_fragment).toolBar.id)
        assertEquals(R.id.tvDone, inflate<FragmentImagePreviewNewBinding>(R.layout.fragment_image_preview_new).tvDone.id)
        val folders = inflate<NewFolderListFragmentBinding>(R.layout.new_folder_list_fragment)
        assertEquals(
            listOf(R.id.tvFolderName, R.id.bottomBar, R.id.ivSearch, R.id.ivViewSetting, R.id.ivAddFolder, R.id.ivAddNote),
            listOf(folders.tvFolderName, folders.bottomBar, folders.ivSearch, folders.ivViewSetting, folders.ivAddFolder, folders.ivAddNote).map { it.id }
        )
    }
}
