/*
 * Response callback whose success handler only casts the result to ResponseData, which throws
 * ClassCastException for any other type.
 */
package app.peltenia.interest;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;

public final class InterestSucceedCallback extends ResponseCallback {

    @Override
    public void onSucceed(Object obj) {
        ResponseData response = (ResponseData) obj;
    }
}
