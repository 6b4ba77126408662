/*
 * Passes the result of a contact-friend request to the presenter's view as loaded or failed, and
 * does nothing when that view is null.
 */
package app.search.callback;

import com.pelrotia.zhiqiu.business.search.mvp.presenter.SearchContactFriendPresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;

public class ContactFriendCallback extends ResponseCallback<ResponseData> {

    public final SearchContactFriendPresenter presenter;

    public ContactFriendCallback(SearchContactFriendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(ResponseData data) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.showLoadSucceeded();
    }

    @Override
    public void onFail(Exception error) {
        // The base failure handling runs first, even when the view is already gone.
        super.onFail(error);
        if (presenter.view == null) {
            return;
        }
        presenter.view.showLoadFailed();
    }

}
