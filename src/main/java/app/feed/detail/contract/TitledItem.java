/*
 * Page list view exposing a single title string.
 */
package app.feed.detail.contract;

import app.pagelist.view.PageListView;

public interface TitledItem extends PageListView {
    String getTitle();
}
