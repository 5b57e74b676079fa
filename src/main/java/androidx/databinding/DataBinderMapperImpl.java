/*
 * Builds the merged data-binding mapper by registering the telralix vfour module's mapper, which
 * then resolves binding lookups.
 */
package androidx.databinding;

/**
 * The app's aggregate mapper, as the build tool generates it: the app module's mapper, which
 * brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.telralix.vfour.DataBinderMapperImpl());
    }
}
