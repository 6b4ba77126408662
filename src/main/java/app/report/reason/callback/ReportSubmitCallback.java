/*
 * Response callback for a report submission. onSucceed casts its data to ResponseData, so data of
 * any other type throws ClassCastException.
 */
package app.report.reason.callback;

import com.pelrotia.zhiqiu.business.report.mvp.presenter.ReportPagePresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;

public class ReportSubmitCallback extends ResponseCallback {

    public ReportSubmitCallback(ReportPagePresenter p) {
    }

    @Override
    public void onSucceed(Object data) {
        ResponseData resp = (ResponseData) data;
    }

}
