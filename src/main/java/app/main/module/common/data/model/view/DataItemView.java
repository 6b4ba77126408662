package app.main.module.common.data.model.view;

import app.paging.PageListView;

/**
 * A paged double-column list page (topic, tag, goods, location lists). The presenter hands each
 * page's cursor to loadPage and reads it back through getSortKey for the next request.
 */
public interface DataItemView extends PageListView {

    default String getSortKey() {
        return null;
    }

    default void setSortKey(int currentPosition, String sortKey) {
    }

    @Override
    default void loadPage(int pageIndex, String position) {
        setSortKey(pageIndex, position);
    }
}
