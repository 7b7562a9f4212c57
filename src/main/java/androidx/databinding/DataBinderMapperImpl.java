package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads: the app's mapper, which brings in the feature and
 * library mappers through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new de.velrato.checkpoints.DataBinderMapperImpl());
  }
}
