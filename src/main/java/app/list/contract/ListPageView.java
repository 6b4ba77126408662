/*
 * Adds nothing to PageListView; list page views implement it within this package.
 */
package app.list.contract;

import app.paging.PageListView;

public interface ListPageView extends PageListView {

}
