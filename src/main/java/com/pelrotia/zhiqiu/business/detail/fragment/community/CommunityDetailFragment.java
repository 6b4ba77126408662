/*
 * Shows a community's detail page, with a header that holds the avatar, name, introduction,
 * notice, join button and admin avatars, and a pager whose tabs come from the community's
 * navigation bar. bindHeader asks the presenter for the detail by id. The result arrives in
 * bindCommunityInfo, which stores it, updates the hosting DetailActivity's title and right menu,
 * fills the header and rebuilds the pages. A private community the user has not joined gets a
 * single empty page; otherwise there is one CommunityDetailListPageFragment per tab. onClick
 * passes each click through SingleClickAspect's single-click check, and onClick_aroundBody0 holds
 * the header-click handling. onRightMenuClicked opens community management or a share dialog.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.community;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.community.activity.CommunityPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.detail.base.BaseDetailFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.sublist.CommunityDetailListPageFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.CommunityDetailPagePresenter;
import com.pelrotia.zhiqiu.business.setting.activity.community.CommunityManagerActivity;
import com.pelrotia.zhiqiu.business.share.entity.ShareBottomCellType;
import com.pelrotia.zhiqiu.business.share.entity.ShareCommunityData;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.ui.EmptyFragment;
import com.pelrotia.zhiqiu.widget.title.TitleRightIcon;

import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;
import app.core.pager.BasePagerAdapter;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.ToastUtils;
import app.image.ImageLoader;
import app.page.tracking.event.BrowseTracker;
import app.page.tracking.event.PagePosition;
import app.databinding2.ContentInfoBinding;
import app.detail.community.action.CommunityClickAction;
import app.detail.fragment.JoinButtonStyle;
import app.detail.fragment.RightMenuType;
import share.sheet.ShareDialogBase;
import shared.app.core.feature.share.ShareDialogProvider;
import app.list.presenter.PageView;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 负责圈子详情内容展示
 */
public class CommunityDetailFragment
        extends BaseDetailFragment<CommunityDetailPagePresenter, ContentInfoBinding>
        implements PageView {

    /**
     * Holds onClick's SingleClick annotation, looked up by reflection on the first click and
     * reused by every later click.
     */
    public static Annotation onClickAnnotation;
    /**
     * Describes the execution of onClick(View); it is built once in the static initializer below
     * and shared by every click.
     */
    public static final JoinPoint.StaticPart clickJoinPoint2;

    /**
     * Stays null until the first bindCommunityInfo call, and several handlers return early while
     * it is null.
     */
    public ItemCommunityDataEntity communityData; //当前的社区详情

    static {
        Factory factory = new Factory("CommunityDetailFragment.java", CommunityDetailFragment.class);
        clickJoinPoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrotia.zhiqiu.business.detail.fragment.community.CommunityDetailFragment", "android.view.View", "v", "", "void"), 125);
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public int getHeadLayoutId() {
        return R.layout.content_info;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void bindHeader() {
        // Without an id nothing is loaded, and the header keeps what addHeadView put there.
        if (detailEntity == null || TextUtils.isEmpty(this.detailEntity.getId())) {
            return;
        }
        // bindCommunityInfo is handed over as the callback that receives the loaded detail.
        presenter.loadDetailInfo(detailEntity.getId(), pageTag, this::bindCommunityInfo);
    }


    @Override
    public List<ItemTopicEntity> getTabEntities() {
        // Before the detail is loaded there are no tabs; after that, the tabs are the community's
        // navigation bar entries.
        if (communityData == null) {
            return null;
        } else {
            return communityData.getNavigationBar();
        }

    }

    @Override
    public BaseMVPFragment<?, ?> createPageFragment(ItemTopicEntity entity, String pageTag, String title) {
        // The tab entity's name becomes the page title, its id becomes topicId, and the pageTag
        // argument becomes sourceTag.
        CommunityBaseDetailListPageFragment fragment = new CommunityDetailListPageFragment();
        fragment.topicName = entity.getName();
        fragment.topicId = entity.getId();
        fragment.sourceTag = pageTag;

        return fragment;
    }

    @Override
    public boolean showsFloatingButton() {
        return true;
    }

    @Override
    public void onFloatingMenuClicked() {
        super.onFloatingMenuClicked();
        // Runs the follow button's own click listener, so the floating button behaves exactly like
        // a tap on the join button.
        headBinding.followButton.callOnClick();
    }

    @Override
    public void onHeaderClicked() {
        if (communityData == null) return;
        CommunityPublishPreviewActivity.startWithCommunity(communityData);
    }


    @Override
    @SingleClick
    @Instrumented
    public void onClick(View view) {
        try {
            VdsAgent.onClick(this, view);
            // Wraps this fragment, the clicked view and a join point built from clickJoinPoint2
            // into one action object for the aspect.
            CommunityClickAction communityClickAction = new CommunityClickAction(new Object[]{this, view, Factory.makeJP(clickJoinPoint2, this, this, view)});
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = communityClickAction.linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                // Reflection runs only while the cache is empty; the annotation is stored in the
                // static field for later clicks.
                annotation = CommunityDetailFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            singleClickAspect.checkSingleClick(linkClosureAndJoinPoint, (SingleClick) annotation);
        } catch (Throwable th) {
            // Lets any Throwable, checked or not, leave onClick without a throws clause.
            throw rethrow(th);
        }
    }


    @Override
    public void onRightMenuClicked(RightMenuType menuType) {
        super.onRightMenuClicked(menuType);
        switch (menuType) {
            case MANAGE:
                //打开圈子管理
                CommunityManagerActivity.launchWithCommunity(communityData);
                break;
            case MORE:
                if (communityData == null) break;
                ShareCommunityData shareCommunityData = new ShareCommunityData(getActivity());
                shareCommunityData.setItemCommunityData(communityData);
                shareCommunityData.createShareCommunityDataForIM();
                // When CommonUtils.isStatusSet is false for the join status, a single bottom cell
                // is added: exit if the user has joined, join otherwise. In every other case the
                // share data keeps its own cells.
                if (!CommonUtils.isStatusSet(communityData.getJoinStatus())) {
                    ArrayList<ShareBottomCellType> cells = new ArrayList<>();
                    boolean isJoined = CommonUtils.isJoined(communityData.getJoinStatus());
                    cells.add(isJoined ? ShareBottomCellType.EXIT_COMMUNITY : ShareBottomCellType.JOIN_COMMUNITY);
                    shareCommunityData.setShareBottomCellTypes(cells);
                }
                ShareDialogBase dialogBase = ShareDialogProvider.Holder.INSTANCE;
                // The dialog opens only when the share data reports the COMMUNITY type.
                if (shareCommunityData.getShareDataType() == ShareDataType.COMMUNITY) {
                    dialogBase.showShareDialog(shareCommunityData, null);
                }
                break;

            default:
                // Any other menu type only shows a toast.
                ToastUtils.show("搜索 点击事件");
                break;
        }
    }


    @Override
    public void addHeadView() {
        super.addHeadView();
        ViewUtils.setLightStatusBar(getCurrentActivity(), false);
        // Shows the name already in detailEntity right away, before the full detail has loaded.
        headBinding.nameText.setText(detailEntity.getName());
        binding.collapsingBar.setMinimumHeight(CommonUtils.dp(131.0F));
        binding.pager.setBackgroundColor(ViewUtils.getColor(R.color._3f3f52));
        // The events are keyed by this community's id. A join-status change shows the background
        // when the loaded community is public or the new status counts as joined, and hides it
        // otherwise.
        LiveEventBus.get(detailEntity.getId(), JoinButtonStyle.class)
                .observe(this, joinButtonStyle -> {
                    binding.background.setVisibility((communityData != null && !communityData.isPrivate())
                            || CommonUtils.isJoined(joinButtonStyle.status) ? View.VISIBLE : View.GONE);
                });
        //浏览圈子
        BrowseTracker.community_browse.track(PagePosition.other, Collections.singletonList(detailEntity.getId()));

    }

    /**
     * 绑定圈子信息,刷新圈子数据
     *
     * @param rsp 圈子详情
     */
    public final void bindCommunityInfo(ItemCommunityDataEntity rsp) {
        // detailEntity and communityData point at the same loaded object from here on.
        this.detailEntity = rsp;
        this.communityData = rsp;
        FragmentActivity currentActivity = getCurrentActivity();
        if (currentActivity instanceof DetailActivity) {
            DetailActivity activity = (DetailActivity) currentActivity;
            if (CommonUtils.isAdmin(rsp.getJoinStatus())) {
                ArrayList<Integer> rightMenus = activity.pageParams.rightIconList;
                // The contains check stops a second MANAGE icon from being added when
                // bindCommunityInfo runs again. The id goes to the front of the list, and the icon
                // goes to index 1 of bottomContainer.
                if (!rightMenus.contains(RightMenuType.MANAGE.ordinal())) {
                    rightMenus.add(0, RightMenuType.MANAGE.ordinal());
                    TitleRightIcon icon = RightMenuType.MANAGE.icon(activity);
                    activity.binding.bottomContainer.addView(icon, 1, icon.getParam());
                    icon.setActiveIcon(activity.pageParams.showTabs);
                    ViewUtils.setOnClick(icon, view -> activity.onManageClick(view));
                }
            }
            String name = rsp.getName();
            activity.binding.titleBar.subtitleText.setText("");
            activity.binding.titleText.setText(name);
            // The community name is also stored as the page's extra parameter.
            activity.pageParams.extra = name;
        }
        ImageLoader.loadCircleBitmap(11, headBinding.avatarImage, rsp.getIcon());
        headBinding.nameText.setText(rsp.getName());
        headBinding.descriptionText.setContent(rsp.getIntroduction());
        headBinding.timeText.setText(rsp.getDesc());
        headBinding.countText.setText(ViewUtils.formatText(rsp.getNotice()));
        LinearLayout actionLayout = headBinding.actionLayout;
        // The action row is hidden when the notice is empty, and VdsAgent is told about each
        // visibility change.
        int actionVisibility = TextUtils.isEmpty(rsp.getNotice()) ? View.GONE : View.VISIBLE;
        actionLayout.setVisibility(actionVisibility);
        VdsAgent.onSetViewVisibility(actionLayout, actionVisibility);
        int joinStatus = rsp.getJoinStatus();
        TextView followButton = headBinding.followButton;
        int followVisibility = CommonUtils.shouldShowJoinButton(joinStatus) ? View.VISIBLE : View.GONE;
        followButton.setVisibility(followVisibility);
        VdsAgent.onSetViewVisibility(followButton, followVisibility);
        headBinding.followButton.bindStatus(communityData, false, true);
        DetailActivity.postCommunityInfoChanged(communityData);

        boolean isPrivate = communityData.isPrivate();

        // Same rule as the JoinButtonStyle observer: public communities, and private ones the user
        // has joined, show the background.
        binding.background.setVisibility(!isPrivate || CommonUtils.isJoined(joinStatus) ? View.VISIBLE : View.GONE);
        ImageLoader.displayImage(rsp.getBackground(), binding.backdrop, null);
        List<ItemCommunityDataEntity.AdministratorsBean> admins = rsp.getAdministrators();
        // Clearing first keeps admin avatars from piling up when the detail is bound again.
        headBinding.infoLayout.removeAllViews();
        for (int i = 0; i < ViewUtils.nonNull(admins).size(); i++) {
            ItemCommunityDataEntity.AdministratorsBean admin = admins.get(i);
            ImageView imageView = new ImageView(ViewUtils.appContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    CommonUtils.dp(28.0F), CommonUtils.dp(28.0F));
            // The first avatar has no margin and each later one gets -10dp, so they overlap. With
            // three admins of 28dp each, the row is 28 + 18 + 18 = 64dp wide.
            layoutParams.leftMargin = -CommonUtils.dp(i == 0 ? 0.0F : 10.0F);
            int padding = CommonUtils.dp(2.0F);
            imageView.setPadding(padding, padding, padding, padding);
            ImageLoader.loadAvatar(admin.getAvatar(), imageView);
            imageView.setBackground(CommonUtils.createRoundedBackground(ViewUtils.getColor(R.color._3f3f52),
                    ViewUtils.getColor(R.color._3f3f52), padding));
            headBinding.infoLayout.addView(imageView, layoutParams);
        }
        // Routes header taps into onClick, where the single-click check runs.
        headBinding.headerLayout.setOnClickListener(this);
        if (isPrivate && !CommonUtils.isJoined(rsp.getJoinStatus())) {
            //显示私密社区
            String title = ViewUtils.getStringRes(R.string.private_community_text);
            // A fresh adapter holding one EmptyFragment with the private-community text replaces
            // any tabs, and the tab strip is bound to it with page 0 selected.
            pagerAdapter = new BasePagerAdapter(getChildFragmentManager());
            EmptyFragment fragment = new EmptyFragment();
            fragment.emptyText = title;
            pagerAdapter.fragments.add(fragment);
            binding.pager.setAdapter(pagerAdapter);
            binding.tabs.setViewPager(binding.pager);
            binding.tabs.onPageSelected(0);
        } else {
            // The old page is restored only when the page count is unchanged. For example, with
            // three pages and index 2 selected, a rebuild that yields three pages goes back to
            // index 2. With no earlier adapter, count is -1, which no real count equals.
            int count = (pagerAdapter == null) ? -1 : pagerAdapter.getCount();
            int selectedIndex = binding.pager.getCurrentItem();
            setupPages();
            if (pagerAdapter.getCount() == count) {
                binding.pager.setCurrentItem(selectedIndex);
            }
        }
    }

    /**
     * Runs the superclass click handling first; a tap on the header then opens the community info
     * page, but only once the detail is loaded.
     */
    public static final void onClick_aroundBody0(CommunityDetailFragment rcvr, View view) {
        rcvr.superOnClick(view);
        if (view == rcvr.headBinding.headerLayout) {
            if (rcvr.communityData != null) {
                DetailActivity.startCommunityInfo(rcvr.communityData);
            }
        }
    }




    /**
     * The unchecked cast to T lets a call site infer an unchecked type, so a checked Throwable is
     * rethrown unchanged. The return type exists only so callers can write "throw rethrow(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
    /**
     * Lets the static onClick_aroundBody0 reach the superclass onClick through an instance.
     */
    private void superOnClick(View view) {
        super.onClick(view);
    }

}
