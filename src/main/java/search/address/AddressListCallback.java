/*
 * Collects address search results into a list the caller owns, and passes that same list to
 * callback in every outcome. A failure, a null response or a null payload hands over the list
 * unchanged. A success appends items first. The list is only appended to and never cleared, so
 * entries already in it stay ahead of the new ones.
 */
package search.address;

import com.pelrotia.zhiqiu.business.tools.entity.SearchAddressInfoEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.list.presenter.BasePresenter;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;

import java.util.List;

public class AddressListCallback extends ResponseCallback {
    public final SingleCallback callback;
    public final List results;

    public AddressListCallback(BasePresenter<?> presenter, SingleCallback callback, List results) {
        this.callback = callback;
        this.results = results;
    }

    @Override
    public void onFail(Exception e) {
        callback.accept(results);
    }

    @Override
    public void onSucceed(Object data) {
        // The unchecked cast assumes data is a ResponseData of SearchAddressInfoEntity; any other
        // type throws here.
        ResponseData<SearchAddressInfoEntity> responseData = (ResponseData<SearchAddressInfoEntity>) data;
        if (null == responseData || null == responseData.getData()) {
            callback.accept(results);
        } else {
            // Only the items sliceList returns for the bounds 0 and 8 are appended; the rest of
            // the page is dropped.
            results.addAll(ViewUtils.sliceList(responseData.getData().getList(), 0, 8));
            callback.accept(results);
        }
    }
}
