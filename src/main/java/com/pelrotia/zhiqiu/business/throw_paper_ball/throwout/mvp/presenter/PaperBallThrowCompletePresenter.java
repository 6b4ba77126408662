/*
 * Drives the dialogs and the submit request that follow picking an interest ball to throw, on a
 * drag-flow layout presenter. Both picker dialogs first go through getLimit, which fetches the
 * match-limit options once and caches them in matchLimitEntity. The wheels then open on the
 * current selections held in selectDateBean, selectSexBean and selectAgeBean, and the confirmed
 * rows are handed to the view's listener methods. pelteNia later reads the same three selection
 * fields, so whatever is set there before submitting ends up in the request.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter;

import android.app.Dialog;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.MatchLimitApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.PelteNiaApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MatchLimitEntity;
import com.pelrotia.zhiqiu.common.dragflowpage.BaseDragFlowLayoutPresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.ui.commentinput.MatchAdapter;
import app.throwout.match.InterestMatchListener;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.json.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PaperBallThrowCompletePresenter extends BaseDragFlowLayoutPresenter<InterestMatchListener, InterestEntity.ItemInterestBean> {

    /**
     * Current expiration, gender and age choices. A null one makes getSelectIndex centre its wheel
     * and makes pelteNia send 0 for that field.
     */
    public MatchLimitEntity.MatchBean selectDateBean ;
    public MatchLimitEntity.MatchBean selectSexBean ;
    public MatchLimitEntity.MatchBean selectAgeBean ;

    /**
     * Cache of the limit options. While it is null, every getLimit call issues a new request.
     */
    public MatchLimitEntity matchLimitEntity ;


    /**
     * Finds where a wheel should start: the position of an entry equal to selectBean, or else the
     * middle of the list. For a five-entry list with no selection this gives 5/2 = 2. An empty
     * list gives 0.
     */
    private int getSelectIndex(MatchLimitEntity.MatchBean selectBean, List<MatchLimitEntity.MatchBean> list) {
        if(selectBean == null) {
            return list.size()/2 ;
        }
        for (int i = 0; i < list.size(); i++) {
            MatchLimitEntity.MatchBean matchBean = list.get(i);
            if(selectBean.equals(matchBean)) {
                return i ;
            }
        }
        return list.size()/2 ;
    }

    /**
     * 获取匹配限制配置（已缓存则直接返回）
     */
    public void getLimit(SingleCallback<MatchLimitEntity> callback) {
        // Once the options have loaded, callers get them synchronously and no second request is
        // made.
        if(matchLimitEntity != null) {
            callback.accept(matchLimitEntity);
            return;
        }
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new MatchLimitApi());
        ((ApiRequest) request).execute(new ResponseCallback<ResponseData<MatchLimitEntity>>(true) {
                    @Override
                    public void onSucceed(ResponseData<MatchLimitEntity> response) {
                        // The cache is written only in onSucceed, so a failed request leaves it
                        // null and the next call retries. The callback receives whatever getData
                        // returned, null included.
                        matchLimitEntity = response.getData() ;
                        callback.accept(response.getData());
                    }
                });
    }

    /**
     * 选择过期时间
     */
    public void showSelectDataLimitPicker() {
        // The callback checks for null because getLimit can pass on a null payload from the
        // response.
        getLimit(matchLimitEntity -> {
            if (matchLimitEntity == null) {
                return;
            }
            View rootView = CommonUtils.inflateLayout(R.layout.paper_ball_throw_pick_time);
            WheelView wheelView = rootView.findViewById(R.id.wheelview);
            //关闭循环滚动
            wheelView.setCyclic(false);
            wheelView.setAdapter(new MatchAdapter(matchLimitEntity.getExpirationDay()));
            // Rows come from getExpirationDay, and the wheel opens on the stored date choice or on
            // the middle row.
            wheelView.setCurrentItem(getSelectIndex(selectDateBean,matchLimitEntity.getExpirationDay()));
            BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(
                    ViewUtils.getCurrentActivity(),
                    BasicAlertDialog.DialogStyle.CUSTOM);
            builder.setCustomView(rootView);
            builder.setHorizontalMargin(37);
            BasicAlertDialog.AlertBuilder alertBuilder = builder.setNegativeText(R.string.cancel);
            alertBuilder.setPositiveText(R.string.ok);
            // The dialog is dismissed before the view check, so it closes even when no view is
            // attached.
            alertBuilder.setPositiveListener((dialog, which) -> {
                        dialog.dismiss();
                        if (view == null) {
                            return;
                        }
                        // Reads the wheel's current row at confirm time and passes that expiration
                        // entry to onMatchRejected.
                        view.onMatchRejected(matchLimitEntity.getExpirationDay().get(wheelView.getCurrentItem()));
                    });
            Dialog pickerDialog = alertBuilder.build();
            pickerDialog.show();
            VdsAgent.showDialog(pickerDialog);
        });
    }

    /**
     * 择偶倾向
     */
    public void showSelectSexAndAgePicker() {
        getLimit(matchLimitEntity -> {
            if (matchLimitEntity == null) {
                return;
            }
            View rootView = CommonUtils.inflateLayout(R.layout.paper_ball_throw_pick_sex_age);
            WheelView sexWheelView = rootView.findViewById(R.id.sex_wheel_view);
            WheelView ageWheelView = rootView.findViewById(R.id.age_wheel_view);
            //关闭循环滚动
            sexWheelView.setCyclic(false);
            ageWheelView.setCyclic(false);
            sexWheelView.setAdapter(new MatchAdapter(matchLimitEntity.getMatchGenderMapping()));
            ageWheelView.setAdapter(new MatchAdapter(matchLimitEntity.getMatchAgeMapping()));
            // Each wheel is positioned on its own list with its own stored selection. An unmatched
            // selection falls back to that list's middle row.
            sexWheelView.setCurrentItem(getSelectIndex(selectSexBean,matchLimitEntity.getMatchGenderMapping()));
            ageWheelView.setCurrentItem(getSelectIndex(selectAgeBean,matchLimitEntity.getMatchAgeMapping()));
            BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(
                    ViewUtils.getCurrentActivity(),
                    BasicAlertDialog.DialogStyle.CUSTOM);
            builder.setCustomView(rootView);
            builder.setHorizontalMargin(37);
            BasicAlertDialog.AlertBuilder alertBuilder = builder.setNegativeText(R.string.cancel);
            alertBuilder.setPositiveText(R.string.ok);
            alertBuilder.setPositiveListener((dialog, which) -> {
                    dialog.dismiss();
                    if (view == null) {
                        return;
                    }
                    // The age row goes to onMatchAccepted first and the gender row to
                    // onMatchSkipped second, each taken from the list its wheel was built on.
                    view.onMatchAccepted(matchLimitEntity.getMatchAgeMapping().get(ageWheelView.getCurrentItem()));
                    view.onMatchSkipped(matchLimitEntity.getMatchGenderMapping().get(sexWheelView.getCurrentItem()));
                });
            Dialog pickerDialog = alertBuilder.build();
            pickerDialog.show();
            VdsAgent.showDialog(pickerDialog);
        });
    }

    /**
     * 请求接口，丢兴趣球
     */
    public void pelteNia(InterestEntity.ItemInterestBean item, List<InterestEntity.ItemInterestBean> selectedItems, String tips, SingleCallback<Void> callBack) {
        // The loading dialog opened here is dismissed in both onSucceed and onFail below.
        if (view != null) {
            view.showLoadingProgressDialog();
        }
        // Converts each selected child label id to a Long. The list is then sent as a JSON array,
        // so ids 3 and 7 become "[3,7]".
        List<Long> childLabelIds = new ArrayList<>();
        for (InterestEntity.ItemInterestBean bean : selectedItems) {
            childLabelIds.add(Long.valueOf(bean.getId()));
        }
        RequestBuilder request = RequestFactory.requestFor(this);
        // Any selection that is still null is sent as 0 for matchGender, matchAge or
        // expirationDays.
        request.setApi(PelteNiaApi.builder()
                .parentLabelId(item.getId())
                .childLabelIds(GsonUtils.toJson(childLabelIds))
                .prologue(tips)
                .matchGender(selectSexBean == null ? 0 : selectSexBean.getValue())
                .matchAge(selectAgeBean == null ? 0 : selectAgeBean.getValue())
                .expirationDays(selectDateBean == null ? 0 : selectDateBean.getValue())
                .build());
        ((ApiRequest) request).execute(new ResponseCallback<ResponseData<Void>>(true) {
                    @Override
                    public void onSucceed(ResponseData<Void> response) {
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                        callBack.accept(null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // After the base failure handling runs, only the loading dialog is closed.
                        // callBack is never invoked on failure.
                        super.onFail(e);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }

}
