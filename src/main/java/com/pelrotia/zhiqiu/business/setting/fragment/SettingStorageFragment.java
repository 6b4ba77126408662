/*
 * Storage and video settings screen showing the cache size and the total size of the current
 * user's drafts, plus two video switches backed by the shared config presenter. When loading
 * starts, the config is requested, the cache size is bound at once, and the draft sizes are summed
 * from the session's draft cache. The cache row asks for confirmation and then clears the cache,
 * broadcasts a ClearStorageEvent and rebinds the new size. The draft row opens the draft list, and
 * switch taps send their key with 1 or 0 to presenter.set.
 */
package com.pelrotia.zhiqiu.business.setting.fragment;

import android.content.Context;
import android.text.format.Formatter;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.setting.entity.PrivacyConfigEntity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingPrivacyPagePresenter;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.common.entity.ClearStorageEvent;

import app.ui.dialog.BasicAlertDialog;
import app.client.core.common.util.CommonUtils;
import app.util.FileUtils;
import app.common.misc.SessionUtils;
import app.setting.community.view.PrivacyConfigView;
import app.helper.DialogManager;

public class SettingStorageFragment extends BasePreferenceFragment<SettingPrivacyPagePresenter> implements PrivacyConfigView {

    @Override
    public int getResId() {
        return R.xml.setting_storage_page;
    }

    @Override
    public int titleId() {
        return R.string.video_setting;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if ("draft_box".equals(preference.getKey())) {
            DetailActivity.startDraftList();
        } else if ("cache_position".equals(preference.getKey())) {
            BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(getActivity(), BasicAlertDialog.DialogStyle.NORMAL);
            // The dialog cannot be dismissed by tapping outside it or pressing back, so the user
            // must pick cancel or confirm.
            builder.cancelable = false;
            builder = DialogManager.setTexts(builder, R.string.prompt_clear_cache, R.string.cancel, R.string.confirm);
            builder.positiveListener = (dialog, which) -> {
                // The dialog is closed before the cache is cleared.
                dialog.dismiss();
                FileUtils.clearCache(getCurrentActivity());
                // The event is posted on LiveEventBus under the class's simple name, so any screen
                // observing that key can react to the cleared storage.
                LiveEventBus.get(ClearStorageEvent.class.getSimpleName(), ClearStorageEvent.class).post(new ClearStorageEvent());
                // The size is measured again after clearing, so the row shows what is left rather
                // than the old figure.
                this.bind("cache_position", FileUtils.getCacheSizeText(getCurrentActivity()), "");
            };
            DialogManager.show(builder);
        } else if (preference instanceof SwitchPreferenceCompat) {
            presenter.set(preference.getKey(), ((SwitchPreferenceCompat) preference).isChecked() ? 1 : 0);
        }
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void startLoadData() {
        presenter.getInfo();
        // The cache size comes from local files, so it is bound at once instead of waiting for the
        // presenter's reply.
        this.bind("cache_position", FileUtils.getCacheSizeText(getCurrentActivity()), "");

        // Running total of draft sizes, passed to formatFileSize, which reads it as bytes; with no
        // drafts it stays 0.
        long aLong = 0;
        Context context = getContext();
        // Total size of the current user's valid drafts
        for (ItemPreparePublishData file : SessionUtils.getConfig().getDraftCache().drafts) {
            // Invalid drafts and drafts owned by other accounts are skipped; for example, valid
            // drafts of 300 and 200 from this user plus one of 500 from another account sum to
            // 500.
            if (file.isValidDraft() && CommonUtils.isCurrentUser(file.getUid())) {
                aLong += file.size();
            }
        }

        String size = Formatter.formatFileSize(context, aLong);
        this.bind("draft_box",size, "");
    }

    @Override
    public void showPrivacyConfig(PrivacyConfigEntity data) {
        // Each switch is on only when its field equals exactly 1.
        bingSwitch("videoPlayOnWifi", data.getVideoPlayOnWifi() == 1);
        bingSwitch("videoNotAllowDownload", data.getVideoNotAllowDownload() == 1);
    }

}
