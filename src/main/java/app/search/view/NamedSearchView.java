/*
 * Search view that also supplies a subtitle string for display.
 */
package app.search.view;

public interface NamedSearchView extends SearchBaseView {
    String getSubtitle();
}
