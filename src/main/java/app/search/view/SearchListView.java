/*
 * Marker search view type that declares nothing beyond SearchBaseView.
 */
package app.search.view;

public interface SearchListView extends SearchBaseView {

}
