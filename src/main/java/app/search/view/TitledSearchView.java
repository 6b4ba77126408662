/*
 * Search view that also supplies a title string for its display.
 */
package app.search.view;

public interface TitledSearchView extends SearchBaseView {
    String getTitle();
}
