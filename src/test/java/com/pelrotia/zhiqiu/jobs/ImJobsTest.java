/*
 * Robolectric tests that drive the app's one-to-one chat, shared-plan and notifications screens
 * against the test server, then check both what the server's store recorded and where the drawn
 * rows sit on screen. Static helpers register users who follow each other, log one of them into
 * IM, open a chat and tap its toolbox entries. Other helpers poll the store's messages and plans,
 * or find a message's row in the chat adapter and force a layout so that row has a holder.
 * Incoming messages are built as ordered maps of wire fields and injected with `sendAs` as the
 * other user. Several tests switch resource qualifiers to repeat their checks on two window sizes,
 * and pause 1100 ms between taps because the app drops a tap that comes within a second of the
 * previous one.
 */
package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.photon.im.PhotonIMClient;
import com.galravan.photon.im.PhotonIMDatabase;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeNotificationPresenter;
import com.pelrotia.zhiqiu.business.home.ui.HomeNotificationFragment;
import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;
import com.pelrotia.zhiqiu.business.im.TogetherPlansActivity;
import com.pelrotia.zhiqiu.business.im.fragment.CollectionBoxFragment;
import com.pelrotia.zhiqiu.business.im.mvp.model.IMShareItemCommunityFeedModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.IMShareItemFeedModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.IMShareStudyRoomModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemAudioMessageModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemIMChatTipModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.IMShareUserCardModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemImageMessageModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemTextMessageModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemCustomClientMsgStyleModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemCustomCommunityDetailModel;
import com.pelrotia.zhiqiu.business.detail.entity.TopicDetailInfoEntity;
import com.pelrotia.zhiqiu.business.community.api.CommunityHotListApi;
import com.pelrotia.zhiqiu.business.community.api.CommunityPublishApi;
import com.pelrotia.zhiqiu.business.detail.entity.CommunityDetailListEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.business.share.entity.ShareCommunityData;
import com.pelrotia.zhiqiu.business.share.entity.ShareTopicData;
import com.pelrotia.zhiqiu.business.share.entity.ShareStudyRoomData;
import com.pelrotia.zhiqiu.business.study_room.entity.ItemStudyRoomEntity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodData;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.business.share.entity.ShareItemFeedData;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.api.FollowUserApi;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.preview.SelectImageAlbumActivity;

import org.junit.Test;
import app.databinding2.ListTitleBinding2;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.client.core.databinding.CommunityFeedItemBinding;
import app.databinding2.ArticleDetailBinding;
import app.databinding2.ArticleDetailBinding2;
import app.databinding2.ContentGridBindingBase;
import app.databinding2.CoverItemBinding;
import app.common.misc.SessionUtils;
import app.databinding2.DetailInfoBinding2;
import app.databinding2.MoodInfoBindingBase;
import app.databinding2.HtmlDetailBinding;
import app.databinding2.ProfileBinding;
import app.databinding2.SvgaDetailBinding;
import app.home.notify.item.IMSessionItem;
import app.im.chat.cell.ChatMessageCell;
import app.im.chat.cell.TogetherPlanItem;
import app.im.chat.session.ImManager;
import media.audio.EventDispatcher;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The notifications tab, one-to-one IM chat and shared plans with a friend. */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {

    /** Logs the signed-in account into IM the way the main shell does, with the server's IM token. */
    static void imLogin(String uid) {
        // Starts the IM client's automatic login, which runs asynchronously; the caller must have
        // saved the account to log in to the account cache first, as `friends` does.
        ImManager.INSTANCE.autoLogin();
        // Blocks until the client reports the expected uid. If auto-login picks up a different
        // cached account, this wait never succeeds, so the order of saves before it matters.
        AppTestSupport.await(() -> uid.equals(PhotonIMClient.getInstance().getUid()));
    }

    static boolean relayed(String from, String to, String text) {
        // The scan runs while holding the store's monitor. The same lock is taken by the other
        // message polls here, so a message appended meanwhile cannot disturb the iteration.
        synchronized (AppTestSupport.server.store) {
            for (Store.ImMessage m : AppTestSupport.server.store.messages) {
                // `text.equals(...)` is written with the expected value first. A picture or voice
                // message has no content field, so its null content simply fails to match and
                // nothing throws.
                if (m.from.equals(from) && m.to.equals(to) && text.equals(m.fields.get("content"))) {
                    return true;
                }
            }
            // No stored message matched the sender, the receiver and the exact text.
            return false;
        }
    }

    /** A paper-ball chat's follow request (custom message 1012) went from one user to the other. */
    static boolean relayedFollowRequest(String from, String to) {
        synchronized (AppTestSupport.server.store) {
            // Matches on the custom type code carried as the string "1012" in `arg1`, ignoring the
            // message's body. Any such message between the two users counts, however many there
            // are.
            return AppTestSupport.server.store.messages.stream().anyMatch(m -> m.from.equals(from) && m.to.equals(to)
                    && "1012".equals(m.fields.get("arg1")));
        }
    }

    /** Waits for the message to be listed, lays the chat list out at its row and gives that row's holder. */
    static RecyclerView.ViewHolder rowOnceShown(IMChatMsgActivity chat, String messageId) {
        // Polls the adapter models first. The layout below can only give a holder for a row that
        // already exists in the adapter.
        AppTestSupport.await(() -> shows(chat, messageId));
        // The recycler sits inside the chat's message-list binding; this is the same list that
        // `bySender` later finds by walking up the parents.
        RecyclerView list = chat.binding.messageList.recyclerView;
        // Recomputed after the wait, because messages arriving meanwhile can shift the row's
        // index.
        int position = position(chat, messageId);
        // Scrolling first makes the following layout place the target row on screen, even when the
        // chat already holds more rows than fit.
        list.scrollToPosition(position);
        // An exact 1080 by 1920 px measure gives the list a fixed size, independent of the window
        // qualifiers, so layout binds the visible rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Returns null if the row was not laid out. Callers cast the holder to the cell type they
        // expect, so a wrong cell type fails there with a ClassCastException.
        return list.findViewHolderForAdapterPosition(position);
    }

    static boolean shows(IMChatMsgActivity chat, String messageId) {
        // True once any chat cell in the adapter carries a message with this id.
        return position(chat, messageId) >= 0;
    }

    /** The chat list's row of the message, -1 while it is not listed. */
    static int position(IMChatMsgActivity chat, String messageId) {
        // The adapter's models are a raw list that mixes chat message cells with other row models.
        // Only `ChatMessageCell` entries are compared.
        List<?> models = chat.presenter.getAdapter().models;
        for (int i = 0; i < models.size(); i++) {
            // A cell whose item message is null is skipped instead of dereferenced. The first cell
            // with the id wins, so a repeated id resolves to its earliest row.
            if (models.get(i) instanceof ChatMessageCell && ((ChatMessageCell<?, ?>) models.get(i)).getItemMessage() != null
                    && messageId.equals(((ChatMessageCell<?, ?>) models.get(i)).getItemMessage().id)) {
                return i;
            }
        }
        // No row yet. `shows` turns this into false, and `rowOnceShown` waits until it is not -1.
        return -1;
    }

    /** A shared card sits by its sender's avatar (the friend's at the list's left, one's own at its right), the other avatar hidden, its text inside it. */
    static void bySender(boolean friends, View leftAvatar, View rightAvatar, View card, View text) {
        // For the friend's messages the left avatar must be visible; for one's own messages, the
        // right one.
        View avatar = friends ? leftAvatar : rightAvatar;
        // The avatar on the other side must be GONE, not just INVISIBLE, so it takes no space in
        // the row.
        assertEquals(View.GONE, (friends ? rightAvatar : leftAvatar).getVisibility());
        // Walks up from the card to the enclosing RecyclerView, whose window position and width
        // are the reference for both sides. A card outside any RecyclerView would end the walk
        // with a cast or null failure.
        View list = (View) card.getParent();
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        // Thresholds below are in dp and converted with the list's own density. At density 2.0,
        // for example, 24 dp is 48 px.
        float dp = list.getResources().getDisplayMetrics().density;
        // Each array receives an x, y window position from `getLocationInWindow`; only index 0,
        // the x coordinate, is compared.
        int[] listAt = new int[2], at = new int[2], frame = new int[2], words = new int[2];
        list.getLocationInWindow(listAt);
        avatar.getLocationInWindow(at);
        card.getLocationInWindow(frame);
        text.getLocationInWindow(words);
        // The avatar must be shown with a non-zero width, and the text must be shown with a
        // non-zero height, before the positions mean anything.
        assertTrue(avatar.isShown() && avatar.getWidth() > 0 && text.isShown() && text.getHeight() > 0);
        // The text's left and right edges must lie within the card's horizontal span.
        assertTrue(words[0] >= frame[0] && words[0] + text.getWidth() <= frame[0] + card.getWidth());
        if (friends) {
            // On the friend's side the avatar starts less than 24 dp from the list's left edge.
            assertTrue(at[0] - listAt[0] < 24 * dp);
            // The card starts at or after the avatar's right edge, with less than 24 dp between
            // them. With avatar x 20, width 80 and dp 2, the card's left edge must fall in [100,
            // 148).
            assertTrue(frame[0] >= at[0] + avatar.getWidth() && frame[0] < at[0] + avatar.getWidth() + 24 * dp);
        } else {
            // On one's own side the avatar's right edge is less than 24 dp from the list's right
            // edge.
            assertTrue(listAt[0] + list.getWidth() - at[0] - avatar.getWidth() < 24 * dp);
            // Mirror image of the friend's case: the card's right edge is at or before the
            // avatar's left edge, and less than 24 dp short of it.
            assertTrue(frame[0] + card.getWidth() <= at[0] && frame[0] + card.getWidth() > at[0] - 24 * dp);
        }
    }

    /** Two users who follow each other (friends: the chat's toolbox offers them all its entries). */
    static String[] friends(String friendMobile, String friendName, String myMobile, String myName) {
        // Registers the friend first and then the own account, so `me` is the account registered
        // last.
        CommonUserInfoEntity friend = AppTestSupport.register(friendMobile, friendName);
        CommonUserInfoEntity me = AppTestSupport.register(myMobile, myName);
        // Each follow is issued right after the registration or account save that precedes it. The
        // second follow runs after the friend's info has been written to the account cache.
        AppTestSupport.call(new FollowUserApi(friend.userInfo.getUid()));
        SessionUtils.getConfig().getAccountCache().saveUserInfo(friend);
        AppTestSupport.call(new FollowUserApi(me.userInfo.getUid()));
        // The own account is saved last, so it is the cached account when `imLogin` runs and
        // checks for this uid.
        SessionUtils.getConfig().getAccountCache().saveUserInfo(me);
        imLogin(me.userInfo.getUid());
        // Index 0 is the friend and index 1 is the signed-in user; every caller here relies on
        // that order.
        return new String[]{friend.userInfo.getUid(), me.userInfo.getUid()};
    }

    /** The chat with the user, once its input bar is bound. */
    static IMChatMsgActivity openChat(String uid) {
        // The chat's peer is passed through the intent extra "key_target_user_id".
        Intent intent = new Intent(AppTestSupport.app(), IMChatMsgActivity.class).putExtra("key_target_user_id", uid);
        // `setup()` takes the activity through create, start and resume, but its input bar is
        // bound afterwards.
        IMChatMsgActivity chat = Robolectric.buildActivity(IMChatMsgActivity.class, intent).setup().get();
        // `bottomBar` stays null until bound. Every caller here reads `bottomBar` right after this
        // returns.
        AppTestSupport.await(() -> chat.bottomBar != null);
        return chat;
    }

    /** The "+" beside the input opens the toolbox; the entry with the label is tapped there. */
    static void tapTool(IMChatMsgActivity chat, String label) throws InterruptedException {
        // The extra button beside the input opens the toolbox grid, which is read right after.
        AppTestSupport.tap(chat.bottomBar.keyboard.extraButton);
        ViewGroup box = chat.bottomBar.keyboard.getToolBoxLayout();
        View cell = null;
        // Each toolbox child is a group whose last child is the label's TextView. The last entry
        // whose label matches wins, and `cell` stays null if none does.
        for (int i = 0; i < box.getChildCount(); i++) {
            ViewGroup c = (ViewGroup) box.getChildAt(i);
            if (label.contentEquals(((TextView) c.getChildAt(c.getChildCount() - 1)).getText())) {
                cell = c;
            }
        }
        Thread.sleep(1100); // the app drops a tap within a second of the previous one
        // Taps the matched entry cell itself, not its label view.
        AppTestSupport.tap(cell);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void oneToOneChatSendsTextAndShowsTheFriendsReply() throws Exception {
        // Every test here accepts the app's agreement before doing anything else.
        AppTestSupport.agree();
        // Friends, so the chat's toolbox later offers the album entry the test uses.
        String[] uids = friends("13700000461", "pen46", "13700000460", "me46");
        String friend = uids[0];
        String me = uids[1];
        IMChatMsgActivity chat = openChat(friend);
        // The text goes straight into the input field; only the send button is tapped.
        chat.bottomBar.keyboard.getEditInputMessage().setText("你好");
        AppTestSupport.tap(chat.bottomBar.keyboard.sendButton);
        // Waits until the server has relayed the exact text from me to the friend.
        AppTestSupport.await(() -> relayed(me, friend, "你好"));
        // Captures the `extra` field the app attaches to its outgoing message. When several
        // messages went from me to the friend, the last one's value is kept.
        String extra = null;
        for (Store.ImMessage m : AppTestSupport.server.store.messages) {
            if (m.from.equals(me) && m.to.equals(friend)) {
                extra = m.fields.get("extra");
            }
        }

        // The reply's wire fields in insertion order. In this test, `messageType` 2 carries
        // `content` text, 3 carries an image url and ratio, 4 carries a voice url and length, and
        // 1 carries a custom card coded by `arg1`.
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("id", "reply-46");
        reply.put("to", me);
        reply.put("chatType", "1");
        reply.put("messageType", "2");
        reply.put("content", "收到");
        reply.put("extra", extra); // the friend's app marks its messages the same way
        DiscordJobsTest.sendAs(friend, reply);
        AppTestSupport.await(() -> shows(chat, "reply-46"));
        // the friend's reply is drawn at the list's left, my text at its right
        HtmlDetailBinding replyText = ((ItemTextMessageModel.TextMessageViewHolder) rowOnceShown(chat, "reply-46")).binding;
        RecyclerView list = chat.binding.messageList.recyclerView;
        int sent = 0;
        while (!(chat.presenter.getAdapter().models.get(sent) instanceof ItemTextMessageModel)
                || ((ItemTextMessageModel) chat.presenter.getAdapter().models.get(sent)).isReceive) {
            sent++;
        }
        // Relies on the layout just done by `rowOnceShown`, which also placed the rows near the
        // reply.
        HtmlDetailBinding sentText = ((ItemTextMessageModel.TextMessageViewHolder) list.findViewHolderForAdapterPosition(sent)).binding;
        int[] at = new int[2];
        int[] listAt = new int[2];
        list.getLocationInWindow(listAt);
        float dp = list.getResources().getDisplayMetrics().density;
        replyText.firstText.getLocationInWindow(at);
        // The reply's text starts within 72 dp of the list's left edge.
        assertTrue(at[0] - listAt[0] < 72 * dp);
        sentText.firstText.getLocationInWindow(at);
        // The sent text ends within 72 dp of the list's right edge.
        assertTrue(listAt[0] + list.getWidth() - at[0] - sentText.firstText.getWidth() < 72 * dp);
        // A two-character text keeps its bubble narrower than half the list, so the text view
        // wraps its content instead of spanning the row.
        assertTrue(sentText.firstText.getWidth() < list.getWidth() / 2);

        // a picture from the friend is laid out in its own cell, with the notice row of the chat cells
        Map<String, String> photo = new LinkedHashMap<>(reply);
        photo.put("id", "photo-46");
        photo.put("messageType", "3");
        photo.remove("content");
        photo.put("url", "chat/desk.jpg");
        // A width-to-height ratio given as a string, like every other wire field.
        photo.put("whRatio", "1.5");
        DiscordJobsTest.sendAs(friend, photo);
        RecyclerView.ViewHolder row = rowOnceShown(chat, "photo-46");
        ProfileBinding cell = ((ItemImageMessageModel.ImageMessageViewHolder) row).binding;
        // The received image's cell hides its footer row and shows the cover.
        assertEquals(View.GONE, cell.llFooter.getVisibility());
        assertEquals(View.VISIBLE, cell.cover.getVisibility());

        // a note shared by the friend through the share sheet's "to a friend" payload shows as a note card
        ItemCommonFeedEntity note = new ItemCommonFeedEntity();
        note.feedId = "feed-46";
        note.desc = "今天的书桌";
        // A single 1200 by 900 jpg image; the list is mutable because it is built from
        // `singletonList`.
        note.images = new ArrayList<>(Collections.singletonList(new ItemCommonFeedEntity.ItemMedia("feed/desk.jpg", 1200, 900, 0, "jpg", null)));
        note.userInfo = new SimpleUserInfo();
        note.userInfo.uid = friend;
        note.userInfo.nickName = "pen46";
        // The share wrapper is given the chat as its context and is reused later for the community
        // post and the mood card.
        ShareItemFeedData share = new ShareItemFeedData(chat);
        share.setItemFeedData(note);
        // The pair's first value becomes the message's `arg1` type code, and its second the `data`
        // payload.
        Pair<Integer, String> payload = ShareDataType.FEED.getShareToFriendIMData(share);
        Map<String, String> card = new LinkedHashMap<>(reply);
        card.put("id", "note-46");
        // Custom message type 1, its card chosen by `arg1`.
        card.put("messageType", "1");
        card.remove("content");
        card.put("arg1", String.valueOf(payload.first));
        card.put("data", payload.second);
        DiscordJobsTest.sendAs(friend, card);
        row = rowOnceShown(chat, "note-46");
        MoodInfoBindingBase noteCell = ((IMShareItemFeedModel.FeedViewHolder) row).binding;
        assertEquals("今天的书桌", noteCell.descriptionText.getText().toString());
        assertEquals("pen46", noteCell.nicknameText.getText().toString());
        // For a note that is not a mood feed, the mood card inside the cell stays hidden.
        assertEquals(View.GONE, noteCell.moodCard.getRoot().getVisibility());
        // The send-failure marker is hidden on a received card.
        assertEquals(View.GONE, noteCell.sendFailView.getVisibility());
        // Kept because `payload` is reassigned below and the note's payload is resent later as one
        // of my own cards.
        Pair<Integer, String> notePayload = payload;

        // the same note posted in a community goes out as a community card, with the community block the backend gives the post
        ItemCommunityDataEntity club = PublishJobsTest.community(me, "书桌社");
        AppTestSupport.call(new CommunityPublishApi().setCommunityId(club.getId()).setTitle("书桌一角").setDesc("社区里的书桌"));
        // Reads page 0 of the hot list and takes the first entry's community block. This relies on
        // the new post being the first entry.
        note.communityInfo = ((CommunityDetailListEntity) ((ResponseData<?>) AppTestSupport.call(new CommunityHotListApi(0))).getData()).list.get(0).communityInfo;
        // Turns on the thumbnail flag on the community block the payload is built from.
        note.communityInfo.showThumbnail = true;
        // The same share object, now with a community block, yields a payload that renders as a
        // community card rather than a note card.
        payload = ShareDataType.FEED.getShareToFriendIMData(share);
        card.put("id", "post-46");
        card.put("arg1", String.valueOf(payload.first));
        card.put("data", payload.second);
        DiscordJobsTest.sendAs(friend, card);
        row = rowOnceShown(chat, "post-46");
        CommunityFeedItemBinding postCell = ((IMShareItemCommunityFeedModel.CommunityFeedViewHolder) row).binding;
        assertEquals("书桌社", postCell.communityNameText.getText().toString());
        assertEquals("社区里的书桌", postCell.descriptionText.getText().toString());
        // The post's image grid is visible in the community card.
        assertEquals(View.VISIBLE, postCell.imageGrid.getVisibility());
        Pair<Integer, String> postPayload = payload;
        // A fresh chat opened under the smaller qualifiers must render the same card text, before
        // the larger window is restored for the later checks.
        RuntimeEnvironment.setQualifiers("w320dp-h470dp"); // the same card on the default window
        assertEquals("社区里的书桌", ((IMShareItemCommunityFeedModel.CommunityFeedViewHolder) rowOnceShown(openChat(friend), "post-46")).binding.descriptionText.getText().toString());
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");

        // a voice message from the friend shows its duration in the voice cell
        Map<String, String> voice = new LinkedHashMap<>(reply);
        voice.put("id", "voice-46");
        voice.put("messageType", "4");
        voice.remove("content");
        voice.put("url", "chat/hello.aac");
        // Seven seconds, written as a string like the other wire fields.
        voice.put("audioTime", "7");
        DiscordJobsTest.sendAs(friend, voice);
        row = rowOnceShown(chat, "voice-46");
        SvgaDetailBinding voiceCell = ((ItemAudioMessageModel.AudioMessageViewHolder) row).binding;
        // The expected text comes from the app's duration string resource formatted with 7, so the
        // check holds under any locale.
        assertEquals(AppTestSupport.app().getString(R.string.audio_duration_sec, 7), voiceCell.secondValue.getText().toString());

        // a shared profile card shows the shared user's name
        card.put("id", "profile-46");
        // Type code 1001 selects the profile card. Its JSON `data` gives the title, the subtitle
        // and the avatar path.
        card.put("arg1", "1001");
        card.put("data", "{\"title\":\"pen46\",\"subTitle\":\"爱学习\",\"avatar\":\"avatar/pen46.jpg\"}");
        DiscordJobsTest.sendAs(friend, card);
        row = rowOnceShown(chat, "profile-46");
        DetailInfoBinding2 profileCell = ((IMShareUserCardModel.IMShareUserCardViewHolder) row).binding;
        assertEquals("pen46", profileCell.thirdValue.getText().toString());
        assertEquals("爱学习", profileCell.thirdLabel.getText().toString());
        // on the friend's side, just after the friend's avatar
        bySender(true, profileCell.firstIcon, profileCell.secondIcon, profileCell.mainFrame, profileCell.thirdValue);

        // a topic shared through the share sheet shows as a picture-grid card, a community as a community card
        ItemTopicEntity topic = new ItemTopicEntity();
        topic.id = "t46";
        topic.name = "书桌改造";
        TopicDetailInfoEntity topicInfo = new TopicDetailInfoEntity();
        topicInfo.topic = topic;
        topicInfo.desc = "晒晒你的书桌";
        ShareTopicData topicShare = new ShareTopicData(chat);
        topicShare.setTopicDetailInfo(topicInfo);
        // Two image ids for the topic's latest notes.
        topicShare.setNewlyFeedInfoGuidList(new ArrayList<>(Arrays.asList("feed/desk1.jpg", "feed/desk2.jpg")));
        // Builds the topic's IM share data before the payload is read, the same order used for the
        // community and study-room shares below.
        topicShare.createShareUserDataForIM();
        payload = ShareDataType.TOPIC.getShareToFriendIMData(topicShare);
        // Collects payloads by kind so they can be resent later as my own cards. Insertion order
        // is topic, community, room, mood, then note and post.
        Map<String, Pair<Integer, String>> shared = new LinkedHashMap<>();
        shared.put("topic", payload);
        card.put("id", "topic-46");
        card.put("arg1", String.valueOf(payload.first));
        card.put("data", payload.second);
        DiscordJobsTest.sendAs(friend, card);
        row = rowOnceShown(chat, "topic-46");
        ContentGridBindingBase topicCell = ((ItemCustomClientMsgStyleModel.ClientStyleViewHolder) row).binding;
        assertEquals("#书桌改造", topicCell.r.getText().toString());
        assertEquals("晒晒你的书桌", topicCell.q.getText().toString());
        assertEquals(6, topicCell.a.getChildCount());
        assertEquals(View.GONE, topicCell.i.getVisibility());
        // The community's id and name. `desc` and `introduction` are checked in separate label
        // views of the card.
        ItemCommunityDataEntity community = new ItemCommunityDataEntity("c46b", "自习社");
        community.desc = "每天一起学";
        community.introduction = "晚上九点开课";
        ShareCommunityData communityShare = new ShareCommunityData(chat);
        communityShare.setItemCommunityData(community);
        communityShare.createShareCommunityDataForIM();
        payload = ShareDataType.COMMUNITY.getShareToFriendIMData(communityShare);
        shared.put("community", payload);
        card.put("id", "community-46");
        card.put("arg1", String.valueOf(payload.first));
        card.put("data", payload.second);
        DiscordJobsTest.sendAs(friend, card);
        row = rowOnceShown(chat, "community-46");
        ArticleDetailBinding2 communityCell = ((ItemCustomCommunityDetailModel.CommunityDetailViewHolder) row).binding;
        assertEquals("自习社", communityCell.titleText.getText().toString());
        assertEquals("每天一起学", communityCell.labelThree.getText().toString());
        assertEquals("晚上九点开课", communityCell.labelTwo.getText().toString());
        // a study room shared from its page and a mood card (氛围卡片) shared as a note come as their own cards
        ItemStudyRoomEntity room = new ItemStudyRoomEntity();
        room.title = "晚自习";
        room.desc = "还差1人";
        // The room's user list holds the friend's user info.
        room.users = new ArrayList<>(Collections.singletonList(note.userInfo));
        ShareStudyRoomData roomShare = new ShareStudyRoomData(chat);
        roomShare.setItemStudyRoom(room);
        roomShare.createShareStudyRoomDataForIM();
        shared.put("room", ShareDataType.STUDY_ROOM.getShareToFriendIMData(roomShare));
        ItemCommonFeedEntity mood = new ItemCommonFeedEntity();
        mood.feedId = "mood-feed-46";
        // The flag value 1 marks this feed as a mood feed, which the cell renders through its mood
        // card.
        mood.isMoodFeed = 1;
        mood.moodInfo = new ItemMoodData();
        mood.moodInfo.moodText = "阳光正好";
        mood.images = new ArrayList<>();
        mood.userInfo = note.userInfo;
        // The share object built for the note is reused, now carrying the mood feed.
        share.setItemFeedData(mood);
        shared.put("mood", ShareDataType.FEED.getShareToFriendIMData(share));
        // The room and mood cards are only sent here. Their rows are checked later, alongside my
        // own copies.
        for (String kind : new String[]{"room", "mood"}) {
            card.put("id", kind + "-46");
            card.put("arg1", String.valueOf(shared.get(kind).first));
            card.put("data", shared.get(kind).second);
            DiscordJobsTest.sendAs(friend, card);
        }

        // the toolbox's album entry: a picture picked in the album goes to the friend
        Robolectric.setupContentProvider(PublishJobsTest.MediaStoreProvider.class, "media");
        // One 300 by 400 photo, which becomes the album grid's first child.
        PublishJobsTest.albumPhoto("IMG_4601.jpg", 300, 400);
        // Storage permissions are granted before the album is opened.
        org.robolectric.Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        Thread.sleep(1100);
        tapTool(chat, "照片");
        // The album opened by the "照片" entry is the next started activity.
        SelectImageAlbumActivity album = PublishJobsTest.next(SelectImageAlbumActivity.class).get();
        // Waits until the album fragment, its presenter and at least one item exist; the grid may
        // still have no child views yet.
        AppTestSupport.await(() -> album.albumFragment != null && album.albumFragment.presenter != null
                && album.albumFragment.presenter.getAdapter().getItemCount() > 0);
        RecyclerView grid = album.albumFragment.getRecyclerView();
        AppTestSupport.await(() -> grid.getChildCount() > 0);
        // Tapping the first cell's cover selects the photo, and `shareCount` then confirms the
        // choice.
        PublishJobsTest.tap(((CoverItemBinding) DataBindingUtil.getBinding(grid.getChildAt(0))).cover);
        PublishJobsTest.tap(album.albumFragment.binding.shareCount);
        // Confirming finishes the album and hands the picture back to the chat.
        assertTrue(album.isFinishing());
        // The picture counts as sent once the server holds an image message from me to the friend
        // with a url set.
        AppTestSupport.await(() -> {
            synchronized (AppTestSupport.server.store) {
                return AppTestSupport.server.store.messages.stream().anyMatch(m -> m.from.equals(me) && m.to.equals(friend)
                        && "3".equals(m.fields.get("messageType")) && m.fields.get("url") != null);
            }
        });

        // my own profile card, sent from my other phone, sits on my side, just before my avatar
        card.put("id", "profile-46-mine");
        // Now addressed to the friend and sent as me, standing in for a message from my other
        // phone.
        card.put("to", friend);
        card.put("arg1", "1001");
        card.put("data", "{\"title\":\"me46\",\"avatar\":\"avatar/me46.jpg\"}");
        DiscordJobsTest.sendAs(me, card);
        // Waits until the local database holds the message in the session with the friend, keyed
        // by chat type 1, the peer and the id.
        AppTestSupport.await(() -> PhotonIMDatabase.getInstance().findMessage(1, friend, "profile-46-mine") != null);
        // A new chat is opened so its list is loaded with this message included.
        DetailInfoBinding2 mine = ((IMShareUserCardModel.IMShareUserCardViewHolder) rowOnceShown(openChat(friend), "profile-46-mine")).binding;
        // My own card, so it must sit just before my avatar on the right.
        bySender(false, mine.firstIcon, mine.secondIcon, mine.mainFrame, mine.thirdValue);

        // my own note, post, topic, community, study room and mood cards, shared from my other phone, sit on my side; the friend's on the friend's, on both windows
        shared.put("note", notePayload);
        shared.put("post", postPayload);
        for (Map.Entry<String, Pair<Integer, String>> own : shared.entrySet()) {
            // The "-mine" suffix tells each copy apart from the friend's card of the same kind.
            card.put("id", own.getKey() + "-46-mine");
            card.put("arg1", String.valueOf(own.getValue().first));
            card.put("data", own.getValue().second);
            DiscordJobsTest.sendAs(me, card);
        }
        // Waits for the post, the last card sent, before reopening the chat.
        AppTestSupport.await(() -> PhotonIMDatabase.getInstance().findMessage(1, friend, "post-46-mine") != null);
        // Each window size gets its own new chat, so every row is laid out again under the current
        // qualifiers.
        for (String window : new String[]{"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            IMChatMsgActivity again = openChat(friend);
            for (String id : new String[]{"note-46", "note-46-mine"}) {
                MoodInfoBindingBase c = ((IMShareItemFeedModel.FeedViewHolder) rowOnceShown(again, id)).binding;
                assertEquals("今天的书桌", c.descriptionText.getText().toString());
                // In the note cell, `userInfoContainer` holds the left avatar and
                // `avatarContainer` the right one, and the card is its bubble. Ids ending in
                // "mine" must sit on my side.
                bySender(!id.endsWith("mine"), c.userInfoContainer, c.avatarContainer, c.bubbleLayout, c.descriptionText);
            }
            for (String id : new String[]{"post-46", "post-46-mine"}) {
                CommunityFeedItemBinding c = ((IMShareItemCommunityFeedModel.CommunityFeedViewHolder) rowOnceShown(again, id)).binding;
                assertEquals("社区里的书桌", c.descriptionText.getText().toString());
                bySender(!id.endsWith("mine"), c.userInfoContainer, c.avatarContainer, c.bubbleLayout, c.descriptionText);
            }
            for (String side : new String[]{"-46", "-46-mine"}) {
                ContentGridBindingBase t = ((ItemCustomClientMsgStyleModel.ClientStyleViewHolder) rowOnceShown(again, "topic" + side)).binding;
                assertEquals("晒晒你的书桌", t.q.getText().toString());
                bySender(side.equals("-46"), t.b, t.c, t.g, t.q);
                ArticleDetailBinding2 m = ((ItemCustomCommunityDetailModel.CommunityDetailViewHolder) rowOnceShown(again, "community" + side)).binding;
                assertEquals("晚上九点开课", m.labelTwo.getText().toString());
                // For the community card, `imageTwo` is passed as the left avatar and `imageThree`
                // as the right one.
                bySender(side.equals("-46"), m.imageTwo, m.imageThree, m.firstContainer, m.labelTwo);
                ArticleDetailBinding r = ((IMShareStudyRoomModel.StudyRoomViewHolder) rowOnceShown(again, "room" + side)).binding;
                assertEquals("晚自习", r.summaryText.getText().toString());
                // For the study-room card, `coverImage` is passed as the left avatar and
                // `avatarImage` as the right one.
                bySender(side.equals("-46"), r.coverImage, r.avatarImage, r.infoLayout, r.summaryText);
                MoodInfoBindingBase d = ((IMShareItemFeedModel.FeedViewHolder) rowOnceShown(again, "mood" + side)).binding;
                // The mood card's text is read from its subtitle, which is also the view whose
                // position is checked.
                assertEquals("阳光正好", d.moodCard.subtitleText.getText().toString());
                bySender(side.equals("-46"), d.userInfoContainer, d.avatarContainer, d.bubbleLayout, d.moodCard.subtitleText);
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachStudyRoomTipInAChatKeepsItsOwnText() throws Exception {
        AppTestSupport.agree();
        String[] uids = friends("13700000481", "pen48", "13700000480", "me48");
        // Fields shared by both tips; the id and data are set for each room in the loop below.
        Map<String, String> tip = new LinkedHashMap<>();
        tip.put("to", uids[1]);
        tip.put("chatType", "1");
        tip.put("messageType", "1");
        // Type code 1011 makes these custom messages render as tip rows.
        tip.put("arg1", "1011");
        tip.put("extra", "{\"singleChat\":\"singleChat\"}"); // the friend's app marks the chat's messages
        for (String room : new String[]{"早读", "晚自习"}) {
            tip.put("id", "tip-48-" + room);
            // Each tip's text is built from its room name, so the two rows must differ.
            tip.put("data", "{\"content\":\"" + room + "房间开始了\"}");
            DiscordJobsTest.sendAs(uids[0], tip);
        }
        // Waits for the second tip; the chat is opened only after both are stored.
        AppTestSupport.await(() -> PhotonIMDatabase.getInstance().findMessage(1, uids[0], "tip-48-晚自习") != null);
        // the chat opened later lists both tips, each with its own room, the earlier one too
        IMChatMsgActivity chat = openChat(uids[0]);
        List<String> shown = new ArrayList<>();
        // Each poll lays the list out again and re-collects the tip rows from scratch, so a row
        // read before its text was bound is not counted twice.
        AppTestSupport.await(() -> {
            RecyclerView list = chat.binding.messageList.recyclerView;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            shown.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only rows whose holder is a tip holder and whose text ends with the room-start
                // suffix are collected.
                if (list.getChildViewHolder(list.getChildAt(i)) instanceof ItemIMChatTipModel.TipViewHolder
                        && ((ItemIMChatTipModel.TipViewHolder) list.getChildViewHolder(list.getChildAt(i))).binding.textView.getText().toString().endsWith("房间开始了")) {
                    shown.add(((ItemIMChatTipModel.TipViewHolder) list.getChildViewHolder(list.getChildAt(i))).binding.textView.getText().toString());
                }
            }
            // Stops as soon as exactly two such tips are visible.
            return shown.size() == 2;
        });
        // Both texts, in send order and distinct. Two rows showing the same room's text would fail
        // here.
        assertEquals(Arrays.asList("早读房间开始了", "晚自习房间开始了"), shown);
    }

    @Test
    public void aClosedChatLeavesNoVoiceCellListeningToThePlayer() throws Exception {
        AppTestSupport.agree();
        String[] uids = friends("13700000591", "pal59", "13700000590", "me59");
        // Baseline number of player listeners before the chat exists.
        int listening = EventDispatcher.getInstance().listeners.size();
        // The controller is kept so the test can drive the activity's lifecycle to destruction.
        ActivityController<IMChatMsgActivity> controller = Robolectric.buildActivity(IMChatMsgActivity.class,
                new Intent(AppTestSupport.app(), IMChatMsgActivity.class).putExtra("key_target_user_id", uids[0])).setup();
        IMChatMsgActivity chat = controller.get();
        AppTestSupport.await(() -> chat.bottomBar != null);
        Map<String, String> voice = new LinkedHashMap<>();
        voice.put("id", "voice-59");
        voice.put("to", uids[1]);
        voice.put("chatType", "1");
        voice.put("messageType", "4");
        voice.put("url", "chat/hi.aac");
        voice.put("audioTime", "3");
        voice.put("extra", "{\"singleChat\":\"singleChat\"}");
        DiscordJobsTest.sendAs(uids[0], voice);
        AppTestSupport.await(() -> shows(chat, "voice-59"));
        // Once the voice message is listed, exactly one more listener is registered with the
        // dispatcher.
        assertEquals(listening + 1, EventDispatcher.getInstance().listeners.size());
        // Takes the activity through pause, stop and destroy in order.
        controller.pause().stop().destroy();
        // After destruction, the count is back at its baseline.
        assertEquals(listening, EventDispatcher.getInstance().listeners.size());
    }

    @Test
    public void heldTalkButtonSendsAVoiceMessageToTheFriend() throws Exception {
        AppTestSupport.agree();
        // Recording and storage permissions are granted before the voice input is used.
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        String[] windows = {"w320dp-h470dp", "w360dp-h640dp"};
        for (int w = 0; w < windows.length; w++) {
            RuntimeEnvironment.setQualifiers(windows[w]);
            // Fresh accounts for each window: the number suffix is 2 and 3 for the first window,
            // and 4 and 5 for the second.
            String[] uids = friends("1370000046" + (2 * w + 2), "pal46" + w, "1370000046" + (2 * w + 3), "me46" + w);
            IMChatMsgActivity chat = openChat(uids[0]);
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            // Switches the input bar to voice, which shows the talk button.
            AppTestSupport.tap(chat.bottomBar.keyboard.imageAudioButton);
            // the talk button held two seconds (the recorder's timer ticks on the wall clock), then let go
            View talk = chat.bottomBar.keyboard.textAudioButton;
            // Runs pending work so the talk button is laid out before its position is read.
            AppTestSupport.idle();
            int[] at = new int[2];
            talk.getLocationInWindow(at);
            // The touch lands in the centre of the talk button, in window coordinates.
            float x = at[0] + talk.getWidth() / 2f;
            float y = at[1] + talk.getHeight() / 2f;
            long t = android.os.SystemClock.uptimeMillis();
            // A press sent through the root view, so it reaches the button by ordinary touch
            // dispatch.
            talk.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            Thread.sleep(2500);
            AppTestSupport.idle();
            // While the button is held, the recording container is visible.
            assertEquals(View.VISIBLE, chat.binding.contentContainer.getVisibility());
            // The release carries an event time 2500 ms after the press, matching the real sleep.
            talk.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 2500, android.view.MotionEvent.ACTION_UP, x, y, 0));
            // The 2.5 s hold is expected to arrive as a voice message with `audioTime` "2" and a
            // url set.
            AppTestSupport.await(() -> {
                synchronized (AppTestSupport.server.store) {
                    return AppTestSupport.server.store.messages.stream().anyMatch(m -> m.from.equals(uids[1]) && m.to.equals(uids[0])
                            && "4".equals(m.fields.get("messageType")) && "2".equals(m.fields.get("audioTime"))
                            && m.fields.get("url") != null);
                }
            });
            // Letting go hides the recording container again.
            assertEquals(View.GONE, chat.binding.contentContainer.getVisibility());
        }
    }

    @Test
    public void sharedPlanNeedsADayAndThenShowsInTheCollectionBox() throws Exception {
        AppTestSupport.agree();
        // Only the friend's uid is needed here.
        String friend = friends("13700000471", "plan47", "13700000470", "me47")[0];
        for (String window : new String[]{"w320dp-h470dp", "w360dp-h640dp"}) {
            // Each window size runs the whole flow: add, complete and delete.
            org.robolectric.RuntimeEnvironment.setQualifiers(window);
            // the toolbox's shared plans entry in the chat with the friend
            IMChatMsgActivity chat = openChat(friend);
            // Opens the shared-plans screen through the chat's toolbox.
            tapTool(chat, "共同计划");
            TogetherPlansActivity plans = PublishJobsTest.next(TogetherPlansActivity.class).get();
            // the add button is read by its word, drawn over it
            View add = WalletJobsTest.withText(plans.getWindow().getDecorView(), "添加");
            assertTrue(add.isShown());
            int[] at = new int[2], cover = new int[2];
            add.getLocationInWindow(at);
            plans.binding.cover.getLocationInWindow(cover);
            // Both x and y window positions must match.
            assertTrue(java.util.Arrays.equals(at, cover));
            Thread.sleep(1100);
            AppTestSupport.tap(add);
            // the empty input and the day button say what they take
            assertEquals("输入计划", String.valueOf(plans.binding.actionBar.commentEditText.getHint()));
            assertEquals("日期", String.valueOf(plans.binding.actionBar.commentSendText.getHint()));
            plans.binding.actionBar.commentEditText.setText("背单词");
            // Submitting with a name but no day shows the empty-date toast and sends nothing.
            AppTestSupport.tap(plans.binding.actionBar.commentCountText);
            assertEquals("日期不能为空", ShadowToast.getTextOfLatestToast());
            // Confirms that nothing reached the server.
            assertFalse(hasPlan(friend, "背单词"));

            // The calendar button opens the calendar dialog with its whole-day switch row.
            Thread.sleep(1100);
            AppTestSupport.tap(plans.binding.actionBar.commentSendText);
            // Gives the main looper 200 ms so the dialog is shown before it is read.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            android.app.Dialog calendar = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The calendar page's binding, found from the dialog's calendar view.
            app.databinding2.CalendarPageBinding page = androidx.databinding.DataBindingUtil.findBinding(calendar.findViewById(R.id.calendar));
            assertEquals("全天", page.headerInclude.labelText.getText().toString());
            // The calendar's choice, today, and its confirm bring the editor back.
            plans.currentPlan.setSelectDays(new ArrayList<>(Collections.singletonList(System.currentTimeMillis() / 1000)));
            // Confirming the dialog returns to the editor with the day set.
            AppTestSupport.tap(((app.ui.dialog.BasicAlertDialog) calendar).positiveButton);
            Thread.sleep(1100); // taps closer than a second apart count as one
            AppTestSupport.tap(plans.binding.actionBar.commentCountText);
            // The plan is stored on the server under the friend as peer.
            AppTestSupport.await(() -> hasPlan(friend, "背单词"));
            // The pager's first fragment is the collection box that lists the plan.
            CollectionBoxFragment box = (CollectionBoxFragment) plans.pagerAdapter.fragments.get(0);
            androidx.recyclerview.widget.RecyclerView list = box.getRecyclerView().getRecyclerView();
            View[] row = new View[1];
            // Waits for a plan row to be attached; if several are, the last one found is kept.
            AppTestSupport.await(() -> {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (list.getChildViewHolder(list.getChildAt(i)) instanceof TogetherPlanItem.ViewHolder) {
                        row[0] = list.getChildAt(i);
                    }
                }
                return row[0] != null;
            });

            // Its box ticked, the plan is finished: its name and time lie on the row's coloured band, in the finished rows' white.
            Thread.sleep(1100);
            // Tapping the row's tick icon marks the plan finished.
            AppTestSupport.tap(((TogetherPlanItem.ViewHolder) list.getChildViewHolder(row[0])).binding.ivIcon);
            // Re-scans on every poll and clears the previous match first, keeping only a row whose
            // name text has turned white.
            AppTestSupport.await(() -> {
                row[0] = null;
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (list.getChildViewHolder(list.getChildAt(i)) instanceof TogetherPlanItem.ViewHolder
                            && ((TogetherPlanItem.ViewHolder) list.getChildViewHolder(list.getChildAt(i))).binding.tv2.getCurrentTextColor() == android.graphics.Color.WHITE) {
                        row[0] = list.getChildAt(i);
                    }
                }
                return row[0] != null;
            });
            app.databinding2.ImageLinearBinding done = ((TogetherPlanItem.ViewHolder) list.getChildViewHolder(row[0])).binding;
            assertEquals("背单词", done.tv2.getText().toString());
            android.graphics.Rect band = new android.graphics.Rect(), name = new android.graphics.Rect(), time = new android.graphics.Rect();
            done.llTab2.getGlobalVisibleRect(band);
            done.tv2.getGlobalVisibleRect(name);
            done.tv3.getGlobalVisibleRect(time);
            // The name and time rectangles lie inside the band's visible rectangle, and the name's
            // rectangle is not empty.
            assertTrue(band.contains(name) && band.contains(time) && !name.isEmpty());
            assertTrue(done.llTab2.getBackground() instanceof android.graphics.drawable.GradientDrawable);
            // The band's fill is not white, so the white text stays readable on it.
            assertFalse(android.graphics.Color.WHITE == ((android.graphics.drawable.GradientDrawable) done.llTab2.getBackground()).getColor().getDefaultColor());

            // A tap on the row opens its menu; its delete takes the plan off.
            Thread.sleep(1100);
            // A tap on the row opens its menu dialog.
            AppTestSupport.tap(row[0]);
            // The sheet is the first child of the latest dialog's content view; its binding's
            // second text is the delete entry.
            View sheet = ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            AppTestSupport.tap(((app.databinding2.QuadTextBinding) androidx.databinding.DataBindingUtil.getBinding(sheet)).secondText);
            // Waits until the plan is gone from the server.
            AppTestSupport.await(() -> !hasPlan(friend, "背单词"));
        }
    }

    @Test
    public void planDeletedOnTheCalendarTabLeavesTheCalendar() throws Exception {
        AppTestSupport.agree();
        String friend = friends("13700000491", "plan49", "13700000490", "me49")[0];
        for (String window : new String[]{"w320dp-h470dp", "w360dp-h640dp"}) {
            org.robolectric.RuntimeEnvironment.setQualifiers(window);
            // a plan for today, shared with the friend
            com.pelrotia.zhiqiu.business.im.entity.ItemTogetherPlan plan = new com.pelrotia.zhiqiu.business.im.entity.ItemTogetherPlan();
            plan.targetUid = friend;
            plan.name = "晨跑" + window;
            // Today, in epoch seconds.
            plan.selectDays = new ArrayList<>(Collections.singletonList(System.currentTimeMillis() / 1000));
            // Stored through the API directly, without the editor.
            AppTestSupport.call(new com.pelrotia.zhiqiu.business.im.api.SubmitItemPlanApi(plan));
            TogetherPlansActivity.launch(friend, "plan49");
            TogetherPlansActivity plans = PublishJobsTest.next(TogetherPlansActivity.class).get();
            Thread.sleep(1100);
            // Tab 1 is the calendar tab, which the pager then shows.
            AppTestSupport.tap(plans.binding.tabs.getTitleView(1));
            SearchJobsTest.frame(plans); // the pager slides over
            com.pelrotia.zhiqiu.business.im.fragment.PlansCalendarFragment calendar =
                    (com.pelrotia.zhiqiu.business.im.fragment.PlansCalendarFragment) plans.pagerAdapter.fragments.get(1);
            RecyclerView list = calendar.getRecyclerView().getRecyclerView();
            // Waits until the calendar's models include a plan item.
            AppTestSupport.await(() -> calendar.presenter.getAdapter().models.stream().anyMatch(m -> m instanceof TogetherPlanItem));
            // the list scrolled to the day's plan under the calendar
            list.scrollToPosition(calendar.presenter.getAdapter().getItemCount() - 1);
            SearchJobsTest.frame(plans);
            View[] row = new View[1];
            // Keeps the last attached plan row.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)) instanceof TogetherPlanItem.ViewHolder) {
                    row[0] = list.getChildAt(i);
                }
            }
            // the day's plan tapped and deleted from its menu: the calendar stays at the tab's top
            Thread.sleep(1100);
            AppTestSupport.tap(row[0]);
            View sheet = ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            AppTestSupport.tap(((app.databinding2.QuadTextBinding) androidx.databinding.DataBindingUtil.getBinding(sheet)).secondText);
            // Both the server deletion and a model list shrunk to a single row must be seen.
            AppTestSupport.await(() -> !hasPlan(friend, plan.name) && calendar.presenter.getAdapter().models.size() == 1);
            // That single remaining row is the calendar itself.
            assertTrue(calendar.presenter.getAdapter().models.get(0) instanceof app.im.chat.cell.CalendarItem);
        }
    }

    /** The text view shown with the word. */
    static boolean hasPlan(String peer, String name) {
        // True if any stored plan has this peer and this exact name, whatever its state.
        for (Store.Plan p : AppTestSupport.server.store.plans.values()) {
            if (peer.equals(p.peerUid) && name.equals(p.name)) {
                return true;
            }
        }
        // No plan matched.
        return false;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void notificationsTabShowsTheConversationOfANewMessage() throws Exception {
        AppTestSupport.agree();
        // The two users are only registered; they do not follow each other.
        String friend = AppTestSupport.register("13700000451", "pen45").userInfo.getUid();
        String me = AppTestSupport.register("13700000450", "me45").userInfo.getUid();
        // Logs in as the receiving user before the message is sent.
        imLogin(me);
        // A plain text message with no `extra` field.
        Map<String, String> hello = new LinkedHashMap<>();
        hello.put("id", "hello-45");
        hello.put("to", me);
        hello.put("chatType", "1");
        hello.put("messageType", "2");
        hello.put("content", "在吗");
        DiscordJobsTest.sendAs(friend, hello);
        // Waits until the local database has a session with the sender, keyed by chat type 1.
        AppTestSupport.await(() -> PhotonIMDatabase.getInstance().findSession(1, friend) != null);

        // notifications are off on this phone
        Shadows.shadowOf((android.app.NotificationManager) AppTestSupport.app().getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        // Notifications are turned off before the home screen is built, so the notifications tab
        // shows its tip.
        HomeBottomTabActivity activity = Robolectric.buildActivity(HomeBottomTabActivity.class).setup().get();
        AppTestSupport.idle();
        // Selecting the notify item through the bottom navigation shows that tab.
        activity.binding.bottomNav.setSelectedItemId(R.id.item_notify);
        AppTestSupport.idle();
        HomeNotificationFragment tab = (HomeNotificationFragment) activity.getTabFragment(HomeTabType.NOTIFY);
        // the tab's tip opens the app's notification setting; its close button hides it
        ListTitleBinding2 page = (ListTitleBinding2) tab.binding;
        Thread.sleep(1100); // the app drops a tap within a second of the previous test's last tap
        // Tapping the tip must start the app's notification-settings screen.
        AppTestSupport.tap(page.container);
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity().getAction());
        Thread.sleep(1100);
        // The close icon hides the tip's container.
        AppTestSupport.tap(page.icon);
        assertEquals(View.GONE, page.container.getVisibility());
        // Waits until the tab's adapter lists a session item whose `chatWith` is the sender.
        AppTestSupport.await(() -> {
            for (Object model : ((HomeNotificationPresenter) tab.presenter).adapter.models) {
                if (model instanceof IMSessionItem
                        && friend.equals(((IMSessionItem) model).chatSession.itemSession.chatWith)) {
                    return true;
                }
            }
            return false;
        });
    }
}
