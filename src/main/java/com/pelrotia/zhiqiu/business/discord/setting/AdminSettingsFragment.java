/*
 * Shows the admin settings preference screen for one discord and opens its sub-pages. onCreate
 * requests the discord details; on success the callback stores discordInfo and fills in the
 * summaries of the member and manager entries. Clicks on preferences are ignored until discordInfo
 * is set. After that, each of the five known keys builds a child fragment that shares the same
 * TitleBar, and showFragment replaces the current container with it and adds the change to the
 * back stack. The DiscordSettingView loading and paging hooks are empty here.
 */
package com.pelrotia.zhiqiu.business.discord.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.api.DiscordDetailApi;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.DiscordSettingPresenter;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSettingView;
import com.pelrotia.zhiqiu.business.setting.fragment.BasePreferenceFragment;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import app.discord.view.defaults.DiscordSettingViewDefaults;
import app.list.presenter.PageStateHelper;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.net.config.callback.ResponseCallback;
import app.ui.feed.items.TextBlockItem;

/**
 * 创建者设置 & 管理员设置
 *
 */
public class AdminSettingsFragment extends BasePreferenceFragment<DiscordSettingPresenter> implements DiscordSettingView {
    /**
     * This title bar is passed on to every child page, so each child can retitle the same bar.
     */
    public final TitleBar titleBar;
    public final String discordId;
    /**
     * This field stays null until the detail request succeeds, and onPreferenceTreeClick depends
     * on that to ignore early clicks.
     */
    public DiscordInfoEntity discordInfo;

    public AdminSettingsFragment(TitleBar titleBar, String discordId) {
        this.titleBar = titleBar;
        this.discordId = discordId;
    }

    /**
     * If getFragmentManager returns null, nothing happens.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            Bundle arguments = getArguments();
            if (arguments == null) {
                arguments = Bundle.EMPTY;
            }
            // The target container comes from this fragment's own "args_id" argument and falls
            // back to this fragment's view id. When there are no arguments, Bundle.EMPTY supplies
            // the fallback.
            int containerId = arguments.getInt("args_id", getId());
            arguments.getBoolean("args_is_hide");
            arguments.getBoolean("args_is_add_stack");
            FragmentTransaction ft = fm.beginTransaction();
            // The child's existing arguments are reused if present; otherwise a new Bundle is
            // attached so the keys below can be written.
            Bundle args = fragment.getArguments();
            if (args == null) {
                args = new Bundle();
                fragment.setArguments(args);
            }
            // The child receives the same container id, is marked to go on the back stack, and
            // gets a null tag. A fragment opened from the child can then reuse the same container.
            args.putInt("args_id", containerId);
            args.putBoolean("args_is_hide", false);
            args.putBoolean("args_is_add_stack", true);
            args.putString("args_tag", null);
            ft.setCustomAnimations(2130772015, 2130771981, 0, 2130772018);
            // 用目标页替换当前容器，并按参数决定是否入栈
            Bundle targetArgs = fragment.getArguments();
            if (targetArgs != null) {
                // Bundle.getString returns the default when the stored value is null. Because the
                // tag was stored as null, the tag becomes the class name; for example, a
                // KickOutOrBanFragment gets its own fully qualified class name as its tag.
                String tag = targetArgs.getString("args_tag", fragment.getClass().getName());
                int targetId = targetArgs.getInt("args_id");
                // ft.replace is evaluated as an argument, so the replace always happens; VdsAgent
                // only receives the same transaction details.
                VdsAgent.onFragmentTransactionReplace(ft, targetId, fragment, tag,
                        ft.replace(targetId, fragment, tag));
                // This is always true for fragments shown by this method, because
                // "args_is_add_stack" was just set to true. Back navigation therefore returns to
                // this settings screen.
                if (targetArgs.getBoolean("args_is_add_stack")) {
                    ft.addToBackStack(tag);
                }
                ft.commitAllowingStateLoss();
                // Executing pending transactions immediately means the child is attached before
                // this method returns.
                fm.executePendingTransactions();
            }
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Without an explicit delay, the call is forwarded with 200 milliseconds.
        this.dismissLoadingDialog(200L);
    }

    @Override
    public void dismissLoadingDialog(long delay) {

    }

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }

    @Override
    public int getResId() {
        return R.xml.preference_admin_setting;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The detail request starts on every onCreate, and only the success path is handled. If
        // the request fails, discordInfo stays null and all clicks remain ignored.
        ApiRequest request = RequestFactory.requestFor(this);
        request.setApi(new DiscordDetailApi(discordId));
        ((RequestBuilder) request).execute(new ResponseCallback() {
            @Override
            public void onSucceed(Object o) {
                ResponseData responseData = (ResponseData) o;
                discordInfo = (DiscordInfoEntity) responseData.getData();
                // The counts are joined into summary text; for example, a member count of 12 and a
                // mute count of 3 produce "12位同学，3位禁言".
                bind(KEY_KICK_OUT_OR_BAN, discordInfo.getMemberCount() + "位同学，" + discordInfo.getMuteCount() + "位禁言", "");
                bind(KEY_MANAGER_MANAGER, discordInfo.getAdminCount() + "位管理员", "");
                // The manager entry is visible only when the returned role equals 3.
                setVisible(KEY_MANAGER_MANAGER, discordInfo.getRole() == 3);
            }
        });
    }

    @Override
    public boolean isShowLoading() {
        return false;
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {

    }

    @Override
    public void showCurrentTabAllCount(int currentTabAllCount, int allCount) {
        DiscordSettingViewDefaults.showCurrentTabAllCount(this, currentTabAllCount, allCount);
    }

    @Override
    public void showLoadingProgressDialog() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public int titleId() {
        return R.string.discord_manage;
    }

    /**
     * Each constant is compared against preference.getKey() in onPreferenceTreeClick; a preference
     * whose key matches none of them opens nothing.
     */
    private static final String KEY_KICK_OUT_OR_BAN = "kick_out_or_ban";
    private static final String KEY_MANAGER_MANAGER = "manager_manage";
    private static final String KEY_DISCORD_INFO_EDIT = "edit_discord_information";
    private static final String KEY_DISCORD_GROUP_SETTING = "discord_group_setting";
    private static final String KEY_DISCORD_CREATE_INVITE = "discord_invite_setting";

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Returning false before the details arrive makes the click a no-op and skips the
        // superclass handling.
        if (discordInfo == null) {
            return false;
        }
        switch (preference.getKey()) {
            case KEY_KICK_OUT_OR_BAN: // 踢人 & 禁言
                showFragment(new KickOutOrBanFragment(titleBar, discordInfo.getDiscordId()));
                break;
            case KEY_MANAGER_MANAGER: // 管理员管理
                showFragment(new AdminManageFragment(titleBar, discordInfo.getDiscordId()));
                break;
            case KEY_DISCORD_INFO_EDIT: // 修改秘境信息
                showFragment(new EditDiscordDescFragment(titleBar, discordInfo.getDiscordId(), discordInfo.getDesc()));
                break;
            case KEY_DISCORD_GROUP_SETTING:
                showFragment(new DiscordGroupManageFragment(titleBar, discordInfo.getDiscordId()));
                break;
            case KEY_DISCORD_CREATE_INVITE:
                // The invite page receives the whole discord entity through a setter rather than
                // only the id.
                InviteSettingFragment inviteSettingFragment = new InviteSettingFragment(titleBar);
                inviteSettingFragment.setDiscordInfo(discordInfo);
                showFragment(inviteSettingFragment);
                break;
        }
        // The superclass handler runs after any matched case as well as for unmatched keys.
        return super.onPreferenceTreeClick(preference);
    }
}
