/*
 * Returns the position other for any view, including null, without reading it.
 */
package app.pagelist.view;

import app.page.tracking.event.PagePosition;

public final class PageListViewHelper {
    public static PagePosition getDefaultPagePosition(PageListView plv) {
        return PagePosition.other;
    }
}
