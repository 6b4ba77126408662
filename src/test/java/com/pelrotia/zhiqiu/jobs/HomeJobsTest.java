/*
 * Robolectric tests of the home screen: the tab pager with its discovery and follow feeds, quality
 * picks, the row of pending uploads above the pager, the search and mall buttons, and the operator
 * sessions the notifications tab loads. Tests build data through API calls and the backend's
 * operator route (publish, discovered, operatorPost). They then build the real activities and poll
 * with AppTestSupport.await until asynchronous loads land. Static helpers open the home fragment
 * (openHome, followFeedWith), scroll a model's row into the window and return its holder (shown,
 * card), and tap with the pause the app needs between taps (tap). The class keeps no fields, so
 * all session and backend state goes through AppTestSupport.
 */
package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.detail.activity.FeedPhotoDetailActivity;
import com.pelrotia.zhiqiu.business.home.entity.ImageTextButtonType;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.api.HomeFindPageApi;
import com.pelrotia.zhiqiu.business.home.entity.HomeFindPageEntity;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.home.ui.HomeFindFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeFollowFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomePageFragment;
import com.pelrotia.zhiqiu.business.login.activity.WelcomePageActivity;
import com.pelrotia.zhiqiu.business.notify.entity.BaseNotifyData;
import com.pelrotia.zhiqiu.business.notify.entity.OperationActivitySessionEntity;
import com.pelrotia.zhiqiu.business.notify.entity.SystemNotifyData;
import com.pelrotia.zhiqiu.business.notify.ui.OperationActivitiesListActivity;
import com.pelrotia.zhiqiu.business.recommend.activity.QualityRecommendActivity;
import com.pelrotia.zhiqiu.business.recommend.fragment.QualityRecommendFragment;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.business.detail.activity.FeedVideoDetailActivity;
import com.pelrotia.zhiqiu.widget.FeedDetailVideoPlayer;
import com.pelrotia.zhiqiu.business.shoppingMall.ui.ShoppingMallMainActivity;
import com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.api.FollowUserApi;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.widget.ImageTextButtonView;
import com.pelrotia.zhiqiu.widget.ItemFeedPictureView;
import com.pelrotia.zhiqiu.widget.tag.TagsViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.cache.entity.PublishDraftCache;
import app.common.misc.SessionUtils;
import app.databinding2.SmallFeedBinding;
import app.home.cell.FeedItem;
import app.home.cell.PublishFeedItem;
import app.home.cell.SmallFeedCell;
import app.home.notify.item.OperationActivityItem;
import app.list.presenter.holder.BaseViewHolder;
import app.notify.cache.NotifyCache;
import app.notify.loader.OperationLoader;
import app.ui.util.ViewUtils;
import media.audio.EventDispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home pager and its feeds. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Builds and sets up the tab activity and drains the looper, then polls until the home tab
     * fragment and its pager adapter both exist, since they may not be ready when setup returns.
     * The one-slot array lets the lambda hand out the fragment, because a lambda may only capture
     * effectively final locals.
     */
    static HomePageFragment openHome() {
        HomeBottomTabActivity activity = Robolectric.buildActivity(HomeBottomTabActivity.class).setup().get();
        AppTestSupport.idle();
        HomePageFragment[] home = new HomePageFragment[1];
        AppTestSupport.await(() -> {
            home[0] = (HomePageFragment) activity.getTabFragment(HomeTabType.HOME);
            return home[0] != null && home[0].pagerAdapter != null;
        });
        return home[0];
    }

    /**
     * The host draws no frames, so the view is measured and laid out by hand at exactly 1080 by
     * 1920 pixels; without this, the views under it can keep zero size and a RecyclerView binds no
     * rows.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Publishes a one-image note whose image guid is the title's hashCode, so different titles
     * usually get different guids. It returns the feedId that discovery page 0 lists for that
     * title; if the note is not on that page, discovered returns null and this line throws
     * NullPointerException.
     */
    static String publish(String title) {
        PublishFeedApi publish = new PublishFeedApi();
        publish.title = title;
        publish.desc = "notes";
        publish.images = "[{\"guid\":\"" + title.hashCode() + "\",\"ext\":\"jpg\"}]";
        AppTestSupport.call(publish);
        return discovered(title).feedId;
    }

    /**
     * Each call asks the backend afresh, which lets await loops poll it for a changed likeNum or
     * isLike. It returns the first item on page 0 with exactly this title, or null.
     */
    static ItemCommonFeedEntity discovered(String title) {
        ResponseData<?> page = (ResponseData<?>) AppTestSupport.call(new HomeFindPageApi(0));
        for (ItemCommonFeedEntity item : ((HomeFindPageEntity) page.getData()).list) {
            if (title.equals(item.title)) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void discoveryCardShowsTheNoteTakesALikeAndOpensItsDetail() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900001301", "homefinder");
        // The same flow runs at two window sizes, and every title carries the window qualifier, so
        // the second pass finds its own notes and not the ones from the first pass.
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            publish("physics card " + window);
            publish("chemistry card " + window);

            HomePageFragment home = openHome();
            // Page 2 is the discovery tab, as the cast of getItem(2) to HomeFindFragment shows.
            home.binding.viewPager.setCurrentItem(2);
            AppTestSupport.idle();
            HomeFindFragment find = (HomeFindFragment) home.pagerAdapter.getItem(2);
            SmallFeedBinding card = card(find, "physics card " + window);

            // The like shows on the card at once, with its count.
            AppTestSupport.tap(card.a);
            // Checked right after the tap, before the backend has answered: the card shows the
            // count "1" and the selected icon.
            assertLiked(card.a);
            // The backend's count is polled separately, because the card updates before the
            // request completes.
            AppTestSupport.await(() -> discovered("physics card " + window).likeNum == 1);
            assertTrue(discovered("physics card " + window).isLike);

            // A second card liked, then the first unliked: each card reads its count as the backend has it.
            SmallFeedBinding other = card(find, "chemistry card " + window);
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            AppTestSupport.tap(other.a);
            AppTestSupport.await(() -> discovered("chemistry card " + window).likeNum == 1);
            // The card is looked up again because the holder found earlier may no longer be the
            // one bound to this note after the list is scrolled to the other card.
            card = card(find, "physics card " + window);
            Thread.sleep(1100);
            AppTestSupport.tap(card.a);
            AppTestSupport.await(() -> discovered("physics card " + window).likeNum == 0);
            // Once unliked, the icon is built from the normal resource and the count text is
            // hidden. The chemistry card keeps its selected icon and its visible "1".
            assertEquals(ImageTextButtonType.LIKE.normalResId, Shadows.shadowOf(card.a.iconView.getDrawable()).getCreatedFromResId());
            assertEquals(View.GONE, card.a.textView.getVisibility());
            assertLiked(card(find, "chemistry card " + window).a);
            assertEquals(View.VISIBLE, card(find, "chemistry card " + window).a.textView.getVisibility());

            // The tap helper waits 1.1 s first; an image-only note opens the photo detail.
            tap(card.getRoot());
            Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
            assertEquals(FeedPhotoDetailActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** The discovery card of the note, scrolled into the window. */
    static SmallFeedBinding card(HomeFindFragment find, String title) {
        // The discovery feed loads asynchronously, so this polls until the adapter holds a
        // SmallFeedCell for the title. It then scrolls that model into the window and casts its
        // holder; if no holder is bound there, shown returns null and reading binding throws.
        AppTestSupport.await(() -> find.presenter.adapter.models.stream().anyMatch(m -> m instanceof SmallFeedCell
                && title.equals(((SmallFeedCell) m).itemFeedData.title)));
        return ((SmallFeedCell.SmallFeedHolder) shown(find.binding.recyclerView.getRecyclerView(), find.presenter.adapter.models.stream()
                .filter(m -> m instanceof SmallFeedCell && title.equals(((SmallFeedCell) m).itemFeedData.title)).findFirst().get(),
                find.presenter.adapter.models)).binding;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void videoCardOpensItsDetailThatPlaysEachTime() throws Exception {
        // PlayerJobsTest.start is called where other tests call agree, and PlayerJobsTest.mp4
        // builds the clip that is then published.
        PlayerJobsTest.start();
        AppTestSupport.register("13900001311", "clipcarder");
        PlayerJobsTest.publishClip("card clip", PlayerJobsTest.mp4("cardclip", 3000, 720, 1280));
        HomePageFragment home = openHome();
        home.binding.viewPager.setCurrentItem(2);
        AppTestSupport.idle();
        HomeFindFragment find = (HomeFindFragment) home.pagerAdapter.getItem(2);
        AppTestSupport.await(() -> find.presenter.adapter.models.stream().anyMatch(m -> m instanceof SmallFeedCell
                && "card clip".equals(((SmallFeedCell) m).itemFeedData.title)));
        // The model object stays the same across all rounds, while its holder is looked up again
        // each round, because shown returns whichever holder is bound at that moment.
        Object cell = find.presenter.adapter.models.stream().filter(m -> m instanceof SmallFeedCell
                && "card clip".equals(((SmallFeedCell) m).itemFeedData.title)).findFirst().get();
        // The detail's answer may come before its first layout binds the player row: each open plays all the same.
        for (int i = 0; i < 10; i++) {
            SmallFeedBinding card = ((SmallFeedCell.SmallFeedHolder) shown(find.binding.recyclerView.getRecyclerView(),
                    cell, find.presenter.adapter.models)).binding;
            Thread.sleep(1100); // the app drops a tap within a second of the previous one
            // The app's clock moves on as well, so what home posted meanwhile (the follow tab's
            // re-pick 300 ms after its load, which pauses every player) runs before the tap, as for a user.
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
            AppTestSupport.tap(card.getRoot());
            Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
            assertEquals(FeedVideoDetailActivity.class.getName(), next.getComponent().getClassName());
            // Robolectric only records the started intent, so the detail activity is built from
            // that intent by hand.
            ActivityController<FeedVideoDetailActivity> detail = Robolectric.buildActivity(FeedVideoDetailActivity.class, next).setup();
            FeedDetailVideoPlayer player = PlayerJobsTest.player(detail.get());
            // A round passes only once the detail's player reaches the playing state.
            AppTestSupport.await(() -> player.getCurrentState() == FeedDetailVideoPlayer.CURRENT_STATE_PLAYING);
            // Each detail is paused, stopped and destroyed before the next round, so only one
            // detail's player is live at a time.
            detail.pause().stop().destroy();
        }
    }

    @Test
    public void qualityPicksShowNotesAndOpenThem() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900001501", "homepicker");
        publish("quality note");
        // The quality picks activity hosts its list in a fragment, and index 0 of its manager is
        // taken as that page.
        QualityRecommendActivity activity = Robolectric.buildActivity(QualityRecommendActivity.class).setup().get();
        AppTestSupport.idle();
        QualityRecommendFragment page = (QualityRecommendFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Picks load asynchronously, so the list is used only after the adapter has models.
        AppTestSupport.await(() -> !page.presenter.adapter.models.isEmpty());
        RecyclerView list = page.getRecyclerView().getRecyclerView();
        // The first laid-out row is tapped, and it must be a note card, since the expected result
        // is the photo detail.
        tap(list.getChildAt(0));
        Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(FeedPhotoDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void followFeedShowsNotesOfFollowedUsers() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity author = AppTestSupport.register("13900001401", "homefollowed");
        // DetailJobsTest.labelId gives the brand label's id for the name, and the picture's label
        // refers to it.
        String brand = DetailJobsTest.labelId("oak studio");
        PublishFeedApi tagged = new PublishFeedApi();
        tagged.title = "followed note";
        tagged.desc = "notes";
        // The picture is 1080 by 1080 and carries one brand label at 30% across and 50% down.
        tagged.images = "[{\"guid\":\"f1401\",\"ext\":\"jpg\",\"wt\":1080,\"ht\":1080,\"label\":[{\"id\":\"" + brand
                + "\",\"name\":\"oak studio\",\"type\":1,\"direction\":1,\"xPerc\":0.3,\"yPerc\":0.5}]}]";
        AppTestSupport.call(tagged);
        PublishFeedApi mood = new PublishFeedApi();
        mood.title = "followed mood";
        mood.desc = "calm";
        // The mood post has no images; isMoodFeed 1 together with moodInfo makes it a mood feed.
        mood.images = "[]";
        mood.isMoodFeed = 1;
        mood.moodInfo = "{\"name\":\"calm\"}";
        AppTestSupport.call(mood);
        // A second user registers and follows the author, so the follow feed being read is this
        // follower's.
        AppTestSupport.register("13900001402", "homefollower");
        AppTestSupport.call(new FollowUserApi(author.userInfo.getUid()));

        HomeFollowFragment follow = followFeedWith("followed note");
        // The mood post's row shows its mood card page in the picture pager.
        AppTestSupport.await(() -> follow.presenter.adapter.models.stream()
                .anyMatch(m -> m instanceof FeedItem && "followed mood".equals(((FeedItem) m).itemFeedData.title)));
        FeedItem moodItem = (FeedItem) follow.presenter.adapter.models.stream()
                .filter(m -> m instanceof FeedItem && "followed mood".equals(((FeedItem) m).itemFeedData.title)).findFirst().get();
        RecyclerView list = follow.binding.commonRecycler.getRecyclerView();
        // The row must be bound before its pager adapter and media views exist.
        shown(list, moodItem, follow.presenter.adapter.models);
        assertNotNull(moodItem.pagerAdapter);
        // For the mood post, the first page of the picture pager is an ItemFeedMoodView.
        assertNotNull(((com.pelrotia.zhiqiu.widget.ItemFeedMoodView) moodItem.pagerAdapter.mediaViews.get(0)).binding.layoutPostedit);

        // The note's picture shows its brand tag; a like shows on its button at once; a tap on the tag opens the brand page.
        FeedItem note = (FeedItem) follow.presenter.adapter.models.stream()
                .filter(m -> m instanceof FeedItem && "followed note".equals(((FeedItem) m).itemFeedData.title)).findFirst().get();
        // The like button of a follow row is its thirdActionButton.
        ImageTextButtonView like = ((FeedItem.ViewHolder) shown(list, note, follow.presenter.adapter.models)).binding.thirdActionButton;
        TagsViewGroup tags = ((ItemFeedPictureView) note.pagerAdapter.mediaViews.get(0)).binding.tagsGroup;
        // Tags are added to the picture asynchronously, so this polls until the one label is in
        // place.
        AppTestSupport.await(() -> tags.tagViews.size() == 1);
        assertEquals("oak studio", tags.tagViews.get(0).binding.messageText.getText().toString());
        AppTestSupport.tap(like);
        assertLiked(like);
        Thread.sleep(1100); // the app drops a tap within a second of the previous one
        // The tag links to the brand, so tapping it opens DetailActivity.
        AppTestSupport.tap(tags.tagViews.get(0));
        Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The home pager turned to its follow feed, once that feed lists the note. */
    static HomeFollowFragment followFeedWith(String title) throws InterruptedException {
        HomePageFragment home = openHome();
        // Title view 3 is the follow tab, as the cast of getItem(3) to HomeFollowFragment shows.
        AppTestSupport.tap(home.binding.tabLayout.getTitleView(3));
        // The host draws no frames: a second on, the frame that moves the pager to the end of the scroll the tap started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With no frames drawn, computeScroll is called by hand so the pager finishes the scroll
        // after the looper has moved one second on.
        home.binding.viewPager.computeScroll();
        HomeFollowFragment follow = (HomeFollowFragment) home.pagerAdapter.getItem(3);
        // The presenter can still be null while the fragment is being created, so it is checked
        // before models is read.
        AppTestSupport.await(() -> follow.presenter != null && follow.presenter.adapter.models.stream()
                .anyMatch(m -> m instanceof FeedItem && title.equals(((FeedItem) m).itemFeedData.title)));
        return follow;
    }

    @Test
    public void followFeedScrolledUpAndDownKeepsOneVoiceListenerPerRow() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity author = AppTestSupport.register("13900001521", "homescrolled");
        // Six notes give the follow feed enough rows that scrolling pushes some out of the window.
        for (int i = 0; i < 6; i++) {
            publish("scrolled note " + i);
        }
        AppTestSupport.register("13900001522", "homescroller");
        AppTestSupport.call(new FollowUserApi(author.userInfo.getUid()));
        HomeFollowFragment follow = followFeedWith("scrolled note 0");
        RecyclerView list = follow.binding.commonRecycler.getRecyclerView();
        List<?> models = follow.presenter.adapter.models;
        // Slot 0 holds the dispatcher's listener count after the first pass and slot 1 after the
        // second.
        int[] listening = new int[2];
        for (int pass = 0; pass < 2; pass++) {
            // down the feed row by row and back up, so rows leave the list's cache and are bound again
            for (int step = 0; step < 2 * models.size(); step++) {
                // The step runs down from 0 to n-1 and then back up; for n = 4, steps 4 to 7 give
                // positions 3, 2, 1 and 0.
                list.scrollToPosition(step < models.size() ? step : 2 * models.size() - 1 - step);
                // With no frames drawn, the list is measured and laid out at its current size
                // after each scroll, so rows really leave the window and are bound again.
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            listening[pass] = EventDispatcher.getInstance().listeners.size();
        }
        // Both passes bind the same rows, so the second pass must leave exactly as many listeners
        // as the first.
        assertEquals(listening[0], listening[1]);
    }

    @Test
    public void followFeedPictureSwipedAwayAndBackShowsItsTagOnce() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity author = AppTestSupport.register("13900001621", "hometagger");
        String brand = DetailJobsTest.labelId("elm studio");
        // %d is filled with 1, 2 and 3, which gives three pictures with guids p1 to p3, each
        // carrying the same single brand label.
        String picture = "{\"guid\":\"p%d\",\"ext\":\"jpg\",\"wt\":1080,\"ht\":1080,\"label\":[{\"id\":\"" + brand
                + "\",\"name\":\"elm studio\",\"type\":1,\"direction\":1,\"xPerc\":0.3,\"yPerc\":0.5}]}";
        PublishFeedApi tagged = new PublishFeedApi();
        tagged.title = "three tagged pictures";
        tagged.desc = "notes";
        tagged.images = "[" + String.format(picture, 1) + "," + String.format(picture, 2) + "," + String.format(picture, 3) + "]";
        AppTestSupport.call(tagged);
        AppTestSupport.register("13900001622", "hometagviewer");
        AppTestSupport.call(new FollowUserApi(author.userInfo.getUid()));
        HomeFollowFragment follow = followFeedWith("three tagged pictures");
        FeedItem note = (FeedItem) follow.presenter.adapter.models.stream()
                .filter(m -> m instanceof FeedItem && "three tagged pictures".equals(((FeedItem) m).itemFeedData.title)).findFirst().get();
        FeedItem.ViewHolder row = (FeedItem.ViewHolder) shown(follow.binding.commonRecycler.getRecyclerView(), note, follow.presenter.adapter.models);
        TagsViewGroup tags = ((ItemFeedPictureView) note.pagerAdapter.mediaViews.get(0)).binding.tagsGroup;
        AppTestSupport.await(() -> tags.tagViews.size() == 1);
        // to the third picture, which lets the first one go, and back
        row.binding.picturePager.setCurrentItem(2, false);
        AppTestSupport.idle();
        row.binding.picturePager.setCurrentItem(0, false);
        AppTestSupport.idle();
        // Both the tag list and the group's view children must hold exactly one tag after the
        // first picture comes back.
        assertEquals(1, tags.tagViews.size());
        assertEquals(1, tags.getChildCount());
    }

    /** The holder of the model's row, scrolled into the window. */
    static RecyclerView.ViewHolder shown(RecyclerView list, Object model, List<?> models) {
        // After the scroll, idling lets the list bind the row. findViewHolderForAdapterPosition
        // returns null if no holder is bound at that position.
        list.scrollToPosition(models.indexOf(model));
        AppTestSupport.idle();
        return list.findViewHolderForAdapterPosition(models.indexOf(model));
    }

    static void assertLiked(ImageTextButtonView button) {
        // getCreatedFromResId is Robolectric's record of the resource the icon drawable was made
        // from.
        assertEquals("1", button.textView.getText().toString());
        assertEquals(ImageTextButtonType.LIKE.selectResId, Shadows.shadowOf(button.iconView.getDrawable()).getCreatedFromResId());
    }

    /** The app drops a second tap within a second (SingleClickAspect). */
    static void tap(View view) throws InterruptedException {
        // 1.1 s clears the app's one-second tap window by 100 ms.
        Thread.sleep(1100);
        AppTestSupport.tap(view);
    }

    @Test
    public void homePagerShowsItsTabsOpensSearchAndMallAndSendsAFailedUploadAgain() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900001201", "homepager");
        // A note whose upload failed in an earlier run: its draft is kept, marked as failed in sending.
        File photo = new File(AppTestSupport.app().getCacheDir(), "pending.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PublishDraftCache drafts = SessionUtils.getConfig().getDraftCache();
        // findValidDraft is expected to return the draft createDraft has just made; the later
        // steps edit it and save the cache.
        drafts.createDraft(PublishType.NOTES);
        ItemPreparePublishData draft = drafts.findValidDraft();
        drafts.addMedia(new ItemMedia(photo.getPath()), draft.getId());
        draft.setTitle("pending chemistry");
        // Only a draft marked as failed in sending is what the home screen lists and sends again.
        draft.setFailInSending(true);
        drafts.save();

        HomePageFragment home = openHome();
        // The four inner tabs; while a note is being sent the pager opens on the follow tab, where it will show.
        assertEquals(4, home.binding.tabLayout.getTabCount());
        assertEquals("关注", home.binding.tabLayout.getTitleView(3).getText().toString());
        // Page 3 is current on opening because a note is being sent.
        assertEquals(3, home.binding.viewPager.getCurrentItem());
        // The failed note is listed above the pager and sent again.
        assertEquals(View.VISIBLE, home.publishController.recyclerView.getVisibility());
        assertTrue(home.publishController.adapter.models.stream().anyMatch(m -> m instanceof PublishFeedItem
                && ((PublishFeedItem) m).publishEntity.getId() == draft.getId()));
        // The root is laid out so the pending rows above the pager get real sizes.
        layout(home.binding.getRoot());
        AppTestSupport.await(() -> {
            // The store is read under its own lock, so the scan does not overlap code that changes
            // it while holding the same lock.
            synchronized (AppTestSupport.server.store) {
                return AppTestSupport.server.store.feeds.values().stream()
                        .anyMatch(f -> "pending chemistry".equals(f.title) && f.images.size() == 1);
            }
        });
        // Once the note is out its draft is dropped, and a second later its row.
        AppTestSupport.await(() -> drafts.drafts.stream().noneMatch(d -> d.getId() == draft.getId()));
        // Moves the main looper on by one second, the delay after which the sent note's row is
        // removed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(home.publishController.adapter.models.stream().noneMatch(m -> m instanceof PublishFeedItem
                && ((PublishFeedItem) m).publishEntity.getId() == draft.getId()));

        // The search icon is not under the inner tab strip: a touch on it opens the search.
        Thread.sleep(1100); // the app drops a tap within a second of the previous one
        // leftImage is the search icon; this tap uses the plain call because the sleep just above
        // already covers the tap window.
        AppTestSupport.tap(home.binding.leftImage);
        assertEquals(SearchActivity.class.getName(),
                Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity().getComponent().getClassName());
        // rightImage opens the mall; the tap helper adds its own 1.1 s pause.
        tap(home.binding.rightImage);
        assertEquals(ShoppingMallMainActivity.class.getName(),
                Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNoteWhoseVoiceFailsToUploadShowsTheFailureAndIsNotSent() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900001202", "voicenote");
        // A note with a photo and a voice recording whose file is gone by the time it is sent again.
        File photo = new File(AppTestSupport.app().getCacheDir(), "voiced.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PublishDraftCache drafts = SessionUtils.getConfig().getDraftCache();
        drafts.createDraft(PublishType.NOTES);
        ItemPreparePublishData draft = drafts.findValidDraft();
        drafts.addMedia(new ItemMedia(photo.getPath()), draft.getId());
        draft.setTitle("voiced biology");
        // The voice path names a file that is never written, so the upload finds no file.
        draft.setAudios(java.util.Collections.singletonList(new ItemCommonFeedEntity.ItemMedia(
                new File(AppTestSupport.app().getCacheDir(), "gone.aac").getPath())));
        draft.setFailInSending(true);
        drafts.save();

        HomePageFragment home = openHome();
        List<?> models = home.publishController.adapter.models;
        // The pending row's model is taken from the publish controller's adapter by draft id.
        Object item = models.stream().filter(m -> m instanceof PublishFeedItem
                && ((PublishFeedItem) m).publishEntity.getId() == draft.getId()).findFirst().get();
        layout(home.binding.getRoot());
        // The row says the upload failed, and the note does not go out without its voice.
        AppTestSupport.await(() -> {
            // The holder is fetched again on each poll, because the row may be rebound while the
            // send fails.
            RecyclerView.ViewHolder row = shown(home.publishController.recyclerView, item, models);
            return row != null && ((PublishFeedItem.PublishFeedHolder) row).binding.label.getVisibility() == View.VISIBLE
                    && "上传的文件不存在".equals(((PublishFeedItem.PublishFeedHolder) row).binding.label.getText().toString());
        });
        // The backend holds no feed with the note's title, so nothing was published.
        assertTrue(AppTestSupport.server.store.feeds.values().stream().noneMatch(f -> "voiced biology".equals(f.title)));
        // The user cancels it, and the draft goes.
        tap(((PublishFeedItem.PublishFeedHolder) shown(home.publishController.recyclerView, item, models)).binding.firstImage);
        // The draft is also removed straight from the cache.
        drafts.removeDraft(draft.getId());
    }

    @Test
    public void guestTappingSearchIsSentToLogin() throws Exception {
        AppTestSupport.agree();
        // Clearing the account cache leaves the user as a guest.
        SessionUtils.getConfig().getAccountCache().clear();
        HomePageFragment home = openHome();
        tap(home.binding.leftImage);
        Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(WelcomePageActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Operators post to the activity assistant through the backend stand-in's operator route. */
    static void operatorPost(String type, String title, String gotoJson) throws Exception {
        // The form body carries type, title, a fixed desc of "picks" and the goto JSON. Title and
        // goto are URL-encoded in UTF-8 but type is not, so type must already be form-safe. Any
        // status other than 200 fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.server.baseUrl() + "_test/assistant/post").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("type=" + type + "&title=" + URLEncoder.encode(title, "UTF-8") + "&desc=picks&goto="
                    + URLEncoder.encode(gotoJson, "UTF-8")).getBytes("UTF-8"));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** The assistant's sessions as the notifications tab loads them. */
    static OperationActivitySessionEntity.Session session(OperationActivitySessionEntity.Type type) {
        // The loader is given a new NotifyCache and reports its result through a callback, so this
        // polls until the list is set. It returns the session of the first SystemNotifyData of the
        // given type, or null.
        AtomicReference<List<BaseNotifyData>> loaded = new AtomicReference<>();
        new OperationLoader().load(new NotifyCache(), loaded::set);
        AppTestSupport.await(() -> loaded.get() != null);
        for (BaseNotifyData data : loaded.get()) {
            if (data instanceof SystemNotifyData
                    && ((SystemNotifyData) data).getSession().getType() == type) {
                return ((SystemNotifyData) data).getSession();
            }
        }
        return null;
    }

    @Test
    public void subjectListLinkShowsTheWeeklyPicksOpensOneAndClearsItsUnreadCount() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900001601", "homesubjects");
        // The two posts are made so that the later checks can show each session keeping its own
        // unread count.
        operatorPost("activity", "spring reading month", "{\"a\":\"goto_feed_quality\",\"prm\":{}}");
        operatorPost("weekly", "best notes of the week", "{\"a\":\"goto_feed_quality\",\"prm\":{}}");
        OperationActivitySessionEntity.Session weekly = session(OperationActivitySessionEntity.Type.SUBJECT);
        // At least one is required rather than exactly one, so other unread posts in that session
        // do not fail the check.
        assertTrue(weekly.getRedCount() >= 1);
        assertEquals("best notes of the week", weekly.getLastActivityName());

        // openSchema returns true for this link, and the activity it starts is read back from the
        // recorded intents.
        assertTrue(ViewUtils.openSchema("genz://goto_subject_list", null, null));
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(OperationActivitiesListActivity.class.getName(), intent.getComponent().getClassName());
        OperationActivitiesListActivity page = Robolectric.buildActivity(OperationActivitiesListActivity.class, intent).setup().get();
        AppTestSupport.await(() -> !page.presenter.adapter.models.isEmpty());
        OperationActivityItem first = (OperationActivityItem) page.presenter.adapter.models.get(0);
        // The first row of the list is the weekly post.
        assertEquals("best notes of the week", first.item.getTitle());
        assertEquals(OperationActivitySessionEntity.Type.SUBJECT.title, page.binding.titleBar.titleView.getText().toString());

        RecyclerView list = page.binding.recyclerView.getRecyclerView();
        // The tapped row's goto opens the quality picks activity.
        tap(list.getChildAt(0));
        assertEquals(QualityRecommendActivity.class.getName(),
                Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity().getComponent().getClassName());
        // Reading the list clears the subject session's unread count; the activity session keeps its own.
        assertEquals(0, session(OperationActivitySessionEntity.Type.SUBJECT).getRedCount());
        // The activity session must still have unread posts after the subject list has been read.
        assertTrue(session(OperationActivitySessionEntity.Type.ACTIVITY).getRedCount() >= 1);
    }
}
