/*
 * Checks two rules of the request layer against the test backend: with no account cached, the
 * guest feed still loads, but publishing is refused locally as a RequestException and never
 * reaches the server as an ApiResponseException. Also checks that a verify-code login for an
 * unregistered number fails with the server's error code 40203.
 */
package com.pelrotia.zhiqiu.jobs;

import com.pelrotia.zhiqiu.business.home.api.HomeFindPageApi;
import com.pelrotia.zhiqiu.business.login.api.ObtainVerifyCodeApi;
import com.pelrotia.zhiqiu.business.login.api.VerifyLoginApi;
import com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.misc.SessionUtils;
import app.net.config.exception.ApiResponseException;
import app.net.config.exception.RequestException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The request layer's visitor rule and the server's error envelope. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Test
    public void visitorsBrowseTheGuestFeedButCannotPublish() throws Exception {
        AppTestSupport.agree();
        // Clearing the account cache is what makes this caller a visitor.
        SessionUtils.getConfig().getAccountCache().clear();
        assertTrue(AppTestSupport.call(new HomeFindPageApi(0)) instanceof ResponseData);
        Object publish = AppTestSupport.call(new PublishFeedApi());
        assertTrue(publish instanceof RequestException);
        assertFalse("refused before it reaches the server", publish instanceof ApiResponseException);
    }

    @Test
    public void unregisteredNumberFailsWithTheRegistrationCode() throws Exception {
        AppTestSupport.agree();
        // Requests an SMS code, then reads it back from the test server for that country code and
        // number.
        AppTestSupport.call(new ObtainVerifyCodeApi().setCountryCode("86").setMobile("13900000003"));
        String code = AppTestSupport.server.smsCode("86", "13900000003");
        Object result = AppTestSupport.call(new VerifyLoginApi().setCountryCode("86").setMobile("13900000003").setVerifyCode(code));
        // The cast fails the test if the login returns anything other than an
        // ApiResponseException.
        assertEquals(40203, ((ApiResponseException) result).getErrorCode());
    }
}
