/*
 * Runs member-management actions for a settings list: banning or lifting a ban, granting or
 * revoking admin, and kicking out. Callers use the shared instance and pass an int type to
 * button1Action or button2Action, which route to a handler. Each handler asks for confirmation
 * through showAlertDialog, sends its API request through fetchRequest, which reduces the response
 * to a Boolean, and reports either an AfterButtonClickData or a Boolean. Handlers write the new
 * role or ban days into the ButtonActionData they are given, so that object carries state between
 * clicks, and ban days are restored when a ban request fails.
 */
package com.pelrotia.zhiqiu.business.discord.setting.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.api.BanOrCancelApi;
import com.pelrotia.zhiqiu.business.discord.api.DiscordKickOutApi;
import com.pelrotia.zhiqiu.business.discord.api.GrantOrCancelAdminApi;
import com.pelrotia.zhiqiu.business.discord.entity.AfterButtonClickData;
import com.pelrotia.zhiqiu.business.discord.entity.ButtonActionData;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.helper.DialogManager;
import app.core.SingleCallback;
import app.databinding2.ViewTextTripleBinding;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.util.LayoutUtils;
import app.ui.dialog.BasicAlertDialog;
import app.ui.dialog.BottomDialog;
import app.ui.util.ViewUtils;

import java.util.Arrays;

public class DiscordSettingHelper {
    public static final DiscordSettingHelper instance = new DiscordSettingHelper();
    /**
     * Type codes serve both as tab types and as ButtonActionData.role values; ALL_ADMIN and
     * ALL_MEMBER are the two roles that handleGrantOrCancelAdmin switches between.
     */
    public static final int ALL_ADMIN = 1;
    public static final int ALL_MEMBER = 2;
    public static final int BAN = 3;
    public static final int ADMIN = 4;
    public static final int NONE = 0;

    /**
     * Icon constants that the ChannelIcon enum wraps.
     */
    public static final String icon_1 = "https://cdn.example/static/channel_icon_1.png";
    public static final String icon_2 = "https://cdn.example/static/channel_icon_2.png";
    public static final String icon_3 = "https://cdn.example/static/channel_icon_3.png";
    public static final String icon_4 = "https://cdn.example/static/channel_icon_4.png";
    public static final String icon_5 = "https://cdn.example/static/channel_icon_5.png";
    public static final String icon_6 = "https://cdn.example/static/channel_icon_6.png";

    /**
     * Notification levels; no code in this class reads them.
     */
    public static final int NOTIFY_ALL_OPEN = 1;
    public static final int NOTIFY_ONLY_AT = 2;
    public static final int NOTIFY_ALL_CLOSE = 3;

    public boolean isAdminTab(int type) {
        return type == ADMIN;
    }

    public boolean isBanTab(int type) {
        return type == BAN;
    }

    /**
     * True only for ALL_MEMBER and BAN, the two types that get ban handling in button1Action and
     * the kick action in button2Action.
     */
    public boolean isAdmin(int type) {
        return type == ALL_MEMBER || type == BAN;
    }

    public boolean isAllTab(int type) {
        return type == ALL_ADMIN || type == ALL_MEMBER;
    }

    /**
     * Routes the first button by type. ALL_MEMBER or BAN go to ban handling, and ADMIN or
     * ALL_ADMIN go to admin handling. NONE or any other value does nothing and never calls back.
     */
    public void button1Action(int type, ButtonActionData actionData,SingleCallback<AfterButtonClickData> callback) {
        if (isAdmin(type)) {
            handleBanOrCancel(actionData,callback);
        } else if (isAdminTab(type) || type == ALL_ADMIN) {
            handleGrantOrCancelAdmin(actionData,callback);
        }
    }

    /**
     * Kicking is offered only for ALL_MEMBER and BAN. After the user confirms, the callback gets
     * true if the request succeeds and false if it fails. Other types never call back, and neither
     * does a dismissed dialog.
     */
    public void button2Action(int type,ButtonActionData actionData, SingleCallback<Boolean> callback) {
        if ((isAdmin(type))) {
            showAlertDialog("\u786e\u8ba4\u8e22\u51fa\uff1f", "\u8be5\u6210\u5458\u5c06\u88ab\u8e22\u51fa\u793e\u533a\uff0c\u4e1430\u5929\u5185\u65e0\u6cd5\u4e3b\u52a8\u52a0\u5165", v -> {
                DiscordKickOutApi discordKickOutApi = DiscordKickOutApi.builder().discordId(actionData.discordId).remoteId(actionData.remoteId).build();
                fetchRequest(RequestFactory.requestFor(ViewUtils.getLifecycleOwner()).api(discordKickOutApi),callback);
            });
        }
    }

    /**
     * Returns without calling back when the role is NONE or either id is empty. A role of
     * ALL_ADMIN means grant, and any other non-NONE role means revoke.
     */
    private void handleGrantOrCancelAdmin(ButtonActionData actionData, SingleCallback<AfterButtonClickData> callback) {
        if (actionData.role == NONE || TextUtils.isEmpty(actionData.discordId) || TextUtils.isEmpty(actionData.remoteId)) return;
        final boolean isGrant = actionData.role == ALL_ADMIN;
        showAlertDialog(isGrant? "\u786e\u8ba4\u4efb\u547d\uff1f":"\u53d6\u6d88\u4efb\u547d\uff1f", isGrant? "\u8be5\u6210\u5458\u5c06\u6210\u4e3a\u7ba1\u7406\u5458":"\u8be5\u6210\u5458\u5c06\u88ab\u53d6\u6d88\u7ba1\u7406\u5458", v -> {
            final GrantOrCancelAdminApi api = GrantOrCancelAdminApi.builder().isGrant(isGrant).discordId(actionData.discordId).remoteId(actionData.remoteId).build();
            fetchRequest(RequestFactory.requestFor(ViewUtils.getLifecycleOwner()).api(api), (success) -> {
                if (!success) {
                    callback.accept(null);
                    return;
                }
                // On success the role flips and is written back to actionData, so the next click
                // goes the other way. For example, role 1 grants and becomes 2, then role 2
                // revokes and becomes 1. On failure the role is left unchanged and the callback
                // receives null.
                final int newRole = isGrant? ALL_MEMBER:ALL_ADMIN;
                actionData.role = newRole;
                AfterButtonClickData afterClickData = AfterButtonClickData.builder().role(newRole).buttonBGRes(isGrant? R.drawable.ic_check_circle_grey:R.drawable.img_prohibit).build();
                callback.accept(afterClickData);
            });
        });
    }


    /**
     * Returns without calling back if the role is NONE, an id is empty, or there is no live
     * activity to host a dialog.
     */
    private void handleBanOrCancel(ButtonActionData actionData,SingleCallback<AfterButtonClickData> callback) {
        if (actionData.role == NONE || TextUtils.isEmpty(actionData.discordId) || TextUtils.isEmpty(actionData.remoteId)) return;
        final Activity attachedActivity = ViewUtils.getActivity();
        if (attachedActivity == null || attachedActivity.isFinishing()) return;

        // Zero days means no ban is active, so the click offers one; any other value offers to
        // lift it. The flag also picks the result icon in submitBanOrCancelAction.
        final boolean isBan = actionData.days == 0;

        if (isBan) {
            // Three-option bottom sheet: textView3 only closes it, textView2 picks 7 days and
            // textView1 picks 30.
            View contentView = LayoutUtils.inflateLayout(R.layout.view_text_triple);
            final ViewTextTripleBinding viewBinding = DataBindingUtil.bind(contentView);
            if (viewBinding == null) return;
            BottomDialog dialog = BottomDialog.createAndShow(attachedActivity, contentView);
            ViewUtils.bindClick(viewBinding.textView3, view -> dialog.dismiss());
            ViewUtils.bindClicks(Arrays.asList(viewBinding.textView2, viewBinding.textView1), v -> {
                dialog.dismiss();
                final int finalDays = v == viewBinding.textView2? 7:30;
                showAlertDialog("\u786e\u8ba4\u7981\u8a00\uff1f",DialogManager.concat("\u8be5\u7528\u6237\u5c06\u88ab\u7981\u8a00",finalDays,"\u5929"),view -> {
                    // Days must be set before submitting because submitBanOrCancelAction builds
                    // the request from actionData. A failed request returns null, which resets
                    // days to 0 so the member still shows as not banned.
                    actionData.days = finalDays;
                    submitBanOrCancelAction(actionData,result -> {
                        if (result == null) actionData.days = 0;
                        callback.accept(result);
                    },true);
                });
            });
        } else {
            showAlertDialog("\u53d6\u6d88\u7981\u8a00\uff1f","\u786e\u5b9a\u53d6\u6d88\u7981\u8a00\u8be5\u7528\u6237",v -> {
                // The old value is saved so a failed request can restore it. Days must be 0 before
                // submitting because that is the value the request sends.
                final int previousDays = actionData.days;
                actionData.days = 0;
                submitBanOrCancelAction(actionData,result -> {
                    if (result == null) actionData.days = previousDays;
                    callback.accept(result);
                },false);
            });
        }
    }

    /**
     * Reduces a request outcome to true on success and false on failure; the response body is not
     * read.
     */
    private void fetchRequest(ApiRequest<ResponseData> request, SingleCallback<Boolean> callback) {
        request.execute(new ResponseCallback<ResponseData>() {
            @Override
            public void onSucceed(ResponseData data) {
                callback.accept(true);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                callback.accept(false);
            }
        });
    }

    /**
     * Sends the ban length currently held in actionData, where 0 lifts the ban. On success it
     * reports those days together with the grey check icon for a ban or the prohibit icon for a
     * lift. On failure it reports null so the caller can roll back days.
     */
    private void submitBanOrCancelAction(ButtonActionData actionData,SingleCallback<AfterButtonClickData> callback, boolean isBan) {
        BanOrCancelApi api= BanOrCancelApi.builder().discordId(actionData.discordId).remoteId(actionData.remoteId).days(actionData.days).build();
        RequestBuilder requestBuilder = RequestFactory.requestFor(ViewUtils.requestOwner);
        requestBuilder.api(api);
        fetchRequest((ApiRequest) requestBuilder, (success) -> {
            if (!success) {
                callback.accept(null);
                return;
            }
            final int finalDays = actionData.days;
            AfterButtonClickData afterClickData = AfterButtonClickData.builder().days(finalDays).buttonBGRes(isBan? R.drawable.ic_check_circle_grey:R.drawable.img_prohibit).build();
            callback.accept(afterClickData);
        });
    }

    /**
     * Same as the four-argument version, using the default confirm label.
     */
    private void showAlertDialog(String title, String content, SingleCallback<Void> callback) {
        showAlertDialog(title,content,R.string.btn_confirm,callback);
    }

    /**
     * Shows a two-button alert; only the positive button runs the callback, passing null. With no
     * activity, or a finishing one, nothing is shown and the callback never runs, so the calling
     * action sends no request.
     */
    public void showAlertDialog(String title, String content,@StringRes int confirmTextRes, SingleCallback<Void> callback) {
        final Activity attachedActivity = ViewUtils.getActivity();
        if (attachedActivity == null || attachedActivity.isFinishing()) return;

        BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(attachedActivity, BasicAlertDialog.DialogStyle.NORMAL);
        builder.title = title;
        builder.message = content;
        builder = builder.setNegativeText(R.string.btn_cancel);
        builder.setPositiveText(confirmTextRes);
        builder.cancelable = false;
        builder.positiveListener = (dialog, which) -> callback.accept(null);
        DialogManager.show(builder);
    }
}
