/*
 * Holds the user whose invitation code is shared as a rendered picture under INVITATION_CODE.
 * initLocalImageUrl inflates the post_item2 layout and fills in the avatar, the nickname and the
 * invitation code from the session config. After 500 ms it hands the view to the inherited
 * handleCreateSharePicture, and the no-argument overload stores the result with setLocalImageUrl.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.common.misc.SessionUtils;
import app.core.SingleCallback;
import app.databinding2.PostItemBinding2;
import app.image.ImageLoader;
import app.util.ThreadUtils;
import app.util.LayoutUtils;
import app.ui.util.ViewUtils;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.text.MessageFormat;

public class ShareInviteCodeData extends ShareDataEntity {

    public SimpleUserInfo userInfo;

    public ShareInviteCodeData(FragmentActivity fragmentActivity) {
        super(fragmentActivity, ShareDataType.INVITATION_CODE);
    }

    @Override
    public String getId() {
        // Returns an empty string, not null, while userInfo is unset.
        return userInfo == null ? "" : userInfo.getUid();
    }

    public SimpleUserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public void initLocalImageUrl() {
        initLocalImageUrl(false, this::setLocalImageUrl);
    }

    public void setUserInfo(SimpleUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void initLocalImageUrl(boolean isUsePreload, SingleCallback<String> callback) {
        View view = LayoutUtils.inflateView(R.layout.post_item2);
        PostItemBinding2 postItemBinding = DataBindingUtil.bind(view);
        // If binding fails, nothing is rendered and the callback is never invoked.
        if (postItemBinding == null) {
            return;
        }

        // userInfo must be set by this point, because it is dereferenced without a check.
        ImageLoader.loadAvatar(userInfo.getAvatar(), postItemBinding.avatarImage);
        postItemBinding.descText.setText(userInfo.getNickName());
        // A missing code becomes empty through nullToEmpty, which leaves a title of just the two
        // pointing emoji.
        postItemBinding.titleText.setText(MessageFormat.format("👉{0}👈", ViewUtils.nullToEmpty(SessionUtils.getConfig().getSettings().getInvitation().getInvitationCode())));

        // The picture is made 500 ms after the view is filled, and the callback fires only from
        // that delayed step.
        ThreadUtils.postDelayedWithDelay(() -> handleCreateSharePicture(view, isUsePreload, callback), 500L);
    }

}
