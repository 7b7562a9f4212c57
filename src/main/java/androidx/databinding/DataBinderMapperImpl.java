package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: merges the project's binder mappers (each also brings the ones
 * it lists in collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new library.core.DataBinderMapperImpl());
    addMapper(new feature.objective.DataBinderMapperImpl());
  }
}
