/*
 * Search view that also reports, as a boolean, whether it is selectable.
 */
package app.search.view;

public interface SelectableSearchView extends SearchBaseView {
    boolean isSelectable();
}
