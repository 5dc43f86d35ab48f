package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from. It holds no layouts itself and hands every lookup on to
 * the app module's mapper, which in turn lists the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.beltera.beltera.DataBinderMapperImpl());
  }
}
