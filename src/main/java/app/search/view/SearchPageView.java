/*
 * Marker search view type adding no methods to SearchBaseView at all.
 */
package app.search.view;

public interface SearchPageView extends SearchBaseView {
}
