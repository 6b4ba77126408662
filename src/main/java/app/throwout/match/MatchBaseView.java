/*
 * Marker view contract that adds nothing to PageListView beyond its own name.
 */
package app.throwout.match;

import app.pagelist.view.PageListView;

public interface MatchBaseView extends PageListView {

}
