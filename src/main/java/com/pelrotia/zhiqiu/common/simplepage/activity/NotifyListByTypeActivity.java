/*
 * Shows notifications of one type. launch passes the type and a title, and onCreate reads both,
 * replaces the base title with the passed one and starts loading. The empty state depends on the
 * type: three types have their own text and any other type uses the shared no-more model.
 */
package com.pelrotia.zhiqiu.common.simplepage.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.business.home.entity.HomeNotifyBannerEntity;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.NotifyListByTypePresenter;

import app.list.presenter.PageStateHelper;
import app.ui.feed.items.TextBlockItem;
import app.pagelist.view.HasType;
import app.ui.util.ViewUtils;

// 按类型展示的通知列表
public class NotifyListByTypeActivity extends BaseSimpleListActivity<NotifyListByTypePresenter> implements HasType {

    /**
     * Holds 0 until onCreate reads the extra, so getType and getEmptyModel give meaningful results
     * only after that.
     */
    public int type;

    public static void launch(int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", type);
        bundle.putString("key_title", title);
        ViewUtils.startActivityWithExtras(ViewUtils.appContext, bundle, NotifyListByTypeActivity.class);
    }

    //空页面字段获取
    @Override
    public TextBlockItem getEmptyModel() {
        // The three known types share one heading and differ only in the subheading; for example,
        // the fans type gets the third subheading.
        if (type == HomeNotifyBannerEntity.BannerType.PRAISE_AND_MARK.type) {
            TextBlockItem model = new TextBlockItem();
            model.heading = getString(2131887368);
            model.subheading = getString(2131887352);
            return model;
        } else if (type == HomeNotifyBannerEntity.BannerType.COMMEND_AND_AT.type) {
            TextBlockItem model = new TextBlockItem();
            model.heading = getString(2131887368);
            model.subheading = getString(2131887349);
            return model;
        } else if (type == HomeNotifyBannerEntity.BannerType.FANS.type) {
            TextBlockItem model = new TextBlockItem();
            model.heading = getString(2131887368);
            model.subheading = getString(2131887351);
            return model;
        }
        // Types without their own text fall back to the generic no-more model.
        return PageStateHelper.createNoMoreModel(this);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getTitleResId() {
        return 2131886355;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to the praise-and-mark type, whose empty text is then used.
        this.type = getIntent().getIntExtra("key_type", HomeNotifyBannerEntity.BannerType.PRAISE_AND_MARK.type);
        // super.onCreate has already set the title from the resource id, so this passed text
        // replaces it.
        binding.titleBar.titleView.setText(getIntent().getStringExtra("key_title"));
        presenter.loadData(0);
    }

    @Override
    public void onFloatingButtonClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }
}
