/*
 * Loads the paged list of balls available for pickup and fills a simple-list adapter with it.
 * getApi builds each page request from the cursor param plus two texts from the view. The callback
 * from responseDataHttpCallback goes through onRequestSuccess into bindFeedCardModel, which picks
 * one of three outcomes: an empty placeholder, a direct jump into chat, or one row per ball.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter;

import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;
import com.pelrotia.zhiqiu.business.im.entity.EnterMsgSource;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.NotifyServerPickUpBallApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.PickupListApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MyPaperBallEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BaseSimpleListPresenter;

import app.peltenia.pickup.PickupItemBinder;
import app.throwout.match.MatchTextProvider;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;

import java.util.List;

public class PickupPresenter extends BaseSimpleListPresenter<MatchTextProvider, MyPaperBallEntity, String> {

    @Override
    public app.net.config.api.ApiRequest getApi(String param) {
        return new PickupListApi(param, view.getLeftText(), view.getSubmitText());
    }

    @Override
    public ResponseCallback<ResponseData<MyPaperBallEntity>> responseDataHttpCallback(String param) {
        return new ResponseCallback<ResponseData<MyPaperBallEntity>> (true) {
            @Override
            public void onSucceed(ResponseData<MyPaperBallEntity> response) {
                // A null response or null data ends handling here, with no refresh and no binding.
                MyPaperBallEntity entity = response == null ? null : response.getData();
                if (entity == null) {
                    return;
                }
                // On a refresh request the base refresh runs before the new entries are bound.
                if (isRefresh(param)) {
                    PickupPresenter.this.refresh();
                }
                if (view != null) {
                    onRequestSuccess(entity);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }
        };
    }

    public void onRequestSuccess(MyPaperBallEntity entity) {
        // Stores the cursor for the next page and enables load-more only while the server reports
        // more remaining.
        nextStart = entity.getNextStart();
        view.setCanLoadMore(entity.isRemain());
        bindFeedCardModel(entity.getList());
    }

    private void bindFeedCardModel(List<MyPaperBallEntity.ListBean> data) {
        if (view == null) {
            return;
        }
        // The empty model is added only when the adapter holds nothing, so an empty later page
        // adds no second placeholder.
        if (ViewUtils.isNullOrEmpty(data)) {
            if (adapter.getItemCount() <= 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }
        // If the first page holds exactly one ball, the list is skipped: the activity finishes and
        // that ball's chat opens directly.
        if (adapter.getItemCount() == 0 && data.size() == 1) {
            view.getCurrentActivity().finish();
            launchIMChatAndNotifyServerPickUpBall(data.get(0));
            return;
        }
        for (MyPaperBallEntity.ListBean listBean : data) {
            // Each row also gets this page's size and a back-reference to the presenter.
            adapter.addModel(new PickupItemBinder(view.getRightText(), listBean, data.size()).setPresenter(this));
        }
    }

    //拾取兴趣球成功拉起聊天页面
    public void launchIMChatAndNotifyServerPickUpBall(MyPaperBallEntity.ListBean listBean) {
        // Opens the chat first, then notifies the server. The request is owned by the application
        // rather than by an activity that may already have finished. The server's reply is
        // ignored.
        IMChatMsgActivity.openChatByBall(listBean.getUid(), listBean.getId(), EnterMsgSource.PAPER_BALL);
        RequestBuilder request = RequestFactory.requestFor(ViewUtils.application);
        request.setApi(new NotifyServerPickUpBallApi(listBean.getId()));
        ((ApiRequest) request).execute(new ResponseCallback<ResponseData<Void>>() {
                    @Override
                    public void onSucceed(ResponseData<Void> response) {}
                });
    }

}
