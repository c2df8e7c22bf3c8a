// The data binding compiler generates this mapper in every app that uses data binding; this build has no such step.
package androidx.databinding;

import app.base.LayoutBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new LayoutBinderMapper());
  }
}
