/*
 * Renders one row in the group/channel management list. The row shows the localized name, bold for
 * groups, and an optional divider. On every bind it rebuilds a strip of action buttons: create
 * channel for groups, rename when `canPublish`, and delete when `canDelete`. Rename opens a custom
 * dialog whose confirm button updates the label locally and sends `GroupOrChannelRenameApi`,
 * filling only the group or the channel fields according to `Type`. Delete asks for confirmation,
 * then sends `DeleteGroupOrChannelApi` with a `DeleteGroupOrChannelCallback` holding this model.
 * All requests are bound to `ViewUtils.lifecycleOwner`.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.model;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.business.discord.api.DeleteGroupOrChannelApi;
import com.pelrotia.zhiqiu.business.discord.api.GroupOrChannelRenameApi;
import com.pelrotia.zhiqiu.business.discord.entity.ItemGroupOrChannelData;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.DiscordGroupManagePresenter;
import com.pelrotia.zhiqiu.business.discord.setting.CreateChannelActivity;
import com.pelrotia.zhiqiu.business.discord.setting.helper.DiscordSettingHelper;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.recycler.BaseAdapter.ViewHolderCreator;
import app.discord.action.ClearFocusOnDialogAction;
import app.discord.action.DeleteGroupOrChannelCallback;
import app.core.BiCallback;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.net.config.request.DefaultApiRequest;
import app.net.config.callback.ResponseCallback;
import app.util.UiUtils;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.databinding2.LinearTextBinding2;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;

import lombok.Builder;

public class ItemGroupOrChannelModel extends BasePresenterModel<DiscordGroupManagePresenter, ItemGroupOrChannelModel.ViewHolder> {
    public final ItemGroupOrChannelData itemData;
    /**
     * Takes a `Type` and a `String`. This class never calls it itself; it is public for code that
     * holds the model.
     */
    public final BiCallback<Type, String> deleteCallback;

    @Builder
    public ItemGroupOrChannelModel(ItemGroupOrChannelData itemData, BiCallback<Type, String> deleteCallback) {
        this.itemData = itemData;
        this.deleteCallback = deleteCallback;
    }

    /**
     * `removeAllViews` comes first because holders are recycled; without it, each bind would
     * append another set of buttons. Edit and delete each add a 10dp space before their button. A
     * group with both flags gets [create][space][rename][space][delete]. A channel with both gets
     * [space][rename][space][delete].
     */
    private void appendButtons(LinearLayout rootLayout, TextView labelText) {
        rootLayout.removeAllViews();
        appendCreateChannelButton(rootLayout);
        appendEditButton(rootLayout, labelText);
        appendDeleteButton(rootLayout);
    }

    private void appendCreateChannelButton(LinearLayout rootLayout) {
        // Creating a channel only makes sense inside a group, so channel rows get no such button.
        if(itemData.type != Type.GROUP) return;
        TextView createButton = getItemTextView(ViewUtils.getString(2131886784));
        rootLayout.addView(createButton);
        ViewUtils.setOnClick(createButton, this::launchCreateChannelActivity);
    }

    private void appendDeleteButton(LinearLayout rootLayout) {
        if(!itemData.canDelete) return;
        appendSpace(rootLayout);
        TextView deleteButton = getItemTextView(ViewUtils.getString(2131886802));
        rootLayout.addView(deleteButton);
        // A channel row warns that its content will go, and a group row warns that its channels
        // are deleted along with it.
        String dialogContent = itemData.type == Type.CHANNEL ? "该频道内容将删除"
                : "删除分组会将分组下的频道一并删除，是否继续？";
        ViewUtils.setOnClick(deleteButton, v->{
            // On confirmation, `deleteGroupOrChannel` runs through a method reference, which is
            // why it takes an unused `Void`.
            DiscordSettingHelper.instance.showAlertDialog("确认删除？", dialogContent, 2131886761, this::deleteGroupOrChannel);
        });
    }

    private void appendEditButton(LinearLayout rootLayout, TextView labelText) {
        if(!itemData.canPublish) return;
        appendSpace(rootLayout);
        TextView renameButton = getItemTextView(ViewUtils.getString(2131886824));
        rootLayout.addView(renameButton);
        ViewUtils.setOnClick(renameButton, view -> showRenameDialog(labelText, view));
    }

    private void appendSpace(LinearLayout rootLayout) {
        Space space = new Space(ViewUtils.appContext);
        // The space is 10dp wide, with wrap-content height.
        space.setLayoutParams(new ViewGroup.LayoutParams(UiUtils.dp(10), ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.addView(space);
    }

    private void launchCreateChannelActivity(View view) {
        Activity currentActivity = ViewUtils.getCurrentActivity();
        // The screen is not launched without a live activity.
        if(currentActivity == null || currentActivity.isFinishing()) return;
        CreateChannelActivity.launch(itemData.discordId, itemData.groupId);
    }

    // Lifts the dialog while the rename field has focus; losing focus closes it
    public static void adjustDialogMargin(BasicAlertDialog dialog, View view, boolean hasFocus) {
        // The cast requires the dialog root's parent to be a `FrameLayout`; any other parent
        // throws `ClassCastException`. The params are re-set after the margin change so the new
        // margin is applied.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialog.layoutRoot.getLayoutParams();
        layoutParams.bottomMargin = UiUtils.dp(hasFocus ? 50 : 0);
        dialog.layoutRoot.setLayoutParams(layoutParams);
        if(!hasFocus) dialog.dismiss();
    }

    /**
     * Each button is built in code from the app context: black 13sp text, a background drawable
     * resource, and 15dp by 5dp padding.
     */
    private TextView getItemTextView(String content) {
        TextView textView = new TextView(ViewUtils.appContext);
        textView.setTextColor(ViewUtils.getColor(R.color.black));
        textView.setTextSize(13);
        textView.setText(content);
        textView.setBackgroundResource(2131231310);
        textView.setPadding(UiUtils.dp(15), UiUtils.dp(5), UiUtils.dp(15), UiUtils.dp(5));
        return textView;
    }

    private void handleRename(EditText renameEditText, TextView labelText) {
        // Empty input is ignored and the dialog stays open. Whitespace-only text is not empty, so
        // it passes and becomes the new name.
        if(TextUtils.isEmpty(renameEditText.getText())) return;
        labelText.setText(renameEditText.getText());
        // The dialog does not close on a button click by itself. When the field has focus,
        // clearing it fires the focus listener set in `showRenameDialog`, and that listener
        // dismisses the dialog.
        renameEditText.clearFocus();

        // The name is read back from the label, so the request sends exactly what the row now
        // shows.
        String name = labelText.getText().toString();
        // For a group, only `groupId` and `groupName` are set; for a channel, only `channelId` and
        // `channelName`. The others stay null.
        GroupOrChannelRenameApi api = GroupOrChannelRenameApi.builder()
                .discordId(itemData.discordId)
                .groupId(itemData.type == Type.GROUP ? itemData.groupId : null)
                .channelId(itemData.type == Type.CHANNEL ? itemData.channelId : null)
                .groupName(itemData.type == Type.GROUP ? name : null)
                .channelName(itemData.type == Type.CHANNEL ? name : null)
                .build();
        ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.setApi(api);
        ((DefaultApiRequest) request).enqueue(new ResponseCallback<ResponseData>() {
            @Override public void onSucceed(ResponseData data) {
            }
        });
    }

    /**
     * The hint shows the current name. The dialog is not cancelable and buttons do not dismiss it,
     * so it closes only when the field loses focus. Cancel does that through
     * `ClearFocusOnDialogAction`, and confirm through `handleRename`.
     */
    public void showRenameDialog(TextView labelText, View view) {
        Activity currentActivity = ViewUtils.getCurrentActivity();
        if(currentActivity == null || currentActivity.isFinishing()) return;
        View contentView = UiUtils.inflate(2131558894);
        EditText renameEditText = contentView.findViewById(2131362127);
        renameEditText.setHint(labelText.getText());
        BasicAlertDialog.AlertBuilder alertBuilder = new BasicAlertDialog.AlertBuilder(currentActivity, BasicAlertDialog.DialogStyle.CUSTOM);
        alertBuilder.customView = contentView;
        alertBuilder.cancelable = false;
        alertBuilder.dismissOnButtonClick = false;
        BasicAlertDialog.AlertBuilder textBuilder = alertBuilder.setNegativeText(R.string.text_cancel);
        textBuilder.setPositiveText(2131886996);
        textBuilder.setHorizontalMargin(37);
        textBuilder.negativeListener = new ClearFocusOnDialogAction(renameEditText);
        textBuilder.positiveListener = (dialog, i) -> handleRename(renameEditText, labelText);
        BasicAlertDialog alertDialog = textBuilder.build();
        alertDialog.show();
        // The focus listener is attached after `show()`. Focus gained lifts the dialog by 50dp;
        // focus lost resets the margin and dismisses the dialog.
        renameEditText.setOnFocusChangeListener((v, hasFocus) -> adjustDialogMargin(alertDialog, v, hasFocus));
    }

    /**
     * `groupId` is sent for any type other than `CHANNEL`; a channel sends only its `channelId`.
     * `discordId` is always included.
     */
    public void deleteGroupOrChannel(Void v) {
        DeleteGroupOrChannelApi api = DeleteGroupOrChannelApi.builder()
                .discordId(itemData.discordId)
                .groupId(itemData.type == Type.CHANNEL ? null : itemData.groupId)
                .channelId(itemData.type == Type.CHANNEL ? itemData.channelId : null)
                .build();
        ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.setApi(api);
        ((DefaultApiRequest) request).enqueue(new DeleteGroupOrChannelCallback(ItemGroupOrChannelModel.this));
    }

    @NonNull
    @Override
    public ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {

        LinearTextBinding2 binding = holder.binding;
        binding.labelText.setText(ViewUtils.localize(itemData.name));
        // Groups use a bold typeface, which sets them apart from the channels listed under them.
        binding.labelText.setTypeface(itemData.type == Type.GROUP ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        // The divider shows only when `showLineSpace` is set; otherwise it is `GONE` and takes no
        // space.
        binding.dividerView.setVisibility(itemData.showLineSpace ? View.VISIBLE : View.GONE);
        appendButtons(binding.rootLayout, binding.labelText);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_group_or_channel;
    }

    public static class ViewHolder extends BaseViewHolder<LinearTextBinding2> {
        public ViewHolder(View view){
            super(view);
        }
    }

    /**
     * `Type` decides which create button appears, which delete warning is shown, and which id and
     * name fields the rename and delete requests fill.
     */
    public enum Type {
        GROUP,
        CHANNEL,
    }
}
