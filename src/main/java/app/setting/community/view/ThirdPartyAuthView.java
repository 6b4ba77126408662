/*
 * Page view contract notified of a successful or failed third-party authorization.
 */
package app.setting.community.view;

import app.list.presenter.PageView;

public interface ThirdPartyAuthView extends PageView {

    void onSuccess();

    void onFail();
}
