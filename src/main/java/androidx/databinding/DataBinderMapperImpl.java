package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates. Generated per app by the data binding
 * compiler; written by hand because no annotation processor runs in this build. The app module's
 * mapper pulls in the library modules' mappers through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mivenia.android.DataBinderMapperImpl());
  }
}
