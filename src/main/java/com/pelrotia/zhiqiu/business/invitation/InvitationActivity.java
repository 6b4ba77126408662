/*
 * Invite-code page for the signed-in user. It shows the avatar and nickname from the session, and
 * it shows the invitation code when the presenter delivers account info through showAccountInfo.
 * On create it builds ShareInviteCodeData without its first share channel and hides bottomLayout
 * if none of the remaining channels is installed. Of the three tappable areas, bottomLayout opens
 * the shared invite share dialog. actionLayout generates the invite picture behind a loading
 * dialog and toasts success or failure. nameText copies the uid to the clipboard.
 */
package com.pelrotia.zhiqiu.business.invitation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.invitation.mvp.presenter.InvitationPresenter;
import com.pelrotia.zhiqiu.business.setting.entity.AccountInfoEntity;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.business.share.entity.ShareInviteCodeData;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.setting.account.AccountInfoView;
import share.sheet.ShareInviteDialog;
import app.client.core.share.ShareChannel;
import app.aspect.SingleClick;
import app.ui.dialog.titlebar.TitleBarActions;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.image.ImageLoader;
import app.databinding2.ProfileHeaderBinding4;
import app.common.misc.SessionUtils;

import java.util.Arrays;

/**
 * 描述：我的邀请码
 * <br />
 */
public class InvitationActivity extends BaseMVPActivity<InvitationPresenter, ProfileHeaderBinding4> implements AccountInfoView, View.OnClickListener {

    public static void launch() {
        ViewUtils.startActivityNoExtras(InvitationActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_header_4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The left button closes the screen; title and right clicks go to TitleBarActions.
        binding.titleBar.setListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ViewUtils.finishSafely(InvitationActivity.this);
            }

            @Override
            public void onTitleClick(View v) {
                // Here "this" is the anonymous listener, not the activity.
                TitleBarActions.onTitleClick(this, v);
            }

            @Override
            public void onRightClick(View v) {
                TitleBarActions.onRightClick(this, v);
            }
        });

        SimpleUserInfo userInfo = SessionUtils.getUserInfo();
        String avatarUrl = userInfo.getAvatar();
        ImageLoader.loadAvatar(avatarUrl, binding.avatarImage);
        binding.descriptionText.setText(userInfo.getNickName());
        // The reply arrives later through showAccountInfo.
        this.presenter.getAccountInfo();
        binding.bottomLayout.setOnClickListener(this);
        binding.actionLayout.setOnClickListener(this);
        binding.nameText.setOnClickListener(this);

        SimpleUserInfo info = SessionUtils.getUserInfo();
        ShareInviteCodeData data = new ShareInviteCodeData(this);
        data.setUserInfo(info);
        // Drops the first channel: 5 channels leave indexes 1 to 4. The array must be non-empty,
        // or copyOfRange throws.
        data.setCanBeSharedChannels(Arrays.copyOfRange(data.getCanBeSharedChannels(), 1, data.getCanBeSharedChannels().length));
        data.initLocalImageUrl();


        boolean hasInstallApp = false;
        // The loop stops at the first installed channel, since one is enough to keep the share
        // entry.
        for (ShareChannel item : data.getCanBeSharedChannels()) {
            if (item.isInstalled()) {
                hasInstallApp = true;
                break;
            }
        }

        // With no installed share target, the share entry is hidden entirely.
        binding.bottomLayout.setVisibility(hasInstallApp ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showAccountInfo(AccountInfoEntity accountInfoEntity) {
        // A null code becomes an empty string, leaving only the two arrow emoji.
        binding.subtitleText.setText("👉" + ViewUtils.nullToEmptyString(accountInfoEntity.getInvitationCode()) + "👈");

        ViewGroup.LayoutParams lp = binding.moreImage.getLayoutParams();
        // If infoLayout has not yet been through a layout pass, its measured height is 0.
        lp.height = binding.infoLayout.getMeasuredHeight();
        // Editing the params object alone does not relayout the view, so a layout pass is
        // requested here.
        binding.moreImage.requestLayout();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.bottomLayout) {
            // A single shared dialog instance serves every caller.
            ShareInviteDialog dialog = ShareInviteDialog.Holder.INSTANCE;
            ShareDataEntity dataEntity = dialog.buildInviteData(this, SessionUtils.getUserInfo());

            // Nothing is shown unless the built data is of the invitation-code type.
            if (dataEntity.getShareDataType() == ShareDataType.INVITATION_CODE) {
                dialog.showShareDialog(dataEntity, null);
            }
        }

        if (v == binding.actionLayout) {
            // The loading dialog is dismissed in the image callback, whether generation succeeds
            // or fails.
            showLoadingProgressDialog();

            SimpleUserInfo info = SessionUtils.getUserInfo();
            ShareInviteCodeData data = new ShareInviteCodeData(this);
            data.setUserInfo(info);
            data.setCanBeSharedChannels(Arrays.copyOfRange(data.getCanBeSharedChannels(), 1, data.getCanBeSharedChannels().length));
            data.initLocalImageUrl();

            // isEmpty treats both null and "" as failure and shows the failure toast.
            data.initLocalImageUrl(true, localImageUrl -> {
                dismissLoadingDialog();

                if (TextUtils.isEmpty(localImageUrl)) {
                    ToastUtils.show(R.string.generate_picture_failed);
                }
                else {
                    ToastUtils.show(R.string.generate_picture_success);
                }
            });
        }

        // The three checks are separate ifs, but a view matches at most one of them.
        if (v == binding.nameText) {
            // Copies the value from SessionUtils.getUid2, not the invitation code shown on screen.
            ViewUtils.copyToClipboard("label", SessionUtils.getUid2());
            ToastUtils.show(R.string.key_have_copied_successfully);
        }
    }

    /**
     * Routes a click to the instance handler, so the single-click aspect still applies.
     */
    public static void handleShareClick(InvitationActivity activity, View v) {
        activity.onClick(v);
    }
}
