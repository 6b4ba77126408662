/*
 * Page view contract that also exposes a LinearLayout container.
 */
package app.interest.view;

import android.widget.LinearLayout;

import app.list.presenter.PageView;

public interface InterestLayoutView extends PageView {

    LinearLayout getContainer();
}
