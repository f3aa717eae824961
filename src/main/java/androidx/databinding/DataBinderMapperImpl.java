package androidx.databinding;

/** The mapper DataBindingUtil instantiates: the app's layouts, which bring in the library's. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dradatia.lite.DataBinderMapperImpl());
  }
}
