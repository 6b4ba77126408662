/*
 * Account and security settings screen that shows the phone, password and third-party binding
 * state and routes row clicks through a network-check aspect. On each resume it asks the presenter
 * for account info. showAccountInfo caches the entity and rebinds every row. The two third-party
 * callbacks update a row and the cached entity together, so they need showAccountInfo to have run
 * first. Bind requests are built with the channel held in thirdPartyLogin, which also receives
 * forwarded activity results.
 */
package com.pelrotia.zhiqiu.business.setting.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;

import com.pelrotia.zhiqiu.business.setting.api.BindThirdSDKApi;
import com.pelrotia.zhiqiu.business.setting.entity.AccountInfoEntity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingAccountInfoPagePresenter;

import app.setting.account.action.SettingAccountClickAction;
import app.setting.community.view.AccountInfoView;
import app.aspect.NetworkCheck;
import app.aspect.NetworkCheckAspect;
import app.ui.util.ViewUtils;
import app.client.core.share.ShareChannel;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 设置页：账号与安全
 */
public class SettingAccountFragment extends BasePreferenceFragment<SettingAccountInfoPagePresenter> implements AccountInfoView {
    @Override
    public int getResId() {
        return 2132082688;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes account info on every resume, not only when the fragment is first created.
        presenter.getAccountInfo();
    }

    @Override
    public int titleId() {
        return 2131886140;
    }
    /**
     * Channel used for activity-result forwarding and for building bind requests; nothing in this
     * class assigns it, so it stays null until it is set from outside.
     */
    public ShareChannel thirdPartyLogin;
    /**
     * The last entity passed to showAccountInfo; the bind callbacks mutate it in place and
     * dereference it without a null check.
     */
    public AccountInfoEntity accountInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat and Weibo rows are hidden when the matching app is not installed; the QQ row
        // is left visible here.
        setVisible("wx_account", ShareChannel.WECHAT.isInstalled());
        setVisible("weibo_account", ShareChannel.WEIBO.isInstalled());
    }

    @Override
    public void showAccountInfo(AccountInfoEntity info) {
        this.accountInfo = info;
        bind("phone", info.getSafeMobile(), getString(2131886519));
        // Without a password the title stays as inflated; with one, the title is replaced.
        if (!info.isBindPassword()) {
            bind("password", "", getString(2131886519));
        } else {
            setTitlePreference("password", getString(2131886219));
        }
        // Runs after either branch and sets the password summary again, so its result is the one
        // that remains.
        bind("password", info.isBindPassword() ? getString(2131886365) : "", getString(2131886519));
        // Each binding row shows the same bound string when set and the shared unbound placeholder
        // otherwise.
        bind("wx_account", info.isBindWx() ? getString(2131886365) : "", getString(2131886513));
        bind("qq_account", info.isBindQQ() ? getString(2131886365) : "", ViewUtils.getString(2131886513));
        bind("weibo_account", info.isBindWb() ? getString(2131886365) : "", ViewUtils.getString(2131886513));
    }

    @Override
    public void onThirdPartyUnbind(ShareChannel shareChannel) {
        // Marks the given channel as bound, both on screen and in accountInfo; any other channel
        // value matches no case and changes nothing.
        switch (shareChannel) {
            case WECHAT:
                bind("wx_account", getString(2131886365), getString(2131886513));
                accountInfo.setBindWx(true);
                break;
            case WEIBO:
                bind("weibo_account", getString(2131886365), getString(2131886513));
                accountInfo.setBindWb(true);
                break;
            case QQ:
                bind("qq_account", getString(2131886365), getString(2131886513));
                accountInfo.setBindQQ(true);
                break;
        }
    }

    @Override
    public void onThirdPartyBind(ShareChannel shareChannel) {
        // Marks the given channel as unbound: the empty value makes bind fall back to the
        // placeholder summary.
        switch (shareChannel) {
            case WECHAT:
                bind("wx_account", "", getString(2131886513));
                accountInfo.setBindWx(false);
                break;
            case WEIBO:
                bind("weibo_account", "", getString(2131886513));
                accountInfo.setBindWb(false);
                break;
            case QQ:
                bind("qq_account", "", getString(2131886513));
                accountInfo.setBindQQ(false);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareChannel shareChannel = this.thirdPartyLogin;
        // The init check comes before the channel null check, so it throws even when no channel is
        // waiting for a result.
        if (ViewUtils.appContext == null) {
            throw new IllegalStateException("请先进行初始化操作！！！");
        }
        if (shareChannel != null) {
            shareChannel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Clicks go through W so that the network check wraps them; the superclass still handles
        // every click afterwards.
        this.W(preference.getKey());
        return super.onPreferenceTreeClick(preference);
    }

    /**
     * Holds the NetworkCheck annotation of W after the first reflective lookup, so later calls
     * skip getDeclaredMethod.
     */
    public static Annotation networkCheckAnnotation;
    public static final JoinPoint.StaticPart onClickStaticPart;

    static {
        // Built once when the class loads: the static join-point part describes the onClick(String
        // key) execution that the aspect intercepts.
        Factory factory = new Factory("SettingAccountFragment.java", SettingAccountFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onClick", "com.pelrotia.zhiqiu.business.setting.fragment.SettingAccountFragment",
                        "java.lang.String", "key", "", "void"), 111);
    }

    // Woven click handler: the network-check aspect decides whether the closure runs.
    @NetworkCheck
    public final void W(String key) {
        // The join point and the closure both carry this fragment and the key, and checkNetwork
        // receives the closure and decides whether to proceed; any throwable, checked or not,
        // leaves unchanged through rethrow.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, key);
            NetworkCheckAspect aspect = NetworkCheckAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new SettingAccountClickAction(new Object[]{this, key, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = SettingAccountFragment.networkCheckAnnotation;
            if (annotation == null) {
                annotation = SettingAccountFragment.class.getDeclaredMethod("W", String.class).getAnnotation(NetworkCheck.class);
                SettingAccountFragment.networkCheckAnnotation = annotation;
            }
            NetworkCheck networkCheck = (NetworkCheck) annotation;
            aspect.checkNetwork(proceedingJoinPoint);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * All three bind callbacks build the request from thirdPartyLogin; they differ only in which
     * extra fields they set.
     */
    public void onThirdPartyAccountBind(String code, String openId) {
        this.presenter.bindThirdSdk(new BindThirdSDKApi(this.thirdPartyLogin).setCode(code).setOpenid(openId));
    }

    public void onThirdPartyAccountBindWithCode(String code, String extra) {
        // The extra argument is not used.
        this.presenter.bindThirdSdk(new BindThirdSDKApi(this.thirdPartyLogin).setCode(code));
    }

    public void onThirdPartyAccountBindWithCodeAndAccessToken(String code, String weiboUid) {
        this.presenter.bindThirdSdk(new BindThirdSDKApi(this.thirdPartyLogin).setCode(code).setWbUid(weiboUid));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed; the
        // cast is erased, so the original throwable propagates as it is, and the return type lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
