/*
 * Maps layout resource ids to their data-binding classes for the data binding library. A static
 * table turns each of 23 R.layout ids into a local number from 1 to 23. getDataBinder looks an id
 * up, checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching binding. getLayoutId goes the other way, from a tag back to an id, and
 * convertBrIdToString names the binding variable ids. Layouts missing from the table yield null or
 * 0 rather than an error.
 */
package com.elroren.note.iphone.inote;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elroren.note.iphone.inote.binding.DeletedNoteFragmentBindingImpl;
import com.elroren.note.iphone.inote.binding.EditNoteDetailBinding;
import com.elroren.note.iphone.inote.binding.FolderItemBindingImpl;
import com.elroren.note.iphone.inote.binding.FontItemBindingImpl;
import com.elroren.note.iphone.inote.binding.FontListDialogFragmentBindingImpl;
import com.elroren.note.iphone.inote.binding.FragmentImagePreviewNewBindingImpl;
import com.elroren.note.iphone.inote.binding.MoveFolderSheetBindingImpl;
import com.elroren.note.iphone.inote.binding.NewDialogCreateFolderBindingImpl;
import com.elroren.note.iphone.inote.binding.NewEnterPasswordDialogBindingImpl;
import com.elroren.note.iphone.inote.binding.NewFolderDetailFragmentBindingImpl;
import com.elroren.note.iphone.inote.binding.NewFolderListFragmentBindingImpl;
import com.elroren.note.iphone.inote.binding.NewFontLayoutEditorBindingImpl;
import com.elroren.note.iphone.inote.binding.NewImageNoteElementItemBindingImpl;
import com.elroren.note.iphone.inote.binding.NewItemChooseFolderBindingImpl;
import com.elroren.note.iphone.inote.binding.NoteListItemBindingImpl;
import com.elroren.note.iphone.inote.binding.OptionLayoutBindingImpl;
import com.elroren.note.iphone.inote.binding.CanvasNoteItemBindingImpl;
import com.elroren.note.iphone.inote.binding.ChangePasswordDialogBindingImpl;
import com.elroren.note.iphone.inote.binding.CreatePasswordDialogBindingImpl;
import com.elroren.note.iphone.inote.binding.SearchBinding;
import com.elroren.note.iphone.inote.binding.SearchNoteItemBindingImpl;
import com.elroren.note.iphone.inote.binding.SettingFragmentBindingImpl;
import com.elroren.note.iphone.inote.binding.TextNoteItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are the local numbers; SparseIntArray.get returns 0 for a
   * missing key, and every lookup here treats 0 as unknown.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(23);

  static {
    layoutIds.put(R.layout.deleted_note_fragment, 1);
    layoutIds.put(R.layout.font_list_dialog_fragment, 2);
    layoutIds.put(R.layout.fragment_image_preview_new, 3);
    layoutIds.put(R.layout.fragment_new_note, 4);
    layoutIds.put(R.layout.fragment_search_note, 5);
    layoutIds.put(R.layout.fragment_setting, 6);
    layoutIds.put(R.layout.item_font_list, 7);
    layoutIds.put(R.layout.new_canvas_note_element_item, 8);
    layoutIds.put(R.layout.new_change_password_dialog, 9);
    layoutIds.put(R.layout.new_create_password_dialog, 10);
    layoutIds.put(R.layout.new_dialog_create_folder, 11);
    layoutIds.put(R.layout.new_enter_password_dialog, 12);
    layoutIds.put(R.layout.new_folder_detail_fragment, 13);
    layoutIds.put(R.layout.new_folder_list_fragment, 14);
    layoutIds.put(R.layout.new_font_layout_editor, 15);
    layoutIds.put(R.layout.new_image_note_element_item, 16);
    layoutIds.put(R.layout.new_item_choose_folder, 17);
    layoutIds.put(R.layout.new_item_folder, 18);
    layoutIds.put(R.layout.new_move_folder_bottom_sheet_fragment, 19);
    layoutIds.put(R.layout.new_note_element_item, 20);
    layoutIds.put(R.layout.new_option_layout, 21);
    layoutIds.put(R.layout.new_text_note_element_item, 22);
    layoutIds.put(R.layout.search_note_element_item, 23);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The single dependency listed is the base adapters mapper from the data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id outside the table gives 0 and goes straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a missing tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag. For example, R.layout.new_item_folder gives
      // 18, whose tag "layout/new_item_folder_0" builds FolderItemBindingImpl. Any other tag
      // throws IllegalArgumentException naming the layout.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/deleted_note_fragment_0".equals(tag)) {
            return new DeletedNoteFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for deleted_note_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/font_list_dialog_fragment_0".equals(tag)) {
            return new FontListDialogFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for font_list_dialog_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_image_preview_new_0".equals(tag)) {
            return new FragmentImagePreviewNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_preview_new is invalid. Received: " + tag);
        }
        // Binding class names do not always follow the layout name: this layout builds
        // EditNoteDetailBinding, and case 5 builds SearchBinding.
        case  4: {
          if("layout/fragment_new_note_0".equals(tag)) {
            return new EditNoteDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_note is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_search_note_0".equals(tag)) {
            return new SearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_note is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new SettingFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/item_font_list_0".equals(tag)) {
            return new FontItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_font_list is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/new_canvas_note_element_item_0".equals(tag)) {
            return new CanvasNoteItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_canvas_note_element_item is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/new_change_password_dialog_0".equals(tag)) {
            return new ChangePasswordDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_change_password_dialog is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/new_create_password_dialog_0".equals(tag)) {
            return new CreatePasswordDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_create_password_dialog is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/new_dialog_create_folder_0".equals(tag)) {
            return new NewDialogCreateFolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_dialog_create_folder is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/new_enter_password_dialog_0".equals(tag)) {
            return new NewEnterPasswordDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_enter_password_dialog is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/new_folder_detail_fragment_0".equals(tag)) {
            return new NewFolderDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_folder_detail_fragment is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/new_folder_list_fragment_0".equals(tag)) {
            return new NewFolderListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_folder_list_fragment is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/new_font_layout_editor_0".equals(tag)) {
            return new NewFontLayoutEditorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_font_layout_editor is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/new_image_note_element_item_0".equals(tag)) {
            return new NewImageNoteElementItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_image_note_element_item is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/new_item_choose_folder_0".equals(tag)) {
            return new NewItemChooseFolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_item_choose_folder is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/new_item_folder_0".equals(tag)) {
            return new FolderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_item_folder is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/new_move_folder_bottom_sheet_fragment_0".equals(tag)) {
            return new MoveFolderSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_move_folder_bottom_sheet_fragment is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/new_note_element_item_0".equals(tag)) {
            return new NoteListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_note_element_item is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/new_option_layout_0".equals(tag)) {
            return new OptionLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_option_layout is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/new_text_note_element_item_0".equals(tag)) {
            return new TextNoteItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_text_note_element_item is invalid. Received: " + tag);
        }
        // Adding a layout takes a put in the static table and a case here with its tag;
        // getLayoutId picks the layout up through the table alone.
        case  23: {
          if("layout/search_note_element_item_0".equals(tag)) {
            return new SearchNoteItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_note_element_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the table, since every number from 1 to 23 has a case
    // that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays yield null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; with a non-null tag the method still returns null
      // for every layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Tags have the form "layout/<file>_0", and the file name is the R.layout field of the layout.
   * A tag of a layout this mapper does not know gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The shortest tag that passes is "layout/_0". Its empty name makes getField throw, which maps
    // to 0, so the substring below never goes out of range.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the 7-character prefix and the 2-character suffix, so "layout/new_item_folder_0"
      // becomes "new_item_folder"; the field is static, hence getInt(null).
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A real layout id that is not in the table still gives 0.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * The binding variables, by id: folder (new_item_choose_folder) and item (new_item_folder).
   */
  private static final String[] brNames = {"_all", "folder", "item"};

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 map to the names above; -1, 3 or any other id outside that range gives null.
    return localId >= 0 && localId < brNames.length ? brNames[localId] : null;
  }
}
