package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it hands each layout of the app to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elroren.note.iphone.inote.DataBinderMapperImpl());
  }
}
