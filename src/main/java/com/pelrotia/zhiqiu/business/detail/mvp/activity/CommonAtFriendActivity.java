/*
 * Screen for choosing friends to @-mention or share with: text changes in the search box run a
 * presenter search, and the first load fetches relation users. When the presenter returns users
 * through showUsers, the activity either sends them back as a JSON result and finishes, or, when
 * opened for friend sharing with the static shareDataEntity set, shows a confirm dialog previewing
 * the share for the first user. finish clears both the static entity and the global search
 * keyword.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.CommonAtFriendPresenter;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.business.share.entity.ShareItemFeedData;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import shared.app.core.databinding.ActivityAtFriendBinding;
import shared.app.core.databinding.DialogShareToFriendBinding;
import shared.app.core.feature.share.friend.FriendShareDialogHelper;
import shared.app.core.feature.share.friend.ShareDialogLayoutListener;
import app.feed.detail.contract.LikeUserListView;
import app.core.SingleCallback;
import shared.app.core.ui.text.SimpleTextWatcher;
import shared.app.core.ui.util.KeyboardUtils;
import app.util.UiUtils;
import app.image.ImageLoader;
import app.framework.toolkit.util.json.codec.JsonUtils;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import com.pelrotia.zhiqiu.common.ui.widget.CommonDialog;
import app.keyboard.KeyboardLayoutListener;
import app.client.core.common.util.CommonUtils;

import java.util.List;

/**
 * 通用@好友界面层
 *
 */
public class CommonAtFriendActivity extends BaseMVPActivity<CommonAtFriendPresenter, ActivityAtFriendBinding> implements LikeUserListView {

    /**
     * Static and shared by every instance; a caller sharing content sets it before launch, and
     * finish clears it.
     */
    public static ShareDataEntity shareDataEntity;


    /**
     * @param activity        Activity
     */
    public static void launchForResult(FragmentActivity activity) {

        // The chosen users come back to the caller's onActivityResult under request code 30001.
        UiUtils.startActivityWithCodes(activity, CommonAtFriendActivity.class, 30001);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_at_friend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.initRecyclerView(binding.userList);
        CommonUtils.setOnClickListener(binding.closeButton, v -> UiUtils.finishActivity(this));

        binding.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, clearing included, starts a fresh presenter search with the
                // full current text.
                presenter.startSearchUserForAt(s.toString(), 0, false);
            }
        });
    }

    @Override
    public EnterAnimation activityAnimIN() {
        return EnterAnimation.BOTTOM_IN;
    }

    @Override
    public ExitAnimation activityAnimOUT() {
        return ExitAnimation.BOTTOM_OUT;
    }

    @Override
    public void startLoadData() {
        presenter.loadHasRelationUserListData(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch clears focus and hides the keyboard before normal dispatch, and the event is
        // still delivered to the views.
        binding.searchInput.clearFocus();
        KeyboardUtils.hideSoftInput(binding.searchInput);
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void finish() {
        super.finish();
        // Cleared after finishing so a stale share entity or keyword does not carry into the next
        // launch.
        shareDataEntity = null;
        CommonUtils.searchKeyword = "";
    }

    @Override
    public void showUsers(List<SimpleUserInfo> userInfos) {
        // Sharing needs both the intent flag and a non-null static entity; if either is missing,
        // the users are returned as a result.
        boolean fromShare = getIntent().getBooleanExtra("key_from_share_to_friend", false);
        if (shareDataEntity == null || !fromShare) {
            Intent intent = new Intent();
            // Users are serialized to JSON under key_at_friend_data and returned with RESULT_OK.
            intent.putExtra("key_at_friend_data", JsonUtils.toJson(userInfos));
            setResult(Activity.RESULT_OK, intent);
            UiUtils.finishActivity(this);
        } else {
            FriendShareDialogHelper friendShareDialogHelper = new FriendShareDialogHelper(this);
            // Captured locally so the dialog callback keeps the entity even after finish nulls the
            // static field.
            ShareDataEntity entity = shareDataEntity;
            SingleCallback<Void> onShareFinished = v -> UiUtils.finishActivity(this);
            View dialogView = UiUtils.inflate(R.layout.dialog_share_to_friend);
            DialogShareToFriendBinding shareBinding = DataBindingUtil.bind(dialogView);
            // If the dialog layout fails to bind, nothing is shown and the activity stays open.
            if (shareBinding == null) {
                return;
            }
            CommonDialog.Builder builder = new CommonDialog.Builder(friendShareDialogHelper.activity, CommonDialog.Style.CUSTOM);
            builder.customView = dialogView;
            builder.contentMargin = UiUtils.dpToPx(22);
            builder = builder.setConfirmText(R.string.text_confirm);
            builder.setCancelText(R.string.text_cancel);
            // Confirm and cancel clicks go to the helper, which receives the binding, entity,
            // users and the finish callback.
            builder.buttonClickListener = (shownDialog, which) -> friendShareDialogHelper.onDialogButtonClick(
                    shareBinding, entity, userInfos, onShareFinished, shownDialog, which);
            CommonDialog dialog = builder.build();
            // Only the first user fills the preview; an empty list still shows the dialog, but
            // with no preview filled in.
            if (!CommonUtils.isEmpty(userInfos)) {
                SimpleUserInfo userInfo = userInfos.get(0);
                ImageLoader.load(userInfo.getAvatar(), shareBinding.userAvatar);
                shareBinding.userNickname.setText(userInfo.getNickName());
                ShareDataType shareDataType = entity.getShareDataType();
                // User shares hide the author avatar and load the cover unrounded; other types
                // load a cover rounded by 6 and read the author avatar by casting the entity to
                // ShareItemFeedData, so they must be of that type.
                boolean isUser = shareDataType == ShareDataType.USER;
                shareBinding.authorAvatar.setVisibility(isUser ? View.GONE : View.VISIBLE);
                if (isUser) {
                    ImageLoader.load(shareDataType.getShareCover(entity), shareBinding.shareCover);
                } else {
                    ImageLoader.loadRounded(6, shareBinding.shareCover, shareDataType.getShareCover(entity));
                    ImageLoader.load(((ShareItemFeedData) entity).getItemFeedData().getUserInfo().getAvatar(), shareBinding.authorAvatar);
                }
                String shareTitle = shareDataType.getShareTitle(entity);
                shareBinding.shareTitle.setText(shareTitle);
                // Title and subtitle are hidden when empty so no blank rows show.
                shareBinding.shareTitle.setVisibility(TextUtils.isEmpty(shareTitle) ? View.GONE : View.VISIBLE);
                String shareSubTitle = shareDataType.getShareSubTitle(entity);
                shareBinding.shareSubTitle.setText(shareSubTitle);
                shareBinding.shareSubTitle.setVisibility(TextUtils.isEmpty(shareSubTitle) ? View.GONE : View.VISIBLE);
            }
            dialog.show();
            // After showing, a keyboard layout listener on the dialog root registers
            // ShareDialogLayoutListener; this is skipped when the root layout is null.
            RelativeLayout rootLayout = dialog.rootLayout;
            if (rootLayout != null) {
                KeyboardLayoutListener layoutObserver = new KeyboardLayoutListener(rootLayout);
                layoutObserver.listeners.add(new ShareDialogLayoutListener(friendShareDialogHelper, rootLayout));
            }

        }

    }
}
