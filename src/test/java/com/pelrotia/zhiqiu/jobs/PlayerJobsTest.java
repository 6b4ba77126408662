/*
 * Exercises the app's video player under Robolectric against a live back end. Each test first
 * calls start(), which accepts consent and loads the app configuration. It then registers users,
 * publishes a video note and opens a page on it. Time is simulated: play() advances the main
 * looper clock, and assertPosition checks the player's position against that simulated time. mp4
 * builds a minimal header-only clip whose duration and size the player reports back. publishClip
 * uploads that clip and returns the new note's feed id.
 */
package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;

import com.pelrotia.zhiqiu.business.detail.activity.FeedVideoDetailActivity;
import com.pelrotia.zhiqiu.business.home.ui.HomeFollowFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomePageFragment;
import com.pelrotia.zhiqiu.common.api.FollowUserApi;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.business.detail.api.FeedDetailInfoApi;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.ui.CommonVideoPlayerActivity;
import com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi;
import com.pelrotia.zhiqiu.common.http.api.UploadResourceApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.widget.CustomVideoPlayer;
import com.pelrotia.zhiqiu.widget.FeedDetailVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Map;

import app.emoji.VideoManager;
import app.home.cell.FeedItem;
import app.json.GsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The video player: prepare a note's video, play, pause, seek, loop, release. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

    /** An MP4 header (ftyp, moov with mvhd and one track's tkhd) for a clip of the given length and size. */
    static File mp4(String name, int durationMs, int width, int height) throws Exception {
        // Box sizes: ftyp 24, moov header 8, mvhd 108, trak header 8, tkhd 92, mdat header 8,
        // which totals 248 bytes.
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + 108 + 8 + 92 + 8);
        b.putInt(24).put("ftyp".getBytes()).put("isom".getBytes()).putInt(512).put("isommp41".getBytes());
        b.putInt(8 + 108 + 8 + 92).put("moov".getBytes());
        // Version/flags, creation and modification times are zero, and the timescale is 1000, so
        // durationMs is stored directly in milliseconds. For example, 3000 gives the 3 s that the
        // first test reads back through getDuration.
        b.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(durationMs);
        // Skips the rest of mvhd, which allocate left zeroed, then writes the next track id as 2
        // because the only track uses id 1.
        b.position(b.position() + 76).putInt(2);
        b.putInt(8 + 92).put("trak".getBytes());
        // Flags 3 in the version/flags word, zero times, track id 1, a reserved zero, then the
        // same duration as mvhd.
        b.putInt(92).put("tkhd".getBytes()).putInt(3).putInt(0).putInt(0).putInt(1).putInt(0).putInt(durationMs);
        // Width and height are 16.16 fixed point, so 720 is written as 720 << 16.
        b.position(b.position() + 52).putInt(width << 16).putInt(height << 16);
        // Header-only mdat box with no sample data.
        b.putInt(8).put("mdat".getBytes());
        // Goes in the app cache dir named after the clip, so reusing a name overwrites the earlier
        // file.
        File file = new File(AppTestSupport.app().getCacheDir(), name + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    static FeedDetailVideoPlayer player(FeedVideoDetailActivity detail) {
        // Waits for both links of the chain, because the presenter's model and its player can be
        // null until the page has loaded the note.
        AppTestSupport.await(() -> detail.presenter.playerDetailModel != null
                && detail.presenter.playerDetailModel.videoPlayer != null);
        return detail.presenter.playerDetailModel.videoPlayer;
    }

    /** The position, allowing for the few frames the pages' own tasks move the clock by. */
    static void assertPosition(int expected, FeedDetailVideoPlayer player) {
        int position = player.getCurrentPositionWhenPlaying();
        // Allows 200 ms either way: an expected 1500 accepts 1300 to 1700.
        assertTrue(expected + " ~ " + position, Math.abs(position - expected) <= 200);
    }

    static void play(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that fall due. The player's
        // position moves only with this simulated time.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Uploads the clip through the app's upload request and publishes a video note with it. */
    static String publishClip(String title, File clip) {
        // Sends the whole file as one chunk, from offset 0 for its full length. The int cast is
        // enough for these few-hundred-byte clips.
        ResponseData<?> up = (ResponseData<?>) AppTestSupport.call(new UploadResourceApi().setSource(clip)
                .setOffset(0).setLength((int) clip.length()).setType("feed"));
        PublishFeedApi publish = new PublishFeedApi();
        publish.title = title;
        publish.desc = "clip";
        // The images JSON carries the guid that the upload returned. Its wt/ht stay 720/1280
        // whatever size the clip has.
        publish.images = "[{\"guid\":\"" + ((Map<?, ?>) up.getData()).get("guid") + "\",\"ext\":\"mp4\",\"wt\":720,\"ht\":1280}]";
        AppTestSupport.call(publish);
        // Looks the note up by title, so each test uses its own title.
        return HomeJobsTest.discovered(title).feedId;
    }

    /** Privacy consent, then the app configuration the main shell loads at start (it names the media CDN). */
    static void start() throws Exception {
        AppTestSupport.agree();
        // An AtomicBoolean lets the callback lambda set a flag that the await condition can read.
        java.util.concurrent.atomic.AtomicBoolean loaded = new java.util.concurrent.atomic.AtomicBoolean();
        new app.home.bind.AppStartupController().fetchAppConfig(config -> loaded.set(true));
        AppTestSupport.await(loaded::get);
    }

    @Test
    public void videoNotePlaysPausesSeeksLoopsAndIsReleased() throws Exception {
        start();
        // The author publishes, then a second user registers, so the note is watched by someone
        // other than its author.
        AppTestSupport.register("13900017101", "clipauthor");
        String feedId = publishClip("lesson clip", mp4("lesson", 3000, 720, 1280));
        AppTestSupport.register("13900017102", "clipviewer");
        ActivityController<FeedVideoDetailActivity> controller =
                Robolectric.buildActivity(FeedVideoDetailActivity.class, new Intent(AppTestSupport.app(), FeedVideoDetailActivity.class)
                        .putExtra("key_feed_id", feedId).putExtra("key_from_position", "other")).setup();
        FeedVideoDetailActivity detail = controller.get();
        FeedDetailVideoPlayer player = player(detail);
        AppTestSupport.await(() -> player.getCurrentState() == FeedDetailVideoPlayer.CURRENT_STATE_PLAYING);
        // Matches the 3000 ms written into the clip's mvhd/tkhd.
        assertEquals(3000, player.getDuration());
        play(1000);
        assertPosition(1000, player);

        // drag the seek bar to the middle
        SeekBar bar = player.getSeekBar();
        // Brackets the progress change with the touch callbacks, the same way a drag would.
        // Progress 50 maps to half of 3000 ms, giving the asserted 1500.
        player.onStartTrackingTouch(bar);
        bar.setProgress(50);
        player.onStopTrackingTouch(bar);
        assertPosition(1500, player);

        // the note's video loops: past its end it plays on from the start
        play(2000);
        assertEquals(FeedDetailVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertPosition(500, player);

        controller.pause();
        // While paused, a further 1000 ms leaves the position at 500.
        play(1000);
        assertEquals(FeedDetailVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        assertPosition(500, player);
        controller.resume();
        // After resuming, 500 + 1000 gives the expected 1500.
        play(1000);
        assertEquals(FeedDetailVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertPosition(1500, player);

        // leaving the page completes and releases the player
        controller.pause().stop().destroy();
        // After destroy, the player is back to NORMAL and the VideoManager entry for its key holds
        // no playerManager.
        assertEquals(FeedDetailVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
        assertNull(VideoManager.getInstance(player.getKey()).playerManager);
    }

    @Test
    public void noteVideoMissingFromTheCdnShowsTheErrorState() throws Exception {
        start();
        AppTestSupport.register("13900017103", "clipmisser");
        // Publishes through DetailJobsTest's helper instead of publishClip, so no clip is uploaded
        // here. The player is expected to end in the error state.
        String feedId = DetailJobsTest.publishVideo("lost clip");
        FeedDetailVideoPlayer player = player(DetailJobsTest.openVideo(feedId));
        AppTestSupport.await(() -> player.getCurrentState() == FeedDetailVideoPlayer.CURRENT_STATE_ERROR);
    }

    @Test
    public void videoPlayerPagePlaysANoteVideoPausesAndResumesWithThePage() throws Exception {
        start();
        AppTestSupport.register("13900019101", "clipsender");
        String feedId = publishClip("shared clip", mp4("shared", 4000, 640, 360));
        Object detail = ((ResponseData<?>) AppTestSupport.call(new FeedDetailInfoApi(feedId))).getData();
        // getData is untyped, so a Gson round trip turns it into the feed entity that
        // startVideoPlayer takes.
        ItemCommonFeedEntity feed = GsonUtils.fromJson(GsonUtils.toJson(detail), ItemCommonFeedEntity.class);
        CommonVideoPlayerActivity.startVideoPlayer(feed);
        // Under Robolectric the start only records the intent. It is read back here, and the
        // activity is built from it by hand.
        Intent intent = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        ActivityController<CommonVideoPlayerActivity> controller = Robolectric.buildActivity(CommonVideoPlayerActivity.class, intent).setup();
        AppTestSupport.await(() -> controller.get().presenter.playerDetailModel != null
                && controller.get().presenter.playerDetailModel.videoPlayer != null);
        FeedDetailVideoPlayer player = controller.get().presenter.playerDetailModel.videoPlayer;
        AppTestSupport.await(() -> player.getCurrentState() == FeedDetailVideoPlayer.CURRENT_STATE_PLAYING);
        assertEquals(4000, player.getDuration());
        play(1000);
        controller.pause();
        assertEquals(FeedDetailVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        // Paused at about 1000 ms, another 1000 ms of clock leaves the position there. Resuming
        // for 500 ms then gives 1500.
        play(1000);
        assertPosition(1000, player);
        controller.resume();
        play(500);
        assertEquals(FeedDetailVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertPosition(1500, player);
    }

    @Test
    public void followFeedAutoPlaysTheFollowedVideoMutedAndPausesWhenLeft() throws Exception {
        start();
        CommonUserInfoEntity author = AppTestSupport.register("13900014101", "clipfollowed");
        publishClip("followed clip", mp4("followed", 2000, 720, 1280));
        AppTestSupport.register("13900014102", "clipfollower");
        // The viewer follows the author, so the author's clip shows up in the follow feed.
        AppTestSupport.call(new FollowUserApi(author.userInfo.getUid()));

        HomePageFragment home = HomeJobsTest.openHome();
        // Index 3 is the follow tab, as the cast on getItem(3) below relies on.
        home.binding.viewPager.setCurrentItem(3);
        AppTestSupport.idle();
        HomeFollowFragment follow = (HomeFollowFragment) home.pagerAdapter.getItem(3);
        AppTestSupport.await(() -> follow.presenter != null && follow.presenter.adapter.models.stream()
                .anyMatch(m -> m instanceof FeedItem && "followed clip".equals(((FeedItem) m).itemFeedData.title)));
        FeedItem item = (FeedItem) follow.presenter.adapter.models.stream()
                .filter(m -> m instanceof FeedItem && "followed clip".equals(((FeedItem) m).itemFeedData.title)).findFirst().get();
        play(300); // the finished refresh picks the most visible video after 300 ms
        AppTestSupport.await(() -> item.getVideoPlayer() != null
                && item.getVideoPlayer().getCurrentState() == CustomVideoPlayer.CURRENT_STATE_PLAYING);
        CustomVideoPlayer player = item.getVideoPlayer();
        // Muted autoplay is checked through the needMute flag of the VideoManager entry for this
        // player's key.
        assertTrue(VideoManager.getInstance(player.getKey()).needMute);

        // Pause and resume are asserted without advancing the looper, so exposure changes take
        // effect at once.
        follow.setExposureActive(false);
        assertEquals(CustomVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        follow.setExposureActive(true);
        assertEquals(CustomVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }
}
