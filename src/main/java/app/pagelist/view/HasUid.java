/*
 * Page list view that also exposes a string uid.
 */
package app.pagelist.view;

public interface HasUid extends PageListView {
    String getUid();
}
