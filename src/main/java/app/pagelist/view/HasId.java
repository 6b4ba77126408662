/*
 * Page list view that also exposes a string id.
 */
package app.pagelist.view;

public interface HasId extends PageListView {
    String getId();
}
