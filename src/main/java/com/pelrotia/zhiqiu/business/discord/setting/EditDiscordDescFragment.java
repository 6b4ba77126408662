/*
 * Edits a group's description in a text field with a live character counter, using the title bar
 * passed in by the host. onInflated sets the title, shows a tick as the right action, fills the
 * field with the current description and sets up the counter. Tapping the tick rejects empty text
 * with a toast. Otherwise it asks the presenter to update the description, hides the tick and the
 * keyboard, and goes back. onResume shows the tick and onPause hides it, so the shared right view
 * is visible only while this fragment is resumed.
 */
package com.pelrotia.zhiqiu.business.discord.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.DiscordSettingPresenter;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import app.databinding2.EditTextLabelBinding;
import app.list.presenter.PageStateHelper;
import app.ui.feed.items.TextBlockItem;
import app.ui.input.TextChangeWatcher;
import app.ui.util.ViewUtils;
import app.util.SoftInputUtil;
import app.util.ToastUtils;

/**
 * 编辑圈子描述
 */
public class EditDiscordDescFragment extends BaseMVPFragment<DiscordSettingPresenter, EditTextLabelBinding> {


    /**
     * Limit shown by the counter. The counter turns red only when the length equals this value,
     * for example 150 of 150. In this code it affects only the display.
     */
    public static final int MAX_COUNT = 150;

    public final String discordId;
    public final String desc;
    public final TitleBar titleBar;

    /**
     * The title bar belongs to the host and is shared with it, which is why its right view is
     * toggled in onResume and onPause.
     */
    public EditDiscordDescFragment(TitleBar titleBar, String discordId, String desc) {
        this.titleBar = titleBar;
        this.discordId = discordId;
        this.desc = desc;
    }

    @Override
    public boolean isShowLoading() {
        return false;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.edit_text_label;
    }

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }


    @Override
    public void setCanLoadMore(boolean canLoadMore) {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void dismissLoadingDialog() {
        dismissLoadingDialog(200L);
    }

    @Override
    public void onInflated(View view, Bundle savedInstanceState) {
        // The title fills the format's placeholder with an empty string. The hint below fills the
        // same format with the hint text.
        String title = ViewUtils.getStringFormatted(R.string.discord_x_desc, "");
        titleBar.titleView.setText(title);
        titleBar.setRightIcon(R.mipmap.ic_tick);

        binding.editText.setText(ViewUtils.nullToEmptyString(desc));
        ViewUtils.setClickCallback(titleBar.getRightView(), v -> {
            FragmentActivity activity = getCurrentActivity();
            // Taps are ignored when the activity is gone or finishing, so no update or back
            // navigation runs on a closing screen.
            if (activity == null || activity.isFinishing()) return;

            final Editable editable = binding.editText.getText();
            // This local desc shadows the field. It holds the edited text, while the field keeps
            // the description passed at construction.
            String desc = editable == null ? "" : editable.toString();
            // Empty text shows a toast and sends nothing. Text made only of spaces is not empty
            // for TextUtils.isEmpty, so it is sent.
            if (TextUtils.isEmpty(desc)) {
                ToastUtils.showToast(R.string.discord_desc_not_empty_tips);
                return;
            }
            presenter.updateDiscordDesc(this.discordId, desc);
            TextView rightView = titleBar.getRightView();
            rightView.setVisibility(View.INVISIBLE);
            // Each visibility change is also reported to VdsAgent with the same value.
            VdsAgent.onSetViewVisibility(rightView, View.INVISIBLE);
            SoftInputUtil.hideKeyboard(binding.editText);
            activity.onBackPressed();
        });
        // The counter starts at the initial text length. Later it is refreshed by the listener
        // below, which is added after the initial text was set.
        int initialLength = binding.editText.length();
        binding.textView.setText(ViewUtils.getStringFormatted(R.string.discord_nick_x_y_x_y, initialLength, MAX_COUNT));
        // Red only at exactly MAX_COUNT: a 150-character text turns red, while 149 stays tertiary.
        binding.textView.setTextColor(ViewUtils.getColorValue(initialLength == MAX_COUNT ? R.color.text_red : R.color.text_tertiary));
        binding.editText.setHint(ViewUtils.getStringFormatted(R.string.discord_x_desc, ViewUtils.getStringById(R.string.hint)));
        binding.editText.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int end) {
                // Recomputed from the new text on every change. For example, typing one character
                // into a 10-character text shows 11 of 150.
                binding.textView.setText(ViewUtils.getStringFormatted(R.string.discord_nick_x_y_x_y, s.length(), MAX_COUNT));
                binding.textView.setTextColor(ViewUtils.getColorValue(s.length() == MAX_COUNT ? R.color.text_red : R.color.text_tertiary));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so the tick on the shared title bar stays hidden while this
        // fragment is not resumed.
        TextView rightView = titleBar.getRightView();
        rightView.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(rightView, View.INVISIBLE);
        SoftInputUtil.hideKeyboard(binding.editText);

    }

    @Override
    public void onResume() {
        super.onResume();
        TextView rightView = titleBar.getRightView();
        rightView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rightView, View.VISIBLE);
    }
}
