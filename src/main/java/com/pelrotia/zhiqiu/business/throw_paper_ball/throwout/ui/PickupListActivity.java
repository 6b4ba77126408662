/*
 * Opens the pickup flow for a chosen interest and tags. It first queries the server, then either
 * starts an IM chat directly or shows the pickup list. launchPickup stores the pair in the static
 * selectedInterests, which the MatchTextProvider getters read later. A null pair, an empty tag
 * list, a failed request, missing data, an empty result list or more than one ball all open the
 * list screen. Exactly one ball goes straight to launchIMChatAndNotifyServerPickUpBall. The list
 * screen loads its data with an empty argument.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.PickupListApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MyPaperBallEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.PickupPresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.activity.BaseSimpleListActivity;

import app.throwout.match.MatchTextProvider;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.databinding2.RecyclerPageBinding4;

import java.util.List;

public class PickupListActivity extends BaseSimpleListActivity<PickupPresenter> implements MatchTextProvider {

    public static Pair<InterestEntity.ItemInterestBean, List<InterestEntity.ItemInterestBean>> selectedInterests;

    public static void launchPickup(Pair<InterestEntity.ItemInterestBean, List<InterestEntity.ItemInterestBean>> interestBeanListPair) {
        // This is a separate presenter, not the activity's own. It is used only for the
        // single-result case.
        PickupPresenter pickupPresenter = new PickupPresenter();
        selectedInterests = interestBeanListPair;
        // The null check comes first, so second is never read on a null pair. An empty tag list
        // also skips the request.
        if (interestBeanListPair == null || interestBeanListPair.second.size() == 0) {
            ViewUtils.startActivityNoExtras(PickupListActivity.class);
            return;
        }
        RequestBuilder builder = RequestFactory.requestFor(ViewUtils.context);
        // Only the first-level id and the first tag's id are sent, so any further tags play no
        // part in the query.
        builder.setApi(new PickupListApi("", interestBeanListPair.first.getId(), interestBeanListPair.second.get(0).getId()));
        ((ApiRequest) builder)
                .execute(new ResponseCallback<ResponseData<MyPaperBallEntity>>(true) {
                    @Override
                    public void onFail(Exception e) {
                        // The base failure handling runs before falling back to the list screen.
                        super.onFail(e);
                        //跳转列表页
                        ViewUtils.startActivityNoExtras(PickupListActivity.class);
                    }

                    @Override
                    public void onSucceed(ResponseData<MyPaperBallEntity> data) {
                        if (data == null || data.getData() == null) {
                            //跳转列表页
                            ViewUtils.startActivityNoExtras(PickupListActivity.class);
                        } else {
                            if (ViewUtils.isNullOrEmpty(data.getData().getList())) {
                                //跳转列表页
                                ViewUtils.startActivityNoExtras(PickupListActivity.class);
                            } else {
                                // One ball opens the chat right away. Two or more go to the list.
                                if (data.getData().getList().size() == 1) {
                                    //直接开启IM会话
                                    pickupPresenter.launchIMChatAndNotifyServerPickUpBall(data.getData().getList().get(0));
                                } else {
                                    //跳转列表页
                                    ViewUtils.startActivityNoExtras(PickupListActivity.class);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public int getTitleResId() {
        return R.string.pickup;
    }

    @Override
    public void onFloatingButtonClick(View v) {

    }


    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.loadData("");
        //设置适配
        ((RecyclerPageBinding4) binding).titleBar.setPadding(0, ViewUtils.dp2px(44.0F), 0, 0);
    }


    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem textBlockItem = new TextBlockItem();
        textBlockItem.subheading = "暂无纸球";
        return textBlockItem;
    }


    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public String getLeftText() {
        if (selectedInterests == null) return "";
        // This returns the first-level interest's id, whereas getRightText returns the first tag's
        // name.
        return selectedInterests.first.getId();
    }

    @Override
    public String getRightText() {
        // Checking null before size keeps an absent pair from being dereferenced. An empty tag
        // list yields an empty string.
        if (selectedInterests == null || selectedInterests.second.size() == 0) {
            return "";
        }
        return selectedInterests.second.get(0).getName();
    }

    @Override
    public String getSubmitText() {
        if (selectedInterests == null || selectedInterests.second.size() == 0) {
            return "";
        }
        // This returns the first tag's id, the same value launchPickup sent as the second id in
        // its request.
        return selectedInterests.second.get(0).getId();
    }
}
