package app.beauty;

import app.gpu.filter.BaseFilter;

/** A filter driven by one vec2 uniform at uniformLocation. */
public class ParamFilter extends BaseFilter {

    public int uniformLocation;
}
