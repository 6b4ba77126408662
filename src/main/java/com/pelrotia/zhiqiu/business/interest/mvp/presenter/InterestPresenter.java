/*
 * Loads the interest list, lays it out as columns of item views, records which ids are selected
 * and submits them. getInterest fetches the list, and on success bindDataToView fills the view's
 * container with vertical columns of up to four items. Each InterestItem is handed this presenter;
 * updateSelect adds or removes its id in mSet. submit turns mSet into JSON and posts it, ignoring
 * the reply.
 */
package com.pelrotia.zhiqiu.business.interest.mvp.presenter;

import android.view.View;
import android.widget.LinearLayout;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.interest.api.InterestListApi;
import com.pelrotia.zhiqiu.business.interest.api.InterestSubmitApi;
import com.pelrotia.zhiqiu.business.interest.entity.InterestEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.list.presenter.BasePresenter;
import app.interest.item.InterestItem;
import app.interest.view.InterestLayoutView;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.RequestBuilder;
import app.net.config.request.RequestCall;
import app.json.GsonUtils;

import java.util.HashSet;
import java.util.Set;

public class InterestPresenter extends BasePresenter<InterestLayoutView> {
    /**
     * Number of items stacked in one column before a new column starts.
     */
    public static final int VERTICAL_SIZE = 4;
    /**
     * Weight of each item inside its column, indexed by the item's overall position modulo the
     * table length; e.g. item 5
     * is second in column two and gets 134.
     */
    public static final int[] WEIGHT = new int[]{122, 128, 128, 134, 128, 134, 128, 122, 134, 122, 128, 128};
    /**
     * Selected interest ids; being a set, a repeated add keeps one copy and the JSON order follows
     * hash iteration.
     */
    public Set<Integer> mSet;

    public InterestPresenter() {
        mSet = new HashSet<>();
    }

    private void bindDataToView(InterestEntity entity) {
        // No view is attached, so there is nothing to draw into.
        if (view == null) {
            return;
        }

        LinearLayout container = view.getContainer();

        LinearLayout.LayoutParams base = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Every column gets weight 1, so columns share the container's space equally.
        base.weight = 1;

        LinearLayout linearLayout = null;
        for (int i = 0; i < entity.getList().size(); i++) {
            // A new column starts at i = 0, 4, 8 and so on; with 10 items the columns hold 4, 4
            // and 2. Because i = 0 always creates one, linearLayout is set before the first
            // addView.
            if (i % VERTICAL_SIZE == 0) {
                linearLayout = new LinearLayout(container.getContext());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                container.addView(linearLayout, base);
            }

            View view = View.inflate(container.getContext(), R.layout.item_interest, null);

            InterestItem interestItem = new InterestItem(entity.getList().get(i));
            interestItem.setPresenter(this);
            interestItem.bindData(new InterestItem.InterestItemHolder(view));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The index wraps past 12 items: item 13 uses WEIGHT[1], which is 128.
            layoutParams.weight = WEIGHT[i % WEIGHT.length];
            linearLayout.addView(view, layoutParams);
        }
    }

    public void getInterest() {
        RequestBuilder requestBuilder = RequestFactory.requestFor(this);
        requestBuilder.api(new InterestListApi());
        ((RequestCall) requestBuilder).request(new ResponseCallback<ResponseData<InterestEntity>>() {
            @Override
            public void onSucceed(ResponseData<InterestEntity> data) {
                // The payload's data goes straight into the layout.
                bindDataToView(data.getData());
            }
        });
    }

    public void submit() {
        RequestBuilder requestBuilder = RequestFactory.requestFor(this);
        // The current selection is serialized at call time, so later toggles are not included.
        requestBuilder.api(new InterestSubmitApi().setData(GsonUtils.toJson(mSet)));
        ((RequestCall) requestBuilder).request(new ResponseCallback<ResponseData<String>>() {
            // The result is ignored; the caller has already left the screen.
            @Override
            public void onSucceed(ResponseData<String> data) {

            }
        });
    }

    public void updateSelect(InterestEntity.ListBean bean, boolean isSelect) {
        if (!isSelect) {
            // Removing an absent id or adding a present one changes nothing, so repeated toggles
            // are harmless.
            mSet.remove(bean.getId());
        } else {
            mSet.add(bean.getId());
        }
    }
}
