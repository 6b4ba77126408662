/*
 * Tag or brand detail screen. The header shows the first brand entry's icon, name and description,
 * plus a row of series items, each of which opens a goods detail screen. The fragment is the click
 * listener for the header's more button and reply action. Clicks pass through the
 * SingleClick-annotated onClick into handleClick, which toggles the series area or opens the full
 * goods list. bindTagDetail copies the brand icon into detailEntity, and the share action later
 * reads that icon, so sharing after the load uses the brand's image.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.brandandgoods;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.detail.base.BaseDetailFragment;
import com.pelrotia.zhiqiu.business.detail.entity.GoodsEntity;
import com.pelrotia.zhiqiu.business.detail.entity.TagBrandDetailInfoEntity;
import com.pelrotia.zhiqiu.business.detail.entity.TagBrandDetailInfoEntity.BrandOrGoodsInfoBean;
import com.pelrotia.zhiqiu.business.detail.fragment.sublist.TagDetailListFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.TagBrandDetailPresenter;
import com.pelrotia.zhiqiu.business.share.entity.ShareBrandOrGoodsData;
import com.pelrotia.zhiqiu.business.share.entity.ShareBrandOrGoodsData.BaseInfo;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.simplepage.activity.GoodsAllListActivity;

import app.detail.fragment.RightMenuType;
import share.sheet.ShareDialogBase;
import share.sheet.ShareSingleChannelDialog;
import app.aspect.SingleClick;
import app.util.DisplayUtils;
import app.image.ImageLoader;
import app.ui.util.ViewUtils;
import app.databinding2.ExpandableBinding;
import app.databinding2.ImageLabelBinding;

import java.util.List;

/**
 * 标签或品牌详情页
 */
public class TagBrandDetailFragment extends BaseDetailFragment<TagBrandDetailPresenter, ExpandableBinding> {

    /**
     * Toggle state for the series area. addHeadView collapses the area while this flag is still
     * false, and handleClick flips it after every click on the more button.
     */
    public boolean expanded;

    // 箭头切换系列区域的展开与收起，系列入口进入全部商品列表
    public void handleClick(View view) {
        // The base click handling runs before the header-specific branches.
        super.onClick(view);
        if (view == headBinding.btnMore) {
            // When the flag is true, the arrow rotates back to 0 degrees and llReply is shown;
            // otherwise the layout collapses.
            if (expanded) {
                headBinding.btnMore.animate().rotation(0.0F);
                headBinding.llReply.setVisibility(View.VISIBLE);
            } else {
                collapseMediaLayout();
            }
            expanded = !expanded;
        } else if (view == headBinding.layoutReplyAction) {
            // The reply action opens the full goods list for this tag's id.
            GoodsAllListActivity.launch(detailEntity.getId());
        }
    }

    /**
     * Collapsing turns the arrow to -90 degrees and removes llReply from layout with GONE.
     */
    public final void collapseMediaLayout() {
        headBinding.btnMore.animate().rotation(-90.0F);
        headBinding.llReply.setVisibility(View.GONE);
    }

    @Override
    public int getHeadLayoutId() {
        return R.layout.layout_header_expandable;
    }

    @Override
    public void bindHeader() {
        // Header binding is handed off to bindTagDetail as the presenter callback.
        presenter.loadCurrentTagDetail(detailEntity.getId(), this::bindTagDetail);
    }

    @Override
    public BaseMVPFragment<?, ?> createPageFragment(ItemTopicEntity item, String firstCommentId, String firstSortKey) {
        TagDetailListFragment fragment = new TagDetailListFragment();
        // Each topic tab becomes a TagDetailListFragment typed by the topic id, with
        // firstCommentId stored as its subtitle.
        fragment.type = item.getId();
        fragment.pageTitle = item.getName();
        fragment.subtitle = firstCommentId;
        return fragment;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // All logic lives in handleClick. This override only adds the SingleClick annotation on
        // top of it.
        handleClick(view);
    }

    @Override
    public void onRightMenuClicked(RightMenuType type) {
        if (pagerAdapter == null || detailEntity == null) {
            return;
        }
        switch (type) {
            case SHARE:
                // The cast relies on page 0 having come from createPageFragment, which builds only
                // TagDetailListFragment.
                List<String> newlyFeedInfoGuidList = ((TagDetailListFragment) pagerAdapter.getItem(0)).getNewlyFeedInfoGuidList();
                // Unlike the goods screen, the icon comes from detailEntity, which bindTagDetail
                // set from the brand entry. The description is whatever tvComment currently shows.
                ShareBrandOrGoodsData shareData = new ShareBrandOrGoodsData(getCurrentActivity(), BaseInfo.builder()
                        .isGoods(false)
                        .id(detailEntity.getId())
                        .name(detailEntity.getName())
                        .icon(detailEntity.getIcon())
                        .desc(headBinding.tvComment.getText().toString())
                        .build());
                shareData.setNewlyFeedInfoList(newlyFeedInfoGuidList);
                shareData.createShareBrandOrGoodsDataForIM();
                ShareDialogBase shareDialog = ShareSingleChannelDialog.Holder.INSTANCE;
                if (shareData.getShareDataType() == ShareDataType.BRAND_OR_GOODS) {
                    shareDialog.showShareDialog(shareData, null);
                }
                break;
        }
    }

    @Override
    public void addHeadView() {
        super.addHeadView();
        headBinding.tvName.setText(detailEntity.getName());
        // Both views route to this fragment's onClick and from there into handleClick.
        headBinding.btnMore.setOnClickListener(this);
        headBinding.layoutReplyAction.setOnClickListener(this);
        // The header starts collapsed, which matches expanded being false.
        collapseMediaLayout();
        headBinding.btnMore.setVisibility(View.GONE);
    }

    /**
     * With no brand entry nothing is bound. With brand info but no series, the brand part is
     * filled and the series row stays in its prior state.
     */
    public final void bindTagDetail(TagBrandDetailInfoEntity entity) {
        List<BrandOrGoodsInfoBean> brandInfo = entity.getBrandInfo();
        if (ViewUtils.isListEmpty(brandInfo)) {
            return;
        }
        BrandOrGoodsInfoBean bean = brandInfo.get(0);
        // Storing the icon on detailEntity is what lets onRightMenuClicked share the brand image.
        detailEntity.setIcon(bean.getIcon());
        // The time and comment views are only made visible here when a description exists; this
        // method never hides them.
        if (!TextUtils.isEmpty(bean.getDesc())) {
            headBinding.tvTime.setVisibility(View.VISIBLE);
            headBinding.tvComment.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadCircleBitmap(11, headBinding.avatar, bean.getIcon());
        headBinding.tvName.setText(bean.getName());
        headBinding.tvComment.setContent(ViewUtils.nullToEmpty(bean.getDesc()));

        List<BrandOrGoodsInfoBean> seriesInfo = entity.getSeriesInfo();
        if (ViewUtils.isListEmpty(seriesInfo)) {
            return;
        }
        // The series row and the entry to the full list appear only once at least one series
        // exists.
        headBinding.svColumns.setVisibility(View.VISIBLE);
        headBinding.layoutReplyAction.setVisibility(View.VISIBLE);
        // Clearing old children first keeps a repeated callback from duplicating series items.
        headBinding.llSign.removeAllViews();
        for (BrandOrGoodsInfoBean bean2 : seriesInfo) {
            View view = DisplayUtils.inflate(R.layout.item_goods);
            ImageLabelBinding itemBinding = DataBindingUtil.bind(view);
            // A view that yields no binding is skipped, so that series gets no item.
            if (itemBinding == null) {
                continue;
            }
            ImageLoader.loadCircleBitmap(11, itemBinding.imageView, bean2.getIcon());
            itemBinding.largerText.setText(bean2.getName());
            // Each item wraps its content, with a right margin of 15dp converted to pixels, so
            // items are spaced in the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置子项的右边距
            params.rightMargin = DisplayUtils.dpToPx(15.0F);
            headBinding.llSign.addView(view, params);
            // Each item captures its own series entry and opens goods detail with that entry's id
            // and name.
            ViewUtils.setClickListener(view, view1 ->
                    DetailActivity.startGoodsDetail(new GoodsEntity(bean2.getId(), bean2.getName())));
        }
    }
}
