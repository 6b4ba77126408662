package app.main.module.common.data.model.view;

import app.paging.PageListView;

/**
 * A paged double-column list page (topic, tag, goods, location lists). The presenter hands each
 * page's cursor to loadPage and reads it back through getId for the next request; pages keep it
 * as their sort key.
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

    /** The cursor of the next page ("" or null for the first). */
    default String getId() {
        return getSortKey();
    }
}
