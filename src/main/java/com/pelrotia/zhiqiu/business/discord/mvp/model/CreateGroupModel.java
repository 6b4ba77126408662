/*
 * Renders a single image as a list item that, when tapped, asks for a group name in a modal input
 * dialog and sends a create-group request for the model's discordId. A tap calls
 * showCreateGroupDialog, the dialog's okay button calls handleCreateGroup, and a successful
 * response hands the new DiscordGroupEntity to afterCreateCallback. The dialog is closed through
 * the input's focus: handleCreateGroup clears focus after sending, and onInputFocusChanged
 * dismisses the dialog whenever focus is lost.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.model;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.api.CreateNewGroupApi;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordGroupEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.DiscordGroupManagePresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.recycler.BaseAdapter.ViewHolderCreator;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.dialog.BasicAlertDialog;
import app.client.core.common.util.CommonUtils;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import app.databinding2.SingleImageBinding2;
import app.discord.action.ClearFocusOnDialogClick;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;

import lombok.Builder;

public class CreateGroupModel extends BasePresenterModel<DiscordGroupManagePresenter, CreateGroupModel.ViewHolder> {

    public final String discordId;
    /**
     * Optional; it receives the group entity from a successful response and is skipped when null.
     */
    public final SingleCallback<DiscordGroupEntity> afterCreateCallback;

    @Builder
    public CreateGroupModel(String discordId, SingleCallback<DiscordGroupEntity> afterCreateCallback) {
        this.discordId = discordId;
        this.afterCreateCallback = afterCreateCallback;
    }

    @NonNull
    @Override
    public ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_single_image;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        // Each tap builds a fresh dialog, passing the model's discordId as it stands at tap time.
        CommonUtils.setOnClick(holder.binding.image, view -> {
            showCreateGroupDialog(discordId);
        });
    }

    private void showCreateGroupDialog(String discordId) {
        Activity currentActivity = CommonUtils.getCurrentActivity();
        // Without a live activity there is nothing to attach the dialog to, so the tap is ignored.
        if (currentActivity==null || currentActivity.isFinishing())return;
        View view = ViewUtils.inflate(R.layout.common_input_dialog_layout);
        EditText editText = view.findViewById(R.id.edit);
        BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog
                .AlertBuilder(currentActivity, BasicAlertDialog.DialogStyle.CUSTOM);
        builder.customView = view;
        // With cancelable and dismissOnButtonClick both false, the dialog can't be cancelled and
        // its buttons don't dismiss it by themselves; closing relies on the focus listener set
        // after show.
        builder.cancelable = false;
        builder.dismissOnButtonClick = false;
        BasicAlertDialog.AlertBuilder textBuilder = builder.setNegativeText(R.string.text_cancel);
        textBuilder.setPositiveText(R.string.text_okay);
        textBuilder.setHorizontalMargin(37);
        textBuilder.negativeListener = new ClearFocusOnDialogClick(editText);
        // On an empty name handleCreateGroup returns before clearing focus, so the dialog stays
        // open for another try.
        textBuilder.positiveListener = (dialog1, which) -> handleCreateGroup(discordId,editText);
        BasicAlertDialog dialog = textBuilder.build();
        dialog.show();
        VdsAgent.showDialog(dialog);
        // Registered after show; each focus change moves the dialog's bottom margin, and a loss of
        // focus dismisses the dialog.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            onInputFocusChanged(dialog, v, hasFocus);
        });
    }

    // Lifts the dialog above the keyboard while the input has focus and closes it once focus is lost
    public static void onInputFocusChanged(BasicAlertDialog dialog, View v, boolean hasFocus) {
        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) dialog.layoutRoot.getLayoutParams();
        // The margin is 50dp while focused and 0 otherwise; the cast requires layoutRoot to sit in
        // a FrameLayout.
        lp1.bottomMargin = ViewUtils.dp(hasFocus ? 50.0F : 0.0F);
        dialog.layoutRoot.setLayoutParams(lp1);
        if (!hasFocus) {
            dialog.dismiss();
        }
    }

    private void handleCreateGroup(String discordId, EditText editText) {
        String name = editText.getText().toString();
        // TextUtils.isEmpty is true for null or "", so an empty name shows a toast and sends
        // nothing; a name made only of spaces is not empty and is sent.
        if (TextUtils.isEmpty(name)){
            ToastUtils.show("\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        CreateNewGroupApi api = CreateNewGroupApi.builder()
                .discordId(discordId)
                .groupName(name)
                .build();
        // The request is tied to CommonUtils.defaultOwner and carries the builder-made API object
        // as its body.
        ApiRequest request = RequestFactory.requestFor(CommonUtils.defaultOwner);
        request.setBody(api);
        ((RequestBuilder) request).execute(new ResponseCallback<ResponseData<DiscordGroupEntity>>() {
                    // Only the success path is handled; no other outcome reaches
                    // afterCreateCallback.
                    @Override
                    public void onSucceed(ResponseData<DiscordGroupEntity> result) {
                        if (afterCreateCallback!=null) {
                            afterCreateCallback.accept(result.getData());
                        }
                    }
                });
        // Runs right after the request is queued, not after it completes: if the input had focus,
        // losing it fires onInputFocusChanged with false, which dismisses the dialog.
        editText.clearFocus();
    }

    public static class ViewHolder extends BaseViewHolder<SingleImageBinding2> {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
