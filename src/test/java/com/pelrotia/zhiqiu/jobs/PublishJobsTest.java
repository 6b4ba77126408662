/*
 * Robolectric tests that drive the app's publishing screens end to end: picking what to publish,
 * editing notes, moods, community posts and emo posts, and checking what reaches the backend's
 * store. The static helpers start whatever activity the app last asked for with the intent it
 * sent, tap views, and poll the store until the expected feed appears. `forResult` and `answer`
 * share the static `asked` and `answering` fields, so each `forResult` must be followed by one
 * `answer` before the next request for a result. Tests that call `ownBackend` swap in a private
 * server, and `tearDown` restores the shared one. `MediaStoreProvider` and `albumPhoto` together
 * stand up a device album that the picker's loaders query.
 */
package com.pelrotia.zhiqiu.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.business.community.activity.CommunityFeedDetailActivity;
import com.pelrotia.zhiqiu.business.detail.activity.FeedPhotoDetailActivity;
import com.pelrotia.zhiqiu.business.community.activity.CommunityPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;
import com.pelrotia.zhiqiu.business.tools.activity.MoodPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.tools.activity.NotesPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.EmoPublishActivity;
import com.pelrotia.zhiqiu.business.home.api.ItemUserEmoPageApi;
import com.pelrotia.zhiqiu.business.home.api.ItemUserEmoDeleteApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.business.home.entity.UserEmoPageEntity;
import com.pelrotia.zhiqiu.common.entity.ItemEmoEntity;
import com.pelrotia.zhiqiu.business.tools.activity.PublisherSelectActivity;
import com.pelrotia.zhiqiu.business.tools.activity.TodayMoodSelectActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import app.common.misc.SessionUtils;
import app.databinding2.EditTextBinding3;
import app.databinding2.FrameTitleBarBinding;
import app.databinding2.ImagePairBinding4;
import app.databinding2.RecyclerTitleBarBinding7;
import app.json.GsonUtils;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Choosing, editing and publishing notes, moods, community posts, drafts and emo posts. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    /** The intent the app started last. */
    static Intent started() {
        // Robolectric's `getNextStartedActivity` removes the intent it returns from the queue, so
        // two calls in a row yield two different starts, or null once the queue is empty.
        return Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
    }

    /**
     * The SDK start-up runs once per JVM and hands ViewUtils the first test's application; each
     * test has its own, and the screens start through ViewUtils' context.
     */
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts agreed and with ViewUtils bound to that
        // test's own application, as the method's doc explains.
        AppTestSupport.agree();
        ViewUtils.init(AppTestSupport.app());
    }

    /**
     * Holds the shared server only while a test uses a private one; it stays null otherwise, and
     * `tearDown` uses that null as its sign that nothing needs restoring.
     */
    private backend.BackendServer shared;

    /**
     * Tests that go through the main shell use a backend of their own: the shell lists what other
     * tests stored, and the generated layout of a note card (item_feed_small) has no binding yet.
     */
    void ownBackend() throws Exception {
        // The private server is started before any field changes, so its base URL is known when
        // the system property below is set.
        backend.BackendServer own = backend.BackendServer.start(0);
        // The shared server is saved before `AppTestSupport.server` is replaced, because
        // `tearDown` needs it to restore both the field and the URL property.
        shared = AppTestSupport.server;
        AppTestSupport.server = own;
        // The app reads its backend address from this property, so requests made after this line
        // reach the private server rather than the shared one.
        System.setProperty("app.backend.url", own.baseUrl());
    }

    @org.junit.After
    public void tearDown() {
        // Only a test that called `ownBackend` has a saved server; the private one is stopped
        // first, then the field and the URL property are pointed back so later tests share the
        // common store again.
        if (shared != null) {
            AppTestSupport.server.stop();
            AppTestSupport.server = shared;
            System.setProperty("app.backend.url", shared.baseUrl());
        }
    }

    /** Starts the activity the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next(Class<T> expected) {
        // Idling first lets posted main-looper work that starts an activity run before the queue
        // is read; without it the start could still be pending and the assertion below would fail.
        AppTestSupport.idle();
        Intent intent = started();
        assertNotNull("nothing started", intent);
        // Comparing class names makes a test fail at the screen that was wrongly opened, rather
        // than later on a view lookup.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built with the very intent the app sent, so its extras (draft ids, feed
        // ids) reach `onCreate`; `setup` takes it through create, start and resume and makes it
        // visible.
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        // A second idle runs what the new screen posted from its start-up before the caller reads
        // its views.
        AppTestSupport.idle();
        return controller;
    }

    /** The editor's 下一步 (its 10 s fallback goes on), then the publish screen it asks for. */
    static ActivityController<NotesPublishPreviewActivity> publishScreen(com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity editor) throws InterruptedException {
        // The title bar's right view is the editor's 下一步 button.
        tap(editor.binding.titleBar.getRightView());
        // Advancing the main looper's clock by ten seconds lets the editor's delayed fallback fire
        // even when the normal path has not yet asked for the publish screen.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        // `peek` only looks, so the start stays queued for `next` to take and check.
        AppTestSupport.await(() -> Shadows.shadowOf(AppTestSupport.app()).peekNextStartedActivity() != null);
        return next(NotesPublishPreviewActivity.class);
    }

    /** A finger on what is drawn there, a second after the previous tap. */
    static void tap(View view) throws InterruptedException {
        // A real 1.1 s pause keeps each tap more than a second after the one before, as the
        // method's doc requires; `AppTestSupport.tap` then delivers the touch.
        Thread.sleep(1100);
        AppTestSupport.tap(view);
    }

    /** Whether the window shows the view at its middle: the pixel drawn there is the view's own, not one of a view laid over it. */
    static boolean seen(View view) {
        // Draws the whole window and the view separately, then compares the centre pixel of each.
        // Example: a 50x40 view at window position (100, 200) compares its own pixel (25, 20) with
        // the window's pixel (125, 220).
        View root = view.getRootView();
        // `Bitmap.createBitmap` rejects a zero width or height, so both the root and the view must
        // already be laid out.
        android.graphics.Bitmap window = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(window));
        android.graphics.Bitmap own = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(own));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int pixel = own.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        // A transparent (zero) centre counts as not seen; otherwise the view is seen only if the
        // window's pixel there equals the view's own, meaning nothing drawn later covers it.
        return pixel != 0 && pixel == window.getPixel(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /**
     * Returns the data binding of the activity's root layout, the first child of
     * `android.R.id.content`; the caller's variable type picks the binding class, and the result
     * is null if that view has no binding.
     */
    static <B extends androidx.databinding.ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Operators open communities; the backend stand-in does it through its test route. */
    static ItemCommunityDataEntity community(String ownerUid, String name) throws Exception {
        // Posts to the server's test-only route, with the owner, name and fixed introduction and
        // join question given as a form body.
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.server.baseUrl() + "_test/community/create").openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("uid=" + ownerUid + "&name=" + name + "&introduction=about&joinQuestion=why").getBytes("UTF-8"));
        }
        // The `\A` delimiter makes the whole response body a single token, so `next` returns all
        // of it at once.
        String body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Takes the text after `"data":` (7 characters, hence + 7) up to the last `,"timesec"`.
        // Example: `{"code":0,"data":{"id":"c1"},"timesec":9}` yields `{"id":"c1"}`. This relies
        // on `data` coming just before `timesec` in the response.
        String data = body.substring(body.indexOf("\"data\":") + 7, body.lastIndexOf(",\"timesec\""));
        return GsonUtils.fromJson(data, ItemCommunityDataEntity.class);
    }

    /** The publish screens hand the draft to the main shell, whose publish list uploads it. */
    static Store.Feed publishThroughHome(String title) {
        // The publish screen's last start must be the main shell; `started()` takes it off the
        // queue, so callers must not have consumed it.
        Intent intent = started();
        assertEquals(HomeBottomTabActivity.class.getName(), intent.getComponent().getClassName());
        // The shell is built without the intent, then receives it through `newIntent`, as a shell
        // that is already running would get it.
        ActivityController<HomeBottomTabActivity> home = Robolectric.buildActivity(HomeBottomTabActivity.class).setup();
        AppTestSupport.idle();
        home.newIntent(intent);
        // The generated main-shell layout leaves the publish list no room; it gets the size of a row.
        androidx.recyclerview.widget.RecyclerView list = ((com.pelrotia.zhiqiu.business.home.ui.HomePageFragment)
                home.get().getTabFragment(com.pelrotia.zhiqiu.business.home.entity.HomeTabType.HOME)).publishController.recyclerView;
        // The fixed 1080x300 measure and layout give the list room to bind a row, and binding the
        // row is what starts the upload.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        // A one-element array lets the polling lambda hand its result out, since a lambda can only
        // capture effectively final locals.
        Store.Feed[] found = new Store.Feed[1];
        AppTestSupport.await(() -> {
            // The server's threads write the store, so it is read under the same lock; if several
            // feeds share the title, the last one iterated is kept.
            synchronized (AppTestSupport.server.store) {
                for (Store.Feed f : AppTestSupport.server.store.feeds.values()) {
                    if (title.equals(f.title)) {
                        found[0] = f;
                    }
                }
            }
            return found[0] != null;
        });
        // The loop only ends once a matching feed exists, so a feed is always returned unless the
        // wait itself gives up.
        return found[0];
    }

    @Test
    public void publisherSelectOpensTheMediaPickerOrTheMoodCards() throws Exception {
        // Agrees again inside the test, on top of `setUp`, before a private backend and a fresh
        // user are made.
        AppTestSupport.agree();
        ownBackend();
        AppTestSupport.register("13910000001", "pub-chooser");
        // A finger on the main shell's centre button, drawn over the bottom bar.
        HomeBottomTabActivity home = Robolectric.buildActivity(HomeBottomTabActivity.class).setup().get();
        AppTestSupport.idle();
        // The shell's own start-up may queue starts; clearing them leaves only the chooser opened
        // by the tap for `next` to find.
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        AppTestSupport.tap(home.binding.backIcon);
        ImagePairBinding4 binding = binding(next(PublisherSelectActivity.class).get());
        // On a first visit the chooser shows its mood guide marker.
        assertEquals(View.VISIBLE, binding.rightImage.getVisibility());
        // The right entry asks for the media picker; `started()` reads the start directly because
        // `tap` already waited more than a second.
        tap(binding.rightContainer);
        assertEquals(MediaSelectContainerActivity.class.getName(),
                started().getComponent().getClassName());
        // The left entry asks for the mood cards.
        tap(binding.leftContainer);
        assertEquals(TodayMoodSelectActivity.class.getName(),
                started().getComponent().getClassName());
        // The mood guide marker is shown until the first tap on the mood entry.
        assertEquals(View.GONE, binding.rightImage.getVisibility());
        // A fresh chooser still hides the marker, so the first tap's effect outlives the screen
        // that took it.
        binding = binding(Robolectric.buildActivity(PublisherSelectActivity.class).setup().get());
        assertEquals(View.GONE, binding.rightImage.getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void twoMoodsArePickedFromTheServerListOneFromTheSecondCardAndPublished() throws Exception {
        AppTestSupport.agree();
        ownBackend();
        AppTestSupport.register("13910000002", "pub-moody");
        // On both windows each of the five cards (three a row, the rows one under another) is picked in turn.
        for (String window : new String[]{"w320dp-h470dp", "w360dp-h640dp"}) {
            // Setting the qualifiers changes the configuration that each activity built afterwards
            // takes, so every card is checked on both window sizes.
            RuntimeEnvironment.setQualifiers(window);
            // Each window records five names; the set check at the end of the window needs all
            // five to differ.
            String[] picked = new String[5];
            for (int card = 0; card < 5; card++) {
                TodayMoodSelectActivity moods = Robolectric.buildActivity(TodayMoodSelectActivity.class).setup().get();
                FrameTitleBarBinding select = binding(moods);
                // The mood list arrives from the server, so the test waits until the container has
                // its first child.
                AppTestSupport.await(() -> select.container.getChildCount() > 0);
                ViewGroup rows = ((app.databinding2.ImageRowBinding2) DataBindingUtil.getBinding(select.container.getChildAt(0))).row;
                // Cards run three to a row, so `card / 3` picks the row and `card % 3` the place
                // in it. Example: card 4 is row 1, position 1, the middle card of the second row.
                View shown = ((ViewGroup) rows.getChildAt(card / 3)).getChildAt(card % 3);
                String word = ((app.databinding2.ShadowCardBinding) DataBindingUtil.getBinding(shown)).labelText.getText().toString();
                tap(shown);
                // The tap writes the mood draft, so the draft read back here must carry the card's
                // mood and the mood-feed flag of 1.
                ItemPreparePublishData draft = SessionUtils.getConfig().getDraftManager().getMoodDraft();
                assertEquals(1, draft.getIsMoodFeed());
                picked[card] = draft.getMoodInfo().getName();
                assertEquals(word, picked[card]);
                // The title is set on the draft object before the preview opens, since the test
                // types nothing into the preview.
                draft.setTitle("mood " + card);
                MoodPublishPreviewActivity preview = next(MoodPublishPreviewActivity.class).get();
                // Only the first two cards, and only on the 360dp window, are actually published;
                // the other passes stop once the preview has opened.
                if (card < 2 && window.startsWith("w360")) {
                    tap(((RecyclerTitleBarBinding7) preview.binding).primaryText);
                    // The mood preview hands off to the main shell, whose publish list uploads the
                    // feed; `publishThroughHome` waits for it in the store by title.
                    Store.Feed feed = publishThroughHome("mood " + card);
                    assertEquals(1, feed.isMoodFeed);
                    // The stored `moodInfo` is JSON, and its `name` must equal the card's label
                    // picked above.
                    assertEquals(picked[card], feed.moodInfo.getAsJsonObject().get("name").getAsString());
                }
            }
            // Five distinct names show that each card carries a different mood.
            assertEquals(5, new java.util.HashSet<>(java.util.Arrays.asList(picked)).size());
        }
    }

    @Test
    public void moodPreviewBackAsksWithTheExitSheetAndItsFirstOptionStays() throws Exception {
        AppTestSupport.agree();
        ownBackend();
        AppTestSupport.register("13910000016", "pub-stayer");
        // Builds the mood cards directly and waits for the server list to fill the container.
        FrameTitleBarBinding select = binding(Robolectric.buildActivity(TodayMoodSelectActivity.class).setup().get());
        AppTestSupport.await(() -> select.container.getChildCount() > 0);
        ViewGroup rows = ((app.databinding2.ImageRowBinding2) DataBindingUtil.getBinding(select.container.getChildAt(0))).row;
        // Row 0, position 0 is the first card, which opens the mood preview.
        tap(((ViewGroup) rows.getChildAt(0)).getChildAt(0));
        MoodPublishPreviewActivity preview = next(MoodPublishPreviewActivity.class).get();
        // Back on the preview does not close it straight away but shows the exit sheet.
        preview.onBackPressed();
        // The sheet's layout is the first child of the latest dialog's content view, and its
        // binding is read from there.
        app.databinding2.ThreeTextBinding3 sheet = DataBindingUtil.getBinding(
                ((ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        // The first option keeps the user on the preview, so the activity must not be finishing
        // afterwards.
        tap(sheet.firstText);
        assertFalse(preview.isFinishing());
    }

    @Test
    public void communityPostNeedsATitleOfFourCharactersThenReachesTheCommunity() throws Exception {
        AppTestSupport.agree();
        // This test uses the shared backend; the registered user becomes the new community's
        // owner.
        CommonUserInfoEntity me = AppTestSupport.register("13910000003", "pub-poster");
        // The community is created through the server's test route, since the app itself has no
        // screen for this.
        ItemCommunityDataEntity club = community(me.userInfo.uid, "chess");
        // The community page's post button opens the post editor for the community.
        com.pelrotia.zhiqiu.business.detail.activity.DetailActivity page = CommunityJobsTest.openDetail(club);
        com.pelrotia.zhiqiu.business.detail.fragment.community.CommunityDetailFragment detail = null;
        // Scans the page's fragments for the community detail fragment; if there were several, the
        // last one would be kept.
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.pelrotia.zhiqiu.business.detail.fragment.community.CommunityDetailFragment) {
                detail = (com.pelrotia.zhiqiu.business.detail.fragment.community.CommunityDetailFragment) f;
            }
        }
        // The fragment's `background` view is the post button the comment above describes.
        tap(detail.binding.background);
        CommunityPublishPreviewActivity activity = next(CommunityPublishPreviewActivity.class).get();
        // The draft is looked up by the id the presenter holds, so the values set below are the
        // ones the send button reads.
        ItemPreparePublishData draft = activity.presenter.getDraftFeedDataProvider().findDraft(activity.presenter.getDraftId());
        assertEquals(club.getId(), draft.getCommunityId());
        draft.setDesc("opening theory");
        // Three characters, one short of the four the post needs, so the send is refused with a
        // toast.
        draft.setTitle("abc");
        RecyclerTitleBarBinding7 binding = (RecyclerTitleBarBinding7) activity.binding;
        tap(binding.tertiaryText);
        // A toast must have been shown for the too-short title.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // Eight characters pass the length rule, so this send goes through to the server.
        draft.setTitle("openings");
        tap(binding.tertiaryText);
        String[] feedId = new String[1];
        // Waits for a feed that has both the new title and this community's id, and keeps its id
        // for the edit passes below.
        AppTestSupport.await(() -> {
            synchronized (AppTestSupport.server.store) {
                for (Store.Feed f : AppTestSupport.server.store.feeds.values()) {
                    if ("openings".equals(f.title) && club.getId().equals(f.communityId)) {
                        feedId[0] = f.feedId;
                    }
                }
            }
            return feedId[0] != null;
        });
        // On both windows the author edits the post from its screen's sheet (编辑) and publishes it again.
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            // Each pass edits the same post on another window size.
            RuntimeEnvironment.setQualifiers(window);
            CommunityFeedDetailActivity.launchFeed(feedId[0], PagePosition.other);
            CommunityFeedDetailActivity post = next(CommunityFeedDetailActivity.class).get();
            AppTestSupport.await(() -> post.presenter.getItemFeedData() != null);
            // The author's post screen labels its right title view 更多; tapping it opens the sheet
            // holding 编辑.
            assertEquals("更多", post.binding.titleBar.getRightView().getText().toString());
            tap(post.binding.titleBar.getRightView());
            tap(DetailJobsTest.sheetEntry("编辑"));
            RecyclerTitleBarBinding7 edit = (RecyclerTitleBarBinding7) next(CommunityPublishPreviewActivity.class).get().binding;
            // The new title is typed into the first row of the editor's list and carries the
            // window's qualifiers, so each pass can be told apart in the store.
            String title = "openings " + window;
            ((EditTextBinding3) DataBindingUtil.getBinding(edit.recyclerView.getChildAt(0))).editText.setText(title);
            tap(edit.tertiaryText);
            // The store is read by the same feed id, so the edit must change the existing post
            // rather than add a new one.
            AppTestSupport.await(() -> title.equals(AppTestSupport.server.store.feeds.get(feedId[0]).title));
        }
    }

    @Test
    public void noteWithAPhotoIsUploadedAndPublishedFromThePreview() throws Exception {
        ownBackend();
        // The friend registers first and keeps the uid that the stored mentions must carry.
        String pal = AppTestSupport.register("13910000017", "pub-pal").userInfo.getUid();
        // The two topics are created under the friend's session, before the note's author
        // registers.
        AppTestSupport.call(new com.pelrotia.zhiqiu.business.tools.api.CreateTopicApi("proof tricks"));
        AppTestSupport.call(new com.pelrotia.zhiqiu.business.tools.api.CreateTopicApi("angle chasing"));
        AppTestSupport.register("13910000004", "pub-noter");
        // Following the friend lets the friend appear in the author's @ picker.
        AppTestSupport.call(new com.pelrotia.zhiqiu.common.api.FollowUserApi(pal));
        // A 300x400 JPEG written to the cache dir serves as the note's photo.
        java.io.File photo = new java.io.File(AppTestSupport.app().getCacheDir(), "page.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(300, 400, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // `substring(1, 4)` takes the width digits of the qualifier: "w320dp-h470dp" gives
            // "320", so each window publishes its own title.
            String title = "geometry proofs " + window.substring(1, 4);
            // A notes draft is made, fetched as the current valid draft, and given the photo by
            // its id, just as the preview expects to open it.
            app.cache.entity.PublishDraftCache drafts = SessionUtils.getConfig().getDraftManager();
            drafts.createDraft(com.pelrotia.zhiqiu.business.tools.entity.PublishType.NOTES);
            ItemPreparePublishData draft = drafts.findValidDraft();
            drafts.addMedia(new com.pelrotia.zhiqiu.business.tools.entity.ItemMedia(photo.getPath()), draft.getId());
            NotesPublishPreviewActivity.openNotesDraft(draft.getId());
            ActivityController<NotesPublishPreviewActivity> previewPage = next(NotesPublishPreviewActivity.class);
            NotesPublishPreviewActivity preview = previewPage.get();
            // The title typed into its row, whose tap hands the focus on to the description; its @ picks the friend.
            androidx.recyclerview.widget.RecyclerView list = ((RecyclerTitleBarBinding7) preview.binding).recyclerView;
            // Adapter position 1 holds the title input row; the test types straight into its
            // EditText.
            android.widget.EditText row = ((app.publish.editor.TitleInputBinder.TitleInputViewHolder) list.findViewHolderForAdapterPosition(1)).binding.editText;
            // Tapping the row first gives it focus, then the text is set.
            tap(row);
            row.setText(title);
            // One second of main-looper time lets the focus move on to the description.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            // `imageOne` in the description panel is the @ button; it asks for the friend picker
            // for a result.
            tap(preview.presenter.getFeedDescriptionModel().panelBinding.imageOne);
            com.pelrotia.zhiqiu.business.detail.activity.CommonAtFriendActivity picker = forResult(previewPage, com.pelrotia.zhiqiu.business.detail.activity.CommonAtFriendActivity.class);
            // The picker's list loads from the server; once it has more than one row, the row at
            // index 1 is tapped.
            AppTestSupport.await(() -> picker.binding.recyclerView.getRecyclerView().getChildCount() > 1);
            tap(picker.binding.recyclerView.getRecyclerView().getChildAt(1));
            // The picker closes and its result is delivered back to the preview, which adds the
            // mention.
            answer(previewPage);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            // An "@" typed in the description opens the picker too; the friend picked there reads once.
            android.widget.EditText desc = preview.presenter.getFeedDescriptionModel().binding.mentionEditText;
            // Committing "@" through the field's input connection acts as a keyboard would, which
            // opens the picker a second time.
            desc.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("@", 1);
            com.pelrotia.zhiqiu.business.detail.activity.CommonAtFriendActivity typed = forResult(previewPage, com.pelrotia.zhiqiu.business.detail.activity.CommonAtFriendActivity.class);
            AppTestSupport.await(() -> typed.binding.recyclerView.getRecyclerView().getChildCount() > 1);
            tap(typed.binding.recyclerView.getRecyclerView().getChildAt(1));
            answer(previewPage);
            // Each mention is inserted as the name followed by one space, so two picks read as two
            // mentions with a trailing space.
            assertEquals("@pub-pal @pub-pal ", desc.getText().toString());
            // Two topics, each through the "+" of the topic and place row, in the list's room under the lifted description.
            for (String name : new String[]{"proof tricks", "angle chasing"}) {
                tap(preview.presenter.getTopicAndLocationModel().binding.topicAddButton);
                com.pelrotia.zhiqiu.business.tools.activity.SearchTopicActivity topics = forResult(previewPage, com.pelrotia.zhiqiu.business.tools.activity.SearchTopicActivity.class);
                topics.binding.editText.setText(name);
                AppTestSupport.await(() -> topics.binding.recyclerView.getRecyclerView().getChildCount() > 1);
                tap(topics.binding.recyclerView.getRecyclerView().getChildAt(1));
                answer(previewPage);
            }
            // `primaryText` is the preview's publish button; the draft then goes to the main shell
            // to upload.
            tap(((RecyclerTitleBarBinding7) preview.binding).primaryText);
            Store.Feed feed = publishThroughHome(title);
            // One picture in the draft gives one stored image.
            assertEquals(1, feed.images.size());
            String guid = feed.images.get(0).getAsJsonObject().get("guid").getAsString();
            // A non-empty guid that does not start with "/" shows that the server got an uploaded
            // id, not the local file path; on failure the message prints the store.
            assertTrue(AppTestSupport.server.store.toString(), guid.length() > 0 && !guid.startsWith("/"));
            // Mentions are stored as `[@name](uid)` pairs, separated by a space.
            assertEquals("[@pub-pal](" + pal + ") [@pub-pal](" + pal + ")", feed.desc.trim());
            // Both topics picked above are attached to the feed.
            assertEquals(2, feed.topicIds.size());
            // The note's edit (its sheet's 编辑) shows the mentions as they read.
            FeedPhotoDetailActivity.launchWithUserInfo(feed.feedId, HomeJobsTest.discovered(title).getUserInfo(), false, "", PagePosition.other);
            // The note's detail page is opened with the author's user info, found through
            // `HomeJobsTest.discovered`, and waits for its feed data to load.
            FeedPhotoDetailActivity page = next(FeedPhotoDetailActivity.class).get();
            AppTestSupport.await(() -> page.presenter.getItemFeedData() != null);
            // The avatar tap opens the author's sheet, where 编辑 reopens the note in the preview
            // editor.
            tap(page.binding.avatarImage);
            tap(DetailJobsTest.sheetEntry("编辑"));
            NotesPublishPreviewActivity edit = next(NotesPublishPreviewActivity.class).get();
            // The editor turns the stored `[@name](uid)` pairs back into plain `@name` text.
            assertEquals("@pub-pal @pub-pal", edit.presenter.getFeedDescriptionModel().binding.mentionEditText.getText().toString());
            // A new title published from there lands on the same note.
            int notes = AppTestSupport.server.store.feeds.size();
            // The store's feed count is taken first, then the edit screen's title row at position
            // 1 is retyped.
            android.widget.EditText editRow = ((app.publish.editor.TitleInputBinder.TitleInputViewHolder) ((RecyclerTitleBarBinding7) edit.binding)
                    .recyclerView.findViewHolderForAdapterPosition(1)).binding.editText;
            tap(editRow);
            editRow.setText(title + " again");
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            tap(((RecyclerTitleBarBinding7) edit.binding).primaryText);
            // Waits until the same feed id carries the new title.
            AppTestSupport.await(() -> (title + " again").equals(AppTestSupport.server.store.feeds.get(feed.feedId).title));
            // An unchanged feed count shows the edit republished the existing note rather than
            // adding one.
            assertEquals(notes, AppTestSupport.server.store.feeds.size());
            // The mentions survive the edit in their stored form.
            assertEquals("[@pub-pal](" + pal + ") [@pub-pal](" + pal + ")", AppTestSupport.server.store.feeds.get(feed.feedId).desc.trim());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void emoDraftIsKeptWhileTypingThenPublishedListedAndDeleted() throws Exception {
        // Uses the shared backend; the talkie screen's first fragment is the emo list.
        AppTestSupport.register("13910000005", "pub-talker");
        com.pelrotia.zhiqiu.business.talkie.TalkieActivity talkie =
                Robolectric.buildActivity(com.pelrotia.zhiqiu.business.talkie.TalkieActivity.class).setup().get();
        com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileEmoFragment emo =
                (com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileEmoFragment) talkie.getSupportFragmentManager().getFragments().get(0);
        // the write button opens the editor
        tap(((app.databinding2.ImageRecyclerBinding3) emo.binding).coverImage);
        // The write button must open the emo editor.
        EmoPublishActivity activity = next(EmoPublishActivity.class).get();
        activity.binding.editor.setText("a quiet evening");
        // Typing alone stores the draft under the current user's uid, before anything is sent.
        assertEquals("a quiet evening", activity.draftCache.emoDrafts.get(SessionUtils.getUid2()).getContent());
        // The send control is the title text, which must show a label.
        assertFalse(activity.binding.titleText.getText().toString().isEmpty());
        tap(activity.binding.titleText);
        // Waits until the newest stored emo has the typed content; the `isEmpty` check guards the
        // `size() - 1` index.
        AppTestSupport.await(() -> !AppTestSupport.server.store.emos.isEmpty()
                && "a quiet evening".equals(AppTestSupport.server.store.emos.get(AppTestSupport.server.store.emos.size() - 1).get("content")));

        // the talkie list shows the new card; its more button deletes it
        androidx.recyclerview.widget.RecyclerView list = emo.getRecyclerView().getRecyclerView();
        // The list refreshes on its own; the wait ends when row 0 is a text cell whose model
        // carries the new content.
        AppTestSupport.await(() -> list.findViewHolderForAdapterPosition(0) instanceof app.home.cell.EmoTextCell.EmoTextHolder
                && "a quiet evening".equals(((app.home.cell.EmoTextCell) ((com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileEmoPagePresenter)
                emo.presenter).adapter.models.get(0)).emoEntity.getContent()));
        // The cell's icon is its more button, which opens a sheet of three options.
        tap(((app.home.cell.EmoTextCell.EmoTextHolder) list.findViewHolderForAdapterPosition(0)).binding.icon);
        app.databinding2.ThreeTextBinding7 sheet = DataBindingUtil.getBinding(
                ((ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        // The third option deletes the emo.
        tap(sheet.thirdText);
        // The deletion must reach the server, with no stored emo left holding the text.
        AppTestSupport.await(() -> AppTestSupport.server.store.emos.stream().noneMatch(e -> "a quiet evening".equals(e.get("content"))));
        // The list must also lose every text cell.
        AppTestSupport.await(() -> ((com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileEmoPagePresenter) emo.presenter).adapter.models
                .stream().noneMatch(m -> m instanceof app.home.cell.EmoTextCell));
    }

    @Test
    public void emoBackWithTextAsksFirstAndItsThirdOptionDropsTheDraft() throws Exception {
        ownBackend();
        AppTestSupport.register("13910000015", "pub-leaver");
        // The writer is built directly; typing stores an emo draft for the user.
        EmoPublishActivity activity = Robolectric.buildActivity(EmoPublishActivity.class).setup().get();
        activity.binding.editor.setText("half a thought");
        // The main shell, on both windows, asks whether to give the unposted mood up; 取消 keeps it and reopens the writer.
        for (String window : new String[] {"w360dp-h640dp", "w320dp-h470dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // A shell starting while an emo draft exists asks whether to give it up.
            Robolectric.buildActivity(HomeBottomTabActivity.class).setup();
            AppTestSupport.idle();
            // Earlier starts are cleared so that `next` sees only the writer reopened by 取消.
            Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
            // The prompt is the latest dialog, and the assertions read its message and negative
            // button.
            app.ui.dialog.BasicAlertDialog prompt = (app.ui.dialog.BasicAlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(prompt.messageView.getText().toString().contains("放弃"));
            assertEquals("取消", prompt.negativeButton.getText().toString());
            tap(prompt.negativeButton);
            // The reopened writer restores the typed text from the stored draft; `activity` now
            // refers to this newest writer.
            activity = next(EmoPublishActivity.class).get();
            assertEquals("half a thought", activity.binding.editor.getText().toString());
        }
        // Back with text in the field shows the option sheet instead of closing.
        activity.onBackPressed();
        app.databinding2.ThreeTextBinding sheet = androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        // While the sheet is up, the writer stays open.
        assertFalse(activity.isFinishing());
        // The third option closes the writer and drops its stored draft.
        tap(sheet.thirdText);
        assertTrue(activity.isFinishing());
        assertNull(activity.draftCache.emoDrafts.get(SessionUtils.getUid2()));
    }

    @Test
    public void photoTagsAreCreatedOnceAndFoundBySearch() throws Exception {
        AppTestSupport.register("13910000006", "pub-tagger");
        // Creating a tag returns a `ResponseData`.
        assertTrue(AppTestSupport.call(new com.pelrotia.zhiqiu.common.api.TagCreateApi("vintage camera")) instanceof ResponseData);
        // The same name with spaces around it is sent a second time.
        AppTestSupport.call(new com.pelrotia.zhiqiu.common.api.TagCreateApi(" vintage camera "));
        // Only one stored label has the name, so the padded request neither made a second label
        // nor kept the spaces.
        assertEquals(1, AppTestSupport.server.store.labels.values().stream().filter(l -> "vintage camera".equals(l.name)).count());
        // A search for part of the name must list the tag in its serialised data.
        Object found = AppTestSupport.call(new com.pelrotia.zhiqiu.business.search.api.SearchTagApi("vintage", "0"));
        assertTrue(app.json.GsonUtils.toJson(((ResponseData<?>) found).getData()).contains("vintage camera"));
    }

    @Test
    public void draftBoxListsASavedNoteDraftAndDeletesIt() throws Exception {
        AppTestSupport.register("13910000007", "pub-drafter");
        java.io.File photo = new java.io.File(AppTestSupport.app().getCacheDir(), "draft.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(300, 400, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        app.cache.entity.PublishDraftCache drafts = SessionUtils.getConfig().getDraftManager();
        drafts.createDraft(com.pelrotia.zhiqiu.business.tools.entity.PublishType.NOTES);
        ItemPreparePublishData draft = drafts.findValidDraft();
        drafts.addMedia(new com.pelrotia.zhiqiu.business.tools.entity.ItemMedia(photo.getPath()), draft.getId());
        // Marking the note draft valid lets the draft box list it.
        draft.setValidDraft(true, draft.getId());
        // A mood draft, stored first so it is listed after the note draft, gets a feed card row.
        ItemPreparePublishData mood = new ItemPreparePublishData(com.pelrotia.zhiqiu.business.tools.entity.PublishType.MOOD);
        // The mood draft gets an id 1000 below the note draft's, so the two never clash. Example:
        // a note id of 5000 gives the mood draft 4000.
        mood.id = draft.getId() - 1000L;
        mood.moodInfo = new com.pelrotia.zhiqiu.business.tools.entity.ItemMoodData();
        mood.validDraft = true;
        // `addFirst` puts the mood draft at the front of the stored list; the comment above gives
        // the order the box shows them in.
        drafts.drafts.addFirst(mood);
        // Saving persists both drafts, so the draft box reads them when it opens.
        drafts.save();
        com.pelrotia.zhiqiu.business.detail.activity.DetailActivity.startDraftList();
        com.pelrotia.zhiqiu.business.detail.activity.DetailActivity box =
                next(com.pelrotia.zhiqiu.business.detail.activity.DetailActivity.class).get();
        com.pelrotia.zhiqiu.business.detail.fragment.draftbox.NotesDraftListFragment notes = null;
        for (androidx.fragment.app.Fragment f : box.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.pelrotia.zhiqiu.business.detail.fragment.draftbox.NotesDraftListFragment) {
                notes = (com.pelrotia.zhiqiu.business.detail.fragment.draftbox.NotesDraftListFragment) f;
            }
        }
        assertNotNull(notes);
        app.list.ModelAdapter adapter = notes.presenter.getAdapter();
        // The box lists exactly the two drafts.
        assertEquals(2, adapter.models.size());
        androidx.recyclerview.widget.RecyclerView rows = notes.binding.recyclerView.getRecyclerView();
        // Row 1 is the mood draft's feed card, which must show some text.
        AppTestSupport.await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        app.publish.editor.DraftFeedItem.DraftFeedViewHolder moodRow =
                (app.publish.editor.DraftFeedItem.DraftFeedViewHolder) rows.findViewHolderForAdapterPosition(1);
        assertFalse(android.text.TextUtils.isEmpty(moodRow.binding.textView.getText()));
        // the note draft's delete, then the confirm
        tap(((app.publish.editor.DraftMediaItem.DraftMediaViewHolder) rows.findViewHolderForAdapterPosition(0)).binding.deleteButton);
        // The note draft's delete button raises a confirm dialog, and its positive button
        // confirms.
        app.ui.dialog.BasicAlertDialog confirm = (app.ui.dialog.BasicAlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(confirm.positiveButton);
        // The draft is gone from the manager at once, while the list updates asynchronously, so
        // the list is polled afterwards.
        assertTrue(drafts.drafts.stream().noneMatch(d -> d.getId() == draft.getId()));
        AppTestSupport.await(() -> adapter.models.size() == 1);
        // Reopens the draft box and checks its second tab, labelled 社区.
        DetailJobsTest.secondTabReadsAndTurns(com.pelrotia.zhiqiu.business.detail.activity.DetailActivity::startDraftList, "社区");
    }

    /** The device's media store, as the album loaders query it (content://media/external/file). */
    public static class MediaStoreProvider extends android.content.ContentProvider {
        /**
         * One in-memory database per provider instance holds all media rows.
         */
        android.database.sqlite.SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // `SQLiteDatabase.create(null)` opens a database that lives in memory only, so each
            // registration of the provider starts with an empty album.
            db = android.database.sqlite.SQLiteDatabase.create(null);
            // The columns are those `albumPhoto` fills in; `_id` is the integer primary key, so
            // each insert gets a new id.
            db.execSQL("create table files(_id integer primary key, _display_name text, mime_type text, _size integer,"
                    + " duration integer, _data text, width integer, height integer, media_type integer, bucket_id text,"
                    + " bucket_display_name text, date_modified integer)");
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri is ignored: every query, whatever its path, goes to the one `files` table
            // with the caller's projection, selection and order.
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // The new row id is appended to the uri given; SQLite's `insert` returns -1 on
            // failure, which would then appear as the id.
            return android.net.Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            // Delete and update change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A JPEG of the given size in the device's camera folder, listed in the media store. */
    static java.io.File albumPhoto(String name, int width, int height) throws Exception {
        // Photos go to the "Camera" folder unless a folder is named.
        return albumPhoto(name, width, height, "Camera");
    }

    /** A JPEG of the given size in the named folder, listed in the media store. */
    static java.io.File albumPhoto(String name, int width, int height, String folder) throws Exception {
        // The JPEG is written to the app's external files dir, and its path is stored as the row's
        // `_data`.
        java.io.File photo = new java.io.File(AppTestSupport.app().getExternalFilesDir(null), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("_display_name", name);
        row.put("mime_type", "image/jpeg");
        row.put("_size", photo.length());
        row.put("_data", photo.getPath());
        row.put("width", width);
        row.put("height", height);
        row.put("media_type", android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        // The bucket id is the lower-cased folder name, so "Screenshots" gets the id
        // "screenshots", while the display name keeps its case.
        row.put("bucket_id", folder.toLowerCase());
        row.put("bucket_display_name", folder);
        // `date_modified` is in seconds. Example: a file modified at 12,345 ms stores 12. This is
        // why tests wait more than a second between photos to make their order distinct.
        row.put("date_modified", photo.lastModified() / 1000);
        // The insert goes through the content resolver to MediaStore's external files uri, which
        // reaches `MediaStoreProvider` once it is set up under the "media" authority.
        AppTestSupport.app().getContentResolver().insert(android.provider.MediaStore.Files.getContentUri("external"), row);
        return photo;
    }

    /** The picker for a new note, on the album tab, once the album grid has loaded its rows. */
    static MediaSelectContainerActivity openPicker(int rows) {
        // Storage, camera and audio permissions are granted up front, so the picker and the camera
        // tabs open without asking.
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        // Opens the picker for a new note, then waits until its album shows the given number of
        // items.
        MediaSelectContainerActivity.startWithType(com.pelrotia.zhiqiu.business.tools.entity.PublishType.NOTES, false);
        return albumLoaded(next(MediaSelectContainerActivity.class).get(), rows);
    }

    /** The picker once its album tab's grid has loaded its rows. */
    static MediaSelectContainerActivity albumLoaded(MediaSelectContainerActivity picker, int rows) {
        com.pelrotia.zhiqiu.business.tools.fragment.MediaAllAlbumFragment album =
                (com.pelrotia.zhiqiu.business.tools.fragment.MediaAllAlbumFragment) picker.tabFragments.get(0);
        AppTestSupport.await(() -> {
            // The album's inner tabs are added after it starts, so an empty list means "not yet"
            // and the wait goes on.
            if (album.tabFragments.isEmpty()) {
                return false;
            }
            Object all = ((com.pelrotia.zhiqiu.business.tools.fragment.BaseAlbumFragment<?, ?>) album.tabFragments.get(0)).getPresenter();
            // The wait ends only when the count equals `rows` exactly, so `rows` of 0 waits for a
            // loaded but empty grid and not for a missing presenter.
            return all != null && ((com.pelrotia.zhiqiu.business.tools.mvp.presenter.MediaSelectPresenter) all).getAdapter().getItemCount() == rows;
        });
        return picker;
    }

    /** The album grid of the "all" tab, laid out on a phone-sized page. */
    static androidx.recyclerview.widget.RecyclerView albumGrid(MediaSelectContainerActivity picker) {
        com.pelrotia.zhiqiu.business.tools.fragment.MediaAllAlbumFragment album =
                (com.pelrotia.zhiqiu.business.tools.fragment.MediaAllAlbumFragment) picker.tabFragments.get(0);
        androidx.recyclerview.widget.RecyclerView grid =
                ((com.pelrotia.zhiqiu.business.tools.fragment.BaseAlbumFragment<?, ?>) album.tabFragments.get(0)).getRecyclerView();
        // The grid is measured and laid out at 1080x1500 so that its rows exist as children the
        // tests can tap.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1500);
        return grid;
    }

    /**
     * The intent of the last request for a result, set by `forResult` and replayed by `answer`.
     */
    static org.robolectric.shadows.ShadowActivity.IntentForResult asked;
    /**
     * The screen built to answer that request; `answer` finishes and destroys it.
     */
    static ActivityController<? extends Activity> answering;

    /** The screen the app started last for a result, as the system starts it over the asking one. */
    static <T extends Activity> T forResult(ActivityController<? extends Activity> from, Class<T> expected) {
        AppTestSupport.idle();
        // The newest ask comes first.
        asked = Shadows.shadowOf(from.get()).getNextStartedActivityForResult();
        // Robolectric's `getNextStartedActivityForResult` removes the request, so this asks for
        // the newest one and fails if none was made.
        assertNotNull("nothing started", asked);
        assertEquals(expected.getName(), asked.intent.getComponent().getClassName());
        // The asking screen is paused, as the system pauses it when a screen opens over it.
        from.pause();
        // The answering screen is built from the exact requested intent, so any extras such as
        // search keys reach it.
        ActivityController<T> screen = Robolectric.buildActivity(expected, asked.intent).setup();
        // Stored for `answer`, which must come next, before any other `forResult`.
        answering = screen;
        AppTestSupport.idle();
        return screen.get();
    }

    /** The screen closes: the asking one gets its answer and is on top again. */
    static void answer(ActivityController<? extends Activity> from) {
        // The screen that is answering must finish by itself, for example when a row is picked.
        Activity screen = answering.get();
        AppTestSupport.await(screen::isFinishing);
        answering.pause();
        // The result code and data the screen set are delivered, together with the original
        // request intent, into the asking screen's `onActivityResult`.
        Shadows.shadowOf(from.get()).receiveResult(asked.intent, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
        // Resuming the asker before stopping and destroying the answerer follows the order the
        // system uses when a screen on top closes.
        from.resume();
        answering.stop().destroy();
        // The final idle runs the work the asker posted while handling the result.
        AppTestSupport.idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void twoAlbumPhotosOneCroppedOneFilteredAndTaggedArePublishedAsOneNoteWithAPlaceAndTopics() throws Exception {
        ownBackend();
        // What the place and topic searches find: a place another user's note was made at, and two topics.
        AppTestSupport.register("13934000001", "pub-placer");
        // An earlier note from another user, with an address, gives the place search a nearby
        // place to offer.
        com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi earlier = new com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi();
        earlier.title = "harbour at dusk";
        earlier.images = "[{\"guid\":\"harbour34\",\"ext\":\"jpg\"}]";
        earlier.addressInfo = "{\"id\":\"p34\",\"name\":\"Old Harbour Cafe\",\"location\":\"116.31,39.97\"}";
        AppTestSupport.call(earlier);
        AppTestSupport.call(new com.pelrotia.zhiqiu.business.tools.api.CreateTopicApi("night walks"));
        AppTestSupport.call(new com.pelrotia.zhiqiu.business.tools.api.CreateTopicApi("harbour lights"));
        AppTestSupport.register("13910002601", "pub-picker");
        // Location is granted and the fix set close to the earlier note's place.
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        AppTestSupport.locationFix(39.96, 116.30);
        // The main shell reads the filter list when it starts.
        app.camera.resource.CameraResourceLoader.loadFilterManifest();
        // Registers the album provider under the "media" authority, so the loaders' queries reach
        // it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The album lists the newest first (its modified second): the photo tapped first is made a second later.
        java.io.File second = albumPhoto("IMG_0002.jpg", 400, 300);
        // The second photo is made more than a second earlier, so with second-precision dates the
        // one made later (`photo`) is newer and is listed first.
        Thread.sleep(1100);
        // 300x400 for the first pick, 400x300 for the second, so the two pictures differ in shape.
        java.io.File photo = albumPhoto("IMG_0001.jpg", 300, 400);
        MediaSelectContainerActivity picker = openPicker(2);
        androidx.recyclerview.widget.RecyclerView grid = albumGrid(picker);
        // Grid child 0 is the newest photo; tapping it makes a notes draft that holds its path.
        AppTestSupport.tap(grid.getChildAt(0));
        ItemPreparePublishData draft = SessionUtils.getConfig().getDraftCache().findValidDraft();
        assertEquals(com.pelrotia.zhiqiu.business.tools.entity.PublishType.NOTES, draft.getPublishType());
        assertTrue(draft.getMediaMap().values().stream().anyMatch(m -> photo.getPath().equals(m.getMediaPath())));
        // `AppTestSupport.tap` does not wait on its own, so the test sleeps for the one-second gap
        // itself.
        Thread.sleep(1100);
        AppTestSupport.tap(grid.getChildAt(1));
        // The strip under the album shows the picks; Next goes on to the editor.
        assertEquals(View.VISIBLE, picker.tabCoordinator.container.getVisibility());
        // The strip under the album shows both picks.
        assertEquals(2, picker.tabCoordinator.adapter.getItemCount());
        EditorJobsTest.layout(picker);
        Thread.sleep(1100);
        // `add_text` inside the strip is the Next button that opens the image editor.
        AppTestSupport.tap(picker.tabCoordinator.container.findViewById(com.pelrotia.zhiqiu.R.id.add_text));
        ActivityController<com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity> editorPage = next(com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity.class);
        com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity editor = editorPage.get();
        AppTestSupport.await(() -> editor.presenter.selectBar.editState.getDrawPanel(0) != null);
        // The first page is cut square: the crop tool, 1:1 and the tick.
        tap(app.crop.editor.CropTool.CROP.view);
        // The crop panel is ready once it has a bitmap and its four ratio buttons.
        app.crop.editor.CropPanel cropper = editor.presenter.cropBar;
        AppTestSupport.await(() -> cropper.cropImageView.getViewBitmap() != null && cropper.holder.ratioContainer.getChildCount() == 4);
        // Ratio button index 2 is the 1:1 option, and the confirm button is the tick.
        tap(cropper.holder.ratioContainer.getChildAt(2));
        tap(cropper.holder.confirmButton);
        // Confirming the crop writes a new output file and sets the page's input to it, so equal
        // uris mean the cut is done.
        AppTestSupport.await(() -> editor.presenter.selectInputUri[0].equals(editor.presenter.outputUri[0]));
        android.graphics.Bitmap cut = android.graphics.BitmapFactory.decodeFile(editor.presenter.outputUri[0].getPath());
        // A 1:1 cut must decode with equal width and height.
        assertEquals(cut.getWidth(), cut.getHeight());
        // The second page: a filter picked in the filter panel, which a tap above its row closes.
        SearchJobsTest.swipeLeft(editor.binding.viewPager);
        // The swipe moves to the second page.
        assertEquals(1, editor.binding.viewPager.getCurrentItem());
        AppTestSupport.await(() -> editor.presenter.selectBar.editState.getDrawPanel(1) != null);
        tap(app.crop.editor.CropTool.FILTER.view);
        com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel panel = editor.binding.filterPanel;
        ViewGroup row = (ViewGroup) ((ViewGroup) panel.binding.pager.getChildAt(0)).getChildAt(0);
        AppTestSupport.await(() -> row.getChildCount() == panel.adapter.filters.size());
        // Once all cells are there the row scrolls to the chosen one as it is drawn.
        SearchJobsTest.frame(editor);
        // Cell 2 of the first pager page picks filter index 2 for picture 1.
        tap(row.getChildAt(2));
        assertEquals(2, editor.presenter.getImageCropParamsByIndex(1).getFilterParam().getFilterSelectionIndex());
        // A tap on the panel itself, above its row, hides it and brings back the title bar.
        tap(panel);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, editor.binding.titleBar.getVisibility());
        // A new tag: the tool row is swiped to the tag tool; the tag search offers to make the word a tag.
        View tool = app.crop.editor.CropTool.TAG.view;
        View tools = tool;
        while (!(tools instanceof android.widget.HorizontalScrollView)) {
            tools = (View) tools.getParent();
        }
        tools.scrollTo(tool.getLeft() - (tools.getWidth() - tool.getWidth()) / 2, 0);
        // One second of looper time lets the scroll settle before the tap.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        tap(tool);
        // The tag tool opens search for a result; the typed word is looked up in the tag tab.
        com.pelrotia.zhiqiu.business.search.activity.SearchActivity search = forResult(editorPage, com.pelrotia.zhiqiu.business.search.activity.SearchActivity.class);
        SearchJobsTest.type(search, "brass lantern");
        // Row 1 of the tag results is the entry that creates the typed word as a new tag.
        View create = SearchJobsTest.row(SearchJobsTest.tab(search,
                com.pelrotia.zhiqiu.business.search.fragment.SearchTagFragment.class).getRecyclerView(), 1);
        tap(create);
        // The new tag is handed back to the editor, and the current page's tag params must carry
        // it.
        answer(editorPage);
        assertEquals("brass lantern", editor.presenter.getCurrentImageOperateParams().getTagParam().get(0).name);
        // Next: the filtered page goes to the image processor.
        ActivityController<NotesPublishPreviewActivity> previewPage = publishScreen(editor);
        // `publishScreen` takes the editor through 下一步 and its fallback to the note preview.
        NotesPublishPreviewActivity preview = previewPage.get();
        // The place row opens the place search; a place found near the fix is picked.
        androidx.recyclerview.widget.RecyclerView list = ((RecyclerTitleBarBinding7) preview.binding).recyclerView;
        // Scrolls the list to the topic and place row so it is bound before its views are read.
        list.scrollToPosition(preview.presenter.adapter.models.indexOf(preview.presenter.getTopicAndLocationModel()));
        AppTestSupport.await(() -> preview.presenter.getTopicAndLocationModel().binding != null);
        app.client.main.databinding.PublishToolPreviewBinding extras = preview.presenter.getTopicAndLocationModel().binding;
        // The place row opens the place search for a result, and its first row is picked.
        tap(extras.addressSearchView);
        com.pelrotia.zhiqiu.business.tools.activity.SearchAddressInfoActivity places = forResult(previewPage, com.pelrotia.zhiqiu.business.tools.activity.SearchAddressInfoActivity.class);
        AppTestSupport.await(() -> places.binding.recyclerView.getRecyclerView().getChildCount() > 0);
        tap(places.binding.recyclerView.getRecyclerView().getChildAt(0));
        answer(previewPage);
        // The picked place's name shows on the row.
        assertEquals("Old Harbour Cafe", extras.addressText.getText().toString());
        // Two topics, each through the topic "+".
        for (String name : new String[]{"night walks", "harbour lights"}) {
            // Each topic is added through its own search: the name is typed and row 1 of the
            // results is picked.
            tap(extras.topicAddButton);
            com.pelrotia.zhiqiu.business.tools.activity.SearchTopicActivity topics = forResult(previewPage, com.pelrotia.zhiqiu.business.tools.activity.SearchTopicActivity.class);
            topics.binding.editText.setText(name);
            AppTestSupport.await(() -> topics.binding.recyclerView.getRecyclerView().getChildCount() > 1);
            tap(topics.binding.recyclerView.getRecyclerView().getChildAt(1));
            answer(previewPage);
        }
        // The filter stays in the draft's edit params of the second picture (its render is never written).
        assertEquals(2, draft.getOperateParams().pictureOperateParams.get(second.getPath()).getFilterParam().getFilterSelectionIndex());
        // The title is set on the draft directly, because the test does not type one.
        draft.setTitle("two views");


        // Publishing hands the draft to the main shell, and `publishThroughHome` waits for the
        // feed by title.
        tap(((RecyclerTitleBarBinding7) preview.binding).primaryText);
        Store.Feed feed = publishThroughHome("two views");
        assertEquals(2, feed.images.size());
        // The serialised images must carry the new tag's name.
        assertTrue(feed.images.toString(), feed.images.toString().contains("brass lantern"));
        // The stored address is JSON whose `name` must be the picked place.
        assertEquals("Old Harbour Cafe", feed.addressInfo.getAsJsonObject().get("name").getAsString());
        assertEquals(2, feed.topicIds.size());
    }

    @Test
    public void aFolderPickedUnderTheTitleListsItsOwnMediaAndAllListsAllAgain() throws Exception {
        ownBackend();
        AppTestSupport.register("13910005501", "pub-folders");
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Two photos go to the default "Camera" folder, and their paths are kept for the checks
        // below.
        java.util.Set<String> camera = new java.util.HashSet<>(java.util.Arrays.asList(
                albumPhoto("IMG_5501.jpg", 300, 400).getPath(), albumPhoto("IMG_5502.jpg", 400, 300).getPath()));
        // A third photo goes to another folder, so "Camera" lists 2 items and 全部 lists 3.
        albumPhoto("SHOT_5503.jpg", 300, 400, "Screenshots");
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            // Centre button, then 笔记.
            HomeBottomTabActivity home = Robolectric.buildActivity(HomeBottomTabActivity.class).setup().get();
            AppTestSupport.idle();
            Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
            // The centre button opens the chooser; its right entry opens the picker for a note.
            AppTestSupport.tap(home.binding.backIcon);
            tap(((ImagePairBinding4) binding(next(PublisherSelectActivity.class).get())).rightContainer);
            MediaSelectContainerActivity picker = next(MediaSelectContainerActivity.class).get();
            com.pelrotia.zhiqiu.business.tools.fragment.MediaAllAlbumFragment album =
                    (com.pelrotia.zhiqiu.business.tools.fragment.MediaAllAlbumFragment) picker.tabFragments.get(0);
            // Camera is picked first, then 全部, to check that going back to all media lists
            // everything again.
            for (String folder : new String[] {"Camera", "全部"}) {
                // The title opens the folder list; a finger on the folder's row.
                tap(album.binding.titleText);
                androidx.recyclerview.widget.RecyclerView folders = album.popWindow.getContentView().findViewById(com.pelrotia.zhiqiu.R.id.recyclerView);
                // Waits until the folder list shows three rows.
                AppTestSupport.await(() -> folders.getChildCount() == 3);
                View row = null;
                for (int i = 0; i < folders.getChildCount(); i++) {
                    // The row is found by its title text; `contentEquals` compares against the
                    // TextView's CharSequence.
                    if (folder.contentEquals(((app.publish.editor.AlbumItem.AlbumHolder) folders.getChildViewHolder(folders.getChildAt(i))).binding.tvTitle.getText())) {
                        row = folders.getChildAt(i);
                    }
                }
                tap(row);
                // The title takes the picked folder's name.
                assertEquals(folder, album.binding.titleText.getText().toString());
                // A frame is run so the new folder's grid is laid out and drawn.
                SearchJobsTest.frame(picker);
                // The grid shown lists the folder's media, drawn without a fault.
                com.pelrotia.zhiqiu.business.tools.fragment.BaseAlbumFragment<?, ?> all =
                        (com.pelrotia.zhiqiu.business.tools.fragment.BaseAlbumFragment<?, ?>) album.tabFragments.get(0);
                assertTrue(all.isAdded() && all.getRecyclerView().isShown());
                androidx.recyclerview.widget.RecyclerView grid = all.getRecyclerView();
                java.util.Set<String> shown = new java.util.HashSet<>();
                // Each visible child's adapter position gives its model, and the model gives the
                // media path.
                for (int i = 0; i < grid.getChildCount(); i++) {
                    shown.add(((app.publish.editor.MediaSelectItem) ((com.pelrotia.zhiqiu.business.tools.mvp.presenter.MediaSelectPresenter) all.getPresenter())
                            .getAdapter().models.get(grid.getChildAdapterPosition(grid.getChildAt(i)))).currentMedia.getMediaPath());
                }
                // 全部 shows all 3 photos; Camera shows its 2.
                assertEquals(folder.equals("全部") ? 3 : 2, shown.size());
                // Both lists include both camera photos.
                assertTrue(shown.containsAll(camera));
            }
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the filter cells are seen
    public void cameraTabOpensTheBeautyPanelAndTakesAPhotoIntoANewNoteForTheCropper() throws Exception {
        ownBackend();
        AppTestSupport.register("13910000009", "pub-shooter");
        // The provider is registered with no rows, so the picker opens on an empty album and
        // `openPicker(0)` waits for that.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The main shell reads the filter list when it starts.
        app.camera.resource.CameraResourceLoader.loadFilterManifest();
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            MediaSelectContainerActivity picker = openPicker(0);
            // the folder of all media reads 全部
            assertEquals("全部", ((com.pelrotia.zhiqiu.business.tools.fragment.MediaAllAlbumFragment) picker.tabFragments.get(0)).binding.titleText.getText().toString());
            // The three tabs read their words and switch between the album, the video camera and the photo camera.
            assertEquals("相册 视频 拍照", picker.binding.firstText.getText() + " " + picker.binding.secondText.getText()
                    + " " + picker.binding.thirdText.getText());
            // The record fragment serves both camera tabs.
            com.pelrotia.zhiqiu.business.tools.fragment.MediaRecordFragment camera = picker.recordFragment;
            tap(picker.binding.secondText);
            SearchJobsTest.frame(picker);
            // The video tab moves the pager to page 1 and sets the video media type.
            assertEquals(1, picker.binding.viewPager.getCurrentItem());
            assertEquals(com.pelrotia.zhiqiu.business.tools.entity.ItemMedia.MediaType.VIDEO, camera.mediaType);
            tap(picker.binding.firstText);
            SearchJobsTest.frame(picker);
            // The album tab returns the pager to page 0.
            assertEquals(0, picker.binding.viewPager.getCurrentItem());
            tap(picker.binding.thirdText);
            SearchJobsTest.frame(picker); // a second on, the frame that ends the pager's scroll to the camera page
            // The photo tab also uses page 1, but with the picture media type and its preview
            // surface added.
            assertEquals(1, picker.binding.viewPager.getCurrentItem());
            assertEquals(com.pelrotia.zhiqiu.business.tools.entity.ItemMedia.MediaType.PICTURE, camera.mediaType);
            assertTrue(camera.surfaceAdded);
            // The filter tool under the preview (its icon alone, as the presenter makes it) opens the filter and beauty panel.
            com.pelrotia.zhiqiu.widget.crop.CropControlView filter = (com.pelrotia.zhiqiu.widget.crop.CropControlView) camera.binding.bottomContainer.getChildAt(0);
            assertTrue(filter.imageView.isShown() && filter.imageView.getWidth() > 0);
            tap(filter);
            assertEquals(View.VISIBLE, camera.binding.filterPanel.getVisibility());
            // Its cells are seen over the record band; one is picked, and a tap above the row closes the panel.
            com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel panel = camera.binding.filterPanel;
            // Cell index 2 in the panel's first pager page.
            View cell = ((ViewGroup) ((ViewGroup) panel.binding.pager.getChildAt(0)).getChildAt(0)).getChildAt(2);
            SearchJobsTest.frame(picker); // the row scrolls to the chosen cell as it is drawn
            // `seen` checks that the cell's own pixel is on top at its centre, which `NATIVE`
            // graphics makes real drawing possible for.
            assertTrue(seen(cell));
            tap(cell);
            // The pick sets the camera's filter to index 2.
            assertEquals(2, camera.presenter.filterParam.getFilterSelectionIndex());
            tap(panel);
            assertEquals(View.GONE, panel.getVisibility());
            // The record button in picture mode takes a photo and opens the image editor for the
            // new note.
            AppTestSupport.tap(camera.recordView.views.recordButton);
            AppTestSupport.await(() -> Shadows.shadowOf(AppTestSupport.app()).peekNextStartedActivity() != null);
            com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity editor = next(com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity.class).get();
            ItemPreparePublishData draft = SessionUtils.getConfig().getDraftCache().findValidDraft();
            assertEquals(com.pelrotia.zhiqiu.business.tools.entity.PublishType.NOTES, draft.getPublishType());
            // The draft's first media is the photo just taken, decoded here for its size.
            String shot = draft.getMediaMap().values().iterator().next().getMediaPath();
            android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeFile(shot);
            // Published from the editor, the photo reaches the backend with its own size.
            AppTestSupport.await(() -> editor.presenter.selectBar.editState.getDrawPanel(0) != null);
            // The send button is read from the preview that `publishScreen` opens, and the title
            // is set on the draft before sending.
            View send = ((RecyclerTitleBarBinding7) publishScreen(editor).get().binding).primaryText;
            draft.setTitle("shot " + window);
            tap(send);
            com.google.gson.JsonObject media = publishThroughHome("shot " + window).images.get(0).getAsJsonObject();
            // The stored `wt` and `ht` must equal the decoded photo's width and height.
            assertEquals(picture.getWidth() + "x" + picture.getHeight(), media.get("wt") + "x" + media.get("ht"));
            // the editor's 10 s fallback asked for the publish screen a second time
            Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
            // On the video tab the round shutter shows over its band: a tap starts a clip, a second tap two seconds on
            // stops it, and the finish button beside it writes the clip into a new note for the video cropper.
            camera = openPicker(0).recordFragment;
            // A new picker; its second tab switches the camera to video.
            tap(((MediaSelectContainerActivity) camera.getActivity()).binding.secondText);
            SearchJobsTest.frame(camera.getActivity());
            // The first tap starts recording, and two seconds of looper time pass before the
            // second tap stops it.
            AppTestSupport.tap(camera.recordView.views.recordButton);
            assertTrue(camera.presenter.isRecording());
            org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            AppTestSupport.tap(camera.recordView.views.recordButton);
            // `switchImage` is the finish button beside the shutter; it writes the clip into a new
            // note and opens the video cropper.
            AppTestSupport.tap(camera.recordView.views.switchImage);
            AppTestSupport.await(() -> Shadows.shadowOf(AppTestSupport.app()).peekNextStartedActivity() != null);
            ItemPreparePublishData note = SessionUtils.getConfig().getDraftCache().findValidDraft();
            String clip = note.getMediaMap().values().iterator().next().getMediaPath();
            // Gives the clip a length of 2000 and a size of 480x640, the values the final
            // assertion relies on.
            EditorJobsTest.clipInfo(clip, 2000, 480, 640);
            com.pelrotia.zhiqiu.business.crop.cut.ui.CropVideoActivity cropper = next(com.pelrotia.zhiqiu.business.crop.cut.ui.CropVideoActivity.class).get();
            assertTrue(new java.io.File(clip).length() > 0);
            // The cropper's 下一步 opens the crop bar, then the tools, then the publish screen, whose 发布 sends the clip with its size and length.
            for (int i = 0; i < 3; i++) {
                // The three taps go through the crop bar, the tools and then the publish screen.
                tap(WalletJobsTest.withText(cropper.binding.titleBar, "下一步"));
            }
            // The preview's send button; the title is set on the note draft before the tap.
            send = ((RecyclerTitleBarBinding7) next(NotesPublishPreviewActivity.class).get().binding).primaryText;
            note.setTitle("clip " + window);
            tap(send);
            // The stored width must equal the draft's cut width cast to int, the height 640 and
            // the duration 2. Example: a cut width of 360.0 must read "360x640 2".
            media = publishThroughHome("clip " + window).images.get(0).getAsJsonObject();
            // the clip as cut by the cropper's first frame (9:16 over the 480x640 clip), and its 2 s
            assertEquals((int) note.getOperateParams().getVideoOperateParam().getVideoCutWidth() + "x640 2", media.get("wt") + "x" + media.get("ht") + " " + media.get("duration"));
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the sticker is seen on the picture
    public void imageEditorOpensTheNotePhotoAsItsPageWithTheTextPanel() throws Exception {
        AppTestSupport.register("13910000010", "pub-editor");
        // The main shell reads the camera's packs (the 花字 stickers among them) when it starts.
        app.camera.resource.CameraResourceLoader.loadFilterManifest();
        // The sticker resource loads after the manifest, so the test waits for it before opening
        // the editor.
        AppTestSupport.await(() -> SessionUtils.getConfig().getAppConfig().stickerResource != null);
        java.io.File photo = new java.io.File(AppTestSupport.app().getCacheDir(), "edit.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(300, 400, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            RuntimeEnvironment.setQualifiers(window);
            app.cache.entity.PublishDraftCache drafts = SessionUtils.getConfig().getDraftManager();
            drafts.createDraft(com.pelrotia.zhiqiu.business.tools.entity.PublishType.NOTES);
            ItemPreparePublishData draft = drafts.findValidDraft();
            drafts.addMedia(new com.pelrotia.zhiqiu.business.tools.entity.ItemMedia(photo.getPath()), draft.getId());
            Intent open = new Intent(AppTestSupport.app(), com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity.class)
                    .putExtra("key_item_draft_id", draft.getId());
            com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity editor =
                    Robolectric.buildActivity(com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity.class, open).setup().get();
            // Each picture of the draft becomes one page, sized once its bounds are read off the file.
            AppTestSupport.await(() -> editor.binding.viewPager.getChildCount() == 1);
            // With one picture the editor's title reads "1/1", and the draft is marked as being in
            // crop editing.
            assertEquals("1/1", editor.binding.titleBar.titleView.getText().toString());
            assertEquals(ItemPreparePublishData.DraftInPosition.CROP_EDIT, drafts.findDraft(draft.getId()).draftInPosition);
            // The text panel's input and the first page's text panel exist once the page is built.
            assertNotNull(editor.presenter.getMomentTextNormalPanel().editText);
            assertNotNull(editor.presenter.selectBar.editState.textPanels.get(0));
            // The sticker tool opens the 花字 panel with the stickers the backend lists; a touch on one puts it on the picture.
            tap(app.crop.editor.CropTool.STICKER.view);
            // The sticker tool opens the 花字 panel; a frame is run before its visibility and cells
            // are checked.
            com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextFlowerPanel flowers = editor.binding.textFlowerPanel;
            SearchJobsTest.frame(editor);
            assertEquals(View.VISIBLE, flowers.getVisibility());
            // Three stickers are listed, and the third cell is the one tapped.
            assertEquals(3, flowers.binding.listView.getChildCount());
            View cell = flowers.binding.listView.getChildAt(2);
            // the third one's preview, a pink square, is drawn in its cell
            AppTestSupport.await(() -> {
                android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
                cell.draw(new android.graphics.Canvas(drawn));
                // Polls until the cell's centre pixel matches the colour constant, since the
                // preview image loads asynchronously.
                return drawn.getPixel(cell.getWidth() / 2, cell.getHeight() / 2) == 0xfff48fb1;
            });
            assertTrue(seen(cell));
            // The tap closes the panel and puts the sticker on page 0.
            tap(cell);
            SearchJobsTest.frame(editor);
            assertEquals(View.GONE, flowers.getVisibility());
            com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerLayout sticker =
                    editor.presenter.selectBar.editState.getFilterPanel(0).stickerContainer.stickers.get(0);
            // The sticker shows its text and is visible on top of the picture.
            assertEquals("冲鸭", sticker.getText());
            assertTrue(seen(sticker));
        }
    }

    @Test
    public void aStudyNoteLeftEmptyGivesTheNextPostNoStudyText() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13910000088", "pub-studier");
        // the tomato finish card opens a study note; back with nothing written leaves it unsaved
        CommunityPublishPreviewActivity.startStudyRoom("专注了25分钟", "");
        // The study note opens with its text and nothing written.
        CommunityPublishPreviewActivity study = next(CommunityPublishPreviewActivity.class).get();
        // The left title view is back; with nothing written the note closes without being saved.
        tap(((RecyclerTitleBarBinding7) study.binding).titleBar.getLeftView());
        assertTrue(study.isFinishing());
        // the hot tab's post button: a new post, sent empty, still asks for a community
        CommunityPublishPreviewActivity.startEmpty();
        // A new empty post is sent at once.
        CommunityPublishPreviewActivity post = next(CommunityPublishPreviewActivity.class).get();
        tap(((RecyclerTitleBarBinding7) post.binding).tertiaryText);
        // The send is refused with a toast asking for a community, since the closed study note
        // left nothing behind.
        assertEquals("请选择社区", ShadowToast.getTextOfLatestToast());
    }
}
