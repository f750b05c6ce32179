package androidx.databinding;

/**
 * The class that DataBindingUtil loads by this name (the data-binding compiler generates it in
 * every app): it hands each layout to the app's own mapper, which also brings in the base adapters'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

  DataBinderMapperImpl() {
    addMapper(new com.fp.stickerbox.DataBinderMapperImpl());
  }
}
