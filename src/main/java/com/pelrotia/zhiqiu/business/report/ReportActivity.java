/*
 * Screen for filling in one report: it receives the chosen reason, report type, target id and room
 * id through the Bundle built in start, shows the reason and a text input, and lets the user
 * attach up to three images. Three image views each launch the picker with their own request code,
 * and onActivityResult maps that code to a slot, shows the picked image and keeps the presenter's
 * proof list in step with slotUrls. The counter view hands the text and reason fields to
 * ReportPagePresenter.submitReport and closes the screen.
 */
package com.pelrotia.zhiqiu.business.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.report.api.ReportSubmitApi;
import com.pelrotia.zhiqiu.business.report.entity.ReportReasonEntity;
import com.pelrotia.zhiqiu.business.report.entity.ReportType;
import com.pelrotia.zhiqiu.business.report.mvp.presenter.ReportPagePresenter;
import com.pelrotia.zhiqiu.common.entity.SelectImageParam;
import com.pelrotia.zhiqiu.common.preview.SelectImageAlbumActivity;

import app.report.ui.ReportTextWatcher;
import app.aspect.SingleClick;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.image.ImageLoader;
import app.json.GsonUtils;
import app.databinding2.EditCommentBinding;
import app.list.presenter.PageView;

import app.helper.DialogManager;

import java.text.MessageFormat;

public class ReportActivity extends BaseMVPActivity<ReportPagePresenter, EditCommentBinding> implements PageView, TitleBarListener, View.OnClickListener {
    /**
     * Read from the Intent extras in onCreate; reportType holds the ReportType.type string, not
     * the enum.
     */
    public String reportType;
    public String reportId;
    public String reportRoomId;

    /**
     * Rebuilt from the JSON string that start put in the Bundle.
     */
    public ReportReasonEntity.ReasonBean reportReason;

    /**
     * URL currently shown in each of the three image slots, indexed by request code minus 40001;
     * used to drop a replaced image from the proof list.
     */
    private final String[] slotUrls = new String[3];

    /**
     * The reason bean travels as JSON and the enum as its type string, so the Bundle holds only
     * strings; the activity is started from the application context.
     */
    public static void start(ReportReasonEntity.ReasonBean reasonBean, ReportType reportType, String reportId, String reportRoomId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_report_reason", GsonUtils.toJson(reasonBean));
        bundle.putString("key_report_type", reportType.type);
        bundle.putString("key_report_id", reportId);
        bundle.putString("key_report_room_id", reportRoomId);
        ViewUtils.startActivity(ViewUtils.appContext, bundle, ReportActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportType = getIntent().getStringExtra("key_report_type");
        reportId = getIntent().getStringExtra("key_report_id");
        reportRoomId = getIntent().getStringExtra("key_report_room_id");
        String json = getIntent().getStringExtra("key_report_reason");
        reportReason = GsonUtils.fromJson(json,ReportReasonEntity.ReasonBean.class);

        // Only the FEED type string gets the feed title; any other value, null included, gets the
        // User title.
        binding.titleBar.titleView.setText(ReportType.FEED.type.equals(reportType) ? ReportType.FEED.name : ReportType.User.name);
        binding.titleBar.setListener(this);
        binding.inputBar.textFirst.setText(reportReason.getName());
        binding.inputBar.textSecond.setText(2131886561);

        binding.inputBar.getRoot().setOnClickListener(this);
        binding.inputBar.textSecond.setTextColor(ViewUtils.getColor(R.color.gray_190));
        binding.inputBar.textFirst.setTextColor(ViewUtils.getColor(R.color.black));
        binding.inputBar.imageView.setVisibility(View.GONE);

        binding.avatar.setOnClickListener(this);
        binding.emojiButton.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);

        // All three image views get the same height, the item size DialogManager.calculateItemSize
        // gives for three items across the screen width.
        int itemWidth = DialogManager.calculateItemSize(46F, ViewUtils.getScreenWidth(), 3);
        binding.avatar.getLayoutParams().height = itemWidth;
        binding.emojiButton.getLayoutParams().height = itemWidth;
        binding.sendButton.getLayoutParams().height = itemWidth;
        binding.avatar.requestLayout();
        binding.emojiButton.requestLayout();
        binding.sendButton.requestLayout();

        // The counter text starts at 0 of 200; ReportTextWatcher receives this activity to react
        // to later text changes.
        binding.placeholder.setText(MessageFormat.format("{0}/200", 0));
        binding.input.addTextChangedListener(new ReportTextWatcher(this));
        binding.counter.setOnClickListener(this);
    }

    /**
     * reqCode tells onActivityResult which slot the picked image belongs to.
     */
    public void pickImage(int reqCode) {
        SelectImageAlbumActivity.startForResult(this, SelectImageParam.builder().simpleStyle(true).build(), reqCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a successful result with data, no slot or proof entry changes.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        String url = data.getStringExtra("key_select_item_picture");
        // Request codes 40001, 40002 and 40003 map to slots 0, 1 and 2; any other code falls
        // outside 0..2 and is ignored.
        int slot = requestCode - 40001;
        if (url == null || slot < 0 || slot > 2) {
            return;
        }
        // Each picked image is shown in the view that launched the picker for its slot.
        if (requestCode == 40001) {
            ImageLoader.loadCircleBitmap(13, binding.avatar, url);
        }
        if (requestCode == 40002) {
            ImageLoader.loadCircleBitmap(13, binding.emojiButton, url);
        }
        if (requestCode == 40003) {
            ImageLoader.loadCircleBitmap(13, binding.sendButton, url);
        }
        // The proof list follows pick order, not slot order. A second pick for the same slot
        // replaces that slot's earlier URL.
        if (slotUrls[slot] != null) {
            // Picking A into slot 0, B into slot 1 and then C into slot 0 leaves the proof list as
            // B, C.
            presenter.getPictureProofList().remove(slotUrls[slot]);
        }
        slotUrls[slot] = url;
        presenter.getPictureProofList().add(url);
    }

    @Override
    public void onLeftClick(View v) {
        // Closes the screen without submitting.
        ViewUtils.finishActivity(this);
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    public void onFloatingButtonClick(View v) {

    }
    @SingleClick
    @Override
    public void onClick(View v) {
       // Submitting shows a toast and closes the screen right after handing the request to the
       // presenter.
       if (v == binding.counter) {
           ToastUtils.show(2131887130);
           // The builder carries the target ids, the typed text, the type string from the Intent
           // and the reason's id and name.
           presenter.submitReport(ReportSubmitApi.builder().
                   beReportId(reportId).
                   beReportRoomId(reportRoomId).
                   desc(binding.input.getText().toString()).
                   type(reportType).
                   id(reportReason.getId()).
                   name(reportReason.getName()));
           ViewUtils.finishActivity(this);
       }
       if (v == binding.avatar) {
           // Each image view opens the picker with its slot's request code; onActivityResult
           // depends on these three codes.
           pickImage(40001);
       }
       if (v == binding.emojiButton) {
           pickImage(40002);
       }
        if (v == binding.sendButton) {
            pickImage(40003);
        }
    }
}
