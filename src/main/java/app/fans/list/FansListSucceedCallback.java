/*
 * Refreshes the adapter item at a stored position once a request succeeds; the presenter supplies
 * the adapter, and the runOnUiThread flag goes to ResponseCallback.
 */
package app.fans.list;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.FansListPresenter;

import app.net.config.callback.ResponseCallback;
import app.recycler.BaseAdapter;

/**
 * 请求成功后刷新对应位置的条目
 */
public class FansListSucceedCallback extends ResponseCallback {

    public final int position;
    public final FansListPresenter presenter;

    public FansListSucceedCallback(FansListPresenter presenter, boolean runOnUiThread, int position) {
        super(runOnUiThread);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSucceed(Object res) {
        ResponseData responseData = (ResponseData) res;
        BaseAdapter adapter = presenter.adapter;
        // The position is fixed when the callback is built, so if the list has shifted since the
        // request began, the item now at that index is the one refreshed.
        Object item = adapter.getItem(position);
        adapter.refreshItem(item);
    }
}
