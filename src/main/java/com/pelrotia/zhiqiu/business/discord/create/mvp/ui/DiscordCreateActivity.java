/*
 * Screen for creating a discord, using the profile edit layout. Tapping the avatar opens the crop
 * picker, previews the result and stores its local path. Tapping valueText first uploads that
 * image, then sends the returned guid with the two text inputs and the switch state to the
 * presenter. On success it updates the home discord list and closes; the title bar's left button
 * also closes it.
 */
package com.pelrotia.zhiqiu.business.discord.create.mvp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropAvatarActivity;
import com.pelrotia.zhiqiu.business.discord.create.mvp.presenter.DiscordCreatePresenter;
import com.pelrotia.zhiqiu.business.discord.create.mvp.view.DiscordCreateView;
import com.pelrotia.zhiqiu.business.discord.home.HomeDiscordMainFragment;
import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.databinding2.ProfileEditBinding;
import app.core.SingleCallback;
import app.image.ImageLoader;
import app.media.url.BucketType;
import app.ui.feed.items.TextBlockItem;
import app.net.config.upload.UploadCallback;
import app.upload.chunk.BaseUploader;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.list.presenter.PageStateHelper;

public class DiscordCreateActivity extends BaseMVPActivity<DiscordCreatePresenter, ProfileEditBinding>
        implements DiscordCreateView {

    public static void launch() {
        ViewUtils.startActivity(DiscordCreateActivity.class);
    }

    /**
     * Local path of the cropped avatar; it is null until the user picks one, and in that case no
     * upload happens.
     */
    public String discordIcon;

    @Override
    public int getLayoutId() {
        return R.layout.profile_edit;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setOnClick(binding.valueText, v -> {
            // Creation starts only once upload calls back; the switch maps to joinType 1 when
            // checked and 0 otherwise.
            upload(avatarGuid -> presenter.discordCreate(
                            binding.contentInput.getText().toString(),
                            binding.titleInput.getText().toString(),
                            avatarGuid,
                            binding.toggleSwitch.isChecked() ? 1 : 0,
                            result -> {
                                // Runs only after the presenter reports success; the list update
                                // is made before this screen finishes.
                                HomeDiscordMainFragment.updateDiscordListAndChangeNewDiscord("");
                                finish();
                            }
                    )
            );
        });

        ViewUtils.setOnClick(binding.avatarImage, v -> {
            CropAvatarActivity.selectWithCallback(this, path -> {
                ImageLoader.loadAvatar(path, binding.avatarImage);
                // The path is stored for the later upload, and the preview is loaded from the same
                // path.
                discordIcon = path;
            });
        });

        binding.titleBar.setListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ViewUtils.finishActivity(DiscordCreateActivity.this);
            }
        });
    }

    /**
     * Turns the avatar into an upload guid before creation. A missing path and a failed upload
     * both yield an empty string, so the discord is still created without an avatar.
     */
    private void upload(SingleCallback<String> callback) {
        if (TextUtils.isEmpty(discordIcon)) {
            callback.accept("");
            return;
        }

        BaseUploader.Holder.INSTANCE
                .uploadAsync(discordIcon, BucketType.AVATAR, new UploadCallback<ResponseData<UploadResourceEntity>>() {
                    @Override
                    public void onFail(Exception e) {
                        callback.accept("");
                    }

                    @Override
                    public void onSucceed(ResponseData<UploadResourceEntity> result) {
                        UploadResourceEntity data = result.getData();
                        // A success with no data, or an upload not yet finished, returns without
                        // calling back, so in that case no create request is sent.
                        if (data == null || !data.isFinish()) {
                            return;
                        }
                        callback.accept(data.getGuid());
                    }
                });
    }

    /**
     * Left empty: load-more state has no effect on this screen.
     */
    @Override
    public void setCanLoadMore(boolean canLoadMore) {

    }

    @Override
    public TextBlockItem getEmptyModel() {
        // Uses the shared no-more placeholder built by PageStateHelper.
        return PageStateHelper.createNoMoreModel(this);
    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void startLoadData() {
        // Adds nothing beyond the base activity's behavior.
        super.startLoadData();
    }

    /**
     * Left empty: the delayed dismissal does nothing here, while the no-argument
     * dismissLoadingDialog comes from the base activity.
     */
    @Override
    public void dismissLoadingDialog(long delay) {

    }
}
