/*
 * Searches addresses by keyword near the device's current location and lists the results with
 * load-more paging. searchAddressByKeyword stores the keyword, waits for a location and sends a
 * request whose callback receives this presenter and the start offset.
 * bindSearchAddressInfoDataModel appends one item per result. The load-more listener repeats the
 * search with the stored keyword and with nextStart as the field holds it at that moment.
 */
package com.pelrotia.zhiqiu.business.tools.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.tools.api.SearchFeedAddressApi;
import com.pelrotia.zhiqiu.business.tools.entity.SearchAddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.LocationBean;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;
import app.json.GsonUtils;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.common.misc.LocationHelper;
import search.address.AddressSearchCallback;
import app.publish.editor.AddressItemAdapter;
import publish.callback.AddressSearchView;

import java.util.List;

public class SearchAddressInfoPresenter extends BasePresenter<AddressSearchView> {
    public ModelAdapter adapter = new ModelAdapter();
    public String keyword;
    public int nextStart;

    /**
     * Results are appended to the existing list, never replacing it. The loop variable named
     * adapter is a single item, and this.adapter is the list. Clicking an item sends the picked
     * entry to the view as JSON through showEmptyTip.
     */
    public final void bindSearchAddressInfoDataModel(SearchAddressInfoEntity data) {
        List<AddressInfoEntity> list = ViewUtils.safeList(data.getList());
        for (AddressInfoEntity addressInfoEntity : list) {
            AddressItemAdapter adapter = new AddressItemAdapter(addressInfoEntity);
            adapter.listener = (select) -> {
                if (view != null) {
                    view.showEmptyTip(GsonUtils.toJson(select));
                }
            };
            this.adapter.addModel(adapter.setPresenter(this));
        }
    }


    @Override
    public void initRecyclerView(CommonRecyclerView view) {
        // Refresh is off and load more is on, so new pages come only through the load-more
        // listener.
        view.setCanLoadMore(true);
        view.setCanRefresh(false);
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setAdapter(adapter);
        view.setLoadMoreListener(() -> searchAddressByKeyword(keyword, nextStart));
    }

    public void searchAddressByKeyword(String keyword, int nextStart) {
        // The keyword is saved before the location lookup, while nextStart is only passed to the
        // request and never stored here.
        this.keyword = keyword;
        LocationHelper.getInstance().getLocation((LocationBean addressInfoBean) -> {
            ApiRequest request = RequestFactory.requestFor(this);
            request.setApi(new SearchFeedAddressApi().setKeyword(keyword).setStart(nextStart).
                    setLat(addressInfoBean.getLatitude()).setLng(addressInfoBean.getLongitude()));
            request.execute(new AddressSearchCallback(this, nextStart));
        });
    }
}
