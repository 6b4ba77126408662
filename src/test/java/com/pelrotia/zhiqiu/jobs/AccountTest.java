package com.pelrotia.zhiqiu.jobs;

import com.pelrotia.zhiqiu.business.login.entity.PhoneLoginWayType;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.PhoneOperatePagePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.misc.SessionUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 9: phone number and SMS code login through the login page's presenter. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void registeredNumberLogsInWithItsSmsCode() throws Exception {
        AppTestSupport.agree();
        String uid = AppTestSupport.register("13900000002", "phone").getUserInfo().getUid();
        SessionUtils.getConfig().getAccountCache().clear();
        assertTrue(SessionUtils.isUidEmpty());

        PhoneOperatePagePresenter presenter = new PhoneOperatePagePresenter();
        presenter.handleObtainVerifyCode("13900000002", "+86");
        AppTestSupport.await(() -> AppTestSupport.server.smsCode("86", "13900000002") != null);
        presenter.handleLoginOrRegister("+86", "13900000002", AppTestSupport.server.smsCode("86", "13900000002"),
                PhoneLoginWayType.VERIFY_LOGIN);
        AppTestSupport.await(() -> !SessionUtils.isUidEmpty());
        assertEquals(uid, SessionUtils.getUid2());
    }

    @Test
    public void chinaNumbersMustHaveElevenDigitsOtherCodesAnyDigits() {
        PhoneOperatePagePresenter presenter = new PhoneOperatePagePresenter();
        assertTrue(presenter.isInvalidPhoneNum("12812345678", "+86", false));
        assertTrue(presenter.isInvalidPhoneNum("1381234567", "86", false));
        assertTrue(presenter.isInvalidPhoneNum("", "+1", false));
        assertFalse(presenter.isInvalidPhoneNum("13812345678", "+86", false));
        assertFalse(presenter.isInvalidPhoneNum("2025550123", "+1", false));
    }
}
