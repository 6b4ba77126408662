/*
 * Hosts a generic detail screen whose pages are fragments picked by the caller. Each static start
 * method fills a DetailLauncher with fragment classes, right-menu types and extras (entities go in
 * as JSON), then opens it. initAnim reads those extras back into pageParams, and onCreate, which
 * relies on pageParams already being filled, builds the title bar, right icons, optional tip
 * banner and a DetailPagerAdapter. Scroll progress reported through scrollListener fades the title
 * bar and slides in the overlay title and operate button. LiveEventBus posts from the static post
 * methods update the button, the subscribe state or the current page, and menu, button and refresh
 * actions go to the fragment at the ViewPager's current position.
 */
package com.pelrotia.zhiqiu.business.detail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cn.com.chinatelecom.account.sdk.R;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.detail.entity.BaseDetailEntity;
import com.pelrotia.zhiqiu.business.detail.entity.DetailTipEntity;
import com.pelrotia.zhiqiu.business.detail.entity.GoodsEntity;
import com.pelrotia.zhiqiu.business.detail.fragment.brandandgoods.GoodsDetailFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.brandandgoods.TagBrandDetailFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.community.CommunityDetailFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.community.CommunityInfoFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.draftbox.CommunityDraftListFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.draftbox.NotesDraftListFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.location.LocationCommunityDetailFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.location.LocationNotesDetailFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.sublist.CommunityNotesLikePageFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.topic.TopicCommunityDetailFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.topic.TopicNotesDetailFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.DetailPresenter;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileLikeFragment;
import com.pelrotia.zhiqiu.business.share.entity.NotifySubscribeStatusEvent;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.title.TitleRightIcon;

import app.detail.DetailLauncher;
import app.detail.DetailLauncher.DetailParams;
import app.detail.DetailLauncher.TitleAlignment;
import app.comment.ui.CommentPanelController;
import app.detail.fragment.DetailPagerAdapter;
import app.detail.fragment.DetailPlaceholder;
import app.detail.fragment.JoinButtonStyle;
import app.detail.fragment.RightMenuType;
import app.core.SingleCallback;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.ThreadUtils;
import app.json.GsonUtils;
import app.databinding2.MainTabBinding;
import g.n0.b.q.tag.TagBean;
import app.common.util.AppUtils;

import java.util.ArrayList;

public class DetailActivity extends BaseMVPActivity<DetailPresenter, MainTabBinding>
    implements TitleBarListener {

  /**
   * Operate-button text as it arrived in the intent, kept so onSubscribeStatusChanged can restore
   * it after an unsubscribe.
   */
  public String operateButtonText;
  /**
   * Built in onCreate; click, refresh and menu handlers index its fragments by the ViewPager's
   * current item, so they cannot run before onCreate.
   */
  public DetailPagerAdapter fragmentAdapter;
  /**
   * Filled from intent extras in initAnim; location is later rewritten by the event handlers and
   * decides whether subtitleText reappears when the title collapses.
   */
  public DetailParams pageParams = new DetailParams();
  /**
   * Last collapse state applied, so view changes run only when the scroll fraction crosses 0.5,
   * not on every scroll tick.
   */
  public boolean titleCollapsed;
  // Fades in the title bar and shows the title views once the page is scrolled past half.
  public SingleCallback<Float> scrollListener = new SingleCallback<Float>() {
    @Override
    public void accept(Float it) {
      // Only immersive pages fade the bar: a fraction of 0.4 gives alpha (int)(255 * 0.4) = 102
      // over white.
      if (pageParams.showTabs) {
        binding.titleBar.setBackgroundColor(Color.argb((int) (255 * it), 255, 255, 255));
      }
      // The test is strictly greater, so a fraction of exactly 0.5 still counts as expanded.
      boolean isCollapse = it > 0.5f;
      if (isCollapse != titleCollapsed) {
        titleCollapsed = isCollapse;
        if (isCollapse) {
          // Shows the button only if it has text; translationY(0) slides it back up from the
          // offset set by hideOverlayViews.
          binding.subtitleText
              .setVisibility(TextUtils.isEmpty(pageParams.location) ? View.GONE : View.VISIBLE);
          binding.subtitleText.animate().translationY(0);
          binding.titleText
              .setVisibility(TextUtils.isEmpty(pageParams.extra) ? View.GONE : View.VISIBLE);
          binding.titleText.animate().translationY(0);
          if (pageParams.showTabs) {
            // The bar is now near-opaque white, so the status bar switches to its light style to
            // match.
            ViewUtils.setLightStatusBar(DetailActivity.this, true);
          }
        } else {
          hideOverlayViews();
        }

        if (pageParams.showTabs) {
          titleCollapsed = isCollapse;
          // Dark back icon over the collapsed white bar, light icon over the transparent expanded
          // bar.
          binding.titleBar.setLeftIcon(isCollapse ? R.mipmap.icon_common_back_dark : R.mipmap.icon_common_back_light);
          // Only TitleRightIcon children, the ones added in onCreate, are toggled; they are active
          // while expanded.
          for (int i = 0; i < binding.bottomContainer.getChildCount(); i++) {
            View childAt = binding.bottomContainer.getChildAt(i);
            if (childAt instanceof TitleRightIcon) {
              TitleRightIcon rightIcon = (TitleRightIcon) childAt;
              rightIcon.setActiveIcon(!isCollapse);
            }
          }
        }
      }
    }
  };

  /**
   * Adds the manage icon only when the join status allows managing; key_use_immersion turns on
   * showTabs, and key_from ends up in fragmentTag.
   */
  public static void startCommunityDetail(ItemCommunityDataEntity it, String from) {
    DetailLauncher launcher = new DetailLauncher();
    if (CommonUtils.canManage(it.getJoinStatus())) {
      launcher.addRightMenuType(RightMenuType.MANAGE);
    }
    launcher.fragmentClasses.add(CommunityDetailFragment.class);
    // An empty label keeps the operate button hidden, since every visibility check uses
    // TextUtils.isEmpty.
    String loaction = CommonUtils.canJoin(it.getJoinStatus()) ? "加入" : "";
    launcher.extras.putString("key_titleBarOperateButton", loaction);
    launcher.addRightMenuType(RightMenuType.MORE);
    launcher.setAutoTitle(it.getName(), TitleAlignment.LEFT);
    launcher.extras.putString("key_param", GsonUtils.toJson(it));
    launcher.extras.putString("key_from", from);
    launcher.extras.putBoolean("key_use_immersion", true);
    launcher.open();
  }

  /**
   * Single page with no title, menu or operate-button extras.
   */
  public static void startCommunityInfo(ItemCommunityDataEntity it) {
    DetailLauncher launcher = new DetailLauncher();
    launcher.fragmentClasses.add(CommunityInfoFragment.class);
    launcher.extras.putString("key_param", GsonUtils.toJson(it));
    launcher.open();
  }

  /**
   * Builds the tip banner entity and passes it as JSON under key_tip_param. key_not_nap becomes
   * showTitle, and key_vp_bg_color becomes initialPage, which onCreate uses as the pager
   * background.
   */
  public static void startDraftList() {
    DetailTipEntity it;
    (it = new DetailTipEntity()).setBgColor(R.color.canary_yellow);
    it.setTipText(ViewUtils.getString(2131886820));
    DetailLauncher launcher = new DetailLauncher();
    launcher.fragmentClasses.add(NotesDraftListFragment.class);
    launcher.fragmentClasses.add(CommunityDraftListFragment.class);
    launcher.extras.putBoolean("key_not_nap", true);
    launcher.extras.putInt("key_vp_bg_color", R.color.white);
    launcher.extras.putString("key_tip_param", GsonUtils.toJson(it));
    launcher.open();
  }

  /**
   * Single goods page with a share icon.
   */
  public static void startGoodsDetail(GoodsEntity it) {
    DetailLauncher launcher = new DetailLauncher();
    launcher.fragmentClasses.add(GoodsDetailFragment.class);
    launcher.extras.putString("key_param", GsonUtils.toJson(it));
    launcher.addRightMenuType(RightMenuType.SHARE);
    launcher.open();
  }

  /**
   * Two pages; key_not_nap sets showTitle, so the pager sits below the title bar.
   */
  public static void startLikeList() {
    DetailLauncher launcher = new DetailLauncher();
    launcher.fragmentClasses.add(ProfileLikeFragment.class);
    launcher.fragmentClasses.add(CommunityNotesLikePageFragment.class);
    launcher.extras.putBoolean("key_not_nap", true);
    launcher.open();
  }

  /**
   * The same address entity goes under key_param and key_location_entity; initAnim parses the
   * first into baseEntity and the second into addressInfo.
   */
  public static void startLocationDetail(AddressInfoEntity it) {
    DetailLauncher launcher = new DetailLauncher();
    launcher.fragmentClasses.add(LocationNotesDetailFragment.class);
    launcher.fragmentClasses.add(LocationCommunityDetailFragment.class);
    launcher.extras.putString("key_param", GsonUtils.toJson(it));
    launcher.extras.putString("key_community_id", "");
    launcher.extras.putString("key_location_entity", GsonUtils.toJson(it));
    launcher.open();
  }

  /**
   * Centered auto-title using the tag name, plus a share icon.
   */
  public static void startTagBrandDetail(TagBean it) {
    DetailLauncher launcher = new DetailLauncher();
    launcher.fragmentClasses.add(TagBrandDetailFragment.class);
    launcher.extras.putString("key_param", GsonUtils.toJson(it));
    launcher.addRightMenuType(RightMenuType.SHARE);
    launcher.setAutoTitle(it.getName(), TitleAlignment.CENTER);
    launcher.open();
  }

  /**
   * The operate-button label is set only when the topic is not yet subscribed; an empty string
   * keeps the button hidden.
   */
  public static void startTopicDetail(ItemTopicEntity it) {
    DetailLauncher launcher = new DetailLauncher();
    launcher.fragmentClasses.add(TopicNotesDetailFragment.class);
    launcher.fragmentClasses.add(TopicCommunityDetailFragment.class);
    String location = it.isSub() ? "" : "订阅";
    launcher.extras.putString("key_titleBarOperateButton", location);
    launcher.addRightMenuType(RightMenuType.SHARE);
    launcher.extras.putString("key_param", GsonUtils.toJson(it));
    launcher.extras.putString("key_community_id", "");
    launcher.open();
  }

  /**
   * Posts on a channel keyed by the entity id; each DetailActivity observes the id of its own
   * baseEntity, so only pages showing this id update their button.
   */
  public static void postCommunityInfoChanged(ItemCommunityDataEntity it) {
    LiveEventBus.get(it.getId()).post(JoinButtonStyle.fromEntity(it));
  }

  /**
   * Every open DetailActivity observes this channel in onCreate and handles the post in
   * onSubscribeStatusChanged.
   */
  public static void postSubscribeStatus(boolean it) {
    LiveEventBus.get(NotifySubscribeStatusEvent.class.getSimpleName())
        .post(new NotifySubscribeStatusEvent(it));
  }

  /**
   * Observing detail screens refresh only the page currently shown.
   */
  public static void postRefreshEvent() {
    LiveEventBus.get(DetailPlaceholder.class.getSimpleName(), DetailPlaceholder.class)
        .post(new DetailPlaceholder());
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_detail;
  }

  /**
   * Forwards to the current page only; other pages never see the click.
   */
  public void onManageClick(View v) {
    fragmentAdapter.dispatchRightMenuClick(binding.viewPager.getCurrentItem(),
        RightMenuType.MANAGE);
  }

  /**
   * Subscribed hides the button and clears location, so a later collapse does not show it again;
   * unsubscribed restores the saved text.
   */
  public void onSubscribeStatusChanged(NotifySubscribeStatusEvent it) {
    binding.subtitleText.setVisibility(it.isSubscribe() ? View.GONE : View.VISIBLE);
    pageParams.location = it.isSubscribe() ? "" : operateButtonText;
  }

  /**
   * Offscreen pages are not refreshed, only the one at the current position.
   */
  public void onRefreshEvent(DetailPlaceholder item) {
    fragmentAdapter.fragments.get(binding.viewPager.getCurrentItem()).refresh();
  }

  /**
   * Updating location as well as the view makes later collapse and expand honor the new text;
   * empty text hides the button.
   */
  public void onOperateButtonUpdate(JoinButtonStyle it) {
    String text = it.text;
    pageParams.location = text;
    this.binding.subtitleText.setText(text);
    this.binding.subtitleText.setTextColor(ViewUtils.getColor(it.textColorRes));
    this.binding.subtitleText.setBackground(ViewUtils.getDrawable(it.backgroundRes));
    binding.subtitleText.setVisibility(TextUtils.isEmpty(it.text) ? View.GONE : View.VISIBLE);
  }

  /**
   * Pushes the title and operate button 40dp down, out of the bar, to hide them; scrollListener
   * moves them back to 0 on collapse.
   */
  public void hideOverlayViews() {
    int offset = CommonUtils.dpToPx(40.0f);
    binding.subtitleText.animate().translationY(offset);
    binding.titleText.animate().translationY(offset);
    if (pageParams.showTabs) {
      ViewUtils.setLightStatusBar(this, false);
    }
  }

  /**
   * Missing extras fall back to alignment 1, animation 1 and initialPage -1. fragmentClasses has
   * no fallback, and onCreate calls size() on it.
   */
  @Override
  public void initAnim() {
    super.initAnim();
    DetailParams params = pageParams;
    Intent intent = getIntent();
    params.title = intent.getStringExtra("key_title");
    params.extra = intent.getStringExtra("key_auto_title_text");
    params.titleAlign = TitleAlignment.parse(
        intent.getIntExtra("key_auto_title_text_position", 1));
    params.showTabs = intent.getBooleanExtra("key_use_immersion", false);
    params.showTitle = intent.getBooleanExtra("key_not_nap", false);
    params.source = intent.getStringExtra("key_community_id");
    params.location = intent.getStringExtra("key_titleBarOperateButton");
    params.fragmentClasses = (ArrayList) intent
        .getSerializableExtra("key_Detail_fragment_list");
    params.rightIconList =
        intent.getIntegerArrayListExtra("key_Detail_right_icon_list");
    // Replaced with an empty list so the icon loop in onCreate can iterate without a null check.
    if (params.rightIconList == null) {
      params.rightIconList = new ArrayList<>();
    }
    params.detailType = EnterAnimation.get(intent.getIntExtra("key_anim_in", 1));
    params.feedStyle = ExitAnimation.get(intent.getIntExtra("key_anim_out", 1));
    params.baseEntity = GsonUtils.fromJson(intent.getStringExtra("key_param"),
        BaseDetailEntity.class);
    params.tipEntity = GsonUtils.fromJson(intent.getStringExtra("key_tip_param"),
        DetailTipEntity.class);
    params.addressInfo = GsonUtils.fromJson(
        intent.getStringExtra("key_location_entity"), AddressInfoEntity.class);
    params.initialPage = intent.getIntExtra("key_vp_bg_color", -1);
    params.fragmentTag = intent.getStringExtra("key_from");
    params.hideTitle = intent.getBooleanExtra("key_after_study_room", false);

    // Passes the parsed enter and exit animations to the inherited animIn and animOut fields.
    animIn = pageParams.detailType;
    animOut = pageParams.feedStyle;

    // Snapshot taken before any event handler rewrites location.
    operateButtonText = pageParams.location;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Shared result handling runs first; request 30001 is then routed to the comment panel
    // singleton, but only when both intent and presenter are non-null.
    CommonUtils.handleActivityResult(requestCode, resultCode, intent);

    if (intent != null && presenter != null && requestCode == 30001) {
      CommentPanelController.InstanceHolder.INSTANCE.onAtFriendResult(intent);
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Copies title, button text and back icon from pageParams; the dark back icon goes on
    // non-immersive pages and the light one on immersive pages.
    binding.titleBar.titleView.setText(pageParams.title);
    binding.titleBar.setTitleBarListener(this);
    binding.subtitleText.setText(pageParams.location);
    binding
        .titleBar.setLeftIcon(!pageParams.showTabs ? R.mipmap.icon_common_back_dark : R.mipmap.icon_common_back_light);
    // Each stored int maps to a menu type. The click lambda captures item and reads the current
    // page at click time, so the click reaches whichever page is then showing.
    for (Integer item : pageParams.rightIconList) {
      TitleRightIcon view = RightMenuType.get(item).icon(this);
      binding.bottomContainer.addView(view, view.getParam());
      // Icons start active on immersive pages to match the transparent bar before any scroll.
      view.setActiveIcon(pageParams.showTabs);
      ViewUtils.setOnClick(view,
          it -> fragmentAdapter.dispatchRightMenuClick(
              binding.viewPager.getCurrentItem(), RightMenuType.get(item)));
    }
    binding.titleText.setText(pageParams.extra);
    FrameLayout.LayoutParams layoutParams =
        (FrameLayout.LayoutParams) binding.titleText.getLayoutParams();
    // Left-aligned titles get a 50dp margin to clear the back icon.
    if (pageParams.titleAlign == TitleAlignment.LEFT) {
      layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
      layoutParams.leftMargin = CommonUtils.dpToPx(50.0f);
    } else {
      layoutParams.gravity = Gravity.CENTER;
    }

    // subtitleText doubles as the operate button; its clicks go to the current page's
    // floating-menu handler.
    ViewUtils.setOnClick(binding.subtitleText,
        (it) -> onFloatingButtonClick(binding.subtitleText));

    // Overlays start hidden below the bar until scrollListener reports more than half scrolled.
    hideOverlayViews();
    if (pageParams.showTabs) {
      // Immersive pages draw under the status bar: the bar is padded by its height and starts
      // fully transparent.
      binding.titleBar.setPadding(0, CommonUtils.getStatusBarHeight(this), 0, 0);
      binding.titleBar.setBackgroundColor(ViewUtils.getColor(R.color.white_00));
    }

    DetailTipEntity tipEntity = pageParams.tipEntity;
    // Cleared first so the container holds at most the one banner, and stays hidden when no tip
    // entity was passed.
    binding.contentFrame.removeAllViews();
    binding.contentFrame.setVisibility(tipEntity == null ? View.GONE : View.VISIBLE);
    if (tipEntity != null) {
      LargerSizeTextView textView = new LargerSizeTextView(this);
      textView.setPadding(CommonUtils.dpToPx(20.0f), CommonUtils.dpToPx(11.0f),
          CommonUtils.dpToPx(20.0f), CommonUtils.dpToPx(11.0f));
      textView.setTextSize(13.0f);
      textView.setTextColor(ViewUtils.getColor(R.color.black));
      textView.setBackgroundResource(tipEntity.getBgColor());
      textView.setText(tipEntity.getTipText());
      binding.contentFrame.addView(textView);
    }
    // The adapter receives pageParams to build the pages and scrollListener to report their scroll
    // fraction.
    DetailPagerAdapter adapter = this.fragmentAdapter = new DetailPagerAdapter(
        getSupportFragmentManager(), pageParams,
        scrollListener);
    this.binding.viewPager.setAdapter(adapter);
    binding.tabLayout.setViewPager(binding.viewPager);
    binding.tabLayout.onPageSelected(0);
    binding.tabLayout.setVisibility(
        pageParams.fragmentClasses.size() >= 1 ? View.VISIBLE : View.GONE);
    // The offscreen limit equals the page count, so every page stays alive while the user swipes.
    this.binding.viewPager.setOffscreenPageLimit(pageParams.fragmentClasses.size());
    this.binding.tabLayout.setVisibility(TextUtils.isEmpty(pageParams.extra) ? View.VISIBLE
        : View.GONE);
    // With showTitle, topContainer is placed below another view and the pager gets 7dp top
    // padding.
    if (pageParams.showTitle) {
      RelativeLayout.LayoutParams lp =
          (RelativeLayout.LayoutParams) this.binding.topContainer.getLayoutParams();
      lp.addRule(RelativeLayout.BELOW, 2131363548);
      this.binding.topContainer.setLayoutParams(lp);
      this.binding.viewPager.setPadding(0, CommonUtils.dpToPx(7.0f), 0, 0);
    }

    // -1 means no color extra was passed, so the pager background stays transparent.
    this.binding.viewPager
        .setBackgroundResource(pageParams.initialPage == -1 ? R.color.transparent
            : pageParams.initialPage);
    if (pageParams.showTabs) {
      ViewUtils.setLightStatusBar(this, false);
    }
    // Observers are bound to this activity's lifecycle, so posts are delivered only while it is
    // active.
    LiveEventBus.get(NotifySubscribeStatusEvent.class.getSimpleName(),
        NotifySubscribeStatusEvent.class).observe(this, this::onSubscribeStatusChanged);
    LiveEventBus.get(DetailPlaceholder.class.getSimpleName(), DetailPlaceholder.class)
        .observe(this, this::onRefreshEvent);
    BaseDetailEntity baseEntity = pageParams.baseEntity;
    // The join-button channel is observed only when key_param parsed to an entity whose id can key
    // it.
    if (baseEntity != null)
      LiveEventBus.get(baseEntity.getId(), JoinButtonStyle.class)
          .observe(this, this::onOperateButtonUpdate);
    if (pageParams.hideTitle) {
      // key_after_study_room opens the study chart on its day tab after a 500 ms delay.
      ThreadUtils.postDelayedWithDelay(() -> AppUtils.showStudyChart(ChartTabType.DAY), 500L);
    }
  }

  public void onFloatingButtonClick(View v) {
    // Delegates to the current page, the same path used for subtitleText clicks.
    fragmentAdapter.fragments.get(binding.viewPager.getCurrentItem()).onFloatingMenuClicked();
  }

  @Override
  public void onLeftClick(View v) {
    // The back icon closes the page through ViewUtils.
    ViewUtils.finishPage(this);
  }

  /**
   * Right-menu icons carry their own listeners from onCreate; this callback does nothing.
   */
  @Override
  public void onRightClick(View v) {
  }

  /**
   * Title taps trigger no action.
   */
  @Override
  public void onTitleClick(View v) {
  }
}
