/*
 * Fetches share-card data for a finished study session from one of two endpoints and hands the
 * record to the attached view through onRecordShared. Each method builds a request tied to this
 * presenter, casts the builder to ApiRequest to run it, and unwraps the typed payload in the
 * success callback. Neither method overrides onFail, so a failed request makes no call on the view
 * from here.
 */
package com.pelrotia.zhiqiu.business.study_room.mvp.presenter;

import com.pelrotia.zhiqiu.business.study_room.api.StudyFinishShareCardApi;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordShareEntity;
import com.pelrotia.zhiqiu.business.valmeto.api.TomatoFinishCardApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.list.presenter.BasePresenter;
import app.studyroom.share.StudyRecordShareView;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.RequestBuilder;
import app.net.config.request.ApiRequest;

public class StudyFinishPresenter extends BasePresenter<StudyRecordShareView> {

    public void loadStudyRoomShareData() {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new StudyFinishShareCardApi());
        ((ApiRequest) request).execute(new ResponseCallback() {
                    @Override
                    public void onSucceed(Object responseData) {
                        ResponseData<StudyRecordShareEntity> data = (ResponseData<StudyRecordShareEntity>) responseData;
                        // A null view means the presenter is detached by the time the response
                        // arrives, and the result is then dropped.
                        if (view != null)
                            view.onRecordShared(data.getData());
                    }
                });
    }

    public void loadTomatoFinishCardData() {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new TomatoFinishCardApi());
        ((ApiRequest) request).execute(new ResponseCallback(true) {
                    @Override
                    public void onSucceed(Object responseData) {
                        ResponseData<StudyRecordShareEntity> data = (ResponseData<StudyRecordShareEntity>) responseData;
                        if (view != null)
                            view.onRecordShared(data.getData());
                    }
                });
    }

}
