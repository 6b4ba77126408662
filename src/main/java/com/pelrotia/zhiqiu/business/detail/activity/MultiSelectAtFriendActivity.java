/*
 * Lets the user pick several friends and send shared content to them. The static shareData is set
 * outside this class before launch; showUsers passes it, together with the chosen users, to
 * FriendShareDialog, and finish resets it to null. The presenter loads related users in
 * startLoadData and runs a new search on each text change. The right title button confirms the
 * selection.
 */
package com.pelrotia.zhiqiu.business.detail.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.CommonAtFriendPresenter;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.feed.detail.contract.LikeUserListView;
import app.share.dialog.FriendShareDialog;
import app.ui.input.TextChangeWatcher;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.ui.util.ViewUtils;
import app.util.SoftInputUtil;
import app.util.ToastUtils;
import app.databinding2.EditListTitleBinding;

import java.util.List;

public class MultiSelectAtFriendActivity extends BaseMVPActivity<CommonAtFriendPresenter, EditListTitleBinding> implements LikeUserListView {
    /**
     * Static, so it outlives any single activity. It is set outside this class and reset to null
     * in finish.
     */
    public static ShareDataEntity shareData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_multi_select_at_friend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.initRecyclerView(binding.recyclerView, true);
        ViewUtils.onClick(binding.titleBar.getLeftView(), v -> ViewUtils.finishActivity(this));
        ViewUtils.onClick(binding.titleBar.getRightView(), v -> {
            // With no presenter or an empty selection, a toast is shown and nothing is shared.
            if (presenter == null || ViewUtils.isEmpty(presenter.getMultiSelectUserList())) {
                ToastUtils.show(2131887036);
                return;
            }
            showUsers(presenter.getMultiSelectUserList());
        });
        binding.editText.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change starts the search again with the full current text, not just
                // the changed characters.
                presenter.startSearchUserForAt(s.toString(), 0, true);
            }
        });
    }

    @Override
    public void startLoadData() {
        presenter.loadHasRelationUserListData(true);
    }

    @Override
    public ExitAnimation activityAnimOUT() {
        return ExitAnimation.BOTTOM_OUT;
    }

    @Override
    public EnterAnimation activityAnimIN() {
        return EnterAnimation.BOTTOM_IN;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch clears the search field's focus and hides the keyboard before normal
        // dispatch goes on.
        binding.editText.clearFocus();
        SoftInputUtil.hideKeyboard(binding.editText);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showUsers(List<SimpleUserInfo> userInfos) {
        // The dialog's callback closes this activity, and finish then clears shareData.
        new FriendShareDialog(this).showShareDialog(shareData, userInfos, v -> ViewUtils.finishActivity(this));
    }

    @Override
    public void finish() {
        super.finish();
        shareData = null;
    }
}
