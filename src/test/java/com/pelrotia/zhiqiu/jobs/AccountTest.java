/*
 * Checks isInvalidPhoneNum against China and foreign country codes, with and without a leading
 * plus.
 */
package com.pelrotia.zhiqiu.jobs;

import com.pelrotia.zhiqiu.business.login.mvp.presenter.PhoneOperatePagePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login page's phone number rule. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void chinaNumbersMustHaveElevenDigitsOtherCodesAnyDigits() {
        PhoneOperatePagePresenter presenter = new PhoneOperatePagePresenter();
        // Eleven digits alone do not pass for +86: the number starting 128 is invalid where the
        // one starting 138 is valid, and the ten-digit number under "86" fails.
        assertTrue(presenter.isInvalidPhoneNum("12812345678", "+86", false));
        assertTrue(presenter.isInvalidPhoneNum("1381234567", "86", false));
        // Under +1 an empty number is invalid, while ten digits pass.
        assertTrue(presenter.isInvalidPhoneNum("", "+1", false));
        assertFalse(presenter.isInvalidPhoneNum("13812345678", "+86", false));
        assertFalse(presenter.isInvalidPhoneNum("2025550123", "+1", false));
    }
}
