/*
 * Search view that also supplies a hint string and a placeholder string.
 */
package app.search.view;

public interface HintedSearchView extends SearchBaseView {

    String getHint();

    String getPlaceholder();
}
