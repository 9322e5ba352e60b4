package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: the app's own mapper, whose dependencies bring in the
 * library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sellelia.eldly.DataBinderMapperImpl());
    }
}
