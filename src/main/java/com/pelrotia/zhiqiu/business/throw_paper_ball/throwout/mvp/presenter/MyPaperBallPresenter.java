/*
 * Pages through the user's own paper balls. getApi builds the page request from a string cursor,
 * and the callback from responseDataHttpCallback refreshes on a refresh request, stores nextStart
 * and the load-more flag, and appends one PaperBallItemBinder per entry. Deleting a ball sends a
 * request and, on success, removes the matching binder. Both paths add the view's empty model when
 * the adapter ends up with no items.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter;

import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.DeleteMyPaperBallApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.MyPaperBallApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MyPaperBallEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BaseSimpleListPresenter;

import app.peltenia.pickup.PaperBallItemBinder;
import app.throwout.match.MatchBaseView;
import app.net.config.RequestFactory;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.HttpRequest;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;
import app.recycler.ListItem;

import java.util.List;

public class MyPaperBallPresenter extends BaseSimpleListPresenter<MatchBaseView, MyPaperBallEntity, String> {
    
    @Override
    public ApiRequest getApi(String st) {
        return new MyPaperBallApi(st);
    }
    
    @Override
    public ResponseCallback<ResponseData<MyPaperBallEntity>> responseDataHttpCallback(final String requestTag) {
        return new ResponseCallback<ResponseData<MyPaperBallEntity>>() {
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // Failures run the base handling first and then doFail.
                doFail();
            }
            
            @Override
            public void onSucceed(ResponseData<MyPaperBallEntity> data) {
                // A null response or null body is ignored entirely: no refresh, no binding and no
                // doFail.
                if (data != null && data.getData() != null) {
                    // refresh() runs before the new items are added and only for a refresh
                    // request. Results are bound only while a view is attached, but refresh()
                    // still runs without one.
                    if (isRefresh(requestTag)) {
                        refresh();
                    }
                    if (view != null) {
                        onRequestSuccess(data.getData());
                    }
                }
            }
        };
    }
    
    public void onRequestSuccess(MyPaperBallEntity mData) {
        // Stores the cursor for the next page, and isRemain decides whether loading more stays
        // enabled.
        nextStart = mData.getNextStart();
        view.setCanLoadMore(mData.isRemain());
        bindFeedCardModel(mData.getList());
    }
    
    private void bindFeedCardModel(List<MyPaperBallEntity.ListBean> list) {
        // An empty page adds the empty model only when the adapter holds nothing. A later empty
        // page after loaded items therefore adds nothing.
        if (ViewUtils.isEmpty(list)) {
            if (adapter.getItemCount() <= 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }
        for (MyPaperBallEntity.ListBean entity : list) {
            adapter.addModel(new PaperBallItemBinder(entity).setPresenter(this));
        }
    }
    
    public void onPaperBallDeleted(String paperBallId) {
        RequestBuilder requestBuilder = RequestFactory.requestFor(this);
        requestBuilder.setApi(new DeleteMyPaperBallApi(paperBallId));
        ((HttpRequest) requestBuilder).enqueue(new ResponseCallback() {
            @Override
            public void onSucceed(Object data) {
                // Linear scan for the first binder whose entry id matches. Other item types, such
                // as the empty model, are skipped. Only that one item is removed, and
                // notifyItemRemoved uses the index i found during the scan.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    final ListItem item = adapter.getItem(i);
                    if (item instanceof PaperBallItemBinder) {
                        if (paperBallId.equals(((PaperBallItemBinder) item).item.getId())) {
                            adapter.remove(item);
                            adapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                }
    
                // Removing the last ball leaves the adapter empty, so the empty model is added
                // back, as on an empty first page.
                if (adapter.getItemCount() <= 0) {
                    adapter.addModel(view.getEmptyModel());
                }
            }
        });
    }
    
}
