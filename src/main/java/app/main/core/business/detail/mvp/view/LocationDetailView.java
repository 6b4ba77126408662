package app.main.core.business.detail.mvp.view;

import app.main.module.common.data.model.view.DataItemView;

/**
 * A place's feed tab: the sort type and place id its list request is built from, and the start of
 * the page to load.
 */
public interface LocationDetailView extends DataItemView {

    String getType();

    String getLocationId();

    int getStart();
}
