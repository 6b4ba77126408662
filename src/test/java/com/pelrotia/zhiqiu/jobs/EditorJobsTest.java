/*
 * Robolectric tests that drive the note editor, the video trimmer, the video cover picker and the
 * album preview through their screens, much as a user would. Each test first registers an account,
 * then fills the session's draft manager with a draft and its media, or fills a fake media store
 * for the album picker. It then builds the screen, gives it a fixed size, taps its views and
 * checks both the views and the saved draft. When a screen opens another for a result, the test
 * builds the child from the captured intent and passes the child's result back by hand with
 * receiveResult.
 */
package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;
import android.view.View;

import com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity;
import com.pelrotia.zhiqiu.business.tools.activity.AlbumPreviewActivity;
import com.pelrotia.zhiqiu.common.preview.SelectImageAlbumActivity;
import com.pelrotia.zhiqiu.business.tools.activity.NotesPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

import app.cache.entity.PublishDraftCache;
import app.common.misc.SessionUtils;
import app.ui.util.ViewUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The note editor beyond its first page (a found tag, a cancelled crop, a video cut and cover, a two-photo cover layout) and the album preview. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {

    @Before
    public void setUp() throws Exception {
        // Sends Robolectric's captured Log output to standard out, so the app's logs show up in
        // the test output.
        ShadowLog.stream = System.out;
        AppTestSupport.agree();
        // ViewUtils gets the application before any screen is built; the cover test later reads
        // the screen width and height from it.
        ViewUtils.init(AppTestSupport.app());
    }

    /**
     * Writes a blank ARGB_8888 bitmap of the given size to the cache directory as a JPEG and
     * returns the file; callers pass its path to ItemMedia. A second call with the same name
     * overwrites the earlier file.
     */
    static File photo(String name, int width, int height) throws Exception {
        File photo = new File(AppTestSupport.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // JPEG at quality 90, so callers that read pixels back must allow for compression
            // error.
            android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /**
     * Without a measure and layout pass the views have zero size. The fixed 1080 by 1920 bounds
     * give the children real positions, which later taps, scrolls and child lookups depend on.
     */
    static void layout(android.app.Activity activity) {
        View page = activity.getWindow().getDecorView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        // Runs the work the layout pass posted, so the screen is settled before the caller goes
        // on.
        AppTestSupport.idle();
    }

    /** A finger on an editor tool, once the tool row is swiped to bring it in. */
    static void tapTool(app.crop.editor.CropTool which) throws InterruptedException {
        // Precondition: the tool lies somewhere inside a HorizontalScrollView, because the walk up
        // the parents has no other exit.
        View tool = which.view;
        View row = tool;
        while (!(row instanceof android.widget.HorizontalScrollView)) {
            row = (View) row.getParent();
        }
        // Scrolls the row by the tool's left edge in its parent, which brings the tool to the
        // start of the row before the tap.
        row.scrollTo(tool.getLeft(), 0);
        // Lets the main looper run for a second of clock time so the scroll has finished before
        // the tap lands.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        PublishJobsTest.tap(tool);
    }

    static CropImageActivity openEditor(long draftId) {
        // The draft is passed only by its id; the editor loads the media from the draft manager.
        Intent open = new Intent(AppTestSupport.app(), CropImageActivity.class).putExtra("key_item_draft_id", draftId);
        // setup() takes the activity through create, start and resume before any test code touches
        // it.
        CropImageActivity editor = Robolectric.buildActivity(CropImageActivity.class, open).setup().get();
        View page = editor.getWindow().getDecorView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        // Waits until the pager shows one page; callers give the draft one photo, so a different
        // media count would make this wait fail.
        AppTestSupport.await(() -> editor.binding.viewPager.getChildCount() == 1);
        return editor;
    }

    @Test
    public void aTagFoundByTheTagSearchIsPutOnThePage() throws Exception {
        // The tag is created on the server first, so the search later in the test can find it.
        AppTestSupport.register("13970000022", "edit-tagger");
        AppTestSupport.call(new com.pelrotia.zhiqiu.common.api.TagCreateApi("vintage lens"));
        PublishDraftCache drafts = SessionUtils.getConfig().getDraftManager();
        drafts.createDraft(PublishType.NOTES);
        ItemPreparePublishData draft = drafts.findValidDraft();
        drafts.addMedia(new ItemMedia(photo("tag.jpg", 300, 400).getPath()), draft.getId());
        CropImageActivity editor = openEditor(draft.getId());
        // The page's draw panel has to exist before a tool is tapped; the other editor tests wait
        // on the same condition.
        AppTestSupport.await(() -> editor.presenter.selectBar.editState.getDrawPanel(0) != null);
        // The tool row is swiped to the tag tool, which opens the tag search.
        tapTool(app.crop.editor.CropTool.TAG);
        // The editor started the search for a result; the captured request is reused both to build
        // the search screen and to hand its result back.
        org.robolectric.shadows.ShadowActivity.IntentForResult ask =
                org.robolectric.Shadows.shadowOf(editor).getNextStartedActivityForResult();
        com.pelrotia.zhiqiu.business.search.activity.SearchActivity search =
                Robolectric.buildActivity(com.pelrotia.zhiqiu.business.search.activity.SearchActivity.class, ask.intent).setup().get();
        // The query is only a prefix of the tag's name, so the tag is found by a partial match.
        SearchJobsTest.type(search, "vintage");
        // Under the section title, the found tag's row: a tap hands it back to the editor.
        AppTestSupport.tap(SearchJobsTest.row(SearchJobsTest.tab(search,
                com.pelrotia.zhiqiu.business.search.fragment.SearchTagFragment.class).getRecyclerView(), 1));
        // Tapping the row ends the search screen, and its result intent carries the chosen tag.
        assertTrue(search.isFinishing());
        org.robolectric.Shadows.shadowOf(editor).receiveResult(ask.intent,
                org.robolectric.Shadows.shadowOf(search).getResultCode(), org.robolectric.Shadows.shadowOf(search).getResultIntent());
        // The returned tag becomes the first tag parameter of the page that is shown.
        assertEquals("vintage lens", editor.presenter.getCurrentImageOperateParams().getTagParam().get(0).name);
    }

    @Test
    public void albumPreviewIsOpenedFromAPicturePagedAndItsPickGoesBackToThePicker() throws Exception {
        AppTestSupport.register("13970000002", "edit-previewer");
        // Registers the fake media store under the "media" authority, so the picker's album query
        // returns the two photos written next.
        Robolectric.setupContentProvider(PublishJobsTest.MediaStoreProvider.class, "media");
        File first = PublishJobsTest.albumPhoto("IMG_0101.jpg", 300, 400);
        File second = PublishJobsTest.albumPhoto("IMG_0102.jpg", 400, 300);
        // Without these permissions the picker would not read the album, and the wait for two
        // items would time out.
        org.robolectric.Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // Picker opened with the fromIM flag set.
        SelectImageAlbumActivity.start(com.pelrotia.zhiqiu.common.entity.SelectImageParam.builder().fromIM(true).build());
        SelectImageAlbumActivity picker = PublishJobsTest.next(SelectImageAlbumActivity.class).get();
        // Both the album fragment and its presenter load asynchronously, so the test waits until
        // both exist and the adapter holds both photos.
        AppTestSupport.await(() -> picker.albumFragment != null && picker.albumFragment.presenter != null
                && picker.albumFragment.presenter.getAdapter().getItemCount() == 2);
        androidx.recyclerview.widget.RecyclerView grid = picker.albumFragment.getRecyclerView();
        // A RecyclerView creates no child cells until it is laid out, so the grid gets its own
        // size before getChildAt(0) is read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1500);
        // A tap on a picture (not on its check box) opens the preview on it.
        app.databinding2.CoverItemBinding cell = androidx.databinding.DataBindingUtil.getBinding(grid.getChildAt(0));
        PublishJobsTest.tap(cell.badge);
        // The request is only peeked, which leaves it in the queue for next() to build the
        // preview; the intent is kept for receiveResult later.
        Intent request = org.robolectric.Shadows.shadowOf(picker).peekNextStartedActivityForResult().intent;
        AlbumPreviewActivity preview = PublishJobsTest.next(AlbumPreviewActivity.class).get();
        AppTestSupport.await(() -> preview.mediaList != null && preview.pagerAdapter.getCount() == 2);
        String opened = preview.mediaList.get(preview.binding.previewPager.getCurrentItem()).getMediaPath();
        // Page to the other picture and pick it: the badge shows its number.
        int other = 1 - preview.binding.previewPager.getCurrentItem();
        preview.binding.previewPager.setCurrentItem(other, false);
        AppTestSupport.idle();
        PublishJobsTest.tap(preview.binding.selectButton);
        assertEquals(View.VISIBLE, preview.binding.countText.getVisibility());
        // The badge counts picks, and the first pick shows "1".
        assertEquals("1", preview.binding.countText.getText().toString());
        String picked = preview.mediaList.get(other).getMediaPath();
        // The pick has to be the page the test moved to, not the one the preview opened on, and it
        // must be one of the two album files.
        assertTrue(!picked.equals(opened) && (picked.equals(first.getPath()) || picked.equals(second.getPath())));
        // Back returns the picks to the picker, whose send label counts them.
        preview.onBackPressed();
        org.robolectric.shadows.ShadowActivity closed = org.robolectric.Shadows.shadowOf(preview);
        assertTrue(preview.isFinishing());
        org.robolectric.Shadows.shadowOf(picker).receiveResult(request, closed.getResultCode(), closed.getResultIntent());
        AppTestSupport.idle();
        assertEquals(1, picker.albumFragment.presenter.getSelectList().size());
        assertEquals(picked, picker.albumFragment.presenter.getSelectList().get(0).getMediaPath());
        // The send label ends with the number of picks, here one.
        assertTrue(picker.albumFragment.binding.shareCount.getText().toString().endsWith(" 1"));
        // The picker stays open after the preview's result, so the user can still add to the
        // picks.
        assertTrue(!picker.isFinishing());
    }

    @Test
    public void backFromAnEditedDraftAsksAndKeepsTheDraft() throws Exception {
        AppTestSupport.register("13970000005", "edit-leaver");
        PublishDraftCache drafts = SessionUtils.getConfig().getDraftManager();
        drafts.createDraft(PublishType.NOTES);
        ItemPreparePublishData draft = drafts.findValidDraft();
        ItemMedia media = new ItemMedia(photo("left.jpg", 300, 400).getPath());
        // Marking the media as edited is what makes back ask before leaving; the cancelled-crop
        // test leaves this flag unset.
        media.setAfterEdit(true);
        drafts.addMedia(media, draft.getId());
        CropImageActivity editor = openEditor(draft.getId());
        editor.onBackPressed();
        // The question is a dialog whose content root is a ThreeTextBinding layout, found through
        // the latest dialog's content view.
        app.databinding2.ThreeTextBinding sheet = androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        // Back alone only shows the question and does not close the editor.
        assertTrue(!editor.isFinishing());
        // The second option closes the editor, and the draft stays valid instead of being thrown
        // away.
        PublishJobsTest.tap(sheet.secondText);
        assertTrue(editor.isFinishing());
        assertTrue(drafts.findDraft(draft.getId()).validDraft);
    }

    @Test
    public void cancelledCropKeepsThePhotoAndAnUneditedPageGoesOnAtOnce() throws Exception {
        AppTestSupport.register("13970000003", "edit-canceller");
        File photo = photo("keep.jpg", 300, 400);
        PublishDraftCache drafts = SessionUtils.getConfig().getDraftManager();
        drafts.createDraft(PublishType.NOTES);
        ItemPreparePublishData draft = drafts.findValidDraft();
        drafts.addMedia(new ItemMedia(photo.getPath()), draft.getId());
        // The editor is built here without the fixed layout that openEditor applies.
        CropImageActivity editor = Robolectric.buildActivity(CropImageActivity.class,
                new Intent(AppTestSupport.app(), CropImageActivity.class).putExtra("key_item_draft_id", draft.getId())).setup().get();
        AppTestSupport.await(() -> editor.presenter.selectBar.editState.getDrawPanel(0) != null);
        PublishJobsTest.tap(app.crop.editor.CropTool.CROP.view);
        app.crop.editor.CropPanel cropper = editor.presenter.cropBar;
        // The crop view loads its bitmap on its own, and the ratio row ends up with four choices;
        // tapping cancel earlier would act on a half-built panel.
        AppTestSupport.await(() -> cropper.cropImageView.getViewBitmap() != null && cropper.holder.ratioContainer.getChildCount() == 4);
        PublishJobsTest.tap(cropper.holder.cancelButton);
        // Cancel hides the crop view and brings back the title bar.
        assertEquals(View.GONE, cropper.cropImageView.getVisibility());
        assertEquals(View.VISIBLE, editor.binding.titleBar.getVisibility());
        // After the cancel, the page's input still points at the original file, not at a cropped
        // copy.
        assertEquals(photo.getPath(), editor.presenter.selectInputUri[0].getPath());
        // Without a filter or text the page needs no render: Next goes on without the fallback.
        PublishJobsTest.tap(editor.binding.titleBar.getRightView());
        AppTestSupport.await(() -> org.robolectric.Shadows.shadowOf(AppTestSupport.app()).peekNextStartedActivity() != null);
        // The next screen is the notes publish preview.
        assertEquals(NotesPublishPreviewActivity.class.getName(), PublishJobsTest.started().getComponent().getClassName());
        // The draft still refers to the original photo, so nothing was re-encoded.
        assertEquals(photo.getPath(), drafts.findDraft(draft.getId()).getMediaMap().values().iterator().next().getMediaPath());
    }

    @Test
    public void puzzlePreviewRefusesPicksOverItsLimitAndWantsTwoPictures() throws Exception {
        AppTestSupport.register("13970000004", "edit-puzzler");
        Robolectric.setupContentProvider(PublishJobsTest.MediaStoreProvider.class, "media");
        PublishJobsTest.albumPhoto("IMG_0201.jpg", 300, 400);
        PublishJobsTest.albumPhoto("IMG_0202.jpg", 300, 400);
        org.robolectric.Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // Puzzle mode with a limit of one pick, so a second pick goes over the limit.
        SelectImageAlbumActivity.start(com.pelrotia.zhiqiu.common.entity.SelectImageParam.builder()
                .fromSelectPuzzle(true).maxCanSelectCount(1).build());
        SelectImageAlbumActivity picker = PublishJobsTest.next(SelectImageAlbumActivity.class).get();
        AppTestSupport.await(() -> picker.albumFragment != null && picker.albumFragment.presenter != null
                && picker.albumFragment.presenter.getAdapter().getItemCount() == 2);
        androidx.recyclerview.widget.RecyclerView grid = picker.albumFragment.getRecyclerView();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1500);
        app.databinding2.CoverItemBinding cell = androidx.databinding.DataBindingUtil.getBinding(grid.getChildAt(0));
        // A tap on the first cell's badge opens the preview on that picture.
        PublishJobsTest.tap(cell.badge);
        AlbumPreviewActivity preview = PublishJobsTest.next(AlbumPreviewActivity.class).get();
        AppTestSupport.await(() -> preview.mediaList != null && preview.pagerAdapter.getCount() == 2);
        // First pick, on the page the preview opened on; it is within the limit.
        PublishJobsTest.tap(preview.binding.selectButton);
        // Moves to the other of the two pages, 0 to 1 or 1 to 0, before the second pick.
        preview.binding.previewPager.setCurrentItem(1 - preview.binding.previewPager.getCurrentItem(), false);
        AppTestSupport.idle();
        // The second pick is over the limit of one and is refused.
        PublishJobsTest.tap(preview.binding.selectButton);
        // The refused pick leaves the selection at one.
        assertEquals(1, preview.presenter.getSelectDataList().size());
        // The select button stays visible after a refusal.
        assertEquals(View.VISIBLE, preview.binding.selectButton.getVisibility());
        // A puzzle of one picture is not sent; the preview stays.
        PublishJobsTest.tap(preview.binding.titleText);
        assertEquals("请最少选择两张进行拼图", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!preview.isFinishing());
    }
    /** What the retriever and the player read off the clip at path (Robolectric reads no file). */
    static void clipInfo(String path, int durationMs, int width, int height) {
        org.robolectric.shadows.util.DataSource source = org.robolectric.shadows.util.DataSource.toDataSource(path);
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        // The second MediaInfo argument is the player's preparation delay, set to zero so the
        // player prepares at once.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(source, new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** A note draft holding a clip of the given length (as the recorder saves one) whose metadata the retriever reads. */
    static File videoDraft(String name, int durationMs) throws Exception {
        File clip = PlayerJobsTest.mp4(name, durationMs, 720, 1280);
        clipInfo(clip.getPath(), durationMs, 720, 1280);
        // Callers find this draft again through findValidDraft, so it has to be the session's
        // valid draft.
        PublishDraftCache drafts = SessionUtils.getConfig().getDraftManager();
        drafts.createDraft(PublishType.NOTES);
        ItemPreparePublishData draft = drafts.findValidDraft();
        draft.setOperateParams(com.pelrotia.zhiqiu.business.tools.entity.MediaOperateParams.ofVideo(
                new app.media.timeline.VideoCut(clip.getPath(), 0L, durationMs), 720, 1280, null, null, null, null, null));
        drafts.addMedia(new ItemMedia(0, System.currentTimeMillis(), clip.getPath(), ItemMedia.MediaType.VIDEO), draft.getId());
        return clip;
    }

    /** Opens the trimmer as the recorder and the album do (the clip's path only) and waits for its range. */
    static com.pelrotia.zhiqiu.business.crop.cut.ui.CropVideoActivity openTrimmer(File clip) {
        com.pelrotia.zhiqiu.business.crop.cut.ui.CropVideoActivity.launch(clip.getPath());
        com.pelrotia.zhiqiu.business.crop.cut.ui.CropVideoActivity trimmer =
                PublishJobsTest.next(com.pelrotia.zhiqiu.business.crop.cut.ui.CropVideoActivity.class).get();
        // The trimmer is laid out at the fixed 1080 by 1920 size before its range bar is read.
        layout(trimmer);
        // The strip's frames are read on a worker; after the first one the range is put on the bar.
        AppTestSupport.await(() -> trimmer.presenter.rangeBarModel.rangeBar.getSelectedRange() != null);
        return trimmer;
    }

    @Test
    public void videoIsTrimmedToTheUploadLimitAndTakenOnToThePublishScreen() throws Exception {
        AppTestSupport.register("13970000006", "edit-trimmer");
        // A 400000 ms, that is 400 s, clip that is longer than the upload limit, so the trim has
        // work to do.
        File clip = videoDraft("trim", 400000);
        PublishDraftCache drafts = SessionUtils.getConfig().getDraftManager();
        long draftId = drafts.findValidDraft().getId();
        com.pelrotia.zhiqiu.business.crop.cut.ui.CropVideoActivity trimmer = openTrimmer(clip);
        // The range starts at the start and is as long as the account may upload.
        app.crop.edit.VideoCropPresenter range = trimmer.presenter.rangeBarModel;
        long limit = SessionUtils.getVideoMaxDuration();
        // Makes sure the limit lies strictly between 0 and the clip's length; otherwise the range
        // would not show a trim.
        assertTrue(limit > 0 && limit < 400000);
        assertEquals(0, range.getSelectedStart());
        // With a start of 0 and a duration equal to the limit, the range covers the first limit
        // milliseconds of the clip.
        assertEquals(limit, range.getSelectedDuration());
        // Next: the crop bar, then the tools, then done.
        PublishJobsTest.tap(trimmer.binding.titleBar.getRightView());
        PublishJobsTest.tap(trimmer.binding.titleBar.getRightView());
        PublishJobsTest.tap(trimmer.binding.titleBar.getRightView());
        // After the third Next the notes publish preview has been started.
        assertEquals(NotesPublishPreviewActivity.class.getName(), PublishJobsTest.started().getComponent().getClassName());
        ItemPreparePublishData saved = drafts.findDraft(draftId);
        app.media.save.VideoCutParams cut = saved.getOperateParams().getVideoOperateParam();
        // One cut from the original clip, from 0 for the limit, is saved in place of the
        // whole-clip cut that videoDraft stored.
        assertEquals(1, cut.videoCuts.size());
        assertEquals(clip.getPath(), cut.videoCuts.get(0).getMedia());
        assertEquals(0, cut.videoCuts.get(0).getStart());
        assertEquals(limit, cut.videoCuts.get(0).getDuration());
        // The media is marked as edited, which is the flag that makes back ask in the editor.
        assertTrue(saved.getMediaMap().values().iterator().next().afterEdit);
    }
    @Test
    public void aFrameOfTheVideoIsPickedAsTheNoteCover() throws Exception {
        AppTestSupport.register("13970000007", "edit-coverer");
        // A 30 s clip, so ten frames 3 s apart cover 0 s to 27 s.
        File clip = videoDraft("cover", 30000);
        // The decoder's frames: the cover screen and the strip both ask for ten, 3 s apart; each has its own colour.
        org.robolectric.shadows.util.DataSource source = org.robolectric.shadows.util.DataSource.toDataSource(clip.getPath());
        for (int i = 0; i < 10; i++) {
            android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(72, 128, android.graphics.Bitmap.Config.ARGB_8888);
            frame.eraseColor(android.graphics.Color.rgb(20 * i, 100, 200 - 20 * i));
            // Frame times are in microseconds, so frame i sits at i times 3 s. Frame i has the
            // colour rgb(20i, 100, 200 − 20i); for example frame 3 is rgb(60, 100, 140).
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(source, 3000000L * i, frame);
        }
        long draftId = SessionUtils.getConfig().getDraftManager().findValidDraft().getId();
        com.pelrotia.zhiqiu.business.crop.cut.ui.CropVideoActivity trimmer = openTrimmer(clip);
        // Next twice: the crop bar, then the tool row, which offers the cover for a note.
        PublishJobsTest.tap(trimmer.binding.titleBar.getRightView());
        PublishJobsTest.tap(trimmer.binding.titleBar.getRightView());
        assertEquals(View.VISIBLE, trimmer.binding.leftLayout.getVisibility());
        // The note's tool row has five tools once the trimmer reaches the tool step.
        assertEquals(5, trimmer.binding.leftLayout.getChildCount());
        PublishJobsTest.tap(app.crop.editor.CropTool.COVER.view);
        // The sheet: cancel, a frame of the video, a picture of the album.
        app.databinding2.LinearTextsBinding4 sheet = androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        // The second text of the sheet asks for a frame of the video and opens the cover screen
        // for a result.
        PublishJobsTest.tap(sheet.textView2);
        // The request is peeked and not taken, so next() can still build the cover screen; the
        // intent is kept for receiveResult.
        Intent request = org.robolectric.Shadows.shadowOf(trimmer).peekNextStartedActivityForResult().intent;
        com.pelrotia.zhiqiu.business.crop.cover_select.SelectMomentCoverActivity covers =
                PublishJobsTest.next(com.pelrotia.zhiqiu.business.crop.cover_select.SelectMomentCoverActivity.class).get();
        layout(covers);
        // The cover screen asks the retriever for all ten frames and starts on the first.
        AppTestSupport.await(() -> covers.presenter.bmpList.size() == 10);
        assertEquals(0, covers.presenter.currentIndex);
        // The strip is padded by half the screen on each side, so it is laid out at the screen's width.
        View page = covers.getWindow().getDecorView();
        // The strip's padding is half the screen width, so the strip has to be laid out at the
        // full screen size for the scroll offsets below to line up with the covers.
        page.measure(View.MeasureSpec.makeMeasureSpec(ViewUtils.getScreenWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(ViewUtils.getScreenHeight(), View.MeasureSpec.EXACTLY));
        page.layout(0, 0, ViewUtils.getScreenWidth(), ViewUtils.getScreenHeight());
        // Sliding the strip three covers on picks the fourth frame.
        int cover = covers.presenter.adapter.itemWidth;
        // Scrolls three cover widths plus a quarter, so the centre falls inside the fourth cover
        // and not on a border. With an itemWidth of 100 this would be 325 px, which gives index 3.
        covers.binding.recyclerView.scrollBy(3 * cover + cover / 4, 0);
        AppTestSupport.idle();
        assertEquals(3, covers.presenter.currentIndex);
        PublishJobsTest.tap(covers.binding.titleBar.getRightView());
        assertTrue(covers.isFinishing());
        org.robolectric.shadows.ShadowActivity closed = org.robolectric.Shadows.shadowOf(covers);
        // The cover screen returns the path of the saved frame under this extra.
        String picked = closed.getResultIntent().getStringExtra("key_select_item_picture");
        org.robolectric.Shadows.shadowOf(trimmer).receiveResult(request, closed.getResultCode(), closed.getResultIntent());
        AppTestSupport.idle();
        // The draft's cover is the saved frame.
        ItemPreparePublishData saved = SessionUtils.getConfig().getDraftManager().findDraft(draftId);
        // The draft's media now names that saved frame as its cover.
        assertEquals(picked, saved.getMediaMap().values().iterator().next().getCoverPath());
        // (36, 64) is the centre of a 72 by 128 frame. The fourth frame, index 3, is rgb(60, 100,
        // 140), so red is close to 60 and blue close to 140, within 8 to allow for compression.
        int pixel = android.graphics.BitmapFactory.decodeFile(picked).getPixel(36, 64);
        assertTrue(Math.abs(android.graphics.Color.red(pixel) - 60) < 8 && Math.abs(android.graphics.Color.blue(pixel) - 140) < 8);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the picked cover is drawn
    public void aCoverLayoutPicksPlaceTheNotesTwoPhotos() throws Exception {
        AppTestSupport.register("13970000008", "edit-layouter");
        // Native graphics are first touched on the main thread: a worker's first touch aborts the VM (class not found).
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        // The camera's packs, read as the main shell starts.
        app.camera.resource.CameraResourceLoader.loadFilterManifest();
        AppTestSupport.await(() -> SessionUtils.getConfig().getAppConfigCache().stickerResource != null);
        CropImageActivity last = null;
        // The same steps run at two window sizes, 320 by 470 dp and 360 by 640 dp, so the cover
        // layout and the sticker placement are checked on each.
        for (String window : new String[] {"w320dp-h470dp", "w360dp-h640dp"}) {
            org.robolectric.RuntimeEnvironment.setQualifiers(window);
            PublishDraftCache drafts = SessionUtils.getConfig().getDraftManager();
            drafts.createDraft(PublishType.NOTES);
            ItemPreparePublishData draft = drafts.findValidDraft();
            // One photo is solid red and the other solid blue, so every region of a cover can be
            // traced back to the photo it came from.
            int[] colours = {android.graphics.Color.RED, android.graphics.Color.BLUE};
            for (int i = 0; i < 2; i++) {
                File photo = new File(AppTestSupport.app().getCacheDir(), "layout" + i + ".jpg");
                android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(300, 400, android.graphics.Bitmap.Config.ARGB_8888);
                picture.eraseColor(colours[i]);
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
                }
                // The media are added with order indices 0 and 1, red first.
                drafts.addMedia(new ItemMedia(i, 0, photo.getPath(), ItemMedia.MediaType.PICTURE), draft.getId());
            }
            CropImageActivity editor = Robolectric.buildActivity(CropImageActivity.class,
                    new Intent(AppTestSupport.app(), CropImageActivity.class).putExtra("key_item_draft_id", draft.getId())).setup().get();
            AppTestSupport.await(() -> editor.presenter.selectBar.editState.getDrawPanel(0) != null);
            // The tool row is swiped to 封面, which opens the cover panel over the editor.
            tapTool(app.crop.editor.CropTool.COVER);
            com.pelrotia.zhiqiu.business.crop.widget.cover.CoverPanel panel = editor.binding.coverPanel;
            // Two layouts for two pictures; the second puts one above the other.
            android.view.ViewGroup layouts = (android.view.ViewGroup) ((android.view.ViewGroup) panel.binding.coverPager.getChildAt(0)).getChildAt(0);
            assertEquals(2, layouts.getChildCount());
            PublishJobsTest.tap(layouts.getChildAt(1));
            // The layout is drawn only once the second slot's mask bitmap exists, so the test
            // waits for it before drawing the frame.
            AppTestSupport.await(() -> ((com.pelrotia.zhiqiu.business.crop.widget.mask.MaskableFrameLayout) panel.binding.coverContainer.getChildAt(1)).maskBitmap != null);
            SearchJobsTest.frame(editor);
            View frame = panel.binding.coverFrame;
            // The cover frame is drawn into a bitmap of its own size so its pixels can be read.
            android.graphics.Bitmap cover = android.graphics.Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            frame.draw(new android.graphics.Canvas(cover));
            // The red photo fills the upper half of the cover, the blue one the lower.
            int top = cover.getPixel(cover.getWidth() / 2, cover.getHeight() / 4);
            int bottom = cover.getPixel(cover.getWidth() / 2, cover.getHeight() * 3 / 4);
            assertTrue(android.graphics.Color.red(top) > 200 && android.graphics.Color.blue(top) < 50);
            assertTrue(android.graphics.Color.blue(bottom) > 200 && android.graphics.Color.red(bottom) < 50);
            // The 封面文字 tab's stickers: a tap on the second puts it on the cover, drawn inside the cover's frame.
            PublishJobsTest.tap(((android.view.ViewGroup) panel.binding.tabLayout.getChildAt(0)).getChildAt(1));
            SearchJobsTest.frame(editor);
            assertEquals(1, panel.binding.coverPager.getCurrentItem());
            android.view.ViewGroup stickers = (android.view.ViewGroup) ((android.view.ViewGroup) panel.binding.coverPager.getChildAt(1)).getChildAt(0);
            assertEquals(2, stickers.getChildCount());
            // The sticker count before the tap; the new sticker is expected at this index.
            int stuck = panel.binding.stickerPanel.stickers.size();
            PublishJobsTest.tap(stickers.getChildAt(1));
            assertEquals(stuck + 1, panel.binding.stickerPanel.stickers.size());
            com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerLayout sticker = panel.binding.stickerPanel.stickers.get(stuck);
            assertEquals("日常", sticker.getText());
            // The sticker's icon loads on its own; the bounds check waits until it has been drawn.
            AppTestSupport.await(() -> sticker.binding.icon.getDrawable() != null);
            SearchJobsTest.frame(editor);
            assertTrue(PublishJobsTest.seen(sticker));
            int[] on = new int[2];
            int[] at = new int[2];
            frame.getLocationInWindow(on);
            sticker.getLocationInWindow(at);
            // The sticker's rectangle in window coordinates lies wholly within the cover frame's,
            // at both window sizes.
            assertTrue(at[0] >= on[0] && at[0] + sticker.getWidth() <= on[0] + frame.getWidth()
                    && at[1] >= on[1] && at[1] + sticker.getHeight() <= on[1] + frame.getHeight());
            // Only the editor from the last window size goes on to the publish steps.
            last = editor;
        }
        // 确定 adds the cover to the note; 下一步 and 发布 upload each photo and the cover once.
        CropImageActivity editor = last;
        ItemPreparePublishData draft = SessionUtils.getConfig().getDraftManager().findValidDraft();
        PublishJobsTest.tap(editor.binding.coverPanel.binding.rightButton);
        // Confirming the cover adds it to the draft as a third media next to the two photos.
        AppTestSupport.await(() -> draft.getMediaMap().size() == 3);
        // The saving dialog goes a moment later.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Clears the queue of started activities so the publish screen comes from the editor's own
        // next step and not from an earlier start.
        org.robolectric.Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        NotesPublishPreviewActivity preview = PublishJobsTest.publishScreen(editor).get();
        // The title is set on the draft before the publish tap.
        draft.setTitle("covered");
        PublishJobsTest.tap(((app.databinding2.RecyclerTitleBarBinding7) preview.binding).primaryText);
        java.util.List<String> uploaded = new java.util.ArrayList<>();
        // Each uploaded image is read back from the test server's store by its guid and sorted
        // into classes by whether its top and bottom samples are red.
        for (com.google.gson.JsonElement image : PublishJobsTest.publishThroughHome("covered").images) {
            byte[] bytes = AppTestSupport.server.store.uploads.get(image.getAsJsonObject().get("guid").getAsString()).bytes.toByteArray();
            android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            int top = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 4);
            int bottom = picture.getPixel(picture.getWidth() / 2, picture.getHeight() * 3 / 4);
            uploaded.add((android.graphics.Color.red(top) > 200 ? "red" : "blue") + "/" + (android.graphics.Color.red(bottom) > 200 ? "red" : "blue"));
        }
        // The sort makes the check independent of upload order. The blue photo gives blue/blue,
        // the stacked cover gives red/blue and the red photo gives red/red. Each appears once, so
        // each image was uploaded exactly once.
        java.util.Collections.sort(uploaded);
        assertEquals(java.util.Arrays.asList("blue/blue", "red/blue", "red/red"), uploaded);
    }

    @Test
    public void aSecondTagSearchListsItsTagUnderTheSectionTitle() throws Exception {
        AppTestSupport.register("13970000031", "edit-retagger");
        // Two tags are created, so each search word matches a different tag.
        AppTestSupport.call(new com.pelrotia.zhiqiu.common.api.TagCreateApi("amber filter"));
        AppTestSupport.call(new com.pelrotia.zhiqiu.common.api.TagCreateApi("cobalt filter"));
        PublishDraftCache drafts = SessionUtils.getConfig().getDraftManager();
        drafts.createDraft(PublishType.NOTES);
        ItemPreparePublishData draft = drafts.findValidDraft();
        drafts.addMedia(new ItemMedia(photo("retag.jpg", 300, 400).getPath()), draft.getId());
        CropImageActivity editor = openEditor(draft.getId());
        AppTestSupport.await(() -> editor.presenter.selectBar.editState.getDrawPanel(0) != null);
        tapTool(app.crop.editor.CropTool.TAG);
        org.robolectric.shadows.ShadowActivity.IntentForResult ask =
                org.robolectric.Shadows.shadowOf(editor).getNextStartedActivityForResult();
        com.pelrotia.zhiqiu.business.search.activity.SearchActivity search =
                Robolectric.buildActivity(com.pelrotia.zhiqiu.business.search.activity.SearchActivity.class, ask.intent).setup().get();
        com.pelrotia.zhiqiu.business.search.fragment.SearchTagFragment tags = SearchJobsTest.tab(search,
                com.pelrotia.zhiqiu.business.search.fragment.SearchTagFragment.class);
        SearchJobsTest.type(search, "amber");
        // Waits for the first word's list before typing the second, so the second search has to
        // replace a list that is already shown.
        SearchJobsTest.row(tags.getRecyclerView(), 1);
        // A second word: its tag is again listed under the section title, the title first.
        SearchJobsTest.type(search, "cobalt");
        // The result is checked by the tag's name in the adapter models and not by row position,
        // so the wait ends only when the cobalt tag has replaced the amber one.
        AppTestSupport.await(() -> tags.presenter.adapter.models.stream().anyMatch(m -> m instanceof app.home.item.SearchTagItem
                && "cobalt filter".equals(((app.home.item.SearchTagItem) m).tag.name)));
        // One second and a little more of real time passes before the tap; this is real time, not
        // looper time.
        Thread.sleep(1100);
        // Row 1 is the first tag under the section title, as it was after the first search.
        AppTestSupport.tap(SearchJobsTest.row(tags.getRecyclerView(), 1));
        assertTrue(search.isFinishing());
        org.robolectric.Shadows.shadowOf(editor).receiveResult(ask.intent,
                org.robolectric.Shadows.shadowOf(search).getResultCode(), org.robolectric.Shadows.shadowOf(search).getResultIntent());
        // The editor gets the tag from the second search, not the first.
        assertEquals("cobalt filter", editor.presenter.getCurrentImageOperateParams().getTagParam().get(0).name);
    }
}
