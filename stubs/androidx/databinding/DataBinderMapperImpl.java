// Stand-in for androidx.databinding runtime (not served by Maven Central): the app-level mapper the build normally generates; it registers the app's app.databinding.LayoutBinderMapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.LayoutBinderMapper());
    }
}
