/*
 * Shows a community's profile page, "社区资料". addHeadView fills the header from the detailEntity
 * that is already set and hides the tab strip and shadow. bindHeader loads nothing. getTabEntities
 * returns a single placeholder tab, which yields exactly one CommunityInfoListPageFragment page.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.community;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.detail.base.BaseDetailFragment;
import com.pelrotia.zhiqiu.business.detail.entity.BaseDetailEntity;
import com.pelrotia.zhiqiu.business.detail.fragment.sublist.CommunityInfoListPageFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.CommunityInfoListPagePresenter;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.image.ImageLoader;
import app.databinding2.ExpandableTextBinding;

import java.util.ArrayList;
import java.util.List;

public class CommunityInfoFragment extends BaseDetailFragment<CommunityInfoListPagePresenter, ExpandableTextBinding> {

    @Override
    public String getTitleText() {
        return "社区资料";
    }


    @Override
    public int getHeadLayoutId() {
        return R.layout.expandable_text;
    }


    @Override
    public void bindHeader() {
    }

    @Override
    public void addHeadView() {
        super.addHeadView();
        headBinding.titleText.setText(detailEntity.getName());
        // The collapsed header is kept at least 64dp high.
        binding.collapsingBar.setMinimumHeight(CommonUtils.dp(64.0F));
        BaseDetailEntity rsp = detailEntity;
        detailEntity = rsp;
        // The icon, name and introduction come from the entity as it is, with no further loading.
        ImageLoader.loadCircleBitmap(11, headBinding.imageView, rsp.getIcon());
        headBinding.titleText.setText(rsp.getName());
        headBinding.expandedText.setContent(rsp.getIntroduction());
        HorizontalScrollView tabs = binding.tabs;
        // With a single page the tab strip would add nothing, so it and the shadow are hidden, and
        // VdsAgent is told about each change.
        tabs.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tabs, View.GONE);
        binding.pager.setBackgroundColor(ViewUtils.getColor(R.color._3f3f52));
        View shadow = binding.shadow;
        shadow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(shadow, View.GONE);
        headBinding.contentText.setText(detailEntity.getDesc());
    }

    @Override
    public List<ItemTopicEntity> getTabEntities() {
        ArrayList<ItemTopicEntity> tabs = new ArrayList<>();
        // Exactly one placeholder entry, so the pager always has exactly one page.
        tabs.add(ItemTopicEntity.none());
        return tabs;
    }


    @Override
    public BaseMVPFragment<?, ?> createPageFragment(ItemTopicEntity entity, String filter, String pageTag) {
        CommunityInfoListPageFragment fragment = new CommunityInfoListPageFragment();
        fragment.filter = filter;
        return fragment;
    }



}
