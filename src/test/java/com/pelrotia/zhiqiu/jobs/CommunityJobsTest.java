/*
 * Drives the community screens end to end under Robolectric against the test backend. Each test
 * registers accounts, creates a community through PublishJobsTest, acts through taps, drags and
 * API calls, and checks both the views and the backend's store. Most flows repeat on a small and a
 * default window by switching qualifiers. The helpers open a community page and wait for its data,
 * find rows, title icons and manager entries, and fold the header. They share AppTestSupport's
 * static server and the account the latest register or signIn saved, so the order of calls decides
 * which user acts.
 */
package com.pelrotia.zhiqiu.jobs;

import com.pelrotia.zhiqiu.business.community.activity.CommunityCreateActivity;
import com.pelrotia.zhiqiu.business.community.activity.CommentReplyListActivity;
import com.pelrotia.zhiqiu.business.community.activity.CommunityFeedDetailActivity;
import com.pelrotia.zhiqiu.business.community.activity.CommunityPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.community.api.CommunityHotListApi;
import com.pelrotia.zhiqiu.business.community.api.CommunityOtherAllApi;
import com.pelrotia.zhiqiu.business.community.api.CommunityPublishApi;
import com.pelrotia.zhiqiu.business.community.entity.CommunityTabEntity;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.detail.api.CommunityCommentLisApi;
import com.pelrotia.zhiqiu.business.detail.api.DeleteCommentApi;
import com.pelrotia.zhiqiu.business.detail.api.ExitCommunityApi;
import com.pelrotia.zhiqiu.business.detail.api.SubmitReplyCommentApi;
import com.pelrotia.zhiqiu.business.detail.entity.CommunityDetailListEntity;
import com.pelrotia.zhiqiu.business.detail.fragment.community.CommunityDetailFragment;
import com.pelrotia.zhiqiu.business.setting.activity.community.CommunityAddIntroductionActivity;
import com.pelrotia.zhiqiu.business.detail.fragment.sublist.CommunityDetailListPageFragment;
import com.pelrotia.zhiqiu.business.search.fragment.SearchTopicFragment;
import com.pelrotia.zhiqiu.business.setting.fragment.community.CommunityNavigationBarSettingFragment;
import com.pelrotia.zhiqiu.business.tools.api.CreateTopicApi;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.business.setting.activity.community.CommunityManagerActivity;
import com.pelrotia.zhiqiu.widget.title.ManageIcon;
import com.pelrotia.zhiqiu.widget.title.MoreIcon;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.business.search.fragment.CommunityContentDescAllFragment;
import com.pelrotia.zhiqiu.business.setting.api.CommunityAddRequestAgreeApi;
import com.pelrotia.zhiqiu.business.setting.api.CommunityAddRequestListApi;
import com.pelrotia.zhiqiu.business.setting.api.CommunityInfoSettingApi;
import com.pelrotia.zhiqiu.business.share.entity.ShareBottomCellType;
import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.common.misc.SessionUtils;
import app.community.feed.ui.FeedDetailModel;
import app.community.feed.ui.ItemCommunityCommentModel;
import app.community.feed.ui.ItemCommunityFeedModel;
import app.databinding2.RecyclerTitleBarBinding7;
import app.home.item.CommunityContentItem;
import app.page.tracking.event.PagePosition;
import app.recycler.BaseAdapter;
import app.ui.feed.items.BaseFeedItem;
import app.ui.util.ViewUtils;
import backend.Store;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Community square, detail, post comments and administration. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    @Before
    public void setUp() throws Exception {
        // Consent comes first: it starts the backend, sets its address and lets the app bring up
        // its SDKs and HTTP layer before any screen opens.
        AppTestSupport.agree();
        ViewUtils.init(AppTestSupport.app());
        // Each test runs in a new application: the top screen of an earlier test must not start the next screens.
        ViewUtils.currentActivity = null;
    }

    /**
     * Makes the user the app's account by storing them in the account cache, as register does, so
     * the requests that follow are sent as them.
     */
    static void signIn(CommonUserInfoEntity user) {
        SessionUtils.getConfig().getAccountCache().saveUserInfo(user);
    }

    /**
     * Publishes a post with body "body" as the signed-in user and returns its feed id by finding
     * the title in the backend store. Titles must be unique, because the first stored feed with
     * that title is returned.
     */
    static String post(ItemCommunityDataEntity club, String title) {
        ResponseData<?> r = (ResponseData<?>) AppTestSupport.call(new CommunityPublishApi().setCommunityId(club.getId()).setTitle(title).setDesc("body"));
        for (Store.Feed f : AppTestSupport.server.store.feeds.values()) {
            if (title.equals(f.title)) {
                return f.feedId;
            }
        }
        // The response goes into the message so that a rejected publish shows why.
        throw new AssertionError("not posted: " + r);
    }

    @Test
    public void squareListsCommunitiesAndHotPostsAndACommunityCanBeRequested() throws Exception {
        // Registering also signs the owner in, so the community and the post are theirs.
        CommonUserInfoEntity owner = AppTestSupport.register("13920000001", "com-founder");
        ItemCommunityDataEntity club = PublishJobsTest.community(owner.userInfo.uid, "astronomy");
        post(club, "saturn rings");
        // The square's JSON is searched for the name, so the check does not depend on where the
        // community sits in the nested entity; the list is the failure message.
        CommunityTabEntity square = (CommunityTabEntity) ((ResponseData<?>) AppTestSupport.call(new CommunityOtherAllApi())).getData();
        assertTrue(String.valueOf(square.list), String.valueOf(jsonOf(square)).contains("astronomy"));
        // The first page of the hot list must lead with the post just made.
        CommunityDetailListEntity hot = (CommunityDetailListEntity) ((ResponseData<?>) AppTestSupport.call(new CommunityHotListApi(0))).getData();
        assertEquals("saturn rings", hot.list.get(0).title);
        // Launching the create screen must make it the next screen the app starts.
        CommunityCreateActivity.launch();
        PublishJobsTest.next(CommunityCreateActivity.class);
    }

    /**
     * Gson serialises the whole entity, nested lists included.
     */
    static String jsonOf(Object o) {
        return app.json.GsonUtils.toJson(o);
    }

    /** The community page as the app opens it, once it has read the community for the signed-in user. */
    static DetailActivity openDetail(ItemCommunityDataEntity club) {
        DetailActivity.startCommunityDetail(club, "test");
        DetailActivity detail = PublishJobsTest.next(DetailActivity.class).get();
        // Waits until the community fragment holds its data, because the title icons and the
        // header follow the user's role in the community.
        AppTestSupport.await(() -> detail.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CommunityDetailFragment && ((CommunityDetailFragment) f).communityData != null));
        return detail;
    }

    static View titleIcon(DetailActivity detail, Class<? extends View> type) {
        // Searches only the direct children of the bottom container and takes the first of the
        // type; a missing icon, such as Manage for a plain member, fails the test.
        for (int i = 0; i < detail.binding.bottomContainer.getChildCount(); i++) {
            if (type.isInstance(detail.binding.bottomContainer.getChildAt(i))) {
                return detail.binding.bottomContainer.getChildAt(i);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void communityDetailOpensAndMembersJoinAndLeave() throws Exception {
        // A fresh owner and community; register leaves the owner signed in for the Manage tap.
        CommonUserInfoEntity owner = AppTestSupport.register("13920000002", "com-keeper");
        ItemCommunityDataEntity club = PublishJobsTest.community(owner.userInfo.uid, "botany");
        // The manager's Manage opens the manage screen.
        AppTestSupport.tap(titleIcon(openDetail(club), ManageIcon.class));
        // started() gives the intent the tap started, and its class name must be the manager
        // screen.
        assertEquals(CommunityManagerActivity.class.getName(), PublishJobsTest.started().getComponent().getClassName());
        // The visitor's register signs them in, so the join request below is theirs.
        CommonUserInfoEntity visitor = AppTestSupport.register("13920000003", "com-visitor");
        Store.Community stored = AppTestSupport.server.store.communities.get(club.getId());
        // With no join question, the join request makes the visitor a member at once; the later
        // "why" question turns joins into applications.
        stored.joinQuestion = "";
        assertTrue(AppTestSupport.call(new ShareBottomCellType.JoinCommunityRequest(club.getId())) instanceof ResponseData);
        assertTrue(stored.members.containsKey(visitor.userInfo.uid));
        // On both windows a member's More opens the sheet whose 退出社区 takes them out; the open page then offers 关注
        // in its header and its title bar, and a tap on it (the header's, then the folded page's title bar's) joins again.
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            // Switches to a small and then a default window. Each pass must start with the visitor
            // as a member, which the rejoin at its end restores.
            RuntimeEnvironment.setQualifiers(window);
            // Waits out the app's one-second tap throttle before a tap that follows another.
            Thread.sleep(1100);
            DetailActivity page = openDetail(club);
            AppTestSupport.tap(titleIcon(page, MoreIcon.class));
            ArrayList<View> found = new ArrayList<>();
            // Looks up the leave entry by its text anywhere in the latest dialog's window.
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "退出社区", View.FIND_VIEWS_WITH_TEXT);
            Thread.sleep(1100);
            AppTestSupport.tap(found.get(0));
            // Leaving is checked in the backend store, not in the view.
            AppTestSupport.await(() -> !stored.members.containsKey(visitor.userInfo.uid));
            TextView header = detailFragment(page).headBinding.followButton;
            // Once the page sees that the visitor has left, both the header button and the title
            // bar subtitle must offer 关注.
            AppTestSupport.await(() -> "关注".contentEquals(header.getText()) && "关注".contentEquals(page.binding.subtitleText.getText()));
            // Only the default window is folded. Its rejoin tap then goes to the title bar
            // subtitle, which stays on screen while the header is folded away.
            if (window.startsWith("w360")) {
                nameRowWholeWhenFolded(page);
            }
            Thread.sleep(1100);
            AppTestSupport.tap(window.startsWith("w360") ? page.binding.subtitleText : header);
            AppTestSupport.await(() -> stored.members.containsKey(visitor.userInfo.uid));
        }
        // The owner cannot leave the community.
        signIn(owner);
        // As the owner, the leave request must come back as a failure.
        assertTrue(AppTestSupport.call(new ExitCommunityApi(club.getId())) instanceof Exception);

        // On both windows the owner and an admin the operators appointed are offered no join; a stranger applies by touch.
        stored.joinQuestion = "why";
        // Counter for distinct phone numbers, and each pass takes two. The first pass registers
        // 13920000090 and 13920000091, the second 13920000092 and 13920000093. Nicknames read the
        // counter after its increment, giving com-admin1 and com-stranger2.
        int n = 0;
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // Each pass signs the owner in again, because the previous pass left the stranger
            // signed in.
            signIn(owner);
            notOfferedToJoin(openDetail(club), stored);
            // Registering signs the admin in; membership and admin rights are then written
            // straight into the store.
            CommonUserInfoEntity admin = AppTestSupport.register("1392000009" + n++, "com-admin" + n);
            stored.members.put(admin.userInfo.uid, 0L);
            stored.admins.add(admin.userInfo.uid);
            notOfferedToJoin(openDetail(club), stored);
            // The stranger is now the signed-in user for the page opened next.
            CommonUserInfoEntity stranger = AppTestSupport.register("1392000009" + n++, "com-stranger" + n);
            DetailActivity page = openDetail(club);
            TextView join = detailFragment(page).headBinding.followButton;
            // The stranger is offered 关注 on the header even though the community asks a question.
            assertEquals("关注", join.getText().toString());
            // the join button is a finger high and narrower than the header, its word centred in it
            assertTrue(join.getHeight() >= 48 * join.getResources().getDisplayMetrics().density
                    && join.getWidth() < detailFragment(page).headBinding.getRoot().getWidth());
            assertEquals(android.view.Gravity.CENTER, join.getGravity());
            // For the stranger, too, the header must fold with the name row whole on both windows.
            nameRowWholeWhenFolded(page);
            Thread.sleep(1100);
            AppTestSupport.tap(join);
            // The application is matched in the backend's applies by the stranger's uid.
            AppTestSupport.await(() -> stored.applies.stream().anyMatch(a -> stranger.userInfo.uid.equals(a.get("uid"))));
        }
    }

    /** A finger drawn up the community's header folds it; the band it leaves below the title bar shows the name row whole. */
    static void nameRowWholeWhenFolded(DetailActivity detail) {
        CommunityDetailFragment page = detailFragment(detail);
        TextView name = page.headBinding.nameText;
        int[] at = new int[2];
        name.getLocationInWindow(at);
        float x = at[0] + name.getWidth() / 2f;
        // Drags from the name's centre to the window's top in 10 steps of 20 ms; the assert below
        // demands that the app bar is fully folded.
        AppTestSupport.drag(name, x, at[1] + name.getHeight() / 2f, x, 0, 10, 20);
        // A fully folded app bar has its top at minus its total scroll range, for example -300 for
        // a 300 px range.
        assertEquals(-page.binding.appBar.getTotalScrollRange(), page.binding.appBar.getTop());
        int[] bar = new int[2];
        detail.binding.titleBar.getLocationInWindow(bar);
        int[] tabs = new int[2];
        page.binding.tabs.getLocationInWindow(tabs);
        // The name's position is read again after the fold.
        name.getLocationInWindow(at);
        // The name must start at or below the title bar's bottom and end at or above the tabs'
        // top; the message gives both edges on failure.
        assertTrue(at[1] + " under a bar ending at " + (bar[1] + detail.binding.titleBar.getHeight()),
                at[1] >= bar[1] + detail.binding.titleBar.getHeight() && at[1] + name.getHeight() <= tabs[1]);
    }

    /** The header's button offers no join to a manager: it reads no join word and a touch on it files nothing. */
    static void notOfferedToJoin(DetailActivity detail, Store.Community stored) throws InterruptedException {
        TextView button = detailFragment(detail).headBinding.followButton;
        // The button must read none of the three join words.
        assertFalse(button.getText().toString(), java.util.Arrays.asList("关注", "申请加入", "接受邀请").contains(button.getText().toString()));
        // The apply count is taken first so that a tap that filed an application shows as a
        // change.
        int applies = stored.applies.size();
        // A hidden button is not tapped, since tap fails on views that are not on screen; the
        // count check still runs.
        if (button.isShown()) {
            Thread.sleep(1100);
            AppTestSupport.tap(button);
            AppTestSupport.idle();
        }
        assertEquals(applies, stored.applies.size());
    }

    @Test
    public void postCommentsAndRepliesFormAThreadThatTheAuthorCanPrune() throws Exception {
        // Owner, community and one post; the owner stays signed in and writes every comment in
        // this test.
        CommonUserInfoEntity owner = AppTestSupport.register("13920000004", "com-host");
        ItemCommunityDataEntity club = PublishJobsTest.community(owner.userInfo.uid, "poetry");
        String feedId = post(club, "haiku of the week");
        // The post's screen: the comment bar opens its keyboard, send lists the comment under the post.
        CommunityFeedDetailActivity.launchFeed(feedId, PagePosition.other);
        // next() takes the screen the launch started.
        ActivityController<CommunityFeedDetailActivity> page = PublishJobsTest.next(CommunityFeedDetailActivity.class);
        CommunityFeedDetailActivity screen = page.get();
        AppTestSupport.await(() -> screen.presenter.getItemFeedData() != null); // the comment bar binds with the post
        Thread.sleep(1100); // the app drops a tap within a second of the previous one
        // The hint in the header opens the comment keyboard.
        AppTestSupport.tap(screen.binding.includedHeader.hintText);
        // The text is set directly on the input rather than typed.
        screen.binding.commentKeyboard.getEditInputMessage().setText("lovely");
        Thread.sleep(1100);
        AppTestSupport.tap(screen.binding.commentKeyboard.sendButton);
        // The screen's adapter holds the post's own model at 0 and the comments from 1 on.
        BaseAdapter list = (BaseAdapter) screen.binding.recyclerView.getRecyclerView().getAdapter();
        // Two models means the post and exactly one comment, the one just sent.
        AppTestSupport.await(() -> list.models.size() == 2 && list.models.get(1) instanceof ItemCommunityCommentModel);
        assertEquals("lovely", ((ItemCommunityCommentModel) list.models.get(1)).comment.content);
        AtomicReference<Store.Comment> stored = new AtomicReference<>();
        AppTestSupport.await(() -> {
            // The store is scanned under its lock so the read does not race the backend's writes;
            // the first comment of this feed is kept.
            synchronized (AppTestSupport.server.store) {
                AppTestSupport.server.store.comments.values().stream().filter(c -> feedId.equals(c.feedId)).findFirst().ifPresent(stored::set);
            }
            return stored.get() != null;
        });
        Store.Comment first = stored.get();
        // A reply to the first comment: both the reply id and the replied-to comment id are its
        // cid.
        SubmitReplyCommentApi reply = new SubmitReplyCommentApi(true);
        reply.feedId = feedId;
        reply.content = "thanks";
        reply.setReplyId(first.cid).setBeReplyCid(first.cid);
        assertTrue(AppTestSupport.call(reply) instanceof ResponseData);
        // Reloaded, the comment counts its reply; the count opens the reply list, whose bar answers the comment.
        screen.startLoadData();
        AppTestSupport.await(() -> list.models.size() == 2 && list.models.get(1) instanceof ItemCommunityCommentModel
                && ((ItemCommunityCommentModel) list.models.get(1)).comment.getReplyCount() == 1);
        // the reader swipes the comment up into the window
        ItemCommunityCommentModel.CommentViewHolder row = (ItemCommunityCommentModel.CommentViewHolder) DiscordJobsTest.shownRow(screen.binding.recyclerView.getRecyclerView(), 1);
        // A tap on the comment row's time text opens its reply list.
        AppTestSupport.tap(row.binding.timeText);
        ActivityController<CommentReplyListActivity> replies = PublishJobsTest.next(CommentReplyListActivity.class);
        // Tapping the reply list's text opens its keyboard for the reply below.
        AppTestSupport.tap(replies.get().binding.textView);
        replies.get().binding.keyboard.getEditInputMessage().setText("so kind");
        AppTestSupport.tap(replies.get().binding.keyboard.sendButton);
        AppTestSupport.await(() -> {
            synchronized (AppTestSupport.server.store) {
                // The reply is found by its text together with its parent comment id.
                return AppTestSupport.server.store.comments.values().stream().anyMatch(c -> "so kind".equals(c.content) && first.cid.equals(c.parentCid));
            }
        });
        // Both screens are destroyed through their lifecycle before the window passes open new
        // ones.
        replies.pause().stop().destroy();
        page.pause().stop().destroy();
        // The feed has three comments: the first one, the API reply and the reply sent from the
        // reply list.
        assertEquals(3, AppTestSupport.server.store.comments.values().stream().filter(c -> feedId.equals(c.feedId)).count());
        // On both windows a reply sent from the post's own screen shows the comment it answers in its quote box; a tap
        // on the box opens the quoted comment's replies.
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            CommunityFeedDetailActivity.launchFeed(feedId, PagePosition.other);
            CommunityFeedDetailActivity post = PublishJobsTest.next(CommunityFeedDetailActivity.class).get();
            BaseAdapter rows = (BaseAdapter) post.binding.recyclerView.getRecyclerView().getAdapter();
            AppTestSupport.await(() -> rows.models.size() == 2 && rows.models.get(1) instanceof ItemCommunityCommentModel);
            // The reply button on the first comment's row aims the post's keyboard at that
            // comment.
            PublishJobsTest.tap(((ItemCommunityCommentModel.CommentViewHolder) DiscordJobsTest.shownRow(post.binding.recyclerView.getRecyclerView(), 1)).binding.replyText);
            // The window name in the text keeps each pass's reply distinct.
            post.binding.commentKeyboard.getEditInputMessage().setText("agreed " + window);
            PublishJobsTest.tap(post.binding.commentKeyboard.sendButton);
            // Three rows, with a quote on row 1, mean the new reply is listed above the comment it
            // quotes.
            AppTestSupport.await(() -> rows.models.size() == 3 && ((ItemCommunityCommentModel) rows.models.get(1)).comment.getBeReplyInfo() != null);
            ItemCommunityCommentModel.CommentViewHolder quoting = (ItemCommunityCommentModel.CommentViewHolder) DiscordJobsTest.shownRow(post.binding.recyclerView.getRecyclerView(), 1);
            // The quote box reads the quoted author's nickname, a full-width colon and the
            // comment's text.
            assertEquals("com-host：lovely", quoting.binding.contentText.getText().toString());
            PublishJobsTest.tap(quoting.binding.contentText);
            // The reply list opened from the quote must belong to the first comment.
            assertEquals(first.cid, PublishJobsTest.next(CommentReplyListActivity.class).get().beReplyComment.getCid());
        }
        // The comment list API must answer for this feed.
        assertTrue(AppTestSupport.call(new CommunityCommentLisApi(feedId, null, 0)) instanceof ResponseData);
        // The author deletes the first comment in the community context, and the store must lose
        // it.
        DeleteCommentApi delete = new DeleteCommentApi(false).setFeedId(feedId).setCid(first.cid);
        delete.setFromCommunity(true);
        assertTrue(AppTestSupport.call(delete) instanceof ResponseData);
        assertFalse(AppTestSupport.server.store.comments.containsKey(first.cid));
    }

    /**
     * On both windows the post's comment keyboard's picture button, an album photo and the picker's 下一步
     * put its thumbnail in the keyboard; 发送 uploads it with the comment.
     */
    @Test
    public void aCommentWithAnAlbumPhotoReachesTheBackend() throws Exception {
        CommonUserInfoEntity owner = AppTestSupport.register("13920000064", "com-photo");
        ItemCommunityDataEntity club = PublishJobsTest.community(owner.userInfo.uid, "sketching");
        String feedId = post(club, "today's sketch");
        // Registers the MediaStore provider under the "media" authority so the album picker can
        // find the photo.
        Robolectric.setupContentProvider(PublishJobsTest.MediaStoreProvider.class, "media");
        // One album photo, 300 by 400.
        PublishJobsTest.albumPhoto("IMG_6403.jpg", 300, 400);
        // Storage permissions are granted up front so that the picker opens without asking.
        org.robolectric.Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            CommunityFeedDetailActivity.launchFeed(feedId, PagePosition.other);
            ActivityController<CommunityFeedDetailActivity> page = PublishJobsTest.next(CommunityFeedDetailActivity.class);
            com.pelrotia.zhiqiu.widget.CommunityCommentKeyboard keyboard = page.get().binding.commentKeyboard;
            AppTestSupport.await(() -> page.get().presenter.getItemFeedData() != null); // the comment bar binds with the post
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            // Opens the comment keyboard, whose picture button then starts the picker.
            AppTestSupport.tap(page.get().binding.includedHeader.hintText);
            PublishJobsTest.tap(keyboard.imageButton);
            // The comment screen is paused and stopped by hand while the picker covers it, and
            // restarted once the picker finishes.
            page.pause().stop();
            ActivityController<com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity> pickerPage =
                    PublishJobsTest.next(com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity.class);
            com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity picker = pickerPage.get();
            // Waits until the album shows its one photo.
            PublishJobsTest.albumLoaded(picker, 1);
            PublishJobsTest.tap(PublishJobsTest.albumGrid(picker).getChildAt(0));
            // add_text is the picker's 下一步, which hands the selection back and finishes the
            // picker.
            PublishJobsTest.tap(picker.tabCoordinator.container.findViewById(com.pelrotia.zhiqiu.R.id.add_text));
            assertTrue(picker.isFinishing());
            pickerPage.pause().stop().destroy();
            page.restart().resume();
            // Each poll runs the main looper for 100 ms; the keyboard must end with one media cell
            // whose pendingText is set.
            AppTestSupport.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return keyboard.mediaList.getChildCount() == 1 && ((app.ui.feed.items.MediaItemCell) keyboard.adapter.items.get(0)).pendingText != null;
            });
            keyboard.getEditInputMessage().setText("my copy " + window);
            PublishJobsTest.tap(keyboard.sendButton);
            AppTestSupport.await(() -> {
                synchronized (AppTestSupport.server.store) {
                    // The comment must carry one image whose upload, found by its guid, the
                    // backend marks finished.
                    return AppTestSupport.server.store.comments.values().stream().anyMatch(c -> ("my copy " + window).equals(c.content)
                            && c.images.size() == 1 && AppTestSupport.server.store.uploads.get(c.images.get(0).getAsJsonObject().get("guid").getAsString()).finished);
                }
            });
            // Each pass destroys its screen so that the next pass starts a fresh one.
            page.pause().stop().destroy();
        }
    }

    /**
     * On both windows the community's publish page opens no picker by itself; 匿名 marks the draft; 视频 and
     * 图片 open the picker, whose two album photos and 下一步 put both on the page; 发布 stores the post with both, and
     * a tap on its row in the community's list opens the post's page, which shows both.
     */
    @Test
    public void aCommunityPostWithTwoAlbumPhotosIsStoredWithBoth() throws Exception {
        CommonUserInfoEntity owner = AppTestSupport.register("13920000068", "com-album");
        // as the main shell does on start: the app's config names the CDN the stored pictures are loaded from
        new app.home.bind.AppStartupController().fetchAppConfig(null);
        AppTestSupport.await(() -> !SessionUtils.getConfig().getAppConfig().getAppConfig().getCdnDomain().isEmpty());
        ItemCommunityDataEntity club = PublishJobsTest.community(owner.userInfo.uid, "pottery");
        Robolectric.setupContentProvider(PublishJobsTest.MediaStoreProvider.class, "media");
        // Two album photos of swapped sizes, 300 by 400 and 400 by 300.
        PublishJobsTest.albumPhoto("IMG_6801.jpg", 300, 400);
        PublishJobsTest.albumPhoto("IMG_6802.jpg", 400, 300);
        org.robolectric.Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // A tap on the community page's background opens the publish preview.
            PublishJobsTest.tap(detailFragment(openDetail(club)).binding.background);
            ActivityController<CommunityPublishPreviewActivity> page = PublishJobsTest.next(CommunityPublishPreviewActivity.class);
            // No further screen may have started by itself, which is how the test sees that no
            // picker opened.
            assertEquals(null, PublishJobsTest.started());
            app.databinding2.IncludedBarBinding bar = page.get().presenter.publishCustomBottomModel.holder.binding;
            // The draft the page edits, found by the presenter's draft id; the toggle and the
            // fields below change it.
            ItemPreparePublishData draft = page.get().presenter.getDraftFeedDataProvider().findDraft(page.get().presenter.getDraftId());
            PublishJobsTest.tap(bar.anonymousToggle);
            // Anonymous is stored on the draft as 1.
            assertEquals(1, draft.getAnonymous());
            PublishJobsTest.tap(bar.videoButton);
            // The video button asks the picker to open on its video tab; the test only reads that
            // intent and does not open it.
            assertTrue(PublishJobsTest.started().getBooleanExtra("key_switch_to_video_tab", false));
            PublishJobsTest.tap(bar.pictureButton);
            // The preview is paused and stopped while the picker is on top.
            page.pause().stop();
            ActivityController<MediaSelectContainerActivity> pickerPage = PublishJobsTest.next(MediaSelectContainerActivity.class);
            MediaSelectContainerActivity picker = PublishJobsTest.albumLoaded(pickerPage.get(), 2);
            RecyclerView grid = PublishJobsTest.albumGrid(picker);
            // Selects both grid photos in order.
            PublishJobsTest.tap(grid.getChildAt(0));
            PublishJobsTest.tap(grid.getChildAt(1));
            PublishJobsTest.tap(picker.tabCoordinator.container.findViewById(com.pelrotia.zhiqiu.R.id.add_text));
            assertTrue(picker.isFinishing());
            pickerPage.pause().stop().destroy();
            page.restart().resume();
            // the page draws both photos
            RecyclerView list = ((RecyclerTitleBarBinding7) page.get().binding).recyclerView;
            // Counts media rows whose first image has a drawable; exactly two must be drawn.
            AppTestSupport.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                int drawn = 0;
                for (int i = 0; i < list.getChildCount(); i++) {
                    RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
                    if (row instanceof app.community.feed.ui.MediaItemBinder.MediaViewHolder
                            && ((app.community.feed.ui.MediaItemBinder.MediaViewHolder) row).binding.imageView1.getDrawable() != null) {
                        drawn++;
                    }
                }
                return drawn == 2;
            });
            String title = "glaze test " + window;
            // Title and text are set on the draft itself, not typed; the window name keeps the
            // titles distinct between passes.
            draft.setTitle(title);
            draft.setDesc("two bowls");
            // tertiaryText is the 发布 button.
            PublishJobsTest.tap(((RecyclerTitleBarBinding7) page.get().binding).tertiaryText);
            AtomicReference<Store.Feed> stored = new AtomicReference<>();
            AppTestSupport.await(() -> {
                synchronized (AppTestSupport.server.store) {
                    AppTestSupport.server.store.feeds.values().stream().filter(f -> title.equals(f.title)).findFirst().ifPresent(stored::set);
                }
                return stored.get() != null;
            });
            // One string checks the community, the anonymous flag 1 and two images at once, so a
            // failure shows all three.
            assertEquals(club.getId() + " 1 2", stored.get().communityId + " " + stored.get().anonymous + " " + stored.get().images.size());
            for (int i = 0; i < 2; i++) {
                // Each image's upload must be finished in the backend.
                assertTrue(AppTestSupport.server.store.uploads.get(stored.get().images.get(i).getAsJsonObject().get("guid").getAsString()).finished);
            }
            page.pause().stop().destroy();
            // a tap on its row in the community's list opens the post's page, which shows both photos
            CommunityDetailFragment clubPage = detailFragment(openDetail(club));
            // The new post must be in the first tab's list before its row is looked up.
            assertTrue(lists(clubPage, 0, title));
            PublishJobsTest.tap(feedRow(clubPage, title).itemView);
            ActivityController<CommunityFeedDetailActivity> post = PublishJobsTest.next(CommunityFeedDetailActivity.class);
            AppTestSupport.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                RecyclerView.ViewHolder head = post.get().binding.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0);
                android.widget.LinearLayout media = head instanceof FeedDetailModel.FeedDetailHolder ? ((FeedDetailModel.FeedDetailHolder) head).binding.infoRow : null;
                // The media row must hold three children, with the photos at 0 and 2, and each
                // photo must show a loaded bitmap.
                return media != null && media.getChildCount() == 3 && photoShown(media.getChildAt(0)) && photoShown(media.getChildAt(2));
            });
            // the author's row, then the title and text, in the window, then the photos
            app.databinding2.UserCardBinding head = ((FeedDetailModel.FeedDetailHolder) post.get().binding.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0)).binding;
            int[] text = new int[2];
            head.subtitleText.getLocationInWindow(text);
            // levelText carries the title and subtitleText the body.
            assertEquals(title + "\ntwo bowls", head.levelText.getText() + "\n" + head.subtitleText.getText());
            // Checks the vertical order of avatar row, title, body and photos, and that the body's
            // bottom lies inside the window.
            assertTrue(((View) head.avatar.getParent()).getBottom() <= head.levelText.getTop() && head.levelText.getBottom() <= head.subtitleText.getTop()
                    && head.subtitleText.getBottom() <= head.infoRow.getTop() && text[1] + head.subtitleText.getHeight() <= head.subtitleText.getRootView().getHeight());
            post.pause().stop().destroy();
        }
    }

    @Test
    public void adminReviewsJoinRequestsEditsTheIntroAndModeratesPosts() throws Exception {
        CommonUserInfoEntity owner = AppTestSupport.register("13920000005", "com-admin");
        ItemCommunityDataEntity club = PublishJobsTest.community(owner.userInfo.uid, "robotics");
        CommonUserInfoEntity applicant = AppTestSupport.register("13920000006", "com-applicant");
        // A community with a join question takes an application instead of a member.
        assertTrue(AppTestSupport.call(new ShareBottomCellType.JoinCommunityRequest(club.getId())) instanceof Exception);
        Store.Community stored = AppTestSupport.server.store.communities.get(club.getId());
        assertFalse(stored.members.containsKey(applicant.userInfo.uid));
        // Only an administrator sees the applications.
        assertTrue(AppTestSupport.call(new CommunityAddRequestListApi(club.getId(), "0")) instanceof Exception);
        signIn(owner);
        assertTrue(AppTestSupport.call(new CommunityAddRequestListApi(club.getId(), "0")) instanceof ResponseData);
        // The first stored application is taken as the applicant's.
        String applyId = (String) stored.applies.get(0).get("applyId");
        // Accepting it as the owner makes the applicant a member.
        assertTrue(AppTestSupport.call(new CommunityAddRequestAgreeApi(true, club.getId(), applyId)) instanceof ResponseData);
        assertTrue(stored.members.containsKey(applicant.userInfo.uid));
        assertTrue(AppTestSupport.call(new CommunityInfoSettingApi(club.getId(), "introduction", "gears and code")) instanceof ResponseData);
        assertEquals("gears and code", stored.introduction);
        // On both windows the manager page's 内容管理 lists the posts under 全部: one is made featured, another a violation.
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // Two posts per pass, titled with the window name so that each pass finds its own
            // rows.
            String good = post(club, "servo tuning " + window);
            String bad = post(club, "spam " + window);
            Thread.sleep(1100);
            AppTestSupport.tap(titleIcon(openDetail(club), ManageIcon.class));
            CommunityManagerActivity manager = PublishJobsTest.next(CommunityManagerActivity.class).get();
            // the notice page's 保存 stores the notice
            Thread.sleep(1100);
            AppTestSupport.tap(managerRow(manager, "社区公告"));
            CommunityAddIntroductionActivity notice = PublishJobsTest.next(CommunityAddIntroductionActivity.class).get();
            notice.binding.editText.setText("meets on fridays " + window);
            Thread.sleep(1100);
            // The notice page's title bar right view is 保存.
            AppTestSupport.tap(notice.binding.titleBar.getRightView());
            // The notice must be in the store and the notice page finishing.
            AppTestSupport.await(() -> ("meets on fridays " + window).equals(stored.notice) && notice.isFinishing());
            Thread.sleep(1100);
            AppTestSupport.tap(managerRow(manager, "内容管理"));
            SearchActivity search = PublishJobsTest.next(SearchActivity.class).get();
            // The second tab of the content search must be 全部.
            TextView all = search.binding.tabLayout.getTitleView(1);
            assertEquals("全部", all.getText().toString());
            Thread.sleep(1100);
            AppTestSupport.tap(all);
            // Runs the main looper for a second so that the tab switch and its list load settle.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            DiscordJobsTest.drawn(all);
            RecyclerView list = SearchJobsTest.tab(search, CommunityContentDescAllFragment.class).getRecyclerView().getRecyclerView();
            Thread.sleep(1100);
            // A content row's primaryText toggles the featured mark.
            AppTestSupport.tap(contentRow(list, good).binding.primaryText);
            // the row's word changes when the answer comes back, after the backend has stored it
            AppTestSupport.await(() -> stored.goodFeeds.contains(good) && "取消精选".equals(contentRow(list, good).binding.primaryText.getText().toString()));
            Thread.sleep(1100);
            // A content row's tertiaryText toggles the violation mark; its word must flip to 取消违规
            // once the store has the mark.
            AppTestSupport.tap(contentRow(list, bad).binding.tertiaryText);
            AppTestSupport.await(() -> stored.violationFeeds.contains(bad) && "取消违规".equals(contentRow(list, bad).binding.tertiaryText.getText().toString()));
        }
    }

    /** The content list's row of the post, brought to the top of the list. */
    static CommunityContentItem.CommunityContentViewHolder contentRow(RecyclerView list, String feedId) {
        BaseAdapter adapter = (BaseAdapter) list.getAdapter();
        // Waits for the post in the adapter's models, then scrolls its row to the top with offset
        // 0 so that it is laid out and tappable.
        AppTestSupport.await(() -> adapter.models.stream().anyMatch(m -> m instanceof CommunityContentItem && feedId.equals(((CommunityContentItem) m).item.getFeedid())));
        for (int i = 0; i < adapter.models.size(); i++) {
            if (adapter.models.get(i) instanceof CommunityContentItem && feedId.equals(((CommunityContentItem) adapter.models.get(i)).item.getFeedid())) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                AppTestSupport.idle();
                // The holder is read after a looper pass and looked up by adapter position.
                return (CommunityContentItem.CommunityContentViewHolder) list.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no row " + feedId);
    }

    /** The manager page's row with the title. */
    static View managerRow(CommunityManagerActivity manager, String title) {
        // The manager screen's first preference fragment holds the rows.
        androidx.preference.PreferenceFragmentCompat settings = (androidx.preference.PreferenceFragmentCompat) manager
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof androidx.preference.PreferenceFragmentCompat).findFirst().get();
        ArrayList<View> row = new ArrayList<>();
        // findViewsWithText matches any text containing the title, ignoring case, but only among
        // rows the list has laid out. The first match is returned, so an off-screen row is not
        // found, unlike with preferenceRow, which scrolls.
        settings.getListView().findViewsWithText(row, title, View.FIND_VIEWS_WITH_TEXT);
        return row.get(0);
    }

    // ---- a community's cover, picked and cropped on the manager page ----

    @Test
    public void ownerSetsACoverPictureFromTheManagerPage() throws Exception {
        CommonUserInfoEntity owner = AppTestSupport.register("13730000401", "com-coverer");
        ItemCommunityDataEntity club = PublishJobsTest.community(owner.userInfo.uid, "stargazing");
        Robolectric.setupContentProvider(PublishJobsTest.MediaStoreProvider.class, "media");
        // A 400 by 300 album photo to pick and crop.
        java.io.File photo = PublishJobsTest.albumPhoto("IMG_3041.jpg", 400, 300);
        // Camera is granted alongside storage.
        org.robolectric.Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        AppTestSupport.tap(titleIcon(openDetail(club), ManageIcon.class));
        CommunityManagerActivity manager = PublishJobsTest.next(CommunityManagerActivity.class).get();
        Thread.sleep(1100);
        AppTestSupport.tap(managerRow(manager, "社区封面"));
        com.pelrotia.zhiqiu.business.setting.activity.community.CommunityAddCoverActivity cover =
                PublishJobsTest.next(com.pelrotia.zhiqiu.business.setting.activity.community.CommunityAddCoverActivity.class).get();
        Thread.sleep(1100);
        // The content area starts picking; pickAndCrop then chooses the photo and confirms the
        // crop.
        AppTestSupport.tap(cover.binding.contentLayout);
        LoginJobsTest.pickAndCrop(photo);
        // After the crop the back icon is hidden.
        assertEquals(View.GONE, cover.binding.backIcon.getVisibility());
        // 保存 uploads the cropped picture and makes it the community's background.
        Thread.sleep(1100);
        // The cover page's right text is 保存.
        AppTestSupport.tap(cover.binding.titleBar.rightTextView);
        Store.Community stored = AppTestSupport.server.store.communities.get(club.getId());
        // Once saved, background holds the upload's key, and the page finishes.
        AppTestSupport.await(() -> !stored.background.isEmpty() && cover.isFinishing());
        // The cover's upload was stored with type "static".
        assertEquals("static", AppTestSupport.server.store.uploads.get(stored.background).type);
        // On both windows the page shows the cover with its name, introduction and notice below it, none drawn over it.
        AppTestSupport.call(new CommunityInfoSettingApi(club.getId(), "notice", "clear skies tonight"));
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            CommunityDetailFragment page = detailFragment(openDetail(club));
            // Waits for the backdrop to get its picture.
            AppTestSupport.await(() -> page.binding.backdrop.getDrawable() != null);
            android.graphics.Rect picture = new android.graphics.Rect();
            assertTrue(page.binding.backdrop.getGlobalVisibleRect(picture));
            TextView[] words = {page.headBinding.nameText, page.headBinding.descriptionText, page.headBinding.countText};
            for (TextView word : words) {
                android.graphics.Rect at = new android.graphics.Rect();
                // Each text must be shown and start at or below the picture's bottom edge, so none
                // is drawn over it.
                assertTrue(word.isShown() && word.getGlobalVisibleRect(at) && at.top >= picture.bottom);
            }
            // The count text is expected to show the notice; joining the three texts with |
            // reports them together.
            assertEquals("stargazing|about|clear skies tonight", words[0].getText() + "|" + words[1].getText() + "|" + words[2].getText());
        }
    }

    // ---- a community's page lists its posts under the tabs of its navigation bar ----

    @Test
    public void communityPageListsItsPostsAndTheTopicTheAdminPutInItsNavigationBar() throws Exception {
        CommonUserInfoEntity owner = AppTestSupport.register("13920000008", "com-lister");
        ItemCommunityDataEntity club = PublishJobsTest.community(owner.userInfo.uid, "chess");
        // Creates the topic that the navigation bar will get.
        ItemTopicEntity topic = (ItemTopicEntity) ((ResponseData<?>) AppTestSupport.call(new CreateTopicApi("openings"))).getData();
        post(club, "endgame drills");
        // The second post is tagged with the topic, sent as a JSON array holding its id.
        AppTestSupport.call(new CommunityPublishApi().setCommunityId(club.getId()).setTitle("ruy lopez").setDesc("the spanish game")
                .setTopic("[\"" + topic.getId() + "\"]"));
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // the page's first tab lists both posts
            CommunityDetailFragment page = detailFragment(openDetail(club));
            // The first tab is 最新.
            assertEquals("最新", page.binding.tabs.getTitleView(0).getText().toString());
            assertTrue(lists(page, 0, "endgame drills") && lists(page, 0, "ruy lopez"));
            // each row shows its own post's text
            assertEquals("body", rowText(page, "endgame drills"));
            assertEquals("the spanish game", rowText(page, "ruy lopez"));
        }
        // the admin puts the topic in the navigation bar's first free slot: Manage, 导航栏, the slot, the topic found
        Thread.sleep(1100);
        AppTestSupport.tap(titleIcon(openDetail(club), ManageIcon.class));
        CommunityManagerActivity manager = PublishJobsTest.next(CommunityManagerActivity.class).get();
        Thread.sleep(1100);
        // preferenceRow drags the settings list until the 导航栏 row is wholly shown.
        AppTestSupport.tap(AppTestSupport.preferenceRow((androidx.preference.PreferenceFragmentCompat) manager.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof androidx.preference.PreferenceFragmentCompat).findFirst().get(), "导航栏"));
        AppTestSupport.idle();
        CommunityNavigationBarSettingFragment bar = (CommunityNavigationBarSettingFragment) manager.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof CommunityNavigationBarSettingFragment).findFirst().get();
        // The first child of linearSecond is the free slot the tap fills.
        AppTestSupport.tap(bar.binding.linearSecond.getChildAt(0));
        // The slot starts the search for a result; the test builds that search screen from the
        // same intent and drives it itself.
        Intent asked = org.robolectric.Shadows.shadowOf(manager).getNextStartedActivityForResult().intent;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, asked).setup().get();
        SearchJobsTest.type(search, "openings");
        AppTestSupport.tap(SearchJobsTest.row(SearchJobsTest.tab(search, SearchTopicFragment.class).getRecyclerView(), 0));
        assertTrue(search.isFinishing());
        // Hands the search screen's result code and intent back to the manager, as the platform
        // would when the search finishes.
        org.robolectric.Shadows.shadowOf(manager).receiveResult(asked, org.robolectric.Shadows.shadowOf(search).getResultCode(),
                org.robolectric.Shadows.shadowOf(search).getResultIntent());
        Store.Community stored = AppTestSupport.server.store.communities.get(club.getId());
        // The topic must reach the community's stored topics.
        AppTestSupport.await(() -> stored.topics.contains(topic.getId()));
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // the page shows the bar's entries; the topic's tab lists its post only
            CommunityDetailFragment page = detailFragment(openDetail(club));
            // The page now has four tabs, with the topic's at index 3.
            assertEquals(4, page.binding.tabs.getTabCount());
            assertEquals("openings", page.binding.tabs.getTitleView(3).getText().toString());
            ProfileJobsTest.swipeUp(page.binding.pager); // a finger brings up the tabs the default window shows below its bottom
            Thread.sleep(1100);
            AppTestSupport.tap(page.binding.tabs.getTitleView(3));
            // The tap must switch the pager to the topic's page.
            assertEquals(3, page.binding.pager.getCurrentItem());
            // The topic tab lists only the tagged post.
            assertTrue(lists(page, 3, "ruy lopez"));
            assertFalse(lists(page, 3, "endgame drills"));
        }
    }

    static CommunityDetailFragment detailFragment(DetailActivity detail) {
        return (CommunityDetailFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommunityDetailFragment).findFirst().get();
    }

    @Test
    public void deletingAPostClosesOnlyItsOwnPage() throws Exception {
        CommonUserInfoEntity owner = AppTestSupport.register("13920000081", "com-pruner");
        ItemCommunityDataEntity club = PublishJobsTest.community(owner.userInfo.uid, "pottery");
        // on both windows the author's share sheet deletes the post on top; the other post's page under it stays open
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // Titles carry the window name so that each pass finds its own two posts.
            String kept = post(club, "kept bowl " + window), dropped = post(club, "dropped bowl " + window);
            CommunityFeedDetailActivity.launchFeed(kept, PagePosition.other);
            CommunityFeedDetailActivity under = PublishJobsTest.next(CommunityFeedDetailActivity.class).get();
            CommunityFeedDetailActivity.launchFeed(dropped, PagePosition.other);
            CommunityFeedDetailActivity top = PublishJobsTest.next(CommunityFeedDetailActivity.class).get();
            // Waits for the top post's data before opening its share sheet.
            AppTestSupport.await(() -> top.presenter.getItemFeedData() != null);
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            // The title bar's right view opens the author's share sheet.
            AppTestSupport.tap(top.binding.titleBar.getRightView());
            Thread.sleep(1100);
            AppTestSupport.tap(DetailJobsTest.sheetEntry("删除"));
            // Only the top screen may finish: the backend must have dropped its feed, and the
            // screen under it stays open.
            AppTestSupport.await(top::isFinishing);
            assertFalse(AppTestSupport.server.store.feeds.containsKey(dropped));
            assertFalse(under.isFinishing());
        }
    }

    /** The text the first tab's row of the post shows in the window. */
    static String rowText(CommunityDetailFragment page, String title) {
        ItemCommunityFeedModel.FeedViewHolder holder = feedRow(page, title);
        TextView text = holder.binding.expandableText;
        int[] at = new int[2];
        // The text's bottom must lie inside the window, and the row's background must be a plain
        // white ColorDrawable, or the cast fails the test.
        text.getLocationInWindow(at);
        // on the page's dark list the row is a white card its dark words read on
        assertTrue(text.isShown() && at[1] + text.getHeight() <= text.getRootView().getHeight()
                && ((android.graphics.drawable.ColorDrawable) holder.itemView.getBackground()).getColor() == android.graphics.Color.WHITE);
        return text.getText().toString();
    }

    /** Whether the media frame's picture is a loaded bitmap, not the loader's placeholder. */
    static boolean photoShown(View frame) {
        // A placeholder that is not a BitmapDrawable counts as not shown.
        return ((android.widget.ImageView) frame.findViewById(com.pelrotia.zhiqiu.R.id.first_image)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
    }

    /** The first tab's row of the post, brought into the window. */
    static ItemCommunityFeedModel.FeedViewHolder feedRow(CommunityDetailFragment page, String title) {
        // Always reads the first tab's fragment and finds the row by title among its models.
        CommunityDetailListPageFragment tab = (CommunityDetailListPageFragment) page.pagerAdapter.fragments.get(0);
        for (int i = 0; i < tab.presenter.getAdapter().models.size(); i++) {
            Object row = tab.presenter.getAdapter().models.get(i);
            if (row instanceof ItemCommunityFeedModel && title.equals(((ItemCommunityFeedModel) row).itemFeedData.title)) {
                RecyclerView list = tab.binding.recyclerView.getRecyclerView();
                ProfileJobsTest.swipeUp(list); // a finger folds the page's header away, the list takes the window
                // Scrolls to the row's adapter position after the header has folded; a looper pass
                // then lays the row out.
                list.scrollToPosition(i);
                AppTestSupport.idle();
                // Gives null if the row is still not laid out.
                return (ItemCommunityFeedModel.FeedViewHolder) list.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Whether the page's tab lists the post, once the tab's list has loaded. */
    static boolean lists(CommunityDetailFragment page, int tab, String title) {
        BaseAdapter adapter = ((CommunityDetailListPageFragment) page.pagerAdapter.fragments.get(tab)).presenter.getAdapter();
        // Waits only until the tab has any feed item, so a post missing at that moment gives false
        // rather than a longer wait.
        AppTestSupport.await(() -> adapter.models.stream().anyMatch(m -> m instanceof BaseFeedItem));
        return adapter.models.stream().anyMatch(m -> m instanceof BaseFeedItem && title.equals(((BaseFeedItem<?, ?>) m).itemFeedData.title));
    }
}
