/*
 * Drives the wallet screens under Robolectric against the server that AppTestSupport talks to.
 * Each test registers a fresh mobile number, credits a bonus through the Reward request, and walks
 * the real activities by tapping their bound views. A screen started by a tap is rebuilt from the
 * Intent the shadow application captured, so nextStarted drains older starts before the tap that
 * counts. The ID check must come before the Alipay binding, because the withdraw button asks for
 * them in that order. Amounts are cents on the server and yuan on screen, and assertions read both
 * the UI and the server's stored user balance.
 */
package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;

import com.pelrotia.zhiqiu.business.wallet.ui.AlipayBindActivity;
import com.pelrotia.zhiqiu.business.wallet.ui.AlipayUnbindStep2Activity;
import com.pelrotia.zhiqiu.business.wallet.ui.AlipayUnbindStep3Activity;
import com.pelrotia.zhiqiu.business.wallet.ui.AuthVerifyActivity;
import com.pelrotia.zhiqiu.business.wallet.ui.BalanceTransferOutActivity;
import com.pelrotia.zhiqiu.business.wallet.ui.PayRecordsActivity;
import com.pelrotia.zhiqiu.business.wallet.ui.PaySafeActivity;
import com.pelrotia.zhiqiu.business.wallet.ui.fragment.PayRecordsFragment;
import com.pelrotia.zhiqiu.business.wallet.ui.WalletMainActivity;

import com.pelrotia.zhiqiu.business.setting.api.GetAccountBindingInfoApi;
import com.pelrotia.zhiqiu.business.wallet.entity.WalletInfoEntity;
import com.pelrotia.zhiqiu.business.wallet.mvp.presenter.WalletMainPresenter;
import com.pelrotia.zhiqiu.business.wallet.entity.PaySymbolEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.common.misc.SessionUtils;
import app.home.bind.AccountBandCallback;
import app.net.config.RequestFactory;
import app.net.config.api.ApiRequest;
import app.ui.dialog.BasicAlertDialog;
import app.wallet.record.item.PayRecordItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Wallet balance, ID check, Alipay binding, withdraw and its records. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /** An operator pays a bonus into the signed-in user's wallet (no app API does). */
    public static class Reward implements ApiRequest {
        /**
         * Amount in cents: 1050 shows in the wallet as 10.50.
         */
        public int money;

        Reward(int money) {
            this.money = money;
        }

        @Override
        public String getApi() {
            return "_test/wallet/reward";
        }
    }

    /** A new account whose account info the app has fetched, as its startup requests do after login. */
    private static void signIn(String mobile) throws Exception {
        AppTestSupport.agree();
        // The nickname takes the last four digits of the 11-digit mobile, so 13900007501 gives
        // wallet7501 and each test's account differs.
        AppTestSupport.register(mobile, "wallet" + mobile.substring(7));
        // Fetches the binding info with the callback the app's startup uses, which fills the
        // session cache. The await polls until the cached mobile matches this account, so later
        // steps never read a previous test's account info.
        RequestFactory.requestFor(AppTestSupport.app()).setApi(new GetAccountBindingInfoApi())
                .execute(new AccountBandCallback(null, true));
        AppTestSupport.await(() -> mobile.equals(SessionUtils.getConfig().getCache().getAccountInfo().mobile));
    }

    private static void verifyId() {
        // The current qualifiers are saved so the loop can switch sizes and then restore them;
        // without the restore, later steps would run at the last size set.
        String window = org.robolectric.RuntimeEnvironment.getQualifiers();
        // on both windows the two boxes are told apart by their hints: the ID number into 身份证号, the name into 姓名
        for (String size : new String[]{"w320dp-h470dp", "w360dp-h640dp"}) {
            // The form is filled and submitted once per size, and waiting for isFinishing holds
            // each round until the page closes after the reply.
            org.robolectric.RuntimeEnvironment.setQualifiers(size);
            AuthVerifyActivity auth = Robolectric.buildActivity(AuthVerifyActivity.class).setup().get();
            // Runs queued main-thread work such as layout, so the inputs are laid out with a
            // nonzero width that hinted requires.
            AppTestSupport.idle();
            hinted(auth.getWindow().getDecorView(), "身份证号").setText("110101200001011234");
            hinted(auth.getWindow().getDecorView(), "姓名").setText("张三");
            AppTestSupport.tap(auth.binding.commitButton);
            AppTestSupport.await(auth::isFinishing);
        }
        org.robolectric.RuntimeEnvironment.setQualifiers(window);
    }

    /** The input shown with the hint. */
    private static android.widget.EditText hinted(android.view.View view, String hint) {
        // Only an EditText that is shown and measured matches, so a hidden box with the same hint
        // is skipped. The search is depth-first in child order, the first match wins, and the
        // result is null when nothing matches.
        if (view instanceof android.widget.EditText && view.isShown() && view.getWidth() > 0
                && hint.contentEquals(((android.widget.EditText) view).getHint())) {
            return (android.widget.EditText) view;
        }
        // The loop condition is also the ViewGroup check, so a plain view ends the loop before it
        // starts.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.EditText found = hinted(((android.view.ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void bindAlipay() {
        // The bind page is submitted as opened; the await holds until the session cache reports a
        // bound Alipay account.
        AlipayBindActivity bind = Robolectric.buildActivity(AlipayBindActivity.class).setup().get();
        AppTestSupport.tap(bind.binding.commitButton);
        AppTestSupport.await(() -> SessionUtils.getConfig().getCache().getAccountInfo().hasBindAlipay());
    }

    @Test
    public void bonusIsWithdrawnToTheBoundAlipayAccount() throws Exception {
        signIn("13900007501");
        AppTestSupport.call(new Reward(1050));
        WalletMainActivity main = Robolectric.buildActivity(WalletMainActivity.class).setup().get();
        // The bonus appears as 10.50 once the wallet info arrives. The button is enabled at this
        // balance and disabled again at 0.00 below.
        AppTestSupport.await(() -> main.binding.text.getText().toString().contains("10.50"));
        assertTrue(main.binding.commitButton.isEnabled());
        verifyId();
        bindAlipay();

        // Drains the starts queued by the helpers, so the Intent taken after the tap is the
        // withdraw page's.
        nextStarted();
        AppTestSupport.tap(main.binding.commitButton);
        BalanceTransferOutActivity out = Robolectric.buildActivity(BalanceTransferOutActivity.class, nextStarted()).setup().get();
        AppTestSupport.await(() -> out.balance == 1050);
        // 10.6 yuan is more than the 10.50 balance, so the button stays disabled; 10.5 equals the
        // balance and is accepted.
        out.binding.inputView.setText("10.6");
        assertFalse(out.binding.commitButton.isEnabled());
        out.binding.inputView.setText("10.5");
        AppTestSupport.tap(out.binding.commitButton);
        // The withdrawal only goes ahead after the confirm dialog's positive button.
        AppTestSupport.tap(((BasicAlertDialog) ShadowDialog.getLatestDialog()).positiveButton);
        AppTestSupport.await(out::isFinishing);

        // Calling onResume directly refreshes the wallet, as coming back from the withdraw page
        // would.
        main.onResume();
        AppTestSupport.await(() -> main.binding.text.getText().toString().contains("0.00"));
        assertFalse(main.binding.commitButton.isEnabled());

        // the records screen from the more menu: the bonus under income, the withdrawal under expense
        AppTestSupport.tap(main.binding.titleBar.getRightView());
        // The menu entry is found by its text in the latest dialog's view tree.
        AppTestSupport.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "收支记录"));
        // on both windows (the default one last) the tabs read 收入 and 支出, dark on the white page; a touch on 支出 turns the pager
        Intent recordsPage = nextStarted();
        PayRecordsActivity records = null;
        // The default size runs last, so the activity kept in records, and its fragments used
        // below, belong to that size.
        for (String window : new String[] {"w360dp-h640dp", "w320dp-h470dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            records = Robolectric.buildActivity(PayRecordsActivity.class, recordsPage).setup().get();
            android.widget.TextView expenseTab = records.binding.tabs.getTitleView(1);
            assertEquals("收入 支出", records.binding.tabs.getTitleView(0).getText() + " " + expenseTab.getText());
            // ORing in full alpha compares the colour as opaque, so a translucent white also fails
            // the check.
            assertTrue(android.graphics.Color.WHITE != (expenseTab.getCurrentTextColor() | 0xFF000000));
            AppTestSupport.tap(expenseTab);
            assertEquals(1, records.binding.pager.getCurrentItem());
        }
        // The second fragment is taken as the expense page, matching the pager item the tap
        // selected.
        PayRecordsFragment expense = (PayRecordsFragment) records.getSupportFragmentManager().getFragments().get(1);
        // The adapter can hold models that are not PayRecordItem, so every check here filters by
        // type.
        AppTestSupport.await(() -> expense.presenter.adapter.models.stream().anyMatch(m -> m instanceof PayRecordItem));
        PayRecordItem row = (PayRecordItem) expense.presenter.adapter.models.stream().filter(m -> m instanceof PayRecordItem).findFirst().get();
        assertEquals(PaySymbolEnum.OUT.value, row.record.getSymbol());
        assertEquals(1050, row.record.money);
        // Only one expense row, because the bonus is listed under income.
        assertEquals(1, expense.presenter.adapter.models.stream().filter(m -> m instanceof PayRecordItem).count());
        // The row shows the OUT sign and the cents as yuan: 1050 becomes -10.50元.
        AppTestSupport.await(() -> shows(expense.getView(), "-10.50元"));
    }

    @Test
    public void withdrawalsTakeTheCentsTyped() throws Exception {
        signIn("13900007504");
        AppTestSupport.call(new Reward(20000));
        verifyId();
        bindAlipay();
        // A one-element array, so the lambdas passed to await can read a value the loop keeps
        // changing.
        int[] balance = {20000};
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            WalletMainActivity main = Robolectric.buildActivity(WalletMainActivity.class).setup().get();
            // Each pair is the typed yuan text and the cents it must take: 17.3 takes 1730 and
            // 0.29 takes 29. Both sizes run all four pairs, so the 20000 balance drops by 6969
            // each time, to 13031 and then 6062.
            for (String[] typed : new String[][] {{"52", "5200"}, {"17.3", "1730"}, {"0.1", "10"}, {"0.29", "29"}}) {
                AppTestSupport.await(main.binding.commitButton::isEnabled);
                Thread.sleep(1100); // the app drops a second tap on a view within a second of the first
                nextStarted();
                AppTestSupport.tap(main.binding.commitButton);
                BalanceTransferOutActivity out = Robolectric.buildActivity(BalanceTransferOutActivity.class, nextStarted()).setup().get();
                AppTestSupport.await(() -> out.balance == balance[0]);
                out.binding.inputView.setText(typed[0]);
                AppTestSupport.tap(out.binding.commitButton);
                AppTestSupport.tap(((BasicAlertDialog) ShadowDialog.getLatestDialog()).positiveButton);
                AppTestSupport.await(out::isFinishing);
                balance[0] -= Integer.parseInt(typed[1]);
                // Checked against the server's stored user, not just the screen.
                assertEquals(balance[0], AppTestSupport.server.store.users.get(SessionUtils.getUid2()).balance);
                // the wallet shows the balance left, in yuan
                main.onResume();
                // Formatted to two decimals as the wallet shows it: 13031 cents gives 130.31.
                AppTestSupport.await(() -> main.binding.text.getText().toString().contains(String.format("%.2f", balance[0] / 100.0)));
            }
        }
    }

    /**
     * Pops every queued start and returns the last, or null when the queue is empty. Calling it
     * before a tap clears older starts, so the next call returns what that tap started.
     */
    private static Intent nextStarted() {
        Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        Intent later;
        while ((later = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity()) != null) {
            next = later;
        }
        return next;
    }

    /** The text view under the view that shows the text. */
    static android.view.View withText(android.view.View view, String text) {
        // Depth-first search for the first TextView whose whole text equals the given text, or
        // null. Unlike hinted, it does not check visibility or width.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a text view under the view shows the text. */
    static boolean shows(android.view.View view, String text) {
        // The same walk as withText but returning a boolean, so it can serve as an await
        // condition.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void withdrawAsksForTheIdCheckFirstThenTheAlipayBinding() throws Exception {
        signIn("13900007502");
        // A small balance is enough to enable the button, which leads into the checks rather than
        // the withdraw page.
        AppTestSupport.call(new Reward(100));
        WalletMainActivity main = Robolectric.buildActivity(WalletMainActivity.class).setup().get();
        AppTestSupport.await(main.binding.commitButton::isEnabled);
        AppTestSupport.tap(main.binding.commitButton);
        // With no ID check done, confirming the dialog opens the ID check page.
        AppTestSupport.tap(((BasicAlertDialog) ShadowDialog.getLatestDialog()).positiveButton);
        Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(AuthVerifyActivity.class.getName(), next.getComponent().getClassName());

        // Once the check is done, the same tap and confirm open the binding page instead.
        verifyId();
        AppTestSupport.tap(main.binding.commitButton);
        AppTestSupport.tap(((BasicAlertDialog) ShadowDialog.getLatestDialog()).positiveButton);
        next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(AlipayBindActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void unbindingAlipayNeedsTheVerifiedName() throws Exception {
        signIn("13900007503");
        verifyId();
        bindAlipay();
        // the wallet's more menu, pay safety, the bound Alipay row, unbind, continue
        WalletMainActivity main = Robolectric.buildActivity(WalletMainActivity.class).setup().get();
        AppTestSupport.tap(main.binding.titleBar.getRightView());
        AppTestSupport.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付安全"));
        PaySafeActivity safe = Robolectric.buildActivity(PaySafeActivity.class, nextStarted()).setup().get();
        // The row for the bound Alipay account, which opens the bind page in its bound state.
        AppTestSupport.tap(safe.binding.linearLayout);
        AlipayBindActivity bound = Robolectric.buildActivity(AlipayBindActivity.class, nextStarted()).setup().get();
        AppTestSupport.tap(bound.binding.commitButton);
        AlipayUnbindStep2Activity step2 = Robolectric.buildActivity(AlipayUnbindStep2Activity.class, nextStarted()).setup().get();
        AppTestSupport.tap(step2.binding.linearLayout);
        AlipayUnbindStep3Activity unbind = Robolectric.buildActivity(AlipayUnbindStep3Activity.class, nextStarted()).setup().get();
        // A name other than the one verified: the tap ends in a toast, and the binding stays.
        unbind.binding.editText.setText("李四");
        // The toast count is taken before the tap, so the await waits for a new toast rather than
        // an old one.
        int toasts = ShadowToast.shownToastCount();
        AppTestSupport.tap(unbind.binding.commitButton);
        AppTestSupport.await(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(SessionUtils.getConfig().getCache().getAccountInfo().hasBindAlipay());

        unbind.binding.editText.setText("张三");
        Thread.sleep(1000); // the app drops a second tap on a view within a second of the first
        AppTestSupport.tap(unbind.binding.commitButton);
        AppTestSupport.await(() -> !SessionUtils.getConfig().getCache().getAccountInfo().hasBindAlipay());
        AtomicReference<WalletInfoEntity> info = new AtomicReference<>();
        // Reads the wallet info through the presenter directly, without a screen, after the
        // unbinding has gone through.
        new WalletMainPresenter().getWalletInfo(info::set);
        AppTestSupport.await(() -> info.get() != null);
        assertEquals(0, info.get().getState());
    }
}
