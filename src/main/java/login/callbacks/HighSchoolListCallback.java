/*
 * Handles the response to one page request of the high-school list, filling the presenter's
 * adapter and paging state. The presenter's view is cast to PagedListView to switch load-more on
 * or off, and nextStart is stored for the following request.
 */
package login.callbacks;

import com.pelrotia.zhiqiu.business.login.entity.HighSchoolInfoEntity;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.SelectHighSchoolPresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;
import app.login.view.PagedListView;

public class HighSchoolListCallback extends ResponseCallback {

    public final SelectHighSchoolPresenter presenter;
    public final int page;

    public HighSchoolListCallback(SelectHighSchoolPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onFail(Exception e) {
        ((PagedListView) presenter.view).setCanLoadMore(false);
    }

    @Override
    public void onSucceed(Object response) {
        final ResponseData<HighSchoolInfoEntity> responseData = ((ResponseData<HighSchoolInfoEntity>) response);
        // A missing body or missing data is treated like a failure: paging stops and the current
        // list is left untouched.
        if (responseData == null || responseData.getData() == null) {
            ((PagedListView) presenter.view).setCanLoadMore(false);
            return;
        }
        // Only a refresh page clears existing models; other pages append, so results accumulate
        // across pages.
        if (presenter.isRefresh(page)) {
            presenter.adapter.clearModels();
        }
        final HighSchoolInfoEntity highSchoolInfoEntity = responseData.getData();
        ((PagedListView) presenter.view).setCanLoadMore(highSchoolInfoEntity.isRemain());
        // Saved before binding so the next page request starts from the server-supplied offset.
        presenter.nextStart = highSchoolInfoEntity.getNextStart();
        presenter.bindSchoolInfoDataModel(highSchoolInfoEntity);
    }
}
