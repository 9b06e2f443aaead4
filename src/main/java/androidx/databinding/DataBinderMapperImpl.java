package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates on first use. The app mapper brings in the
 * camera UI and adapter mappers through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.milevo.toastcambiz.DataBinderMapperImpl());
  }
}
