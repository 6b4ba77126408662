/*
 * Goods detail screen built on BaseDetailFragment. bindHeader asks the presenter for the tag
 * detail of detailEntity's id. Its callback fills the header from the first brand entry and then
 * from the first series entry. The series icon is kept in seriesIcon so the later share action can
 * reuse it. Pages are GoodsDetailListFragment instances, and sharing reads the first page's feed
 * guid list together with the header's expandable text.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.brandandgoods;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.detail.base.BaseDetailFragment;
import com.pelrotia.zhiqiu.business.detail.entity.TagBrandDetailInfoEntity.BrandOrGoodsInfoBean;
import com.pelrotia.zhiqiu.business.detail.fragment.sublist.GoodsDetailListFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.TagBrandDetailPresenter;
import com.pelrotia.zhiqiu.business.share.entity.ShareBrandOrGoodsData;
import com.pelrotia.zhiqiu.business.share.entity.ShareBrandOrGoodsData.BaseInfo;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import app.detail.fragment.RightMenuType;
import share.sheet.ShareDialogBase;
import share.sheet.ShareSingleChannelDialog;
import app.image.ImageLoader;
import app.ui.util.ViewUtils;
import g.n0.b.q.tag.TagBean;
import app.databinding2.ExpandableItemBinding;

import java.util.List;

/**
 * 商品详情页 Fragment
 */
public class GoodsDetailFragment extends BaseDetailFragment<TagBrandDetailPresenter, ExpandableItemBinding> {

    /**
     * 系列图标，分享时使用
     */
    public String seriesIcon;

    @Override
    public String getTitleText() {
        return ViewUtils.getString(R.string.text_goods);
    }

    @Override
    public int getHeadLayoutId() {
        return R.layout.layout_header_expandable_item;
    }

    @Override
    public void bindHeader() {
        // With no brand entry the callback stops before touching the header. With brand info but
        // no series, the name and brand icon are shown while the description and second image stay
        // untouched.
        presenter.loadCurrentTagDetail(detailEntity.getId(), entity -> {
            if (ViewUtils.isListEmpty(entity.getBrandInfo())) {
                return;
            }
            BrandOrGoodsInfoBean bean = entity.getBrandInfo().get(0);
            ImageLoader.loadCircleBitmap(11, headBinding.firstImage, bean.getIcon());
            headBinding.titleText.setText(bean.getName());
            // The click builds a TagBean carrying only the first brand's name and id, and opens
            // the brand detail screen with it.
            ViewUtils.setClickListener(headBinding.container, view -> {
                TagBean tagBean = TagBean.builder().build();
                tagBean.setName(bean.getName());
                tagBean.setId(bean.getId());
                DetailActivity.startTagBrandDetail(tagBean);
            });

            if (ViewUtils.isListEmpty(entity.getSeriesInfo())) {
                return;
            }
            // A null series description becomes an empty string before it reaches the expandable
            // text.
            headBinding.expandableText.setContent(ViewUtils.nullToEmpty(entity.getSeriesInfo().get(0).getDesc()));

            BrandOrGoodsInfoBean bean2 = entity.getSeriesInfo().get(0);
            // seriesIcon stays null until a series entry arrives, which is why the share builder
            // wraps it in nullToEmpty.
            seriesIcon = bean2.getIcon();
            ImageLoader.loadCircleBitmap(11, headBinding.secondImage, seriesIcon);
        });
    }

    @Override
    public BaseMVPFragment<?, ?> createPageFragment(ItemTopicEntity item, String firstCommentId, String firstSortKey) {
        GoodsDetailListFragment fragment = new GoodsDetailListFragment();
        // The topic id becomes the list type, its name the page title, and firstCommentId is
        // passed on as the subtitle.
        fragment.type = item.getId();
        fragment.pageTitle = item.getName();
        fragment.subtitle = firstCommentId;
        return fragment;
    }

    @Override
    public void onRightMenuClicked(RightMenuType type) {
        // Sharing needs both the pages and the detail entity, so the menu does nothing until both
        // exist.
        if (pagerAdapter == null || detailEntity == null) {
            return;
        }
        switch (type) {
            case SHARE:
                // The cast relies on page 0 having been built by createPageFragment, which only
                // ever creates GoodsDetailListFragment.
                List<String> newlyFeedInfoGuidList = ((GoodsDetailListFragment) pagerAdapter.getItem(0)).getNewlyFeedInfoGuidList();
                ShareBrandOrGoodsData shareData = new ShareBrandOrGoodsData(getCurrentActivity(), BaseInfo.builder()
                        .isGoods(true)
                        .id(detailEntity.getId())
                        .name(detailEntity.getName())
                        .icon(ViewUtils.nullToEmpty(seriesIcon))
                        .desc(headBinding.expandableText.getText().toString())
                        .build());
                shareData.setNewlyFeedInfoList(newlyFeedInfoGuidList);
                shareData.createShareBrandOrGoodsDataForIM();
                // The dialog comes from a shared holder instance. It opens only if
                // createShareBrandOrGoodsDataForIM left the data typed as BRAND_OR_GOODS.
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
        // The base header is added first, then its content text shows the entity name. The
        // presenter callback writes the brand name into a different view, titleText.
        headBinding.contentText.setText(detailEntity.getName());
    }
}
