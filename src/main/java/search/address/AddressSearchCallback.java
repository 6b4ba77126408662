/*
 * Handles the reply to one page request of the address search and feeds it back into the presenter
 * and its view. A failure, a null response or a null payload turns load-more off. A good reply
 * clears the adapter when page is a refresh page. It then sets load-more from isRemain, stores
 * nextStart on the presenter for the following request, and binds the entity. The view is cast to
 * AddressSearchView, so the presenter's view must implement it.
 */
package search.address;

import com.pelrotia.zhiqiu.business.tools.entity.SearchAddressInfoEntity;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.SearchAddressInfoPresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;
import publish.callback.AddressSearchView;

public class AddressSearchCallback extends ResponseCallback {
    public final SearchAddressInfoPresenter presenter;
    /**
     * The page this request was made for, so that a late reply is judged by its own page and not
     * the presenter's current one.
     */
    public final int page;

    public AddressSearchCallback(SearchAddressInfoPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    public void onFail(Exception e){
        ((AddressSearchView) presenter.view).setCanLoadMore(false);
    }

    public void onSucceed(Object data){
        ResponseData<SearchAddressInfoEntity>responseData = (ResponseData<SearchAddressInfoEntity>) data;
        if (null == responseData || null == responseData.getData()) {
            ((AddressSearchView) presenter.view).setCanLoadMore(false);
        } else {
            // Clearing happens before binding, so a refresh replaces the old rows instead of
            // appending after them.
            if (presenter.isRefresh(page)) {
                presenter.adapter.clear();
            }
            SearchAddressInfoEntity searchAddressInfoEntity = responseData.getData();
            ((AddressSearchView) presenter.view).setCanLoadMore(searchAddressInfoEntity.isRemain());
            // The next request reads this cursor, so it must be stored before the next load-more
            // fires.
            presenter.nextStart = searchAddressInfoEntity.getNextStart();
            presenter.bindSearchAddressInfoDataModel(searchAddressInfoEntity);
        }
    }
}
