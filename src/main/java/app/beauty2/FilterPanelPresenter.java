/*
 * Binds the filter-and-beauty panel to a FilterCallback inside a TickSeekCallback; both are fixed
 * at construction and exposed as final fields.
 */
package app.beauty2;

import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;

import crop.seek.TickSeekCallback;

/**
 * filter, beauty panel call
 */
public class FilterPanelPresenter implements TickSeekCallback {

    public final FilterAndBeautyPanel panel;
    public final FilterCallback callback;

    public FilterPanelPresenter(FilterAndBeautyPanel panel, FilterCallback callback) {
        this.panel = panel;
        this.callback = callback;
    }
}
