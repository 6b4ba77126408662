/*
 * Page list view that also exposes an integer type.
 */
package app.pagelist.view;

public interface HasType extends PageListView {
    int getType();
}
