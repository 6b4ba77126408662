/*
 * Shows a list page for picking where to share a payload. launch stores the payload in a static
 * field and starts the activity with no intent extras. onCreate then asks the presenter to load
 * from the start value "0", and getShareData returns that same static payload through the view
 * interface. Title, right and floating button clicks do nothing.
 */
package com.pelrotia.zhiqiu.business.discord.share;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.DiscordSelectPresenter;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSelectView;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.common.simplepage.activity.BaseSimpleListActivity;

import app.list.presenter.PageStateHelper;
import app.ui.feed.items.TextBlockItem;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;

public class DiscordSelectActivity extends BaseSimpleListActivity<DiscordSelectPresenter> implements DiscordSelectView {

    /**
     * Carries the payload from launch to the new page because no extras are passed; nothing here
     * clears it, so it stays set after the page closes until the next launch overwrites it.
     */
    public static ShareDataEntity shareDataEntity;

    /**
     * Sets the static field before starting the activity, so the payload is already in place when
     * onCreate runs.
     */
    public static void launch(ShareDataEntity shareDataEntity) {
        DiscordSelectActivity.shareDataEntity = shareDataEntity;
        ViewUtils.startActivityNoExtras(DiscordSelectActivity.class);
    }

    @Override
    public PagePosition getPagePosition() {
        return PagePosition.other;
    }

    @Override
    public int getTitleResId() {
        return R.string.discord_select_title;
    }

    @Override
    public void onTitleClick(View v) { }

    @Override
    public void onRightClick(View v) { }

    @Override
    public void onFloatingButtonClick(View v) { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base setup happens first, then requests the first page
        // with the string cursor "0".
        presenter.loadData("0");
    }

    @Override
    public void dismissLoadingDialog(long delayMs) { }

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }

    @Override
    public ShareDataEntity getShareData() {
        return shareDataEntity;
    }
}
