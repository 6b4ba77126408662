/*
 * A bottom-sheet screen with a search box for choosing users to @-mention or to share content
 * with. The initial load asks the presenter for related users, and each text change runs a new
 * presenter search. When the presenter calls showUsers, the screen either opens a friend share
 * dialog or returns the users as JSON in its result, then closes. finish clears the shared static
 * state so a later launch starts fresh.
 */
package com.pelrotia.zhiqiu.business.detail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.CommonAtFriendPresenter;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.common.util.AppUtils;
import app.databinding2.SearchListBinding2;
import app.feed.detail.contract.LikeUserListView;
import app.json.GsonUtils;
import app.share.dialog.FriendShareDialog;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.ui.input.TextChangeWatcher;
import app.ui.util.ViewUtils;
import app.util.SoftInputUtil;

import java.util.List;

/**
 * *******************************************************
 *
 * @描述 @我的朋友
 *       **********************************************************
 */
public class CommonAtFriendActivity extends BaseMVPActivity<CommonAtFriendPresenter, SearchListBinding2> implements LikeUserListView {
    /**
     * The caller sets this before launching; it is cleared in finish.
     */
    public static ShareDataEntity shareData;

    public static void launch(FragmentActivity activity) {
        // The caller must match request code 30001 when reading the result.
        ViewUtils.startActivityWithCodes(activity, CommonAtFriendActivity.class, 30001);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_at_friend;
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
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch clears focus from the search box and hides the keyboard before normal
        // dispatch.
        binding.searchInput.clearFocus();
        SoftInputUtil.hideKeyboard(binding.searchInput);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        shareData = null;
        AppUtils.lastAtInput = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.initRecyclerView(binding.recyclerView, false);
        ViewUtils.setClickCallback(binding.cancelText, (v) -> {
            ViewUtils.finishSafely(this);
        });
        binding.searchInput.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change searches with the full current text of the box.
                presenter.startSearchUserForAt(s.toString(), 0, false);
            }
        });

    }

    @Override
    public void startLoadData() {
        presenter.loadHasRelationUserListData(false);
    }

    @Override
    public void showUsers(List<SimpleUserInfo> entities) {
        // Share mode needs both the intent flag and a non-null shareData; otherwise the users are
        // returned to the caller.
        boolean shareToFriendFlag = getIntent().getBooleanExtra("key_from_share_to_friend", false);
        if (shareData != null && shareToFriendFlag) {
            FriendShareDialog shareDialog = new FriendShareDialog(this);
            shareDialog.showShareDialog(shareData, entities,
                    (v) -> {
                        ViewUtils.finishSafely(this);
                    });
        } else {
            Intent intent = new Intent();
            // The selected users are serialized to JSON under "key_at_friend_data" for the caller
            // to parse.
            intent.putExtra("key_at_friend_data", GsonUtils.toJson(entities));
            setResult(Activity.RESULT_OK, intent);
            ViewUtils.finishSafely(this);
        }
    }
}
