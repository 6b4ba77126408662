/*
 * Marker type for a page list view, with no members of its own.
 */
package app.pagelist.view;

public interface FansPageListView extends PageListView {
}
