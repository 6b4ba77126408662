/*
 * Page list view contract that also supplies the left, right and submit label texts.
 */
package app.throwout.match;

import app.pagelist.view.PageListView;

public interface MatchTextProvider extends PageListView {

    String getLeftText();

    String getRightText();

    String getSubmitText();
}
