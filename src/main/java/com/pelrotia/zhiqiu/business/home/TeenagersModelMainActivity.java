/*
 * Teenager-mode discovery page with a title bar over a recycler view that the presenter fills; the
 * left title view opens chat "100000". On create it logs in the IM session, switches the presenter
 * to teenager mode and then fetches red-point counts. The server's teenager-mode info and the
 * night-time check decide whether the first discovery page loads, and the reported flag is saved
 * into the cached app config. Back must be pressed twice within 2 seconds to finish the page, and
 * a refresh that ends at night turns the mode off and closes the page.
 */
package com.pelrotia.zhiqiu.business.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeFindPagePresenter;
import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;
import com.pelrotia.zhiqiu.common.entity.RedPointCountEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.cache.entity.AppConfigCache;
import app.common.misc.SessionUtils;
import app.common.util.AppUtils;
import app.databinding2.RecyclerTitleBarBinding5;
import app.emoji.RedPointCountLoader;
import app.im.chat.session.ImManager;
import app.list.presenter.BasePresenter;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import ui.profile.ProfileMvpView;

/**
 * 青少年模式-发现页面
 */
public class TeenagersModelMainActivity extends BaseMVPActivity<HomeFindPagePresenter, RecyclerTitleBarBinding5> implements ProfileMvpView {

    /**
     * Starts the page from the application context as the root of a fresh task, then, if
     * requested, also opens the chat with id "100000".
     */
    public static void launchTeenagerMode(boolean isLaunchChat) {
        Context context = ViewUtils.appContext;
        Intent intent = new Intent(context, TeenagersModelMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The second setFlags ORs CLEAR_TASK into the NEW_TASK flag already set, so any existing
        // activities in the task are cleared and this page becomes its base.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ViewUtils.startIntent(context, intent);
        if (isLaunchChat) {
            IMChatMsgActivity.launch("100000");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_title_bar5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImManager.Holder.INSTANCE.autoLogin();

        // Set before the recycler view is set up and before any load, so both already see teenager
        // mode.
        presenter.setTeenagerModel(true);
        presenter.initHomePageRecyclerView(binding.recyclerView);
        ViewUtils.setClickCallback(binding.titleBar.getLeftView(), v -> {
            IMChatMsgActivity.launch("100000");
        });
        ViewUtils.setClickCallback(binding.titleBar.getRightView(), TeenagersModelMainActivity::exitTeenagerMode);

        // The first discovery page loads only from this callback: on success when the time limit
        // is not hit and it is not night, on a null or data-less response, or on failure.
        RedPointCountLoader.SingletonHolder.INSTANCE.fetchRedPointCount(new ResponseCallback() {
            @Override
            public void onSucceed(Object data) {
                // If the delivered object is not a ResponseData, this cast throws
                // ClassCastException.
                ResponseData<RedPointCountEntity> result = (ResponseData<RedPointCountEntity>) data;
                if (result != null && result.getData() != null) {
                    RedPointCountEntity.TeenagerModelInfo info = result.getData().getAdolescentModelInfo();
                    // Example: with the time limit not hit during the day, page 0 loads; if either
                    // condition is true, the load is skipped and setTeenagerMode(false) is called
                    // instead.
                    if (!info.isAdolescentModelTimeHit() && !SessionUtils.isNightTime()) {
                        if (getPresenterForNonTeen(TeenagersModelMainActivity.this) != null) {
                            presenter.loadHomeFindPageData(0);
                        }
                    } else {
                        AppUtils.setTeenagerMode(false);
                    }

                    // Runs after both branches of the time check: it stores the server's
                    // adolescent-model flag in the cached config and saves it.
                    AppConfigCache appConfigCache = SessionUtils.getConfig().getCache();
                    appConfigCache.teenagerMode = info.isAdolescentModel();
                    appConfigCache.saveSettings();
                } else {
                    if (getPresenterForEmpty(TeenagersModelMainActivity.this) != null) {
                        presenter.loadHomeFindPageData(0);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // All three getPresenterFor helpers return the same presenter field; this null
                // check stops a load when no presenter is set.
                if (getPresenterForFailure(TeenagersModelMainActivity.this) != null) {
                    presenter.loadHomeFindPageData(0);
                }
            }
        });
    }

    /**
     * Stays true for 2 seconds after the first back press; a second press inside that window
     * finishes the page.
     */
    public boolean backPressedOnce = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a fresh back-key ACTION_DOWN is handled here; key repeats and other keys go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            if (!backPressedOnce) {
                backPressedOnce = true;
                ToastUtils.showToast(R.string.press_for_exit);
                // Clears the flag after 2000 ms, so a later single press shows the hint again
                // instead of exiting.
                ThreadUtils.postDelayedWithDelay(() -> backPressedOnce = false, 2000);
            } else {
                ViewUtils.finishSafely(this);
            }
            // Returning true consumes the event, so the default back handling does not also close
            // the page.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        binding.recyclerView.stopLoadMore();
        binding.recyclerView.setCanLoadMore(canLoadMore);
    }

    @Override
    public void stopRefresh() {
        binding.recyclerView.setRefreshing(false);
        // Each time a refresh ends the clock is checked again: at night the mode is turned off and
        // the page finishes.
        if (SessionUtils.isNightTime()) {
            AppUtils.setTeenagerMode(false);
            ViewUtils.finishSafely(this);
        }
    }

    public static void exitTeenagerMode(View v) {
        AppUtils.setTeenagerMode(true);
    }

    /**
     * Returns the activity's presenter field; the three getters have the same body and differ only
     * in which callback branch calls them.
     */
    public static BasePresenter getPresenterForEmpty(TeenagersModelMainActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter getPresenterForNonTeen(TeenagersModelMainActivity activity) {
        return activity.presenter;
    }

    public static BasePresenter getPresenterForFailure(TeenagersModelMainActivity activity) {
        return activity.presenter;
    }

}
