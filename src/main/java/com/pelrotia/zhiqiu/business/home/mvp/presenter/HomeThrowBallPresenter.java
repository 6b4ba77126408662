/*
 * Helpers for a paper-ball screen: one turns a typed array resource into drawable ids and wraps
 * them in a FrameAnimation whose finish runs a callback, the other fetches a tip from
 * PaperBallTipApi. Neither keeps state in the presenter.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import android.content.res.TypedArray;
import android.widget.ImageView;

import com.pelrotia.zhiqiu.business.home.api.PaperBallTipApi;
import com.pelrotia.zhiqiu.business.home.entity.PaperBallTipEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;
import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;
import app.main.lib.view.anim.FrameAnimation;

public class HomeThrowBallPresenter extends BasePresenter<PageView> {

    /**
     * Entries that are not resource references become -1, and an empty array yields an empty
     * result. The TypedArray is recycled after reading and must not be used afterwards.
     */
    private int[] getResById(int arrayId) {
        TypedArray typedArray = ViewUtils.appContext.getResources().obtainTypedArray(arrayId);
        int len = typedArray.length();
        int[] resIds = new int[len];
        for (int i = 0; i < len; i++) {
            resIds[i] = typedArray.getResourceId(i, -1);
        }
        typedArray.recycle();
        return resIds;
    }

    public void executeFrame(ImageView imageView, int arrayId, SingleCallback<Void> success) {
        int[] resInt = getResById(arrayId);
        FrameAnimation frameAnimation = new FrameAnimation(imageView, resInt, 50, false);
        frameAnimation.listener = new FrameAnimation.Listener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // The callback may be null; only finishing reports back, while start and cancel do
                // nothing.
                if (success != null) {
                    success.accept(null);
                }
            }

            @Override
            public void onCancel() {

            }
        };
    }


    public void getPaperBallTip(SingleCallback<PaperBallTipEntity> success) {
        // Bound to ViewUtils.lifecycleOwner rather than to this presenter.
        RequestBuilder request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.setApi(new PaperBallTipApi());
        ((ApiRequest) request).execute(new ResponseCallback() {
            @Override
            public void onSucceed(Object responseInfo) {
                // Only success is overridden, so failures get ResponseCallback's default handling
                // and never reach the callback.
                ResponseData<PaperBallTipEntity> responseData = (ResponseData<PaperBallTipEntity>) responseInfo;
                success.accept(responseData.getData());
            }
        });

    }
}
