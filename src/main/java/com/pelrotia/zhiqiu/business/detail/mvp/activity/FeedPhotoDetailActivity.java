/*
 * Shows a photo feed's detail screen: a header with the owner's name, avatar and follow button, a
 * comment list and a comment input bar. The static starters pack the feed id, optional owner JSON,
 * teenager flag and page label into the intent, and onCreate reads them back before wiring the
 * presenter, the list and the listeners. The feed id is read from the intent again on each load,
 * so the screen stays tied to one feed. Teenager mode hides the sharing, following and comment
 * input, and turns off the profile and location links. The presenter calls back into the view
 * methods here once data has loaded.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedPhotoDetailPresenter;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.im.api.IMUserInfoApi;
import com.pelrotia.zhiqiu.business.share.entity.DeleteItemFeedEvent;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.comment.ui.CommentInputController;
import lib.app.core.business.detail.mvp.view.FeedDetailView;
import lib.app.core.business.im.user.UserInfoCallback;
import lib.app.core.business.im.user.UserInfoManager;
import lib.app.core.business.share.ShareManager;
import app.config.dialog.Dialogs.ResultCallback;
import com.pelrotia.zhiqiu.common.http.HttpClient;
import app.net.config.request.RequestBuilder;
import app.util.UiUtils;
import app.image.ImageLoader;
import lib.app.core.common.utils.image.style.ImageStyle;
import app.framework.toolkit.util.json.codec.JsonUtils;
import app.databinding2.FeedPhotoDetailBinding;
import app.page.tracking.PageTracker;
import app.ui.util.ViewUtils;
import app.common.util.AppUtils;

import java.util.Arrays;
import java.util.List;

public class FeedPhotoDetailActivity extends BaseMVPActivity<FeedPhotoDetailPresenter, FeedPhotoDetailBinding> implements FeedDetailView {
    /**
     * Read from the intent in onCreate before bindUserInfo runs; it is checked at click time by
     * the profile and location listeners.
     */
    public boolean isTeenagerMode;
    /**
     * Comes only from the user info passed in the intent; requestFeedUserInfo does nothing while
     * it is empty.
     */
    public String feedOwnerUid;
    
    /**
     * No teenager flag or page label is set, so onCreate reads teenager mode as false and tracks
     * the bare class name.
     */
    public static void start(String feedId, SimpleUserInfo userInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("key_feed_id", feedId);
        if (userInfo != null) {
            bundle.putString("key_feed_user_info", JsonUtils.toJson(userInfo));
        }
        UiUtils.startActivity(UiUtils.context, bundle, FeedPhotoDetailActivity.class, new int[0]);
    }

    /**
     * 跳转到图文详情
     * @param customPageName 设置统计日志 Activity页面自定义标签
     */
    public static void startWithOptions(String feedId, SimpleUserInfo userInfo, boolean isTeenagerMode, String customPageName) {
        Bundle bundle = new Bundle();
        bundle.putString("key_feed_id", feedId);
        if (userInfo != null) {
            bundle.putString("key_feed_user_info", JsonUtils.toJson(userInfo));
        }
        bundle.putBoolean("key_is_teenager_model", isTeenagerMode);
        bundle.putString("key_custom_page_name", customPageName);
        UiUtils.startActivity(UiUtils.context, bundle, FeedPhotoDetailActivity.class, new int[0]);
    }

    @Override
    public int getLayoutId() {
        return com.pelrotia.zhiqiu.R.layout.activity_feed_photo_detail;
    }

    @Override
    public boolean enableSwipeBack() {
        return true;
    }


    @Override
    public boolean hasKeyboard() {
        return true;
    }

    @Override
    public boolean swipeOpenNewPage(int type) {
        // Type 2 is always reported as handled, even when no page opens (teenager mode or no owner
        // uid yet); other types return false. The uid comes from the presenter, not from the
        // feedOwnerUid field.
        if (type == 2) {
            String feedOwnerUid = presenter.getFeedOwnerUid();
            if (!isTeenagerMode && !TextUtils.isEmpty(feedOwnerUid)) {
                UserMainPageActivity.launch(feedOwnerUid);
            }
            return true;
        }
        return false;
    }

    @Override
    public void startLoadData() {
        // A missing extra passes null on to the presenter.
        String feedId = getIntent().getStringExtra("key_feed_id");
        presenter.loadFeedDetailInfoData(feedId);
    }

    public void onShareClick(View view) {
        ItemCommonFeedEntity feedData = presenter.getItemFeedData();
        // Null until the presenter has loaded the feed, so a tap before that does nothing.
        if (feedData == null) {
            return;
        }
        ShareManager shareManager = ShareManager.Holder.INSTANCE;
        shareManager.showShareDialog(shareManager.createShareDialog(presenter.getCurrentActivity(), feedData));
    }

    /**
     * Feed被二次编辑
     *
     * @param feedSecondEditEntity:二次编辑参数
     */
    public void onFeedSecondEdited(FeedSecondEditEntity feedSecondEditEntity) {
        // The event's contents are ignored; any posted edit reloads this screen's whole detail by
        // its own feed id.
        String feedId = getIntent().getStringExtra("key_feed_id");
        presenter.loadFeedDetailInfoData(feedId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String customPageName = getIntent().getStringExtra("key_custom_page_name");
        // Example: a label of "home" gives "FeedPhotoDetailActivity-home"; a null or empty label
        // gives just the class name.
        PageTracker.setPageName(this, FeedPhotoDetailActivity.class.getSimpleName()+ (TextUtils.isEmpty(customPageName)?"":"-"+ customPageName));
        // The presenter gets the binding before its list is set up on the next lines.
        presenter.setBinding(binding);
        /*设置适合少年模式的控制器*/
        Intent intent = getIntent();
        // Must be set before bindUserInfo below, which reads it to decide visibility.
        isTeenagerMode = intent.getBooleanExtra("key_is_teenager_model", false);
        binding.contentLayout.setVisibility(isTeenagerMode ? View.GONE : View.VISIBLE);

        CommentInputController differenceHandler = new CommentInputController(this, binding.photoKeyboard, binding.contentLayout);
        presenter.initFeedDetailRecyclerView(binding.recyclerView, differenceHandler, isTeenagerMode);

        SimpleUserInfo simpleUserInfo = JsonUtils.fromJson(getIntent().getStringExtra("key_feed_user_info"),
                SimpleUserInfo.class);
        // With no user info in the intent, the header stays empty and feedOwnerUid stays null, so
        // requestFeedUserInfo later does nothing.
        if (simpleUserInfo != null) {
            feedOwnerUid = simpleUserInfo.getUid();
            bindUserInfo(simpleUserInfo);
        }

        //返回按钮
        ViewUtils.setClickListener(binding.titleBar.getLeftView(), view -> UiUtils.finishActivity(FeedPhotoDetailActivity.this));
        ViewUtils.setClickListener(binding.moreImage, this::onShareClick);

        // Bound to this activity's lifecycle. Only a delete event for the shown feed closes the
        // screen.
        LiveEventBus.get(DeleteItemFeedEvent.class.getSimpleName(), DeleteItemFeedEvent.class)
                .observe(this, deleteItemFeedEvent -> {
                    if (TextUtils.equals(deleteItemFeedEvent.getFeedId(), getIntent().getStringExtra("key_feed_id"))) {
                        UiUtils.finishActivity(FeedPhotoDetailActivity.this);
                    }
                });

        LiveEventBus.get(FeedSecondEditEntity.class.getSimpleName(), FeedSecondEditEntity.class)
                .observe(this, this::onFeedSecondEdited);
    }

    public final void bindUserInfo(SimpleUserInfo simpleUserInfo) {
        // Visibility is applied before the null check, so even a null user still gets the
        // teenager-mode hiding.
        binding.moreImage.setVisibility(isTeenagerMode ? View.GONE:View.VISIBLE);
        // In teenager mode the button is hidden; otherwise it stays visible only if it already
        // was, and an INVISIBLE button becomes GONE.
        binding.followButton.setVisibility(isTeenagerMode ? View.GONE: (binding.followButton.getVisibility() == View.VISIBLE ? View.VISIBLE: View.GONE));
        if(simpleUserInfo == null) {
            return;
        }
        binding.nameText.setText(simpleUserInfo.getNickName());
        ImageLoader.loadImage(simpleUserInfo.getAvatar(), binding.avatarImage, ImageStyle.CIRCLE);
        List<View> clickViewList = Arrays.asList(binding.avatarImage, binding.nameText);
        // Each call replaces the listeners, and each new one captures this call's user.
        ViewUtils.setClickListeners(clickViewList, v ->  {
            if (isTeenagerMode) {
                return;
            }
            UserMainPageActivity.launch(simpleUserInfo.getUid());

        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An outside touch only shows the comment bottom bar and consumes the event, so it reaches
        // no view; while presenter is null, it is dispatched normally.
        if (AppUtils.isOutsideTouch(this, ev)) {
            if (presenter != null) {
                presenter.getCommentShortcutHelper().showBottomBar();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFeedUserInfoLoaded(SimpleUserInfo simpleUserInfo) {
        // The follow button is bound first, so the visibility check in bindUserInfo sees its state
        // after binding.
        binding.followButton.bindUser(simpleUserInfo, false, presenter.getPosition());
        bindUserInfo(simpleUserInfo);
    }

    /**
     * Returns true when nothing was scrolled, and false after starting a scroll past the first
     * item.
     */
    @Override
    public boolean scrollToComment() {
        try {
            LinearLayoutManager linearLayoutManager =
                    (LinearLayoutManager) binding.recyclerView.getRecyclerView().getLayoutManager();
            if (linearLayoutManager == null) {
                return true;
            }

            View firstView = linearLayoutManager.findViewByPosition(0);
            if (firstView == null) {
                return true;
            }
            int firstViewHeight = firstView.getHeight();

            int firstVisibleItemPosition =
                    linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisibleItemPosition =
                    linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // A completely visible position above 0 means the list is already past the first item.
            // When no item is completely visible both values are -1, which still scrolls.
            if (firstVisibleItemPosition > 0 || lastVisibleItemPosition > 0) {
                return true;
            }

            // 首项仍完全可见时滑过首项
            binding.recyclerView.getRecyclerView().smoothScrollBy(0, firstViewHeight);
            return false;
        } catch (Exception e) {
            // Any failure, such as a layout manager that is not a LinearLayoutManager, counts as
            // nothing to scroll.
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public void bindAddressInfo(ItemCommonFeedEntity itemCommonFeedEntity) {
        AddressInfoEntity addressInfo = itemCommonFeedEntity.getAddressInfo();
        // With no address the text is hidden, so the listener below cannot be clicked and never
        // gets a null address.
        binding.descriptionText.setVisibility(addressInfo == null ? View.GONE : View.VISIBLE);
        binding.descriptionText.setText(addressInfo == null ? "" : addressInfo.getName());
        ViewUtils.setClickListener(binding.descriptionText, (v) -> {
            if (isTeenagerMode) {
                return;
            }
            LocationDetailActivity.start(addressInfo);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // For request code 30001 the result goes to the comment shortcut helper; other codes are
        // ignored.
        if (requestCode == 30001) {
            AppUtils.handleShortcutResult(data, presenter.getCommentShortcutHelper());
        }
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public View getContentView() {
        return binding.includedHeader.getRoot();
    }

    @Override
    public void requestFeedUserInfo() {
        if (TextUtils.isEmpty(feedOwnerUid)) {
            return;
        }
        // The callback wraps onFeedUserInfoLoaded, which binds the follow button and header when
        // the user info comes back.
        UserInfoManager userInfoManager = UserInfoManager.Holder.INSTANCE;
        ResultCallback<SimpleUserInfo> callback = this::onFeedUserInfoLoaded;
        RequestBuilder request = HttpClient.with(this);
        request.api(new IMUserInfoApi(feedOwnerUid));
        request.request(new UserInfoCallback(userInfoManager, callback));
    }

    @Override
    public void onLoadComplete(boolean hasNextPage) {
        binding.recyclerView.setRefreshing(false);
        binding.recyclerView.finishLoadMore();
        // When there is no next page, load-more is turned off for this list.
        binding.recyclerView.setCanLoadMore(hasNextPage);
    }
}
