/*
 * Drives the note detail screens, and the pages they lead to, under Robolectric. Each test checks
 * both the views and the records kept in AppTestSupport.server.store. Most tests register an
 * author who publishes through the API, then register readers who open a screen on each of two
 * window qualifiers in turn. Those screens are built from the intent the app last started, taken
 * off the shadow application's queue, so a test must start a page before building it. The static
 * helpers below find rows, bindings, comments and sheet entries so that tests can tap them.
 * Several helpers are reused by other test classes.
 */
package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrotia.zhiqiu.business.detail.activity.CommonAtFriendActivity;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.detail.activity.FeedPhotoDetailActivity;
import com.pelrotia.zhiqiu.business.detail.activity.FeedVideoDetailActivity;
import com.pelrotia.zhiqiu.business.detail.activity.TopicSubscribeUserListActivity;
import com.pelrotia.zhiqiu.business.detail.fragment.brandandgoods.TagBrandDetailFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.location.LocationNotesDetailFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.location.LocationNotesDetailListFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.sublist.SelectNavigationDialog;
import com.pelrotia.zhiqiu.business.detail.fragment.sublist.TagDetailListFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.topic.TopicNotesDetailFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.topic.TopicCommunityDetailFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.topic.TopicCommunityDetailListPageFragment;
import com.pelrotia.zhiqiu.business.community.api.CommunityPublishApi;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.BaseProfileListPagePresenter;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileLikeFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.report.ReportActivity;
import com.pelrotia.zhiqiu.business.report.ReportReasonSelectDialog;
import com.pelrotia.zhiqiu.business.report.entity.ReportType;
import com.pelrotia.zhiqiu.business.tools.api.CreateTopicApi;
import com.pelrotia.zhiqiu.common.api.FeedLikeApi;
import com.pelrotia.zhiqiu.common.api.FollowUserApi;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.api.TagCreateApi;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.preview.SimplePhotoPreviewActivity;
import com.pelrotia.imagepreview.view.BasePhotoFragment;
import com.pelrotia.zhiqiu.common.simplepage.activity.GoodsAllListActivity;
import com.pelrotia.zhiqiu.common.simplepage.activity.SubscribeTopicListActivity;
import com.pelrotia.zhiqiu.business.detail.entity.CommentEntity;
import com.pelrotia.zhiqiu.business.detail.entity.ItemLevel1Comment;
import com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi;
import com.pelrotia.zhiqiu.business.detail.api.SubmitCommentApi;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.BaseUserProfileFragment;
import com.pelrotia.zhiqiu.widget.ItemFeedPictureView;
import com.pelrotia.zhiqiu.widget.tag.TagsViewGroup;
import com.pelrotia.zhiqiu.widget.FeedPhotoDetailKeyboard;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.comment.ui.CommentInputDialog;
import app.comment.ui.CommentPanelController;
import app.common.util.AppUtils;
import app.databinding2.FourTextBinding2;
import app.databinding2.ImageButtonRowBinding;
import app.databinding2.RecommendBinding;
import app.databinding2.StudyShareCardBinding;
import app.detail.feed.adapter.FeedDetailHeaderItem;
import app.detail.feed.adapter.LevelOneCommentItem;
import app.detail.feed.adapter.LevelTwoCommentItem;
import app.home.cell.SmallFeedCell;
import app.json.GsonUtils;
import app.page.tracking.event.PagePosition;
import app.ui.feed.items.MemberCell;
import app.ui.feed.items.SearchTagItem;
import app.ui.feed.items.SearchTopicItem;
import app.ui.feed.items.TextBlockItem;
import app.ui.feed.items.BaseFeedItem;
import app.recycler.BaseAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Note detail, pickers, previews, topic/tag/location pages, likes, reports. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    /**
     * Builds the video detail screen for a feed id with the same two extras a launch passes, and
     * idles the main looper once so queued work runs before the caller looks at it.
     */
    static FeedVideoDetailActivity openVideo(String feedId) {
        Intent intent = new Intent(AppTestSupport.app(), FeedVideoDetailActivity.class);
        intent.putExtra("key_feed_id", feedId);
        intent.putExtra("key_from_position", "other");
        FeedVideoDetailActivity activity = Robolectric.buildActivity(FeedVideoDetailActivity.class, intent).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    /**
     * Publishes a one-clip video note and returns its feed id as the discovery list reports it.
     * The guid is built from the title's hash, so each title gets its own, possibly with a minus
     * sign. The 720x1280 size is what the height check in the detail test relies on.
     */
    static String publishVideo(String title) {
        PublishFeedApi publish = new PublishFeedApi();
        publish.title = title;
        publish.desc = "clip";
        publish.images = "[{\"guid\":\"v" + title.hashCode() + "\",\"ext\":\"mp4\",\"wt\":720,\"ht\":1280}]";
        AppTestSupport.call(publish);
        // The note is found again by its title, so titles must be unique among the notes published
        // in one test.
        return HomeJobsTest.discovered(title).feedId;
    }

    @Test
    public void noteDetailTakesACollectAndAComment() throws Exception {
        // Consent first, then an author account publishes one note per window before the reader
        // account below is registered.
        AppTestSupport.agree();
        AppTestSupport.register("13900001701", "homeauthor");
        // Each qualifier string sets the screen size for activities built after it, so each note
        // is viewed on a small and a larger screen.
        String[] windows = {"w320dp-h470dp", "w360dp-h640dp"};
        for (String window : windows) {
            publishVideo("detail note " + window);
        }
        AppTestSupport.register("13900001702", "homereader");
        for (String window : windows) {
            // The qualifier must be set before openVideo builds the activity, or the screen keeps
            // the previous size.
            RuntimeEnvironment.setQualifiers(window);
            String feedId = HomeJobsTest.discovered("detail note " + window).feedId;
            FeedVideoDetailActivity detail = openVideo(feedId);
            // The views below are only laid out for the note once the presenter holds its feed
            // data.
            AppTestSupport.await(() -> detail.presenter.getItemFeedData() != null);
            // the title bar's back arrow on top, under it the video at the clip's 720x1280 shape, the comment bar at the bottom
            View back = detail.binding.titleBar.getLeftView(), video = detail.presenter.playerDetailModel.videoPlayer;
            assertTrue(StudyRoomJobsTest.screenY(back) + back.getHeight() <= StudyRoomJobsTest.screenY(video));
            // The expected height is the width scaled by the clip's shape. A width of 720 px gives
            // 1280 px, and 1080 px gives 1920 px. The delta of 1 absorbs the integer division.
            assertEquals(video.getWidth() * 1280 / 720, video.getHeight(), 1);
            // The comment bar's bottom edge must meet the root view's bottom, so nothing is cut
            // off under it.
            assertEquals(detail.binding.getRoot().getHeight(), detail.binding.contentLayout.getBottom());
            ImageButtonRowBinding bar = DataBindingUtil.getBinding(detail.getContentView());
            // The first button of the bar collects the note; each window's note is new, so its
            // mark count goes from 0 to 1.
            AppTestSupport.tap(bar.firstButton);
            AppTestSupport.await(() -> HomeJobsTest.discovered("detail note " + window).markNum == 1);

            // the comment bar opens the comment input dialog, whose 发送 shows with its word only when there is text
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            AppTestSupport.tap(bar.hintText);
            // The input dialog is read from the controller's singleton holder, so it is the one
            // opened by the tap just before.
            CommentInputDialog input = CommentPanelController.InstanceHolder.INSTANCE.inputDialog;
            assertTrue(input.isShowing());
            // Clearing the text and idling lets the send button relayout. Its second sibling, the
            // word, then has zero width.
            input.inputEdit.setText("");
            AppTestSupport.idle();
            View send = input.binding.panelBar.sendImage;
            assertEquals(0, ((ViewGroup) send.getParent()).getChildAt(1).getWidth());
            input.inputEdit.setText("well drawn");
            Thread.sleep(1100);
            // The send tap comes more than a second after the hint tap, or the app would drop it.
            AppTestSupport.tap(send);
            AppTestSupport.await(() -> HomeJobsTest.discovered("detail note " + window).commentNum == 1);
            // firstComment reads the server's first comment page, which holds only this comment on
            // the fresh note.
            ItemLevel1Comment comment = firstComment(feedId);
            assertEquals("well drawn", comment.getContent());

            // The comment like is sent through the presenter directly rather than through a row
            // tap; the server's like count for that comment must reach 1.
            detail.presenter.clickCommentLikeButton(true, false, comment.getCid(), null);
            AppTestSupport.await(() -> firstComment(feedId).likeNum == 1);
            Thread.sleep(1100);
            AppTestSupport.tap(back);
            assertTrue(detail.isFinishing());
        }
    }

    @Test
    public void photoNoteTakesACommentFromItsKeyboardAndItsAuthorDeletesIt() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900001703", "photoauthor");
        // One photo note by this author serves both windows and the later comment and delete
        // steps.
        String feedId = HomeJobsTest.publish("photo detail note");
        // on both windows the comment bar lies under the comment list at the page's bottom, its like and collect
        // take a touch, and the title bar's back arrow is free and closes the page
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // substring(1, 4) takes the width digits, so the first window registers a reader with
            // phone suffix 320 and name barreader320. A fresh reader per window keeps each like
            // and collect a first one.
            AppTestSupport.register("13900061" + window.substring(1, 4), "barreader" + window.substring(1, 4));
            FeedPhotoDetailActivity page = openPhoto(feedId);
            AppTestSupport.await(() -> page.presenter.getItemFeedData() != null);
            View bar = page.binding.contentLayout, back = page.binding.titleBar.getLeftView();
            // The bar starts exactly where the comment list ends, so the list and the bar do not
            // overlap.
            assertEquals(page.binding.recyclerView.getBottom(), bar.getTop());
            assertEquals(page.binding.getRoot().getHeight(), bar.getBottom()); // the comment input row shows only for 写评论
            // The photo keyboard stays hidden until the comment hint is tapped.
            assertEquals(View.GONE, page.binding.photoKeyboard.getVisibility());
            int[] arrow = new int[2], barAt = new int[2];
            back.getLocationInWindow(arrow);
            bar.getLocationInWindow(barAt);
            // The bottom of the back arrow, in window coordinates, must lie at or above the top of
            // the bar, so the arrow is not covered.
            assertTrue(arrow[1] + back.getHeight() <= barAt[1]);
            // 64 dp converted to pixels by the display density; a bar as tall as two rows would
            // exceed it.
            assertTrue(bar.getHeight() < 64 * page.getResources().getDisplayMetrics().density); // one row: 写评论, then collect, comment and like
            ImageButtonRowBinding buttons = DataBindingUtil.getBinding(page.getContentView());
            // The counts are read before the taps because the first window's reader has already
            // added one like and one collect when the second window runs.
            int likes = HomeJobsTest.discovered("photo detail note").likeNum, marks = HomeJobsTest.discovered("photo detail note").markNum;
            AppTestSupport.tap(buttons.thirdButton);
            AppTestSupport.await(() -> HomeJobsTest.discovered("photo detail note").likeNum == likes + 1);
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            AppTestSupport.tap(buttons.firstButton);
            AppTestSupport.await(() -> HomeJobsTest.discovered("photo detail note").markNum == marks + 1);
            Thread.sleep(1100);
            AppTestSupport.tap(back);
            assertTrue(page.isFinishing());
        }
        // A third account comments and then deletes its own comment, so its comment is the only
        // one on the note.
        AppTestSupport.register("13900001704", "photoreader");
        Intent intent = new Intent(AppTestSupport.app(), FeedPhotoDetailActivity.class);
        intent.putExtra("key_feed_id", feedId);
        intent.putExtra("key_from_position", "other");
        // Built like openPhoto, without idling, so the wait below covers the first load.
        FeedPhotoDetailActivity detail = Robolectric.buildActivity(FeedPhotoDetailActivity.class, intent).setup().get();
        // the (empty) comment page has loaded
        AppTestSupport.await(() -> detail.presenter.adapter.items.stream().anyMatch(m -> m instanceof TextBlockItem));

        ImageButtonRowBinding bar = DataBindingUtil.getBinding(detail.getContentView());
        AppTestSupport.tap(bar.hintText);
        // The hint tap shows the photo keyboard inside the page instead of the input dialog used
        // on video notes.
        FeedPhotoDetailKeyboard keyboard = detail.binding.photoKeyboard;
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        keyboard.inputEditText.setText("lovely light");
        AppTestSupport.tap(keyboard.sendButton);
        // The comment count is read back from discovery, so it reflects the server rather than the
        // screen.
        AppTestSupport.await(() -> HomeJobsTest.discovered("photo detail note").commentNum == 1);

        // long press on the comment row, then the sheet's delete entry
        RecyclerView list = detail.binding.recyclerView.getRecyclerView();
        AppTestSupport.await(() -> detail.presenter.adapter.items.stream().anyMatch(m -> m instanceof LevelOneCommentItem));
        // The adapter index of the first level-one comment, used to bring that row into view.
        int position = detail.presenter.adapter.items.indexOf(detail.presenter.adapter.items.stream().filter(m -> m instanceof LevelOneCommentItem).findFirst().get());
        // shownRow from DiscordJobsTest returns the holder for that adapter position; its itemView
        // is the row that will be pressed.
        View row = DiscordJobsTest.shownRow(list, position).itemView;
        int[] at = new int[2];
        row.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        // A down event at the row's centre, in window coordinates, is sent to the root view so
        // that normal touch dispatch reaches the row.
        row.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS); // the finger held down
        // The up event carries a time 600 ms after the down, matching the looper time advanced
        // while the finger was held, so the press counts as long.
        row.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 600, android.view.MotionEvent.ACTION_UP, at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f, 0));
        // The action sheet is the latest dialog; its binding is searched for from the dialog's
        // decor view down.
        FourTextBinding2 actions = bindingIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(View.VISIBLE, actions.firstText.getVisibility());
        // The visible first entry of the sheet is the delete action; after it the server's comment
        // count goes back to 0.
        AppTestSupport.tap(actions.firstText);
        AppTestSupport.await(() -> HomeJobsTest.discovered("photo detail note").commentNum == 0);
        // The deleted comment's row must also leave the adapter, not just the server.
        assertTrue(detail.presenter.adapter.items.stream().noneMatch(m -> m instanceof LevelOneCommentItem));
    }

    @Test
    public void replyShowsUnderItsCommentAndTheNoteOpensWithIt() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900023171", "replyauthor");
        String feedId = HomeJobsTest.publish("replied note");
        // The author's comment is placed through the API so that every reader sees the same first
        // comment.
        AppTestSupport.call(new SubmitCommentApi(false).setFeedId(feedId).setContent("first thought"));
        FeedPhotoDetailActivity detail = null;
        // on both windows a reader likes the comment from its row
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            AppTestSupport.register("13900023" + window.substring(1, 4), "replier" + window.substring(1, 4));
            // Read before opening, because the reader of the previous window has already liked the
            // comment once.
            int likes = firstComment(feedId).likeNum;
            detail = openPhoto(feedId);
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            // A tap on the row's container is what likes the comment here; the row helper scrolls
            // it into view first.
            AppTestSupport.tap(((LevelOneCommentItem.LevelOneCommentHolder) row(detail, LevelOneCommentItem.class)).binding.container);
            AppTestSupport.await(() -> firstComment(feedId).likeNum == likes + 1);
        }
        Thread.sleep(1100);
        // After the loop, detail is the page of the last window. A tap on the comment row itself
        // opens the keyboard for a reply to that comment.
        AppTestSupport.tap(row(detail, LevelOneCommentItem.class).itemView);
        FeedPhotoDetailKeyboard keyboard = detail.binding.photoKeyboard;
        keyboard.inputEditText.setText("second thought");
        AppTestSupport.tap(keyboard.sendButton);
        // replyText waits for a level-two row, asserts it is shown with nonzero height, and
        // returns its text.
        assertTrue(replyText(detail).contains("second thought"));

        // the note opens again with its reply under the comment
        FeedPhotoDetailActivity again = openPhoto(feedId);
        assertTrue(replyText(again).contains("second thought"));
    }

    @Test
    public void noteCommentIconShowsItsComments() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900068301", "panelauthor");
        // One video note and one photo note, each with two comments posted in order, so the newer
        // one is second view.
        String video = publishVideo("panel video"), photo = HomeJobsTest.publish("panel photo");
        for (String feedId : new String[] {video, photo}) {
            AppTestSupport.call(new SubmitCommentApi(false).setFeedId(feedId).setContent("first view"));
            AppTestSupport.call(new SubmitCommentApi(false).setFeedId(feedId).setContent("second view"));
        }
        AppTestSupport.register("13900068302", "panelreader");
        // on both windows the video note's comment icon opens the panel over its two comments; the photo note's opens its
        // keyboard under its two comments
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            FeedVideoDetailActivity clip = openVideo(video);
            AppTestSupport.await(() -> clip.presenter.getItemFeedData() != null);
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            // The video bar's second button opens the comment panel, a dialog whose binding the
            // controller's singleton holds.
            AppTestSupport.tap(((ImageButtonRowBinding) DataBindingUtil.getBinding(clip.getContentView())).secondButton);
            RecommendBinding panel = CommentPanelController.InstanceHolder.INSTANCE.bottomBinding;
            // On the first window the count is the two comments above. The second window also
            // counts the comment and the reply sent during the first pass, 2 + 1 + 1 = 4.
            assertEquals(window.startsWith("w320") ? "共2条评论" : "共4条评论", panel.descriptionText.getText().toString());
            // The pattern with (?s) lets .* cross the newlines commentsShown puts between rows;
            // second view must come before first view, newest on top.
            AppTestSupport.await(() -> commentsShown(panel.recyclerView.getRecyclerView()).matches("(?s).*second view.*first view.*"));
            // the panel's write row, wholly in the window at its bottom, opens the input; what is sent heads its list
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            Rect row = new Rect();
            // getGlobalVisibleRect returns false for a view wholly out of the window, and a
            // visible height equal to the view's own height means no part is clipped.
            assertTrue(panel.linearLayout.getGlobalVisibleRect(row) && row.height() == panel.linearLayout.getHeight());
            Thread.sleep(1100);
            AppTestSupport.tap(panel.linearLayout);
            CommentInputDialog input = CommentPanelController.InstanceHolder.INSTANCE.inputDialog;
            input.inputEdit.setText("panel says " + window);
            // back closes the input and the write row keeps the draft; the row opens it again and 发送 sends it
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                // A back key needs both a down and an up event to be handled; the two are sent to
                // the input dialog's decor view.
                input.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
            }
            AppTestSupport.idle();
            assertFalse(input.isShowing());
            // Once the input is closed, the panel's write row shows the unsent draft as its text.
            assertEquals("panel says " + window, panel.titleText.getText().toString());
            Thread.sleep(1100);
            AppTestSupport.tap(panel.linearLayout);
            assertTrue(input.isShowing());
            Thread.sleep(1100);
            // The same dialog reopened still holds the draft, so the send tap posts it without
            // retyping.
            AppTestSupport.tap(input.binding.panelBar.sendImage);
            AppTestSupport.await(() -> firstComment(video).getContent().equals("panel says " + window));
            // The panel's list must show the new comment first, matching the server's first
            // comment.
            AppTestSupport.await(() -> commentsShown(panel.recyclerView.getRecyclerView()).startsWith("panel says " + window));
            // a tap on that comment's row opens the input for a reply to it
            RecyclerView comments = panel.recyclerView.getRecyclerView();
            Thread.sleep(1100);
            // Child 0 of the list is the top row, which the wait above showed is the comment just
            // sent; tapping it targets the reply at that comment.
            AppTestSupport.tap(comments.getChildViewHolder(comments.getChildAt(0)).itemView);
            CommentInputDialog reply = CommentPanelController.InstanceHolder.INSTANCE.inputDialog;
            reply.inputEdit.setText("panel replies");
            Thread.sleep(1100);
            AppTestSupport.tap(reply.binding.panelBar.sendImage);
            // The reply lands in the first comment's reply list, not as a new top-level comment.
            AppTestSupport.await(() -> firstComment(video).replyList.list.get(0).getContent().equals("panel replies"));
            // The panel is closed so that the next tap goes to the photo page opened below.
            sheet.dismiss();
            FeedPhotoDetailActivity page = openPhoto(photo);
            AppTestSupport.await(() -> page.presenter.getItemFeedData() != null);
            Thread.sleep(1100);
            // On a photo note, the same second button shows the in-page keyboard, with the note's
            // comments listed above it.
            AppTestSupport.tap(((ImageButtonRowBinding) DataBindingUtil.getBinding(page.getContentView())).secondButton);
            assertEquals(View.VISIBLE, page.binding.photoKeyboard.getVisibility());
            AppTestSupport.await(() -> commentsShown(page.binding.recyclerView.getRecyclerView()).matches("(?s).*second view.*first view.*"));
        }
    }

    /** The texts of the comment rows the list shows, top to bottom. */
    static String commentsShown(RecyclerView list) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
            if (row instanceof LevelOneCommentItem.LevelOneCommentHolder && row.itemView.isShown()) {
                texts.append(((LevelOneCommentItem.LevelOneCommentHolder) row).binding.commentText.getText()).append('\n');
            }
        }
        return texts.toString();
    }

    /**
     * Unlike openVideo it does not idle, so callers wait for the presenter's data themselves.
     */
    static FeedPhotoDetailActivity openPhoto(String feedId) {
        Intent intent = new Intent(AppTestSupport.app(), FeedPhotoDetailActivity.class);
        intent.putExtra("key_feed_id", feedId);
        intent.putExtra("key_from_position", "other");
        return Robolectric.buildActivity(FeedPhotoDetailActivity.class, intent).setup().get();
    }

    /** The row of the first item of that type once the comment page has it, scrolled into the window. */
    static RecyclerView.ViewHolder row(FeedPhotoDetailActivity detail, Class<?> type) {
        AppTestSupport.await(() -> detail.presenter.adapter.items.stream().anyMatch(type::isInstance));
        Object item = detail.presenter.adapter.items.stream().filter(type::isInstance).findFirst().get();
        return HomeJobsTest.shown(detail.binding.recyclerView.getRecyclerView(), item, detail.presenter.adapter.items);
    }

    static String replyText(FeedPhotoDetailActivity detail) {
        // The cast fails unless row returns a level-two holder, which holds for the item type
        // asked for.
        LevelTwoCommentItem.LevelTwoCommentHolder row = (LevelTwoCommentItem.LevelTwoCommentHolder) row(detail, LevelTwoCommentItem.class);
        assertTrue(row.itemView.isShown() && row.itemView.getHeight() > 0);
        return row.binding.commentText.getText().toString();
    }

    @Test
    public void atPickerFindsAFollowedUserAndTheCommentMentionsThem() throws Exception {
        AppTestSupport.agree();
        // The mentioned account's uid comes from the registration result, so the picker's row can
        // be matched by uid.
        String pal = AppTestSupport.register("13900001801", "mentionpal").userInfo.getUid();
        String feedId = HomeJobsTest.publish("mention note");
        AppTestSupport.register("13900001802", "mentioner");
        // Following the account puts it in the picker, which lists the people the caller follows.
        AppTestSupport.call(new FollowUserApi(pal));
        Intent intent = new Intent(AppTestSupport.app(), FeedPhotoDetailActivity.class);
        intent.putExtra("key_feed_id", feedId);
        intent.putExtra("key_from_position", "other");
        FeedPhotoDetailActivity detail = Robolectric.buildActivity(FeedPhotoDetailActivity.class, intent).setup().get();
        AppTestSupport.await(() -> detail.presenter.getItemFeedData() != null);
        ImageButtonRowBinding bar = DataBindingUtil.getBinding(detail.getContentView());
        AppTestSupport.tap(bar.hintText);
        Thread.sleep(1100); // the app drops a tap within a second of the previous one
        // The at button of the photo keyboard starts the picker for a result; the hint tap before
        // it made the keyboard visible.
        AppTestSupport.tap(detail.binding.photoKeyboard.getImageAtButton());

        // the picker lists the people I follow, and searches by nickname
        ShadowActivity.IntentForResult request = Shadows.shadowOf(detail).getNextStartedActivityForResult();
        // The picker is built from the request's own intent, so it sees the same extras the app
        // passed.
        CommonAtFriendActivity picker = Robolectric.buildActivity(CommonAtFriendActivity.class, request.intent).setup().get();
        AppTestSupport.await(() -> memberRow(picker, pal) != null);
        picker.binding.searchInput.setText("mentionp");
        // The search for a nickname prefix must narrow the adapter to exactly two models, one of
        // them the pal's member row.
        AppTestSupport.await(() -> picker.presenter.adapter.models.size() == 2 && memberRow(picker, pal) != null);
        Thread.sleep(1100);
        AppTestSupport.tap(memberRow(picker, pal));
        // The picker's row tap sets its result intent and finishes it; the result is read from the
        // shadow, not delivered by the framework.
        Intent picked = Shadows.shadowOf(picker).getResultIntent();
        assertTrue(picker.isFinishing());

        // The result is handed to the detail page with the original request code, since the picker
        // was built on its own and its result would not reach the page otherwise.
        detail.onActivityResult(request.requestCode, android.app.Activity.RESULT_OK, picked);
        // append keeps the mention the result placed in the field ahead of the typed words; the
        // saved comment must contain @mentionpal.
        detail.binding.photoKeyboard.inputEditText.append("look at this");
        AppTestSupport.tap(detail.binding.photoKeyboard.sendButton);
        AppTestSupport.await(() -> HomeJobsTest.discovered("mention note").commentNum == 1);
        assertTrue(firstComment(feedId).getContent().contains("@mentionpal"));
    }

    @Test
    public void brandTagPageListsItsNotesAndTheGoodsTaggedWithIt() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900002101", "tagposter");
        // Both tags are created on the server first so their ids can go into the note's label
        // JSON.
        String brand = labelId("walnut works");
        String goods = labelId("walnut desk");
        PublishFeedApi publish = new PublishFeedApi();
        publish.title = "tagged note";
        publish.desc = "desk";
        // The label with the first id carries type 1 at 30% of the picture, and the one with the
        // second id carries type 2 at 70%. The test expects tag views in this order on the
        // picture.
        publish.images = "[{\"guid\":\"t2101\",\"ext\":\"jpg\",\"wt\":1080,\"ht\":1080,\"label\":[{\"id\":\"" + brand
                + "\",\"name\":\"walnut works\",\"type\":1,\"direction\":1,\"xPerc\":0.3,\"yPerc\":0.3},{\"id\":\"" + goods
                + "\",\"name\":\"walnut desk\",\"type\":2,\"direction\":2,\"xPerc\":0.7,\"yPerc\":0.7}]}]";
        AppTestSupport.call(publish);
        String feedId = HomeJobsTest.discovered("tagged note").feedId;

        // The note's photo detail shows both tags on its picture; a tap on the brand tag opens the brand page.
        AppTestSupport.register("13900023211", "tagreader");
        FeedPhotoDetailActivity detail = openPhoto(feedId);
        // the empty comment page redraws the header with new picture views: take them after it
        AppTestSupport.await(() -> detail.presenter.adapter.items.stream().anyMatch(m -> m instanceof TextBlockItem));
        // One extra idle lets the redraw of the header finish before its picture views are taken.
        AppTestSupport.idle();
        FeedDetailHeaderItem header0 = (FeedDetailHeaderItem) detail.presenter.adapter.items.stream().filter(m -> m instanceof FeedDetailHeaderItem).findFirst().get();
        // The first media view of the header's pager is the note's only picture; its tags group
        // holds one view per label.
        TagsViewGroup tags = ((ItemFeedPictureView) header0.pagerAdapter.mediaViews.get(0)).binding.tagsGroup;
        AppTestSupport.await(() -> tags.tagViews.size() == 2);
        assertEquals("walnut works", tags.tagViews.get(0).binding.messageText.getText().toString());
        assertEquals("walnut desk", tags.tagViews.get(1).binding.messageText.getText().toString());
        // the reader scrolls the picture's tags up into view
        RecyclerView list = detail.binding.recyclerView.getRecyclerView();
        int[] tag = new int[2], top = new int[2];
        tags.tagViews.get(0).getLocationInWindow(tag);
        list.getLocationInWindow(top);
        // Scrolls the list by the distance between the tag and the list's top, so the tag sits at
        // the top where a tap reaches it.
        list.scrollBy(0, tag[1] - top[1]);
        Thread.sleep(1100); // the app drops a tap within a second of the previous one
        AppTestSupport.tap(tags.tagViews.get(0));
        // The tag tap starts DetailActivity; openDetailPage builds it from that started intent.
        DetailActivity page = openDetailPage();
        TagBrandDetailFragment header = (TagBrandDetailFragment) page.fragmentAdapter.fragments.get(0);
        // The header binding exists only after the brand page loaded; one child in llSign is the
        // condition the test waits on.
        AppTestSupport.await(() -> header.headBinding != null && header.headBinding.llSign.getChildCount() == 1);
        assertEquals(View.VISIBLE, header.headBinding.layoutReplyAction.getVisibility());
        TagDetailListFragment notes = (TagDetailListFragment) header.pagerAdapter.getItem(0);
        // The brand's notes tab must list the tagged note by its feed id.
        AppTestSupport.await(() -> notes.presenter != null && notes.presenter.adapter.models.stream()
                .anyMatch(m -> m instanceof SmallFeedCell && feedId.equals(((SmallFeedCell) m).itemFeedData.feedId)));

        // the series entry opens all goods of the brand
        AppTestSupport.tap(header.headBinding.layoutReplyAction);
        // The series entry starts a goods list activity, built here from the started intent, which
        // must list the goods tag by id.
        Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        GoodsAllListActivity all = Robolectric.buildActivity(GoodsAllListActivity.class, next).setup().get();
        AppTestSupport.await(() -> all.presenter.adapter.models.stream()
                .anyMatch(m -> m instanceof SearchTagItem && goods.equals(((SearchTagItem) m).tag.id)));
    }

    @Test
    public void placePageListsTheNotesPublishedThereAndNavigatesWithAnInstalledMapApp() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900002201", "placeposter");
        // The location holds two numbers; the navigation check below expects the second, 30.25, as
        // the destination latitude.
        String place = "{\"id\":\"B0FFPLACE22\",\"name\":\"West Lake\",\"address\":\"1 Lakeside Road\",\"location\":\"120.14,30.25\"}";
        PublishFeedApi publish = new PublishFeedApi();
        publish.title = "lakeside note";
        publish.desc = "boats";
        publish.images = "[{\"guid\":\"p2201\",\"ext\":\"jpg\"}]";
        publish.addressInfo = place;
        AppTestSupport.call(publish);
        String feedId = HomeJobsTest.discovered("lakeside note").feedId;

        // Opens the place page directly from the parsed address rather than through a note.
        DetailActivity.startLocationDetail(GsonUtils.fromJson(place, AddressInfoEntity.class));
        DetailActivity page = openDetailPage();
        LocationNotesDetailFragment notes = (LocationNotesDetailFragment) page.fragmentAdapter.fragments.get(0);
        AppTestSupport.await(() -> notes.headBinding != null);
        assertEquals("1 Lakeside Road", notes.headBinding.valueText.getText().toString());
        // The first tab of the location page lists notes published at the place, among them the
        // note above.
        LocationNotesDetailListFragment list = (LocationNotesDetailListFragment) notes.pagerAdapter.getItem(0);
        AppTestSupport.await(() -> list.presenter != null && list.presenter.adapter.models.stream()
                .anyMatch(m -> m instanceof SmallFeedCell && feedId.equals(((SmallFeedCell) m).itemFeedData.feedId)));

        // no AMap or Baidu map installed: a hint instead of the navigation sheet
        AppTestSupport.tap(notes.headBinding.container);
        // With no map package installed, the tap shows a toast whose text must equal the app
        // string under that resource id.
        assertEquals(AppTestSupport.app().getString(2131887353), ShadowToast.getTextOfLatestToast());

        // with AMap installed the sheet offers it and hands the place to it
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing the package into the shadow package manager makes the app's next
        // installed-app check find it.
        Shadows.shadowOf(AppTestSupport.app().getPackageManager()).installPackage(amap);
        Thread.sleep(1100); // the app drops a tap within a second of the previous one
        AppTestSupport.tap(notes.headBinding.container);
        // The sheet is a dialog fragment added to the location fragment's child manager under the
        // tag dialog.
        SelectNavigationDialog sheet = (SelectNavigationDialog) notes.getChildFragmentManager().findFragmentByTag("dialog");
        assertEquals(View.VISIBLE, sheet.binding.thirdText.getVisibility());
        // Only the third entry is offered; the first stays hidden with just this package
        // installed.
        assertEquals(View.GONE, sheet.binding.firstText.getVisibility());
        AppTestSupport.tap(sheet.binding.thirdText);
        Intent navigate = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals("androidamap", navigate.getData().getScheme());
        // The navigation intent's URI carries the place's latitude as the dlat query parameter.
        assertEquals("30.25", navigate.getData().getQueryParameter("dlat"));
    }

    @Test
    public void profileAvatarOpensThePhotoPreviewWhichClosesOnTap() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900023191", "avatarowner");
        HomeBottomTabActivity home = Robolectric.buildActivity(HomeBottomTabActivity.class).setup().get();
        // The bottom nav's mine item switches the home screen to the profile tab.
        AppTestSupport.tap(home.binding.bottomNav.findViewById(R.id.item_mine));
        BaseUserProfileFragment<?> mine = (BaseUserProfileFragment<?>) home.getTabFragment(HomeTabType.MINE);
        // The avatar only leads to a preview once the profile fragment holds the signed-in user's
        // info.
        AppTestSupport.await(() -> mine.userInfo != null);
        // Earlier starts are cleared so the next started activity is the one the avatar tap
        // starts.
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        Thread.sleep(1100); // the app drops a tap within a second of the previous one
        AppTestSupport.tap(mine.headerViews.avatarImage);
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(SimplePhotoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        SimplePhotoPreviewActivity preview = Robolectric.buildActivity(SimplePhotoPreviewActivity.class, intent).setup().get();
        AppTestSupport.idle();
        // The preview pager holds a single page, the avatar.
        assertEquals(1, preview.binding.previewPager.getAdapter().getCount());
        assertTrue(preview.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BasePhotoFragment));
        BasePhotoFragment page = (BasePhotoFragment) preview.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BasePhotoFragment).findFirst().get();
        // A tap on the photo closes the preview; the looper is then advanced so the single tap is
        // told apart from a double tap.
        AppTestSupport.tap(page.imageView);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS); // a single tap is told after the double-tap wait
        AppTestSupport.await(preview::isFinishing);
    }

    static String labelId(String name) {
        // Creates a tag through TagCreateApi and reads the id entry from the response data, which
        // is cast to a Map. String.valueOf turns a numeric id into text, and a missing id into the
        // word null.
        return String.valueOf(((Map<?, ?>) ((ResponseData<?>) AppTestSupport.call(new TagCreateApi(name))).getData()).get("id"));
    }

    /**
     * Returns the attached row showing the member with that uid, or null when the row is not laid
     * out, for instance before the list loads or after the search hides it.
     */
    static View memberRow(CommonAtFriendActivity picker, String uid) {
        RecyclerView list = picker.binding.recyclerView.getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row being removed has no adapter position (-1); it is skipped instead of being
            // used as a model index.
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            Object model = position < 0 ? null : picker.presenter.adapter.models.get(position);
            if (model instanceof MemberCell && uid.equals(((MemberCell) model).user.getUid())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first data binding at or under the view (a dialog's content). */
    static <T extends ViewDataBinding> T bindingIn(View view) {
        T binding = DataBindingUtil.getBinding(view);
        if (binding == null && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount() && binding == null; i++) {
                binding = bindingIn(((ViewGroup) view).getChildAt(i));
            }
        }
        return binding;
    }

    static ItemLevel1Comment firstComment(String feedId) {
        AtomicReference<CommentEntity> page = new AtomicReference<>();
        // Loads the first comment page of the feed from the app's loader; the callback stores the
        // page for the wait below.
        AppUtils.loadCommentList(AppTestSupport.app(), feedId, null, 0, page::set);
        AppTestSupport.await(() -> page.get() != null);
        // Throws when the page has no comments. Tests rely on the first entry being the newest
        // comment, as in the panel test.
        return page.get().getList().get(0);
    }

    /** Starts the DetailActivity page the app's launcher asked for. */
    static DetailActivity openDetailPage() {
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    @Test
    public void topicPageSubscribesAndListsItUnderMyTopics() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity me = AppTestSupport.register("13900002001", "homesubscriber");
        // The topic is created through the API; its id tags the notes published below.
        ItemTopicEntity topic = (ItemTopicEntity) ((ResponseData<?>) AppTestSupport.call(new CreateTopicApi("geometry"))).getData();
        // notes in the topic (more than the window holds) make their author a participant
        PublishFeedApi publish = new PublishFeedApi();
        publish.title = "angles";
        publish.desc = "geometry note";
        publish.images = "[{\"guid\":\"topic3720\",\"ext\":\"jpg\"}]";
        publish.topic = topic.id;
        // The same request is sent six times, giving six notes by one author, enough to overflow
        // the window so the list can scroll.
        for (int i = 0; i < 6; i++) AppTestSupport.call(publish);
        DetailActivity.startTopicDetail(topic);
        DetailActivity page = openDetailPage();
        TopicNotesDetailFragment notes = (TopicNotesDetailFragment) page.fragmentAdapter.fragments.get(0);
        AppTestSupport.await(() -> notes.topicInfo != null);
        assertEquals("#geometry", notes.headBinding.thirdLargeText.getText().toString());

        // the participants row opens the list of the topic's authors
        Thread.sleep(1100); // the app drops a tap within a second of the previous test's last tap
        AppTestSupport.tap(notes.headBinding.secondLayout);
        assertEquals(TopicSubscribeUserListActivity.class.getName(),
                Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity().getComponent().getClassName());
        // One author posted all six notes, so the participant list's title counts one user.
        assertEquals("参与用户 1", TopicSubscribeUserListActivity.title);

        Thread.sleep(1100);
        assertFalse(notes.headBinding.firstLargeText.getText().toString().isEmpty());
        // A tap on the first large text subscribes to the topic and hides it; the subscribed list
        // opened below must then hold the topic.
        AppTestSupport.tap(notes.headBinding.firstLargeText);
        AppTestSupport.await(() -> notes.headBinding.firstLargeText.getVisibility() == View.GONE);
        // the notes scrolled up (a first swipe folds the header away), the post button slides off the window with its word
        ProfileJobsTest.swipeUp(notes.binding.background);
        // Two swipes: the first folds the header away, the second scrolls the notes.
        ProfileJobsTest.swipeUp(notes.binding.background);
        int[] word = new int[2];
        ((ViewGroup) notes.binding.background.getParent()).getChildAt(1).getLocationInWindow(word);
        assertTrue(word[1] >= notes.binding.background.getRootView().getHeight());

        SubscribeTopicListActivity mine = Robolectric.buildActivity(SubscribeTopicListActivity.class).setup().get();
        AppTestSupport.await(() -> mine.presenter.adapter.models.stream()
                .anyMatch(m -> m instanceof SearchTopicItem && topic.id.equals(((SearchTopicItem) m).topic.id)));
        // The topic page is opened again on both windows to check that its second tab reads 圈子 and
        // turns the pager.
        secondTabReadsAndTurns(() -> DetailActivity.startTopicDetail(topic), "圈子");
        // on both windows a topic not yet subscribed shows 订阅 on the title bar once a finger on the list collapses the
        // header; its touch subscribes and hides it
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // Each window gets a new topic, named with the window, so the reader is not yet
            // subscribed to it.
            ItemTopicEntity other = (ItemTopicEntity) ((ResponseData<?>) AppTestSupport.call(new CreateTopicApi("algebra " + window))).getData();
            DetailActivity.startTopicDetail(other);
            DetailActivity shown = openDetailPage();
            TopicNotesDetailFragment head = (TopicNotesDetailFragment) shown.fragmentAdapter.fragments.get(0);
            assertEquals("订阅", shown.binding.subtitleText.getText().toString());
            SearchJobsTest.frame(shown);
            // Before any scroll the 订阅 text is not whole on the title bar, so the header must
            // collapse to bring it there.
            assertFalse(wholeOnTitleBar(shown.binding.subtitleText, shown));
            ProfileJobsTest.swipeUp(head.binding.pager);
            // A negative app bar top means the header has been scrolled up, and the 订阅 text then
            // lies whole inside the title bar.
            AppTestSupport.await(() -> head.binding.appBar.getTop() < 0 && wholeOnTitleBar(shown.binding.subtitleText, shown));
            Thread.sleep(1100);
            AppTestSupport.tap(shown.binding.subtitleText);
            // The subscription is checked in the server store by the reader's uid, and the 订阅 text
            // must disappear.
            AppTestSupport.await(() -> AppTestSupport.server.store.topics.get(other.id).subscribers.containsKey(me.userInfo.uid)
                    && shown.binding.subtitleText.getVisibility() == View.GONE);
        }
    }

    /** Whether the view is seen whole inside the detail screen's title bar. */
    static boolean wholeOnTitleBar(View view, DetailActivity page) {
        Rect bar = new Rect();
        Rect at = new Rect();
        page.binding.titleBar.getGlobalVisibleRect(bar);
        return view.getGlobalVisibleRect(at) && bar.contains(at) && at.height() == view.getHeight() && at.width() == view.getWidth();
    }

    @Test
    public void topicCommunityTabListsItsPostsNewestAndByLikes() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity owner = AppTestSupport.register("13900002002", "topicclubber");
        ItemCommunityDataEntity club = PublishJobsTest.community(owner.userInfo.uid, "debate");
        ItemTopicEntity topic = (ItemTopicEntity) ((ResponseData<?>) AppTestSupport.call(new CreateTopicApi("motions"))).getData();
        for (String title : new String[] {"first motion", "second motion"}) {
            // Two posts in the club, both on the topic, in this order, so the second one is the
            // newer.
            AppTestSupport.call(new CommunityPublishApi().setCommunityId(club.getId()).setTitle(title).setDesc("body").setTopic("[\"" + topic.id + "\"]"));
        }
        // Only the first post gets a like, found in the server store by its title, so ordering by
        // likes puts it first.
        AppTestSupport.call(new FeedLikeApi(AppTestSupport.server.store.feeds.values().stream().filter(f -> "first motion".equals(f.title)).findFirst().get().feedId));
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            DetailActivity.startTopicDetail(topic);
            DetailActivity page = openDetailPage();
            Thread.sleep(1100);
            AppTestSupport.tap(page.binding.tabLayout.getTitleView(1));
            TopicCommunityDetailFragment clubs = (TopicCommunityDetailFragment) page.fragmentAdapter.fragments.get(1);
            // The first inner tab lists newest first, so the second post heads it.
            assertEquals(Arrays.asList("second motion", "first motion"), titles(clubs, 0));
            Thread.sleep(1100);
            AppTestSupport.tap(clubs.binding.tabs.getTitleView(1));
            // The second inner tab orders by likes, so the liked first post heads it.
            assertEquals(Arrays.asList("first motion", "second motion"), titles(clubs, 1));
        }
    }

    /**
     * Waits until the tab's adapter holds a feed item, then returns the titles of all feed items
     * in adapter order, skipping other models.
     */
    static java.util.List<String> titles(TopicCommunityDetailFragment clubs, int tab) {
        BaseAdapter adapter = ((TopicCommunityDetailListPageFragment) clubs.pagerAdapter.fragments.get(tab)).presenter.getAdapter();
        AppTestSupport.await(() -> adapter.models.stream().anyMatch(m -> m instanceof BaseFeedItem));
        return adapter.models.stream().filter(m -> m instanceof BaseFeedItem).map(m -> ((BaseFeedItem<?, ?>) m).itemFeedData.title).collect(java.util.stream.Collectors.toList());
    }

    /** On both windows the page's second tab reads its word (not white on the white page) and a touch turns the pager to it. */
    static void secondTabReadsAndTurns(Runnable start, String word) throws Exception {
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            start.run();
            DetailActivity page = openDetailPage();
            TextView tab = page.binding.tabLayout.getTitleView(1);
            assertEquals(word, tab.getText().toString());
            // OR-ing in 0xFF000000 makes the alpha full, so white at any alpha counts as white.
            // For example, 0x80FFFFFF becomes 0xFFFFFFFF, which is Color.WHITE.
            assertTrue(Color.WHITE != (tab.getCurrentTextColor() | 0xFF000000));
            Thread.sleep(1100);
            AppTestSupport.tap(tab);
            // The tap on the second tab must turn the pager to index 1.
            assertEquals(1, page.binding.viewPager.getCurrentItem());
        }
    }

    @Test
    public void myLikesListShowsTheLikedNote() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900002301", "homeposter");
        String feedId = HomeJobsTest.publish("liked note");
        AppTestSupport.register("13900002302", "homeliker");
        AppTestSupport.call(new FeedLikeApi(feedId));
        DetailActivity.startLikeList();
        DetailActivity page = openDetailPage();
        ProfileLikeFragment likes = (ProfileLikeFragment) page.fragmentAdapter.fragments.get(0);
        // The like list's first fragment must show the liked note as a small feed cell once its
        // presenter has loaded.
        AppTestSupport.await(() -> likes.presenter != null && ((BaseProfileListPagePresenter<?>) likes.presenter).adapter.models.stream()
                .anyMatch(m -> m instanceof SmallFeedCell && feedId.equals(((SmallFeedCell) m).itemFeedData.feedId)));
    }

    /** The share sheet's entry with the given word. */
    static TextView sheetEntry(String word) {
        StudyShareCardBinding card = DataBindingUtil.getBinding(
                ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        for (ViewGroup row : Arrays.asList(card.leftLayout, card.rightLayout)) {
            for (int i = 0; i < row.getChildCount(); i++) {
                if (word.equals(((TextView) row.getChildAt(i)).getText().toString())) {
                    return (TextView) row.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no " + word + " in the share sheet");
    }

    @Test
    public void reportANoteWithAReasonAndText() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900002401", "homeoffender");
        String feedId = HomeJobsTest.publish("reported note");
        AppTestSupport.register("13900002402", "homereporter");
        FeedPhotoDetailActivity detail = null;
        // on both windows, opened as a note card opens it, with its author, whose avatar opens the author's profile
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // Starts the photo detail the way a note card does, with the author's info, and builds
            // the page from the intent it queued.
            FeedPhotoDetailActivity.launchWithUserInfo(feedId, HomeJobsTest.discovered("reported note").getUserInfo(), false, "", PagePosition.other);
            FeedPhotoDetailActivity page = Robolectric.buildActivity(FeedPhotoDetailActivity.class,
                    Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity()).setup().get();
            AppTestSupport.await(() -> page.presenter.getItemFeedData() != null);
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            // A tap on the binding's moreImage view starts UserMainPageActivity, checked by class
            // name.
            AppTestSupport.tap(page.binding.moreImage);
            Intent profile = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
            assertEquals(UserMainPageActivity.class.getName(), profile.getComponent().getClassName());
            // The page of the last window is the one used for the report below.
            detail = page;
        }
        Thread.sleep(1100);
        // the detail's more icon opens the share sheet, whose report entry asks for a reason
        AppTestSupport.tap(detail.binding.avatarImage);
        Thread.sleep(1100);
        AppTestSupport.tap(sheetEntry("举报"));
        // The reason picker is a fragment of the detail page, found by type rather than by tag.
        ReportReasonSelectDialog dialog = (ReportReasonSelectDialog) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReportReasonSelectDialog).findFirst().get();
        AppTestSupport.await(() -> dialog.presenter != null && !dialog.presenter.adapter.models.isEmpty());
        RecyclerView reasons = dialog.binding.recyclerView.getRecyclerView();
        AppTestSupport.await(() -> reasons.getChildCount() > 0);
        Thread.sleep(1100);
        // The first reason row starts ReportActivity, built from the started intent below.
        AppTestSupport.tap(reasons.getChildAt(0));

        Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
        report.binding.input.setText("copied from my notes");
        Thread.sleep(1100);
        // With text entered the counter view reads 提交 and acts as the submit button.
        assertEquals("提交", report.binding.counter.getText().toString());
        AppTestSupport.tap(report.binding.counter);
        // The newest report in the server store must carry the typed text, and the next line
        // checks it names the reported note.
        AppTestSupport.await(() -> !AppTestSupport.server.store.reports.isEmpty()
                && "copied from my notes".equals(AppTestSupport.server.store.reports.get(AppTestSupport.server.store.reports.size() - 1).get("desc")));
        assertEquals(feedId, AppTestSupport.server.store.reports.get(AppTestSupport.server.store.reports.size() - 1).get("beReportId"));
    }

    @Test
    public void deletingANoteClosesOnlyItsOwnPage() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900002501", "twonoter");
        // on both windows the author's share sheet deletes the note on top; the other note's page under it stays open
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // Each window publishes its own pair of notes, so deleting one does not touch the
            // other window's notes.
            String kept = HomeJobsTest.publish("kept note " + window), dropped = HomeJobsTest.publish("dropped note " + window);
            // the other detail screens, open on other notes, stay open too
            FeedPhotoDetailActivity.launchWithUserInfo(kept, null, false, null, PagePosition.other);
            FeedPhotoDetailActivity photo = PublishJobsTest.next(FeedPhotoDetailActivity.class).get();
            FeedVideoDetailActivity clip = openVideo(publishVideo("kept clip " + window));
            // Fully qualified names pick the other package's detail activities, which share their
            // simple names with the imported ones.
            com.pelrotia.zhiqiu.business.detail.mvp.activity.FeedVideoDetailActivity.startById(kept);
            com.pelrotia.zhiqiu.business.detail.mvp.activity.FeedVideoDetailActivity video =
                    PublishJobsTest.next(com.pelrotia.zhiqiu.business.detail.mvp.activity.FeedVideoDetailActivity.class).get();
            com.pelrotia.zhiqiu.business.detail.mvp.activity.FeedPhotoDetailActivity.start(kept, null);
            com.pelrotia.zhiqiu.business.detail.mvp.activity.FeedPhotoDetailActivity under =
                    PublishJobsTest.next(com.pelrotia.zhiqiu.business.detail.mvp.activity.FeedPhotoDetailActivity.class).get();
            // The page for the note to be deleted is started last, so it is on top of all the
            // others.
            com.pelrotia.zhiqiu.business.detail.mvp.activity.FeedPhotoDetailActivity.start(dropped, null);
            com.pelrotia.zhiqiu.business.detail.mvp.activity.FeedPhotoDetailActivity top =
                    PublishJobsTest.next(com.pelrotia.zhiqiu.business.detail.mvp.activity.FeedPhotoDetailActivity.class).get();
            AppTestSupport.await(() -> top.presenter.getItemFeedData() != null);
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            AppTestSupport.tap(top.binding.moreImage);
            Thread.sleep(1100);
            // The author's share sheet offers 删除; its tap must finish the top page and remove the
            // note on the server.
            AppTestSupport.tap(sheetEntry("删除"));
            AppTestSupport.await(top::isFinishing);
            assertFalse(AppTestSupport.server.store.feeds.containsKey(dropped));
            // Every other detail page, whether on the kept note or on the clip, must still be
            // open.
            assertFalse(under.isFinishing() || photo.isFinishing() || clip.isFinishing() || video.isFinishing());
        }
    }
}
