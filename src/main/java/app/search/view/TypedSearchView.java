/*
 * Search view that also reports an int type to its callers.
 */
package app.search.view;

public interface TypedSearchView extends SearchBaseView {
    int getType();
}
