package android.databinding;

/**
 * The app's binder mapper, which DataBindingUtil creates: the app module's mapper, which brings in
 * the mappers of the modules it depends on.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mellario.textscanner.DataBinderMapperImpl());
  }
}
