package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name. It merges the mapper of the app's own
 * layouts, which in turn names the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new uk.co.eldavan.base.DataBinderMapperImpl());
  }
}
