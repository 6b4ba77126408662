/*
 * Robolectric tests that drive the app's community tab, chat, member lists and admin screens by
 * taps, then check both the on-screen layout and the in-process backend's Store of discords,
 * members, IM messages and uploads. Each test registers users and creates or joins discords
 * through AppTestSupport.call; these calls act as the user last registered or last saved with
 * saveUserInfo, so the order of register calls decides who owns and who joins. UI steps then run
 * as that same session, and postAs lets a second user act by reusing his session token from the
 * store. Helpers find rows among a list's attached children, scroll them fully into view, and poll
 * conditions with AppTestSupport.await. Most taps follow later(), because the app drops a tap
 * within a second of the previous one.
 */
package com.pelrotia.zhiqiu.jobs;

import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.create.mvp.ui.DiscordCreateActivity;
import com.pelrotia.zhiqiu.business.discord.home.HomeDiscordFragment;
import com.pelrotia.zhiqiu.business.discord.home.HomeDiscordMainFragment;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.HomeDiscordMainPresenter;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Store;

import com.pelrotia.zhiqiu.business.discord.api.DiscordAddApi;
import com.pelrotia.zhiqiu.business.discord.api.CreateNewGroupApi;
import com.pelrotia.zhiqiu.business.discord.api.CreateItemChannelApi;
import com.pelrotia.zhiqiu.business.discord.entity.ItemGroupOrChannelData;
import com.pelrotia.zhiqiu.business.discord.create.api.DiscordCreateApi;
import com.pelrotia.zhiqiu.business.discord.home.HomeDiscordIMChatFragment;
import com.pelrotia.zhiqiu.business.discord.home.HomeDiscordMemberFragment;
import com.pelrotia.zhiqiu.business.discord.home.IMOperateSelectDialog;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.business.search.fragment.SearchAndFindDiscordFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchDiscordInviteFriendFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchDiscordMemberFragment;
import com.pelrotia.zhiqiu.business.discord.mvp.model.DiscordUserCellModel;
import com.pelrotia.zhiqiu.business.discord.mvp.model.ItemDiscordInfoHeadModel;
import com.pelrotia.zhiqiu.business.discord.setting.DiscordNotifySettingActivity;
import com.pelrotia.zhiqiu.business.discord.setting.AdminSettingsFragment;
import com.pelrotia.zhiqiu.business.discord.setting.DiscordAdminSettingActivity;
import com.pelrotia.zhiqiu.business.discord.setting.EditDiscordDescFragment;
import com.pelrotia.zhiqiu.business.discord.setting.AdminManageFragment;
import com.pelrotia.zhiqiu.business.discord.setting.DiscordGroupManageFragment;
import com.pelrotia.zhiqiu.business.discord.setting.CreateChannelActivity;
import com.pelrotia.zhiqiu.business.discord.setting.helper.ChannelIcon;
import com.pelrotia.zhiqiu.business.discord.mvp.model.CreateGroupModel;
import com.pelrotia.zhiqiu.business.discord.mvp.model.ItemGroupOrChannelModel;
import com.pelrotia.zhiqiu.business.discord.setting.InviteSettingFragment;
import com.pelrotia.zhiqiu.business.discord.setting.KickOutOrBanFragment;
import com.pelrotia.zhiqiu.business.discord.setting.MembersListFragment;
import com.pelrotia.zhiqiu.business.discord.mvp.model.ItemMemberModel;
import com.pelrotia.zhiqiu.business.discord.api.UpdateDiscordInfoApi;
import com.pelrotia.zhiqiu.business.discord.api.GrantOrCancelAdminApi;
import com.pelrotia.zhiqiu.business.discord.api.BanOrCancelApi;
import com.pelrotia.zhiqiu.business.discord.mvp.model.ItemDiscordShareModel;
import com.pelrotia.zhiqiu.business.discord.share.DiscordSelectActivity;
import com.pelrotia.zhiqiu.business.discord.share.DiscordShareChannelSelectDialog;
import com.pelrotia.zhiqiu.business.share.entity.ShareUserData;
import com.pelrotia.zhiqiu.common.api.FollowUserApi;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.list.ModelAdapter;
import app.recycler.RecyclerViewHolder;
import app.shared.base.databinding.DiscordMoreBinding;
import app.ui.util.ViewUtils;
import app.common.misc.SessionUtils;
import app.ui.dialog.BasicAlertDialog;
import app.databinding2.ViewTextTripleBinding;
import app.databinding2.ProfileEditBinding;
import app.databinding2.CommentGridBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The discord tab, its chat, members, joining, creating, administering and sharing. */
@RunWith(RobolectricTestRunner.class)
public class DiscordJobsTest {

    /**
     * A fresh user has no discord, so only the "+" row exists. One pass creates an open discord
     * from the popup and checks the find entry; a second page on the 360x640dp window creates an
     * invite-only one.
     */
    @Test
    public void aNewUserCreatesADiscordFromTheTabsPopupAndOpensTheFindPage() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13700000041", "maker");
        // Fragment 0 of the tab's pager adapter is the main page, holding the discord column
        // (firstRecyclerView) and the channel list (secondRecyclerView).
        HomeDiscordMainFragment main = (HomeDiscordMainFragment) openShell().adapter.getFragments()[0];
        // no discord yet: the column holds only the "+" row, which opens the popup with create and find
        AppTestSupport.await(() -> row(main.binding.firstRecyclerView, "添加") != null);
        AppTestSupport.tap(row(main.binding.firstRecyclerView, "添加"));
        // The "+" tap and the popup's create tap must be over a second apart, or the second would
        // be dropped.
        later();
        AppTestSupport.tap(main.binding.secondContainer);
        assertEquals(View.GONE, main.binding.firstContainer.getVisibility());
        // Robolectric records started activities instead of launching them, so the create page is
        // built here from the recorded intent.
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        createByTouch(Robolectric.buildActivity(DiscordCreateActivity.class, intent).setup().get(), "数学小组", false);
        // createByTouch types "一起刷题" into titleInput, and the backend stores it as the desc, so
        // titleInput is the description field.
        assertEquals("一起刷题", discordNamed("数学小组").desc);
        // the tab now shows the new discord and its channel
        AppTestSupport.await(() -> main.presenter.currentChannel != null && row(main.binding.firstRecyclerView, "数学小组") != null);
        later();
        AppTestSupport.tap(row(main.binding.firstRecyclerView, "添加"));
        later();
        AppTestSupport.tap(main.binding.thirdContainer);
        assertEquals(SearchActivity.class.getName(),
                Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity().getComponent().getClassName());
        // the page on the taller window makes an invite-only discord by its switch
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");
        // Built without an intent, unlike the first create page.
        createByTouch(Robolectric.buildActivity(DiscordCreateActivity.class).setup().get(), "几何小组", true);
    }

    /** The create page names itself, its fields and its switch; its 创建 sends them. */
    static void createByTouch(DiscordCreateActivity activity, String name, boolean inviteOnly) throws Exception {
        // Works on any built create page. It finishes only once the create request succeeds, so
        // the final assertion reads a discord already in the store.
        ProfileEditBinding b = activity.binding;
        // The five texts are joined in a fixed order (title bar, two field labels, switch,
        // submit), so one assertion checks both wording and which view holds which word.
        assertEquals("创建社区 名称 简介 仅限邀请加入 创建", String.join(" ", b.titleBar.titleView.getText(), b.hintText.getText(),
                b.labelText.getText(), b.toggleSwitch.getText(), b.valueText.getText()));
        assertTrue(b.hintText.isShown() && b.labelText.isShown() && b.contentInput.getHint().length() > 0 && b.titleInput.getHint().length() > 0);
        // contentInput takes the name; discordNamed later looks the discord up by that title.
        b.contentInput.setText(name);
        b.titleInput.setText("一起刷题");
        if (inviteOnly) {
            AppTestSupport.tap(b.toggleSwitch);
        }
        // Waits past the one-second tap throttle after the switch tap, or after the earlier tap on
        // the activity that opened this page.
        later();
        AppTestSupport.tap(b.valueText);
        // The page finishes only after the request returns, so waiting on isFinishing orders the
        // store read below after the create.
        AppTestSupport.await(() -> activity.isFinishing());
        // joinType 1 marks invite-only and 0 open, matching the last argument of DiscordCreateApi
        // elsewhere in these tests.
        assertEquals(inviteOnly ? 1 : 0, discordNamed(name).joinType);
    }

    @Test
    public void discordTabListsMyDiscordsAndTheChannelsOfTheSelectedOne() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13700000037", "tabber");
        AppTestSupport.call(new DiscordCreateApi("英语角", "说英语", "", 0));
        AppTestSupport.call(new DiscordCreateApi("法语角", "", "", 0));
        HomeDiscordFragment tab = openDiscordTab();
        HomeDiscordMainFragment main = (HomeDiscordMainFragment) tab.adapter.getFragments()[0];
        assertEquals("法语角", main.presenter.currentDiscord.getTitle());
        // the discord column and the channel list side by side
        View avatars = main.binding.firstRecyclerView;
        View channels = main.binding.secondRecyclerView;
        assertTrue(avatars.getWidth() > 0 && channels.getWidth() > 0 && channels.getLeft() >= avatars.getRight());
        assertEquals(avatars.getHeight(), channels.getHeight());
        AppTestSupport.await(() -> row(main.binding.firstRecyclerView, "英语角") != null);
        AppTestSupport.tap(row(main.binding.firstRecyclerView, "英语角"));
        assertEquals("英语角", main.presenter.currentDiscord.getTitle());
        // a channel's tap opens its chat
        later();
        AppTestSupport.tap(row(main.binding.secondRecyclerView, "# 综合"));
        assertEquals(1, tab.binding.viewPager.getCurrentItem());
        assertEquals(discordNamed("英语角").groups.get(0).channels.get(0).channelId,
                tab.adapter.getFragments()[1].getCurrentChannelEntity().getChannelId());
    }

    /**
     * A finish card's share button: the dialog names the discord, and its confirm joins the user to it and sends the
     * card with a note there (a member's into the channel his discord tab is on), where the discord's members get it.
     */
    static void shareFinishCard(View share, Store.Discord discord) throws Exception {
        // Membership is read before the tap, because confirming the dialog can join the user and
        // change discord.members.
        String me = SessionUtils.getUserInfo().getUid();
        boolean member = discord.members.containsKey(me);
        later();
        AppTestSupport.tap(share);
        BasicAlertDialog dialog = (BasicAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(discord.title, ((TextView) dialog.findViewById(R.id.dailog_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.common_dialog_edit)).setText("打卡");
        later();
        AppTestSupport.tap(dialog.positiveButton);
        // The first channel of the first group; a member's card must name it in its extra field.
        String channelId = discord.groups.get(0).channels.get(0).channelId;
        AppTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // the app's short delays pass as the requests go
            // The store is read under its own lock, since the backend appends messages from its
            // request threads while this loop iterates.
            synchronized (AppTestSupport.server.store) {
                for (Store.ImMessage m : AppTestSupport.server.store.messages) {
                    // A match needs the discord as recipient, this user as sender, arg1 "1019" and
                    // the note in data; the channel check applies only when the user was already a
                    // member.
                    if (m.to.equals(discord.discordId) && me.equals(m.from) && "1019".equals(m.fields.get("arg1"))
                            && (!member || String.valueOf(m.fields.get("extra")).contains(channelId)) && String.valueOf(m.fields.get("data")).contains("打卡")) {
                        // A matching message is not enough: the await keeps polling until the user
                        // is in members and the group holds more than one member.
                        return discord.members.containsKey(me) && AppTestSupport.server.store.groupMembers(discord.discordId).size() > 1;
                    }
                }
                return false;
            }
        });
    }

    /** The row of a list on the tab's first page that shows the text (a discord's title, a channel's name). */
    static View row(CommonRecyclerView list, String text) {
        // Only attached child views are scanned, so a row scrolled off screen is not found and
        // null comes back; callers wrap this in await or tap at once after one.
        RecyclerView rows = list.getRecyclerView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rows.getChildViewHolder(rows.getChildAt(i));
            // Discord-column rows use AvatarHolder and channel rows use ItemHolder; any other
            // holder gives no label and is skipped.
            TextView label = holder instanceof HomeDiscordMainPresenter.AvatarHolder ? ((HomeDiscordMainPresenter.AvatarHolder) holder).text
                    : holder instanceof HomeDiscordMainPresenter.ItemHolder ? ((HomeDiscordMainPresenter.ItemHolder) holder).text : null;
            // contentEquals compares the full text, so "# 综合" does not match a longer label that
            // starts with it.
            if (label != null && text.contentEquals(label.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The screen draws a frame: the pager's page slide moves on with the clock. */
    static void drawn(View view) {
        // Drawing the whole root once into a bitmap of the root's size runs a frame, so pending
        // animations advance. Bitmap.createBitmap throws if the root has zero width or height, so
        // the view must already be laid out.
        view.getRootView().draw(new Canvas(Bitmap.createBitmap(view.getRootView().getWidth(), view.getRootView().getHeight(), Bitmap.Config.ARGB_8888)));
        // The idle then runs what that frame posted.
        AppTestSupport.idle();
    }

    /** The app drops a tap within a second of the previous one. */
    static void later() throws InterruptedException {
        // Real sleep moves the wall clock past one second, and the looper idle moves Robolectric's
        // SystemClock by one second as well, so a throttle on either clock lets the next tap
        // through.
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static HomeDiscordFragment openShell() {
        // Builds a new HomeBottomTabActivity each call; earlier shells are not reused.
        return tabOf(Robolectric.buildActivity(HomeBottomTabActivity.class).setup().get());
    }

    static HomeDiscordFragment tabOf(HomeBottomTabActivity activity) {
        // The shell posts work while starting, so the looper runs before and after the bottom-nav
        // switch so the tab fragment exists before getTabFragment reads it.
        AppTestSupport.idle();
        // The item_paper entry selects the tab fetched below as HomeTabType.COMMUNITY.
        activity.binding.bottomNav.setSelectedItemId(R.id.item_paper);
        AppTestSupport.idle();
        return (HomeDiscordFragment) activity.getTabFragment(HomeTabType.COMMUNITY);
    }

    /** The discord tab of a user who is in one discord, on its channel page; the test backend holds it. */
    static HomeDiscordFragment openDiscordTab() {
        HomeDiscordFragment tab = openShell();
        HomeDiscordMainFragment main = (HomeDiscordMainFragment) tab.adapter.getFragments()[0];
        // currentChannel is set only after the presenter has loaded the user's discords and chosen
        // a channel, so this wait cannot succeed for a user who is in none.
        AppTestSupport.await(() -> main.presenter.currentChannel != null);
        return tab;
    }

    static Store.Discord discordNamed(String title) {
        // Returns the first discord with that exact title in the map's iteration order, or null;
        // tests give each discord a distinct title.
        for (Store.Discord d : AppTestSupport.server.store.discords.values()) {
            if (d.title.equals(title)) {
                return d;
            }
        }
        return null;
    }

    /** Another user speaks through the backend's IM relay with his own session. */
    static void sendAs(String uid, Map<String, String> fields) throws Exception {
        // Only the path is fixed here; fields must carry the whole message, as
        // chatInADiscordChannel's reply map does (id, to, chatType, messageType, arg1, data,
        // extra).
        postAs(uid, "im/send", fields);
    }

    /** Another user's device sends a request to the backend with his own session. */
    static void postAs(String uid, String path, Map<String, String> fields) throws Exception {
        // Sessions map token to uid, so the token is found by value. If a uid has several sessions
        // the last one iterated wins; if it has none, token stays null.
        String token = null;
        for (Map.Entry<String, String> e : AppTestSupport.server.store.sessions.entrySet()) {
            if (e.getValue().equals(uid)) {
                token = e.getKey();
            }
        }
        StringBuilder body = new StringBuilder();
        // Builds a form body with "&" between pairs; values are URL-encoded as UTF-8, keys are
        // sent as they are. For example {"remoteId": "u1", "days": "1"} becomes
        // remoteId=u1&days=1, and a space in a value becomes "+".
        for (Map.Entry<String, String> e : fields.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(AppTestSupport.server.baseUrl() + path).openConnection();
        conn.setDoOutput(true);
        // The backend reads the session from the SESSIONID header, so the request runs as uid, not
        // as the app's logged-in user.
        conn.setRequestProperty("SESSIONID", token);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // Any status but 200 fails the test here, before the caller waits on the effect.
        assertEquals(200, conn.getResponseCode());
        // Reading the response completes the exchange; closing the stream lets the connection be
        // released.
        conn.getInputStream().close();
    }

    @Test
    public void chatInADiscordChannel() throws Exception {
        // The host creates the discord and the guest joins last, so the tab and chat below run as
        // the guest.
        AppTestSupport.agree();
        CommonUserInfoEntity hostUser = AppTestSupport.register("13700000381", "host");
        String host = hostUser.userInfo.getUid();
        AppTestSupport.call(new DiscordCreateApi("物理群", "", "", 0));
        Store.Discord discord = discordNamed("物理群");
        AppTestSupport.register("13700000380", "guest");
        AppTestSupport.call(new DiscordAddApi(discord.discordId, ""));
        HomeDiscordFragment tab = openDiscordTab();
        HomeDiscordIMChatFragment chat = openChannel(tab);
        // A tap on the input row's text brings up the chat keyboard whose input and send button
        // are used next.
        AppTestSupport.tap(chat.binding.headerBinding.textView);
        AppTestSupport.idle();
        chat.discordChatKeyboard.binding.inputView.setText("大家好");
        AppTestSupport.tap(chat.discordChatKeyboard.binding.sendButton);
        // Waits until the backend has stored the guest's message for the discord, before looking
        // for it on screen.
        AppTestSupport.await(() -> {
            synchronized (AppTestSupport.server.store) {
                for (Store.ImMessage m : AppTestSupport.server.store.messages) {
                    if (m.to.equals(discord.discordId) && String.valueOf(m.fields.get("data")).contains("大家好")) {
                        return true;
                    }
                }
                return false;
            }
        });
        // a reply to one's own new message quotes one's own name
        FragmentManager fm = tab.getActivity().getSupportFragmentManager();
        // One-element arrays let the await lambda hand the found row out, since captured locals
        // must be effectively final.
        View[] own = {null};
        AppTestSupport.await(() -> (own[0] = shownMessage(chat, "大家好", "guest")) != null);
        later();
        AppTestSupport.tap(own[0]);
        // Child 0 of the operations dialog is reply; child 1 is copy, as used for the host's
        // message below.
        AppTestSupport.tap(((IMOperateSelectDialog) fm.findFragmentByTag("ImOperateDialog")).binding.contentLayout.getChildAt(0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        String ownQuote = chat.discordChatKeyboard.binding.replyHint.getText().toString();
        // Only the end is checked, since a quote label precedes the sender's name.
        assertTrue(ownQuote, ownQuote.endsWith("guest: 大家好"));
        String channelId = discord.groups.get(0).channels.get(0).channelId;
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("id", "reply-1");
        reply.put("to", discord.discordId);
        // The reply's chatType, messageType and arg1 are given as the app's own channel messages
        // carry them; extra names the channel, so the message is listed under this channel's chat.
        reply.put("chatType", "2");
        reply.put("messageType", "1");
        reply.put("arg1", "1017");
        reply.put("data", "{\"content\":\"欢迎\"}");
        reply.put("extra", "{\"discordChannel\":\"" + channelId + "\"}");
        // Sent with the host's session, so the guest's app receives it as the host's message.
        sendAs(host, reply);
        View[] cell = {null};
        AppTestSupport.await(() -> (cell[0] = shownMessage(chat, "欢迎", "host")) != null);
        // a tap on the message opens its operations: copy puts its text on the clipboard, reply quotes it
        later();
        AppTestSupport.tap(cell[0]);
        AppTestSupport.tap(((IMOperateSelectDialog) fm.findFragmentByTag("ImOperateDialog")).binding.contentLayout.getChildAt(1));
        ClipboardManager clipboard = (ClipboardManager) AppTestSupport.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the message's plain text, without the sender, on the system clipboard.
        assertEquals("欢迎", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        later();
        AppTestSupport.tap(cell[0]);
        AppTestSupport.tap(((IMOperateSelectDialog) fm.findFragmentByTag("ImOperateDialog")).binding.contentLayout.getChildAt(0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the keyboard comes up a moment later
        String quote = chat.discordChatKeyboard.binding.replyHint.getText().toString();
        assertEquals("回复host: 欢迎", quote); // the quote's label and the sender's name

        // the host's app shows the guest's message in the channel
        SessionUtils.getConfig().getAccountCache().saveUserInfo(hostUser);
        ImJobsTest.imLogin(host);
        HomeDiscordIMChatFragment hostChat = openChannel(openDiscordTab());
        AppTestSupport.await(() -> shownMessage(hostChat, "大家好", "guest") != null);
    }

    /**
     * The tab's channel "# 综合" tapped: its chat page lies over the lists, opaque, the title bar at its top and the
     * input row at its bottom, the window's bottom (the main shell's bottom bar slides away).
     */
    static HomeDiscordIMChatFragment openChannel(HomeDiscordFragment tab) throws Exception {
        // Pager page 1 is the channel chat; its fragment exists before the channel tap, so the
        // same instance is checked after it.
        HomeDiscordMainFragment main = (HomeDiscordMainFragment) tab.adapter.getFragments()[0];
        HomeDiscordIMChatFragment chat = (HomeDiscordIMChatFragment) tab.adapter.getFragments()[1];
        AppTestSupport.await(() -> row(main.binding.secondRecyclerView, "# 综合") != null);
        AppTestSupport.tap(row(main.binding.secondRecyclerView, "# 综合"));
        later();
        // later() lets the page slide start; drawing a frame then lets it finish before positions
        // are measured.
        drawn(tab.getView());
        View page = chat.getView();
        // Alpha 0xFF means the page fully hides the lists beneath it; the cast fails if the
        // background is not a plain color.
        assertEquals(0xFF, ((android.graphics.drawable.ColorDrawable) page.getBackground()).getAlpha());
        android.graphics.Rect pager = new android.graphics.Rect();
        android.graphics.Rect shown = new android.graphics.Rect();
        tab.binding.viewPager.getGlobalVisibleRect(pager);
        page.getGlobalVisibleRect(shown);
        // The chat's visible area equals the pager's, so it covers the whole page with nothing
        // clipped.
        assertEquals(pager, shown);
        android.graphics.Rect title = new android.graphics.Rect();
        android.graphics.Rect input = new android.graphics.Rect();
        chat.binding.titleBar.getGlobalVisibleRect(title);
        chat.binding.headerBinding.getRoot().getGlobalVisibleRect(input);
        assertEquals(pager.top, title.top);
        assertEquals(pager.bottom, input.bottom);
        // The input row's bottom is the window's bottom, which holds only once the shell's bottom
        // bar is gone.
        assertEquals(page.getRootView().getHeight(), input.bottom);
        return chat;
    }

    /** The message row on screen in the chat, its sender's name above its text. */
    static View shownMessage(HomeDiscordIMChatFragment chat, String text, String sender) {
        // Each call moves the clock 300ms, so polling it in await lets the chat's delayed scroll
        // to a new message happen.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the chat scrolls to a new message after a moment
        RecyclerView list = chat.binding.recyclerView.getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ViewDataBinding b = DataBindingUtil.getBinding(row);
            // Only rows bound with CommentGridBinding are messages; the text must equal the whole
            // body.
            if (b instanceof CommentGridBinding && text.contentEquals(((CommentGridBinding) b).leftCommentText.getText())) {
                CommentGridBinding cell = (CommentGridBinding) b;
                int[] name = new int[2];
                int[] body = new int[2];
                cell.moreText.getLocationInWindow(name);
                cell.leftCommentText.getLocationInWindow(body);
                assertEquals(sender, cell.moreText.getText().toString());
                // The name's bottom (its top plus height) must be at or above the body's top, so
                // the name sits above the text.
                assertTrue(cell.leftCommentText.isShown() && name[1] + cell.moreText.getHeight() <= body[1]);
                // The row must lie wholly inside the list, not just be attached.
                assertTrue(row.getTop() >= 0 && row.getBottom() <= list.getHeight());
                return row;
            }
        }
        return null;
    }

    /**
     * On both windows the keyboard's picture button, two album photos and the picker's 下一步 put two
     * thumbnails in the keyboard; 发送 uploads them with the message, and the other member's chat shows them.
     */
    @Test
    public void twoAlbumPhotosSentInAChannelReachTheOtherMember() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity hostUser = AppTestSupport.register("13700000395", "albumhost");
        AppTestSupport.call(new DiscordCreateApi("相册群", "", "", 0));
        Store.Discord discord = discordNamed("相册群");
        CommonUserInfoEntity guestUser = AppTestSupport.register("13700000394", "albumguest");
        AppTestSupport.call(new DiscordAddApi(discord.discordId, ""));
        // Registers PublishJobsTest's provider under the "media" authority, so the picker's album
        // query returns the photos added next.
        Robolectric.setupContentProvider(PublishJobsTest.MediaStoreProvider.class, "media");
        // One portrait (300x400) and one landscape (400x300) photo.
        PublishJobsTest.albumPhoto("IMG_6401.jpg", 300, 400);
        PublishJobsTest.albumPhoto("IMG_6402.jpg", 400, 300);
        // The picker needs storage read and write permission to list the album.
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The same flow runs on the small window and then the larger one, so both layouts are
        // checked.
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // Restores the guest's session at the start of each round.
            SessionUtils.getConfig().getAccountCache().saveUserInfo(guestUser);
            ActivityController<HomeBottomTabActivity> shell = Robolectric.buildActivity(HomeBottomTabActivity.class).setup();
            HomeDiscordFragment tab = tabOf(shell.get());
            AppTestSupport.await(() -> ((HomeDiscordMainFragment) tab.adapter.getFragments()[0]).presenter.currentChannel != null);
            HomeDiscordIMChatFragment chat = openChannel(tab);
            AppTestSupport.tap(chat.binding.headerBinding.textView);
            later();
            AppTestSupport.tap(chat.discordChatKeyboard.binding.imageButton);
            // The picker covers the shell, so the shell is paused and stopped as the system would
            // do.
            shell.pause().stop();
            ActivityController<com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity> pickerPage =
                    PublishJobsTest.next(com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity.class);
            com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity picker = pickerPage.get();
            // Waits until the grid holds both photos before tapping its first two cells.
            PublishJobsTest.albumLoaded(picker, 2);
            RecyclerView grid = PublishJobsTest.albumGrid(picker);
            PublishJobsTest.tap(grid.getChildAt(0));
            PublishJobsTest.tap(grid.getChildAt(1));
            // 下一步 closes the picker and the chat takes the two picks as it comes back
            PublishJobsTest.tap(picker.tabCoordinator.container.findViewById(R.id.add_text));
            assertTrue(picker.isFinishing());
            // 下一步 closes the picker without starting another activity; the result goes back to the
            // chat.
            assertEquals(null, Shadows.shadowOf(AppTestSupport.app()).peekNextStartedActivity());
            pickerPage.pause().stop().destroy();
            // Restarting the shell delivers the picks to the chat, which then builds its previews.
            shell.restart().resume();
            RecyclerView previews = chat.discordChatKeyboard.binding.mediaPreviewRecycler;
            AppTestSupport.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                if (previews.getChildCount() != 2) {
                    return false;
                }
                for (int i = 0; i < 2; i++) {
                    // pendingText is read as the sign a pick is ready for sending; the wait
                    // requires both previews shown and both models set.
                    if (((app.ui.feed.items.MediaItemCell) chat.discordChatKeyboard.adapter.models.get(i)).pendingText == null) {
                        return false;
                    }
                }
                return true;
            });
            // each preview: a 56dp thumbnail, the delete icon on its top right corner, no progress bar once uploaded
            for (int i = 0; i < 2; i++) {
                // In each preview cell thirdImage is the thumbnail and firstImage the delete icon.
                app.databinding2.ImageProgressBinding cell = DataBindingUtil.getBinding(previews.getChildAt(i));
                assertEquals(ViewUtils.dp2px(56f), cell.thirdImage.getWidth());
                assertEquals(View.GONE, cell.progressBar.getVisibility());
                android.graphics.Rect thumb = new android.graphics.Rect();
                android.graphics.Rect delete = new android.graphics.Rect();
                cell.thirdImage.getGlobalVisibleRect(thumb);
                cell.firstImage.getGlobalVisibleRect(delete);
                // The delete icon's centre must lie inside the thumbnail and be right of and above
                // the thumbnail's centre, i.e. in its top-right quarter.
                assertTrue(thumb + " " + delete, thumb.contains(delete.centerX(), delete.centerY()) && delete.centerX() > thumb.centerX() && delete.centerY() < thumb.centerY());
            }
            // The window name makes each round's text distinct, so the host check can find the
            // 360x640dp round's message.
            String text = "合影 " + window;
            chat.discordChatKeyboard.binding.inputView.setText(text);
            later();
            AppTestSupport.tap(chat.discordChatKeyboard.binding.sendButton);
            AppTestSupport.await(() -> {
                synchronized (AppTestSupport.server.store) {
                    for (Store.ImMessage m : AppTestSupport.server.store.messages) {
                        if (m.to.equals(discord.discordId) && String.valueOf(m.fields.get("data")).contains(text)) {
                            // The message data is JSON whose images array must hold both pictures;
                            // each image's guid must name an upload the backend finished with at
                            // least one byte.
                            com.google.gson.JsonArray images = com.google.gson.JsonParser.parseString(String.valueOf(m.fields.get("data")))
                                    .getAsJsonObject().getAsJsonArray("images");
                            assertEquals(2, images.size());
                            for (com.google.gson.JsonElement image : images) {
                                Store.Upload up = AppTestSupport.server.store.uploads.get(image.getAsJsonObject().get("guid").getAsString());
                                assertTrue(up != null && up.finished && up.bytes.size() > 0);
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });
            // The round's shell is destroyed, so the next round's shell is the only one live.
            shell.pause().stop().destroy();
        }
        // the host's chat shows the guest's two pictures under his words
        SessionUtils.getConfig().getAccountCache().saveUserInfo(hostUser);
        ImJobsTest.imLogin(hostUser.userInfo.getUid());
        HomeDiscordIMChatFragment hostChat = openChannel(openDiscordTab());
        View[] row = {null};
        AppTestSupport.await(() -> (row[0] = shownMessage(hostChat, "合影 w360dp-h640dp", "albumguest")) != null);
        // The message row's grid holds one child per picture.
        android.widget.GridLayout pictures = ((CommentGridBinding) DataBindingUtil.getBinding(row[0])).gridLayout;
        assertTrue(pictures.isShown());
        assertEquals(2, pictures.getChildCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aMutedMembersChatLocksAndAKickedMembersPageReacts() throws Exception {
        AppTestSupport.agree();
        // The host is registered first and creates; the guest joins last, so the tab below runs as
        // the guest.
        String host = AppTestSupport.register("13700002421", "lockhost").userInfo.getUid();
        AppTestSupport.call(new DiscordCreateApi("纪律群", "", "", 0));
        Store.Discord discord = discordNamed("纪律群");
        String me = AppTestSupport.register("13700002420", "lockguest").userInfo.getUid();
        AppTestSupport.call(new DiscordAddApi(discord.discordId));
        HomeDiscordFragment tab = openDiscordTab();
        HomeDiscordMainFragment main = (HomeDiscordMainFragment) tab.adapter.getFragments()[0];
        HomeDiscordIMChatFragment chat = openChannel(tab);
        // Role 1 is what the presenter reports for a plain member right after joining.
        assertEquals(1, main.presenter.currentDiscord.getRole());
        // the owner mutes, then kicks me from his admin pages (the requests his pages send)
        Map<String, String> target = new LinkedHashMap<>();
        target.put("discordId", discord.discordId);
        target.put("remoteId", me);
        // The mute request carries days; the same map, without days, is then reused for the kick.
        target.put("days", "1");
        // Sent with the host's session, as the owner's admin pages would send it.
        postAs(host, "v1/discord/admin/mute", target);
        AppTestSupport.await(() -> chat.binding.detailText.getVisibility() == View.VISIBLE
                && "你已被禁言".contentEquals(chat.binding.detailText.getText()));
        // The input row is INVISIBLE rather than GONE, so its place is kept and the notice can be
        // checked against it.
        assertEquals(View.INVISIBLE, chat.binding.headerBinding.getRoot().getVisibility());
        // the notice stands where the input was; a tap there opens no keyboard
        android.graphics.Rect notice = new android.graphics.Rect();
        android.graphics.Rect input = new android.graphics.Rect();
        chat.binding.detailText.getGlobalVisibleRect(notice);
        chat.binding.headerBinding.getRoot().getGlobalVisibleRect(input);
        // The notice's visible rectangle covers the input row's, so a tap there lands on the
        // notice.
        assertTrue(chat.binding.detailText.isShown() && notice.contains(input));
        later();
        AppTestSupport.tap(chat.binding.detailText);
        // The null check covers a chat whose keyboard has not been built.
        assertFalse(chat.discordChatKeyboard != null && chat.discordChatKeyboard.isShowing());
        target.remove("days");
        postAs(host, "v1/discord/admin/kick", target);
        // After the kick the presenter reports role 0 for the discord.
        AppTestSupport.await(() -> main.presenter.currentDiscord.getRole() == 0);
    }

    static boolean shows(ModelAdapter adapter, String uid) {
        // Reads the adapter's models, not views, so it holds even for rows not on screen.
        return adapter.models.stream().anyMatch(m -> m instanceof DiscordUserCellModel
                && uid.equals(((DiscordUserCellModel) m).userInfo.getUid()));
    }

    @Test
    public void membersPageListsTheDiscordsMembers() throws Exception {
        AppTestSupport.agree();
        // The host creates; pal and then me register, and me follows pal, so pal shows in me's
        // invite-friends list.
        String host = AppTestSupport.register("13700000391", "chemhost").userInfo.getUid();
        AppTestSupport.call(new DiscordCreateApi("化学群", "", "", 0));
        Store.Discord discord = discordNamed("化学群");
        String pal = AppTestSupport.register("13700000392", "chempal").userInfo.getUid();
        String me = AppTestSupport.register("13700000390", "chemguest").userInfo.getUid();
        AppTestSupport.call(new FollowUserApi(pal));
        // me joins last, so the tab below runs as me.
        AppTestSupport.call(new DiscordAddApi(discord.discordId, ""));
        HomeDiscordFragment tab = openDiscordTab();
        HomeDiscordMemberFragment members = (HomeDiscordMemberFragment) tab.adapter.getFragments()[2];
        // Waits until the members page's model list holds both the owner and me before swiping to
        // it.
        AppTestSupport.await(() -> shows(members.presenter.getAdapter(), host) && shows(members.presenter.getAdapter(), me));
        // Two swipes turn to the members page; its search button opens the member search.
        SearchJobsTest.swipeLeft(tab.binding.viewPager);
        SearchJobsTest.frame(tab.requireActivity());
        SearchJobsTest.swipeLeft(tab.binding.viewPager);
        SearchJobsTest.frame(tab.requireActivity());
        AppTestSupport.tap(members.binding.imageThird);
        SearchActivity search = SearchJobsTest.opened();
        SearchDiscordMemberFragment found = SearchJobsTest.tab(search, SearchDiscordMemberFragment.class);
        // It opens on all members; typing narrows them down.
        AppTestSupport.await(() -> shows(found.presenter.adapter, me));
        SearchJobsTest.type(search, "chemhost");
        // Typing the host's name must drop me and keep the host.
        AppTestSupport.await(() -> !shows(found.presenter.adapter, me) && shows(found.presenter.adapter, host));
        personRow(found.getRecyclerView(), "chemhost");

        // On both windows the members page and its 邀请好友 list draw each person as a row; a tap on a friend's row
        // invites them: its confirm sends them the discord's card.
        ImJobsTest.imLogin(me);
        for (String window : new String[]{"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            HomeDiscordFragment shell = openDiscordTab();
            HomeDiscordMemberFragment page = (HomeDiscordMemberFragment) shell.adapter.getFragments()[2];
            SearchJobsTest.swipeLeft(shell.binding.viewPager);
            SearchJobsTest.frame(shell.requireActivity());
            SearchJobsTest.swipeLeft(shell.binding.viewPager);
            SearchJobsTest.frame(shell.requireActivity());
            View avatar = personRow(page.binding.recyclerView, "chemguest").findViewById(com.pelrotia.zhiqiu.R.id.avatar_image);
            // the chat page keeps its edge on screen at the left; the members lie right of it
            View chat = shell.adapter.getFragments()[1].requireView();
            int[] c = new int[2], at = new int[2];
            chat.getLocationInWindow(c);
            avatar.getLocationInWindow(at);
            assertTrue(c[0] + chat.getWidth() <= at[0]);
            later();
            AppTestSupport.tap(page.binding.imageSecond);
            SearchActivity invite = SearchJobsTest.opened();
            View friend = personRow(SearchJobsTest.tab(invite, SearchDiscordInviteFriendFragment.class).getRecyclerView(), "chempal");
            later();
            // Messages already stored are counted first, so skip(sent) looks only at what this
            // round's invite adds.
            int sent = AppTestSupport.server.store.messages.size();
            AppTestSupport.tap(friend);
            // Tapping the friend's row raises a confirmation; its positive button sends the card.
            confirm();
            AppTestSupport.await(() -> {
                synchronized (AppTestSupport.server.store) {
                    // The invite must go from me to pal, and its data must name the discord.
                    return AppTestSupport.server.store.messages.stream().skip(sent).anyMatch(m -> m.from.equals(me) && m.to.equals(pal)
                            && String.valueOf(m.fields.get("data")).contains("化学群"));
                }
            });
        }

        // The find page (the tab's create-or-find popup opens it) searches discords by name.
        SearchActivity.openAndFindDiscord();
        SearchActivity find = SearchJobsTest.opened();
        SearchAndFindDiscordFragment discords = SearchJobsTest.tab(find, SearchAndFindDiscordFragment.class);
        // A first row is shown before any query is typed.
        SearchJobsTest.row(discords.getRecyclerView(), 0);
        SearchJobsTest.type(find, "化学");
        // The query matches when a header model for this discord's id is in the result models.
        AppTestSupport.await(() -> discords.presenter.adapter.models.stream().anyMatch(m -> m instanceof ItemDiscordInfoHeadModel
                && discord.discordId.equals(((ItemDiscordInfoHeadModel) m).entity.getDiscordId())));
        assertTrue(SearchJobsTest.row(discords.getRecyclerView(), 0).isShown());
    }

    /**
     * The row of the person named in a member or friend list once shown: a finger high (56dp), a sized avatar with the
     * name beside it, within the avatar's height.
     */
    static View personRow(CommonRecyclerView list, String name) {
        RecyclerView rows = list.getRecyclerView();
        // One-element array so the await lambda can store the holder; if several rows match, the
        // last one attached wins.
        DiscordUserCellModel.ViewHolder[] found = new DiscordUserCellModel.ViewHolder[1];
        AppTestSupport.await(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                RecyclerView.ViewHolder h = rows.getChildViewHolder(rows.getChildAt(i));
                if (h instanceof DiscordUserCellModel.ViewHolder && name.contentEquals(((DiscordUserCellModel.ViewHolder) h).binding.nameText.getText())) {
                    found[0] = (DiscordUserCellModel.ViewHolder) h;
                }
            }
            return found[0] != null;
        });
        // A further second lets the row's layout and image loading settle before its views are
        // measured.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Sizes are in pixels, so dp limits are scaled by density; at density 2, the 56dp row must
        // be at least 112px tall and the avatar at least 72px wide.
        float dp = rows.getResources().getDisplayMetrics().density;
        View avatar = found[0].binding.avatarImage;
        View label = found[0].binding.nameText;
        int[] a = new int[2];
        int[] n = new int[2];
        avatar.getLocationInWindow(a);
        label.getLocationInWindow(n);
        assertTrue(found[0].itemView.isShown() && found[0].itemView.getHeight() >= 56 * dp);
        assertTrue(avatar.isShown() && avatar.getWidth() >= 36 * dp && avatar.getHeight() == avatar.getWidth());
        // The name must start right of the avatar's right edge and lie vertically within the
        // avatar's top and bottom.
        assertTrue(label.isShown() && n[0] >= a[0] + avatar.getWidth() && n[1] >= a[1] && n[1] + label.getHeight() <= a[1] + avatar.getHeight());
        return found[0].itemView;
    }

    @Test
    public void inviteOnlyDiscordRefusesAPlainJoinButTakesTheInviteLink() throws Exception {
        AppTestSupport.agree();
        String host = AppTestSupport.register("13700000401", "histhost").userInfo.getUid();
        // The last argument 1 makes the discord invite-only.
        AppTestSupport.call(new DiscordCreateApi("历史群", "", "", 1));
        Store.Discord discord = discordNamed("历史群");
        String me = AppTestSupport.register("13700000400", "histguest").userInfo.getUid();
        // AppTestSupport.call hands back the failure as an Exception, and a plain join to an
        // invite-only discord must fail.
        assertTrue(AppTestSupport.call(new DiscordAddApi(discord.discordId)) instanceof Exception);
        // The invite link carries the discord and the inviting host; ViewUtils.handleIntent routes
        // it as the app would an opened link.
        ViewUtils.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "genz://goto_discord_accept_invite?discordId=" + discord.discordId + "&from=" + host)));
        AppTestSupport.await(() -> discord.members.containsKey(me));
    }

    @Test
    public void notifySettingIsSavedAndAMemberQuitsFromTheMoreMenu() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13700000431", "biohost");
        AppTestSupport.call(new DiscordCreateApi("生物群", "", "", 0));
        Store.Discord discord = discordNamed("生物群");
        String me = AppTestSupport.register("13700000430", "bioguest").userInfo.getUid();
        // The guest joins last, so the tab and setting page run as the guest.
        AppTestSupport.call(new DiscordAddApi(discord.discordId));
        HomeDiscordFragment tab = openDiscordTab();
        HomeDiscordMainFragment main = (HomeDiscordMainFragment) tab.adapter.getFragments()[0];

        // launch records a start with the discord; the activity is then built directly.
        DiscordNotifySettingActivity.launch(main.presenter.currentDiscord);
        DiscordNotifySettingActivity setting = Robolectric.buildActivity(DiscordNotifySettingActivity.class).setup().get();
        // The third row of the setting list is the one that stores notifySetting 3 for this
        // member.
        AppTestSupport.tap(setting.binding.contentLayout.getChildAt(2));
        AppTestSupport.await(() -> discord.members.get(me).notifySetting == 3);

        // Adapter position 0 of the channel list is the discord's header row, whose left image
        // opens the more menu.
        RecyclerViewHolder head = shownRow(main.binding.secondRecyclerView.getRecyclerView(), 0);
        later();
        AppTestSupport.tap(((ItemDiscordInfoHeadModel.ViewHolder) head).binding.leftImage);
        // The menu dialog's content view is the root of a DiscordMoreBinding.
        View menu = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        AppTestSupport.tap(((DiscordMoreBinding) DataBindingUtil.getBinding(menu)).quitView);
        // The user was in only this discord, so after quitting the presenter has no current
        // discord.
        AppTestSupport.await(() -> !discord.members.containsKey(me) && main.presenter.currentDiscord == null);
    }

    @Test
    public void shareAProfileIntoAChannelPickedInTheChannelDialog() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13700000441", "sharehost");
        AppTestSupport.call(new DiscordCreateApi("地理群", "", "", 0));
        Store.Discord discord = discordNamed("地理群");
        CommonUserInfoEntity me = AppTestSupport.register("13700000440", "chansharer");
        AppTestSupport.call(new DiscordAddApi(discord.discordId));
        ImJobsTest.imLogin(me.userInfo.getUid());
        // A share of the user's own profile, prepared for sending over IM.
        ShareUserData data = new ShareUserData(null);
        data.setUserInfo(me.userInfo);
        data.createShareUserDataForIM();
        DiscordSelectActivity.launch(data);
        DiscordSelectActivity activity = Robolectric.buildActivity(DiscordSelectActivity.class).setup().get();
        // Waits until the picker's first model is a discord the user can share into.
        AppTestSupport.await(() -> activity.presenter.adapter.getItemCount() > 0
                && activity.presenter.adapter.models.get(0) instanceof ItemDiscordShareModel);
        // Tapping the discord opens the channel dialog, found by its fragment tag.
        AppTestSupport.tap(shownRow(activity.binding.recyclerView.getRecyclerView(), 0).itemView);
        DiscordShareChannelSelectDialog dialog = (DiscordShareChannelSelectDialog)
                activity.getSupportFragmentManager().findFragmentByTag("discord_share_dialog");
        // a second tap within the click throttle's interval would be dropped
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Child 0 of the dialog is the discord's first channel, which the store check expects.
        AppTestSupport.tap(dialog.binding.contentLayout.getChildAt(0));
        String channelId = discord.groups.get(0).channels.get(0).channelId;
        AppTestSupport.await(() -> {
            synchronized (AppTestSupport.server.store) {
                for (Store.ImMessage m : AppTestSupport.server.store.messages) {
                    // The shared card must target the discord, name the first channel in extra and
                    // carry the sharer's name in data.
                    if (m.to.equals(discord.discordId) && String.valueOf(m.fields.get("extra")).contains(channelId)
                            && String.valueOf(m.fields.get("data")).contains("chansharer")) {
                        return true;
                    }
                }
                return false;
            }
        });
        // Sending the share closes the picker.
        assertTrue(activity.isFinishing());
    }

    /** The member row of uid in a member tab of an admin page, on screen. */
    static ItemMemberModel.ViewHolder memberRow(MembersListFragment tab, String uid) {
        // Waits until the model exists, then scrolls to its adapter position, so the returned
        // holder is on screen.
        AppTestSupport.await(() -> {
            for (Object m : tab.presenter.adapter.models) {
                if (m instanceof ItemMemberModel && uid.equals(((ItemMemberModel) m).itemMember.getUid())) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < tab.presenter.adapter.models.size(); i++) {
            Object m = tab.presenter.adapter.models.get(i);
            if (m instanceof ItemMemberModel && uid.equals(((ItemMemberModel) m).itemMember.getUid())) {
                return (ItemMemberModel.ViewHolder) shownRow(tab.binding.recyclerView.getRecyclerView(), i);
            }
        }
        return null;
    }

    static void confirm() {
        // Idle first so the dialog raised by the last tap is showing before its button is tapped.
        AppTestSupport.idle();
        AppTestSupport.tap(((BasicAlertDialog) ShadowDialog.getLatestDialog()).positiveButton);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the row's buttons are as wide as their words
    public void ownerEditsInfoJoinRuleMembersAdminsAndChannelGroups() throws Exception {
        AppTestSupport.agree();
        // The host creates; pupil and then helper join; the host's session is then restored so the
        // admin pages run as the owner.
        CommonUserInfoEntity host = AppTestSupport.register("13700000420", "mgrhost");
        AppTestSupport.call(new DiscordCreateApi("管理群", "", "", 0));
        Store.Discord discord = discordNamed("管理群");
        String pupil = AppTestSupport.register("13700000421", "mgrpupil").userInfo.getUid();
        AppTestSupport.call(new DiscordAddApi(discord.discordId));
        String helper = AppTestSupport.register("13700000422", "mgrhelper").userInfo.getUid();
        AppTestSupport.call(new DiscordAddApi(discord.discordId));
        SessionUtils.getConfig().getAccountCache().saveUserInfo(host);

        // description, on both windows from the tab's 管理: the tick saves it and goes back, the tab's header shows it
        for (String window : new String[] {"w360dp-h640dp", "w320dp-h470dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // Each window sets a different description, so the second round must overwrite the
            // first.
            editDescFromTheTab(discord, window.startsWith("w360") ? "周末八点自习" : "每晚九点自习");
        }

        DiscordAdminSettingActivity.launch(discord.discordId);
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        ActivityController<DiscordAdminSettingActivity> admin = Robolectric.buildActivity(DiscordAdminSettingActivity.class, intent).setup();
        DiscordAdminSettingActivity activity = admin.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        AdminSettingsFragment settings = (AdminSettingsFragment) fm.getFragments().get(0);
        // The settings page loads the discord asynchronously; its rows are tapped only after
        // discordInfo is set.
        AppTestSupport.await(() -> settings.discordInfo != null);
        later();

        // join and invite: the switch makes it invite-only
        AppTestSupport.tap(AppTestSupport.preferenceRow(settings, "加入与邀请"));
        InviteSettingFragment invite = (InviteSettingFragment) fm.findFragmentByTag(InviteSettingFragment.class.getName());
        AppTestSupport.tap(AppTestSupport.preferenceRow(invite, "仅限邀请加入"));
        // The switch's request is checked in the store, not on screen.
        AppTestSupport.await(() -> discord.joinType == 1);
        // Back pops the sub-page and returns to the settings list, whose rows are tapped next.
        activity.onBackPressed();
        AppTestSupport.idle();

        // kick and mute: mute the pupil for 7 days from the member tab, then kick them from the muted tab
        AppTestSupport.tap(AppTestSupport.preferenceRow(settings, "踢人 & 禁言"));
        KickOutOrBanFragment kick = (KickOutOrBanFragment) fm.findFragmentByTag(KickOutOrBanFragment.class.getName());
        MembersListFragment everyoneTab = (MembersListFragment) kick.getChildFragmentManager().getFragments().get(0);
        ItemMemberModel.ViewHolder row = memberRow(everyoneTab, pupil);
        // Three members: the owner, pupil and helper.
        assertEquals("3位成员", everyoneTab.binding.textContent.getText().toString());
        AppTestSupport.tap(row.binding.firstStat);
        View sheet = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // In the mute-length sheet textView2 is the seven-day option, as the label checked below
        // shows.
        AppTestSupport.tap(((ViewTextTripleBinding) DataBindingUtil.getBinding(sheet)).textView2);
        confirm();
        AppTestSupport.await(() -> "禁言剩余7天".equals(row.binding.firstStat.getText().toString()));
        // muteUntil is in seconds like Store.now(): 86400 seconds a day, so more than six days
        // (518400 seconds) from now shows a seven-day mute was stored.
        assertTrue(discord.members.get(pupil).muteUntil > Store.now() + 6 * 86400L);
        activity.onBackPressed();
        AppTestSupport.idle();
        // The kick page is opened anew so its muted tab loads after the mute.
        AppTestSupport.tap(AppTestSupport.preferenceRow(settings, "踢人 & 禁言"));
        kick = (KickOutOrBanFragment) fm.findFragmentByTag(KickOutOrBanFragment.class.getName());
        MembersListFragment muted = mutedTab(kick);
        ItemMemberModel.ViewHolder mutedRow = memberRow(muted, pupil);
        assertEquals("禁言剩余7天", mutedRow.binding.firstStat.getText().toString());
        later();
        // In a member row firstStat mutes or lifts a mute, and secondStat kicks.
        AppTestSupport.tap(mutedRow.binding.secondStat);
        confirm();
        // Both the store and the muted tab's models must drop the pupil.
        AppTestSupport.await(() -> !discord.members.containsKey(pupil) && memberRowGone(muted, pupil));
        activity.onBackPressed();
        AppTestSupport.idle();

        // admins: the owner appoints the helper
        AppTestSupport.tap(AppTestSupport.preferenceRow(settings, "管理员管理"));
        AdminManageFragment admins = (AdminManageFragment) fm.findFragmentByTag(AdminManageFragment.class.getName());
        MembersListFragment everyone = (MembersListFragment) admins.getChildFragmentManager().getFragments().get(0);
        ItemMemberModel.ViewHolder helperRow = memberRow(everyone, helper);
        // For a plain member the first button offers to appoint; after appointing it offers to
        // cancel.
        assertEquals("任命管理员", helperRow.binding.firstStat.getText().toString());
        later();
        AppTestSupport.tap(helperRow.binding.firstStat);
        confirm();
        // Store role 2 marks an admin.
        AppTestSupport.await(() -> discord.members.get(helper).role == 2);
        AppTestSupport.await(() -> "取消管理员".equals(helperRow.binding.firstStat.getText().toString()));
        activity.onBackPressed();
        AppTestSupport.idle();

        // channel groups, by touch: the list scrolls to its last row, which adds a third group; its row renames it
        AppTestSupport.call(CreateNewGroupApi.builder().discordId(discord.discordId).groupName("午自习").build());
        // Keeps the next tap clear of the one-second tap throttle.
        Thread.sleep(1100);
        AppTestSupport.tap(AppTestSupport.preferenceRow(settings, "频道分组"));
        DiscordGroupManageFragment groups = (DiscordGroupManageFragment) fm.findFragmentByTag(DiscordGroupManageFragment.class.getName());
        ModelAdapter rows = groups.presenter.getAdapter();
        // The last row of the group page is the add-group row, and it is there only once the list
        // has loaded.
        AppTestSupport.await(() -> rows.getItemCount() > 0 && rows.getItem(rows.getItemCount() - 1) instanceof CreateGroupModel);
        RecyclerViewHolder add = shownRow(groups.binding.recyclerView, rows.getItemCount() - 1);
        Thread.sleep(1100);
        AppTestSupport.tap(((CreateGroupModel.ViewHolder) add).binding.image);
        BasicAlertDialog dialog = (BasicAlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText("晚自习");
        AppTestSupport.tap(dialog.positiveButton);
        int[] at = {-1};
        AppTestSupport.await(() -> {
            for (int i = 0; i < rows.getItemCount(); i++) {
                if (rows.getItem(i) instanceof ItemGroupOrChannelModel && "晚自习".equals(((ItemGroupOrChannelModel) rows.getItem(i)).itemData.name)) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        // The new group is appended, so it is the third in the store.
        assertEquals(3, discord.groups.size());
        Store.Group added = discord.groups.get(2);
        assertEquals("晚自习", added.groupName);
        // at[0] holds the new group's row position; its buttons row holds rename, new channel and
        // delete.
        RecyclerViewHolder groupRow = shownRow(groups.binding.recyclerView, at[0]);
        TextView label = ((ItemGroupOrChannelModel.ViewHolder) groupRow).binding.labelText;
        assertEquals("晚自习", label.getText().toString());
        assertTrue(label.isShown() && label.getWidth() > 0);
        LinearLayout buttons = ((ItemGroupOrChannelModel.ViewHolder) groupRow).binding.rootLayout;
        Thread.sleep(1100);
        AppTestSupport.tap(rowButton(buttons, "重命名"));
        dialog = (BasicAlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_7f0a014f)).setText("早自习");
        AppTestSupport.tap(dialog.positiveButton);
        // added is the store's own group object, so the rename shows up in it.
        AppTestSupport.await(() -> "早自习".equals(added.groupName));

        // a channel in the new group, with the second icon
        Thread.sleep(1100);
        AppTestSupport.tap(rowButton(buttons, "新建频道"));
        intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        CreateChannelActivity create = Robolectric.buildActivity(CreateChannelActivity.class, intent).setup().get();
        create.binding.editText.setText("数学");
        // The icon row's child 2 is the one stored as ChannelIcon.icon_2, which the assertion
        // below checks.
        AppTestSupport.tap(create.binding.container.getChildAt(2));
        // label is the page's create button; the page finishes once the channel exists.
        AppTestSupport.tap(create.binding.label);
        AppTestSupport.await(() -> !added.channels.isEmpty() && create.isFinishing());
        assertEquals("数学", added.channels.get(0).channelName);
        assertEquals(ChannelIcon.icon_2.icon, added.channels.get(0).icon);
        // The new channel is listed directly under its group's row.
        AppTestSupport.await(() -> rows.getItem(at[0] + 1) instanceof ItemGroupOrChannelModel
                && "数学".equals(((ItemGroupOrChannelModel) rows.getItem(at[0] + 1)).itemData.name));

        // back on the group page, the channel and then its group go from their rows (the group's third button); on
        // the larger window again, with a third group and channel made anew, from the admin page opened again
        admin.pause().resume();
        // The channel goes first; the group's delete follows once its channel list is empty.
        deleteFromItsRow(groups, added.channels.get(0).channelId, added.channels::isEmpty);
        deleteFromItsRow(groups, added.groupId, () -> discord.groups.size() == 2);
        // The larger window is used for the page opened next.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");
        AppTestSupport.call(CreateNewGroupApi.builder().discordId(discord.discordId).groupName("晚自习").build());
        Store.Group third = discord.groups.get(2);
        // The third group and its channel are made by API this time, so only the deletes run by
        // touch.
        AppTestSupport.call(CreateItemChannelApi.builder().discordId(discord.discordId).groupId(third.groupId).channelName("物理").icon(ChannelIcon.icon_1.icon).build());
        DiscordAdminSettingActivity.launch(discord.discordId);
        // A new admin activity, so fm now points at its fragments.
        fm = Robolectric.buildActivity(DiscordAdminSettingActivity.class, Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity()).setup().get().getSupportFragmentManager();
        AdminSettingsFragment again = (AdminSettingsFragment) fm.getFragments().get(0);
        AppTestSupport.await(() -> again.discordInfo != null);
        Thread.sleep(1100);
        AppTestSupport.tap(AppTestSupport.preferenceRow(again, "频道分组"));
        DiscordGroupManageFragment groupsAgain = (DiscordGroupManageFragment) fm.findFragmentByTag(DiscordGroupManageFragment.class.getName());
        // Same two deletes on the new page, channel first.
        deleteFromItsRow(groupsAgain, third.channels.get(0).channelId, third.channels::isEmpty);
        deleteFromItsRow(groupsAgain, third.groupId, () -> discord.groups.size() == 2);
    }

    /** The tab's header menu opens 管理, whose 修改秘境信息 takes the text; the tick and the back arrow return to the tab. */
    static void editDescFromTheTab(Store.Discord discord, String desc) throws Exception {
        // Each call builds its own shell and destroys it at the end, so rounds do not share views.
        ActivityController<HomeBottomTabActivity> shell = Robolectric.buildActivity(HomeBottomTabActivity.class).setup();
        HomeDiscordMainFragment main = (HomeDiscordMainFragment) tabOf(shell.get()).adapter.getFragments()[0];
        AppTestSupport.await(() -> main.presenter.currentChannel != null);
        RecyclerView list = main.binding.secondRecyclerView.getRecyclerView();
        later();
        // The header row's left image opens the menu; its adminLayout opens 管理.
        AppTestSupport.tap(((ItemDiscordInfoHeadModel.ViewHolder) shownRow(list, 0)).binding.leftImage);
        View menu = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        AppTestSupport.tap(((DiscordMoreBinding) DataBindingUtil.getBinding(menu)).adminLayout);
        // The admin page covers the shell, so the shell is paused and stopped.
        shell.pause().stop();
        ActivityController<DiscordAdminSettingActivity> admin = Robolectric.buildActivity(DiscordAdminSettingActivity.class,
                Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity()).setup();
        FragmentManager fm = admin.get().getSupportFragmentManager();
        AdminSettingsFragment settings = (AdminSettingsFragment) fm.getFragments().get(0);
        AppTestSupport.await(() -> settings.discordInfo != null);
        later();
        AppTestSupport.tap(AppTestSupport.preferenceRow(settings, "修改秘境信息"));
        EditDiscordDescFragment edit = (EditDiscordDescFragment) fm.findFragmentByTag(EditDiscordDescFragment.class.getName());
        edit.binding.editText.setText(desc);
        // The title bar's right view is the tick that saves.
        AppTestSupport.tap(edit.titleBar.getRightView());
        // The saved text must reach the store before going back.
        AppTestSupport.await(() -> desc.equals(discord.desc));
        later();
        // The back arrow finishes the admin activity.
        AppTestSupport.tap(admin.get().getTitleBar().leftView);
        assertTrue(admin.get().isFinishing());
        admin.pause().stop().destroy();
        // Coming back, the tab reloads, and its header row must show the new description.
        shell.restart().start().resume();
        AppTestSupport.await(() -> desc.contentEquals(((ItemDiscordInfoHeadModel.ViewHolder) shownRow(list, 0)).binding.firstLabel.getText()));
        assertTrue(((ItemDiscordInfoHeadModel.ViewHolder) shownRow(list, 0)).binding.firstLabel.isShown());
        shell.pause().stop().destroy();
    }

    /** The row of the group or channel is scrolled into view; its delete and the confirm take it away. */
    static void deleteFromItsRow(DiscordGroupManageFragment groups, String id, BooleanSupplier gone) throws InterruptedException {
        ModelAdapter rows = groups.presenter.getAdapter();
        int[] at = {-1};
        // Rows of type GROUP are matched on groupId, others on channelId; if several match, the
        // last position wins.
        AppTestSupport.await(() -> {
            for (int i = 0; i < rows.getItemCount(); i++) {
                if (rows.getItem(i) instanceof ItemGroupOrChannelModel) {
                    ItemGroupOrChannelData row = ((ItemGroupOrChannelModel) rows.getItem(i)).itemData;
                    at[0] = id.equals(row.type == ItemGroupOrChannelModel.Type.GROUP ? row.groupId : row.channelId) ? i : at[0];
                }
            }
            return at[0] >= 0;
        });
        // Scrolls the row fully into view before tapping its buttons.
        LinearLayout buttons = ((ItemGroupOrChannelModel.ViewHolder) shownRow(groups.binding.recyclerView, at[0])).binding.rootLayout;
        Thread.sleep(1100);
        AppTestSupport.tap(rowButton(buttons, "删除"));
        // Delete asks for confirmation; its positive button sends the request.
        AppTestSupport.tap(((BasicAlertDialog) ShadowDialog.getLatestDialog()).positiveButton);
        // The caller's condition decides when the delete has taken, e.g. a group's channel list
        // being empty.
        AppTestSupport.await(gone);
    }

    @Test
    public void anAdminHasNoAdminListAndLiftsAMute() throws Exception {
        AppTestSupport.agree();
        // The owner creates; noisy and then deputy join; the owner's session is restored for the
        // grant and mute calls.
        CommonUserInfoEntity owner = AppTestSupport.register("13700000425", "mgrowner");
        AppTestSupport.call(new DiscordCreateApi("副管群", "", "", 0));
        Store.Discord discord = discordNamed("副管群");
        String noisy = AppTestSupport.register("13700000427", "mgrnoisy").userInfo.getUid();
        AppTestSupport.call(new DiscordAddApi(discord.discordId));
        CommonUserInfoEntity deputy = AppTestSupport.register("13700000426", "mgrdeputy");
        AppTestSupport.call(new DiscordAddApi(discord.discordId));
        SessionUtils.getConfig().getAccountCache().saveUserInfo(owner);
        // The owner makes deputy an admin and mutes noisy for 30 days, then the session becomes
        // deputy's for the admin pages.
        AppTestSupport.call(GrantOrCancelAdminApi.builder().isGrant(true).discordId(discord.discordId).remoteId(deputy.userInfo.getUid()).build());
        AppTestSupport.call(BanOrCancelApi.builder().discordId(discord.discordId).remoteId(noisy).days(30).build());
        SessionUtils.getConfig().getAccountCache().saveUserInfo(deputy);

        DiscordAdminSettingActivity.launch(discord.discordId);
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        DiscordAdminSettingActivity activity = Robolectric.buildActivity(DiscordAdminSettingActivity.class, intent).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        AdminSettingsFragment settings = (AdminSettingsFragment) fm.getFragments().get(0);
        AppTestSupport.await(() -> settings.discordInfo != null);
        // For an admin the admin-list preference is hidden.
        assertFalse(settings.findPreference("manager_manage").isVisible());

        // a muted member's button lifts the mute after a confirmation
        later(); // the app drops a tap within a second of the previous test's last tap
        AppTestSupport.tap(AppTestSupport.preferenceRow(settings, "踢人 & 禁言"));
        KickOutOrBanFragment kick = (KickOutOrBanFragment) fm.findFragmentByTag(KickOutOrBanFragment.class.getName());
        ItemMemberModel.ViewHolder row = memberRow(mutedTab(kick), noisy);
        assertEquals("禁言剩余30天", row.binding.firstStat.getText().toString());
        AppTestSupport.tap(row.binding.firstStat);
        confirm();
        // Lifting the mute sets muteUntil to 0 in the store and the button reads 禁言 again.
        AppTestSupport.await(() -> discord.members.get(noisy).muteUntil == 0 && "禁言".equals(row.binding.firstStat.getText().toString()));
    }

    static View rowButton(LinearLayout buttons, String text) {
        // Returns the first TextView child with exactly that text, or null if none.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof TextView
                    && text.equals(((TextView) buttons.getChildAt(i)).getText().toString())) {
                return buttons.getChildAt(i);
            }
        }
        return null;
    }

    /** A finger drawn upwards over the list until the row at the position is wholly on screen; its holder. */
    static RecyclerViewHolder shownRow(RecyclerView list, int position) {
        // Up to 20 tries: each idles, then returns the holder if its row lies wholly within the
        // list, else drags the list up. If position 7 is still not fully shown after 20 drags, it
        // fails with "row 7 not reached".
        for (int n = 0; n < 20; n++) {
            AppTestSupport.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && holder.itemView.getTop() >= 0 && holder.itemView.getBottom() <= list.getHeight()) {
                return (RecyclerViewHolder) holder;
            }
            AppTestSupport.dragUp(list);
        }
        throw new AssertionError("row " + position + " not reached");
    }

    /** The kick page's second tab, the muted members, turned to by a tap on its title. */
    static MembersListFragment mutedTab(KickOutOrBanFragment kick) {
        // Tab title 1 is the muted members; a frame lets the tab switch settle before its fragment
        // is read.
        AppTestSupport.tap(kick.binding.innerBinding.slidingTabLayout.getTitleView(1));
        SearchJobsTest.frame(kick.requireActivity());
        // Child fragment 1 is the muted-members list.
        return (MembersListFragment) kick.getChildFragmentManager().getFragments().get(1);
    }

    static boolean memberRowGone(MembersListFragment tab, String uid) {
        // Checks the adapter's models, so a removed row counts as gone even before the views
        // redraw.
        for (Object m : tab.presenter.adapter.models) {
            if (m instanceof ItemMemberModel && uid.equals(((ItemMemberModel) m).itemMember.getUid())) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void kickingTwoMembersCountsTheMemberTabDownEachTime() throws Exception {
        // The same kicks run on both windows; every account number, name and discord title ends in
        // the round's index, so each round registers new users and a new discord.
        AppTestSupport.agree();
        String[] windows = {"w360dp-h640dp", "w320dp-h470dp"};
        for (int w = 0; w < windows.length; w++) {
            RuntimeEnvironment.setQualifiers(windows[w]);
            CommonUserInfoEntity host = AppTestSupport.register("1370802110" + w, "kickhost" + w);
            AppTestSupport.call(new DiscordCreateApi("踢人群" + w, "", "", 0));
            Store.Discord discord = discordNamed("踢人群" + w);
            String first = AppTestSupport.register("1370802111" + w, "kickfirst" + w).userInfo.getUid();
            AppTestSupport.call(new DiscordAddApi(discord.discordId));
            String second = AppTestSupport.register("1370802112" + w, "kicksecond" + w).userInfo.getUid();
            AppTestSupport.call(new DiscordAddApi(discord.discordId));
            AppTestSupport.register("1370802113" + w, "kickstays" + w);
            AppTestSupport.call(new DiscordAddApi(discord.discordId));
            // The host's session is restored after the three joins so the admin page runs as the
            // owner.
            SessionUtils.getConfig().getAccountCache().saveUserInfo(host);

            DiscordAdminSettingActivity.launch(discord.discordId);
            ActivityController<DiscordAdminSettingActivity> admin = Robolectric.buildActivity(DiscordAdminSettingActivity.class,
                    Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity()).setup();
            FragmentManager fm = admin.get().getSupportFragmentManager();
            AdminSettingsFragment settings = (AdminSettingsFragment) fm.getFragments().get(0);
            AppTestSupport.await(() -> settings.discordInfo != null);
            later();
            AppTestSupport.tap(AppTestSupport.preferenceRow(settings, "踢人 & 禁言"));
            KickOutOrBanFragment kick = (KickOutOrBanFragment) fm.findFragmentByTag(KickOutOrBanFragment.class.getName());
            MembersListFragment everyone = (MembersListFragment) kick.getChildFragmentManager().getFragments().get(0);
            // Waits until the member list has loaded before reading its count.
            memberRow(everyone, first);
            // Four members: the host and three who joined.
            assertEquals("4位成员", everyone.binding.textContent.getText().toString());
            // each kick takes one from the count shown above the list
            for (String uid : new String[] {first, second}) {
                // Each kick starts past the tap throttle, since the previous confirm was a tap.
                later();
                AppTestSupport.tap(memberRow(everyone, uid).binding.secondStat);
                confirm();
                // The next kick waits until the store and the tab's models have both dropped this
                // member.
                AppTestSupport.await(() -> !discord.members.containsKey(uid) && memberRowGone(everyone, uid));
            }
            // Two kicks take the count from four down to two; kickstays remains with the host.
            assertEquals("2位成员", everyone.binding.textContent.getText().toString());
            // The round's admin page is destroyed before the next round switches window.
            admin.pause().stop().destroy();
        }
    }
}
