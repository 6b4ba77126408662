/*
 * Drives a horizontal strip of video frame thumbnails that the user scrolls to pick a cover frame,
 * and pushes the centred frame to the view. init reads the video length, picks how many frames to
 * take, opens a FrameExtractor, and wires the adapter and scroll listener. The first onResume then
 * extracts frames on a worker thread and posts each one to the main thread, where it is appended
 * to bmpList. Scrolling maps the strip offset to an index and snaps to the nearest item when it
 * stops, and refreshSlideView stores that index in currentIndex. onSaveCoverBmp writes the chosen
 * frame as JPEG, and destroy releases the retriever under the same lock that frame extraction
 * uses.
 */
package com.pelrotia.zhiqiu.business.crop.mvp.presenter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.business.crop.cover_select.CoverListAdapter;
import com.pelrotia.zhiqiu.business.crop.cut.model.Video;

import app.crop.callback.CropBitmapView;
import app.list.presenter.BasePresenter;
import app.media.retriever.FrameExtractor;
import app.support.StringDecoder;
import app.common.util.AppUtils;
import app.util.ThreadUtils;
import app.ui.util.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SelectMomentPresenter extends BasePresenter<CropBitmapView> {

    /**
     * Index into bmpList of the frame shown in the view; it stays -1 until refreshSlideView
     * accepts a position.
     */
    public int currentIndex = -1;
    public int frameCount = 10;
    public Video video;
    public String videoPath;
    public CoverListAdapter adapter;
    public FrameExtractor videoDataRetrieve;
    public RecyclerView recyclerView;
    public long videoDuration;
    /**
     * Only touched from main-thread tasks posted by onGetThumbnailSuccess, so the adapter and the
     * index checks see a consistent list.
     */
    public List<Bitmap> bmpList = new ArrayList<>();

    public boolean isFirstResume = true;
    public boolean getThumbnailFirstTask = true;
    public boolean scrollOnInit = false;
    /**
     * Returns null when the length is unknown, the retriever has been released, or extraction
     * throws a RuntimeException.
     */
    public Bitmap getVideoFrame(int number, int index) {
        Bitmap bitmap = null;
        try {
            long dur = video.length;
            if (dur <= 0) {
                return null;
            }
            // Length is in ms and getFrameAtTime wants µs; e.g. 30000 ms, number 10, index 3 gives
            // 30000000 / 10 * 3 = 9000000 µs (9 s).
            long timeByNumberTotal = dur * 1000 / number * index;
            // Shares the lock with destroy, so the worker thread never calls getFrameAtTime on a
            // retriever that is being released.
            synchronized (this) {
                if (videoDataRetrieve == null) {
                    return null;
                }
                bitmap = videoDataRetrieve.retriever.getFrameAtTime(timeByNumberTotal, MediaMetadataRetriever.OPTION_CLOSEST);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void init(String videoPath, RecyclerView recyclerView) {
        this.videoPath = videoPath;
        this.recyclerView = recyclerView;
        video = new Video(videoPath);
        ViewUtils.fillVideoInfo(video);
        videoDuration = video.length;

        initFrameCount(videoDuration);

        videoDataRetrieve = new FrameExtractor();
        videoDataRetrieve.setDataSource(videoPath);

        int itemWidth = StringDecoder.dpToPx(40f);
        int itemHeight = StringDecoder.dpToPx(43f);

        adapter = new CoverListAdapter(itemWidth, itemHeight, bmpList);
        adapter.spacerWidth = (ViewUtils.getScreenWidth() - itemWidth) / 2;
        recyclerView.setAdapter(adapter);
        // Moves the strip to a previously chosen index and flags that the callback for this
        // programmatic scroll should be ignored.
        if (currentIndex >= 0 && currentIndex < bmpList.size()) {
            recyclerView.scrollBy(itemWidth * currentIndex, 0);
            scrollOnInit = true;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Marks that the snap scroll is running, so the idle state it ends in does not start
            // another snap.
            public boolean smoothScrolling = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int[] dx = new int[1];
                    int currentPos = calculatePosInList(dx);
                    int offset = dx[0];
                    // The first idle with a nonzero remainder starts a smooth scroll by that
                    // remainder; the idle that follows clears the flag.
                    if (!smoothScrolling && offset != 0) {
                        smoothScrolling = true;
                        recyclerView.smoothScrollBy(dx[0], 0);
                    } else {
                        smoothScrolling = false;
                    }
                    refreshSlideView(currentPos);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Swallows exactly one onScrolled call, the one caused by the scrollBy in init.
                if (scrollOnInit) {
                    scrollOnInit = false;
                    return;
                }
                onScrollRecyclerView();
            }
        });
    }

    /**
     * Frame extraction starts only on the first resume, and only if init found a positive length.
     */
    public void onResume() {
        if (videoDuration <= 0) {
            return;
        }
        if (isFirstResume) {
            isFirstResume = false;
            initParams();
        }
    }

    /**
     * @return 滑动结束时的选中索引 和相对目标索引的偏移距离
     */
    private int calculatePosInList(int[] dx) {
        // Fills dx[0] with the distance still needed to centre the nearest item, positive to
        // scroll on and negative to scroll back; dx may be null, and dx[0] stays untouched when
        // the offset is zero.
        if (recyclerView.getAdapter() == null) {
            return 0;
        }
        LinearLayoutManager linearLayout = (LinearLayoutManager) recyclerView.getLayoutManager();
        int nextPos = linearLayout.findFirstVisibleItemPosition();
        int pos;
        int end;
        CoverListAdapter adapter = (CoverListAdapter) recyclerView.getAdapter();
        int padding = adapter.spacerWidth;
        int itemWidth = adapter.itemWidth;
        // Position 0 counts as spacerWidth wide and each later item as itemWidth. With spacer 300,
        // item 120, first visible 3 and left -50, end is 300 + 2*120 + 50 = 590.
        if (nextPos == 0) {
            end = Math.abs(linearLayout.findViewByPosition(0).getLeft());
        } else {
            View nextView = linearLayout.findViewByPosition(nextPos);
            int others = padding + 0;
            others = others + (nextPos - 1) * itemWidth;
            end = Math.abs(nextView.getLeft());
            end += others;
        }
        if (end > 0) {
            pos = end / itemWidth;
            int distance = end - (pos * itemWidth);
            int dis = 0;
            // Rounds to the nearer item: for end 590, pos 4 leaves 110, which is over half of 120,
            // so pos becomes 5 and dis is 600 - 590 = 10; a remainder of 30 would give dis -30.
            if (distance > 0) {
                if (distance > itemWidth * 0.5) {
                    pos += 1;
                    dis = itemWidth * pos - end;
                } else {
                    dis = -distance;
                }
            }
            if (dx != null) {
                dx[0] = dis;
            }
        } else {
            pos = 0;
        }
        return pos;
    }

    private void onScrollRecyclerView() {
        int currentPos = calculatePosInList(null);
        refreshSlideView(currentPos);
    }


    /**
     * Length is in ms: up to 60000 gives 10 frames, up to 180000 gives 20, and anything longer,
     * zero or negative gives 30; for example, 90000 gives 20.
     */
    private void initFrameCount(long videoDuration) {

        if (videoDuration > 0 && videoDuration <= 1 * 1000 * 60) {
            frameCount = 10;
        } else if (videoDuration > 1 * 1000 * 60 && videoDuration <= 3 * 1000 * 60) {
            frameCount = 20;
        } else {
            frameCount = 30;
        }
    }

    /**
     * Repeats the length lookup and retriever setup from init when either one is missing.
     */
    private void initParams() {
        if (videoDuration <= 0) {
            Video video = new Video(videoPath);
            ViewUtils.fillVideoInfo(video);
            videoDuration = video.length;

            initFrameCount(videoDuration);
        }

        if (videoDataRetrieve == null) {
            videoDataRetrieve = new FrameExtractor();
            videoDataRetrieve.setDataSource(videoPath);
        }

        getThumbnail(frameCount);
    }

    private void getThumbnail(int number) {
        AppUtils.runOnWorker(() -> {
            // Checks the retriever before each frame so that destroy stops the loop between
            // frames.
            for (int i = 0; i < number; i++) {
                if (videoDataRetrieve == null) {
                    return;
                }
                Bitmap bmpArray = getVideoFrame(number, i);
                // A null frame still arrives as a one-element array holding null, which the posted
                // task skips.
                onGetThumbnailSuccess(false, bmpArray);
            }
            // The call with no bitmaps passes an empty, non-null array and only marks that
            // extraction is finished.
            onGetThumbnailSuccess(true);
        });
    }

    private void onGetThumbnailSuccess(boolean isLast, Bitmap... resultList) {
        Runnable task = () -> {
            if (resultList != null) {
                for (Bitmap bmp : resultList) {
                    if (bmp != null && !bmp.isRecycled()) {
                        bmpList.add(bmp);
                    }
                }
                adapter.notifyDataSetChanged();

                // Shows frame 0 after the first posted task so the view has an image before any
                // scroll; the flag is cleared even if that task added nothing.
                if (getThumbnailFirstTask) {
                    refreshSlideView(0);
                }
            }
            getThumbnailFirstTask = false;

            if (isLast) {
                onGetAllCovers();
            }
        };
        ThreadUtils.mainHandler.post(task);
    }

    private void onGetAllCovers() {
        // A currentIndex still at -1 resolves to frame 0 in refreshSlideView.
        refreshSlideView(currentIndex);
    }

    private void refreshSlideView(int pos) {
        // A negative position, or one past the end, is reset to 0. A position equal to the size,
        // or any position while the list is empty, returns without changes.
        if (pos < 0 || pos > bmpList.size()) {
            pos = 0;
        }
        if (pos >= bmpList.size()) {
            return;
        }
        if (view == null) {
            return;
        }
        currentIndex = pos;
        view.setCropBitmap(bmpList.get(currentIndex));
        view.showScaledBitmap(ImageView.ScaleType.CENTER_CROP, bmpList.get(currentIndex));
    }

    public boolean onSaveCoverBmp(String path) {
        boolean isSuccess = false;
        try {
            // A negative currentIndex makes bmpList.get throw inside the try, so the method
            // returns false.
            if (currentIndex >= bmpList.size()) {
                return false;
            }
            File picFile = new File(path);
            try (FileOutputStream out = new FileOutputStream(path)) {
                bmpList.get(currentIndex).compress(
                        Bitmap.CompressFormat.JPEG, 85, out
                );
            }
            // Success means a non-empty file exists at the path after the stream is closed; any
            // exception leaves the result false.
            isSuccess = picFile.exists() && picFile.length() > 0;
        } catch (Exception e) {
        }
        return isSuccess;
    }

    @Override
    public void destroy() {
        super.destroy();
        synchronized (this) {
            if (videoDataRetrieve != null) {
                videoDataRetrieve.retriever.release();
                // Clearing the field also makes getVideoFrame and the extraction loop return early
                // afterwards.
                videoDataRetrieve = null;
            }
        }
    }
}
