/*
 * Reports feed items that come into view in a RecyclerView. bind attaches a scroll listener that
 * runs trackVisibleItems each time scrolling goes idle, and schedule runs the same method later.
 * trackVisibleItems gets on-screen positions from findVisibleRange, which merges per-span
 * positions with mergeRange and then uses clampRange to keep rows more than half visible and drop
 * the part reported last time. findExposureList and buildExposureEntity turn the models in that
 * range into entities, whose feed ids go to BrowseTracker for the bound scene. The visibleRange
 * field carries the last range from one call to the next.
 */
package app.emoji;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelrotia.zhiqiu.common.entity.FeedExposureEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.common.misc.TrackEvent;
import app.community.feed.ui.ItemCommunityFeedModel;
import app.home.cell.FeedItem;
import app.home.cell.SmallFeedCell;
import app.list.ModelAdapter;
import app.page.tracking.event.BrowseTracker;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.ThreadUtils;
import app.recycler.ListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedExposureTracker {

    public ModelAdapter adapter;

    public RecyclerView recyclerView;
    public Pair<Integer,Integer> visibleRange;
    public PagePosition scene = PagePosition.other;

    public void bind(RecyclerView recyclerView, ModelAdapter adapter, PagePosition scene) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        // The fields are stored before the null check, so a later trackVisibleItems call sees the
        // same nulls and returns early.
        this.scene = scene == null ? PagePosition.other : scene;

        if (this.recyclerView == null || this.adapter == null) {
            return;
        }

        // Each call adds another listener; after a second bind, the extra run on the same idle
        // event stops at the unchanged-range check because the range was just stored.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try{
                            FeedExposureTracker.this.trackVisibleItems();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    public final void trackVisibleItems() {
        if (recyclerView == null || adapter == null || ViewUtils.isEmpty(adapter.models)) {
            return;
        }

        Pair<Integer,Integer> fp = findVisibleRange(recyclerView);
        // Skips the (-1,-1) default and a (0,0) range; a range such as (0,4) still passes.
        if (fp.first <= 0 && fp.second <= 0) {
            return;
        }

        if (visibleRange != null && fp.first.equals(visibleRange.first) && fp.second.equals(visibleRange.second)) {
            // 未更新
            return;
        }
        // Stored before entities are built, so a range whose items yield no entities is still not
        // reported again, and it becomes the reference for the next clampRange.
        visibleRange = fp;
        List<FeedExposureEntity> exposureList = findExposureList(adapter.models, fp.first, fp.second);
        if (ViewUtils.isEmpty(exposureList)) {
            return;
        }
        if (!ViewUtils.isEmpty(exposureList)) {
            List<String> feedIds = new ArrayList();
            for (int i = 0; i < exposureList.size(); i++) {
                // One FEED_EXPOSURE event fires per entity, while the browse report is sent once
                // with all ids in list order.
                TrackEvent.FEED_EXPOSURE.traceWithPage();
                feedIds.add(exposureList.get(i).getFeedid());
            }
            BrowseTracker.browse.track(scene, feedIds);
        }
    }

    /**
     * Returns (-1,-1) for a null view or a layout manager that is neither staggered grid nor
     * linear; GridLayoutManager extends LinearLayoutManager and takes the linear branch.
     */
    protected Pair<Integer, Integer> findVisibleRange(RecyclerView recyclerView) {
        Pair<Integer,Integer> range = new Pair<>(-1, -1);
        if (recyclerView == null) {
            return range;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Each array has one slot per span; mergeRange takes the smallest first and the
            // largest last, e.g. firsts [4,3] and lasts [9,10] give (3,10).
            int[] firstVisibleItemPositions =
                    staggeredGridLayoutManager.findFirstVisibleItemPositions(
                            new int[staggeredGridLayoutManager.getSpanCount()]);
            int[] lastVisibleItemPositions =
                    staggeredGridLayoutManager.findLastVisibleItemPositions(
                            new int[staggeredGridLayoutManager.getSpanCount()]);

            int[] merge = mergeRange(firstVisibleItemPositions, lastVisibleItemPositions);
            int[] clamp = clampRange(merge, staggeredGridLayoutManager);
            range = new Pair<>(clamp[0], clamp[1]);
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            int end = linearLayoutManager.findLastVisibleItemPosition();
            int[] merge = mergeRange(new int[] {first}, new int[] {end});
            int[] clamp = clampRange(merge, linearLayoutManager);
            range = new Pair<>(clamp[0], clamp[1]);
        }
        return range;
    }

    public final int[] clampRange(int[] range, RecyclerView.LayoutManager layoutManager) {
        int start = range[0];
        int end = range[1];

        // A negative start, or a single-row or inverted range, comes back as given, with no
        // visibility scan and no trim against the last range.
        if (start < 0 || start >= end) {
            return range;
        }

        // The new array is zero-filled, so an end where no row passes the 0.5 test becomes 0
        // rather than keeping its input value.
        range = new int[range.length];
        // From top
        for (int i = start; i <= end; i++) {
            View view = layoutManager.findViewByPosition(i);
            // Views that are not laid out come back null and are skipped.
            if (view != null && CommonUtils.getVisibleRatio(view) > 0.5f) {
                range[0] = i;
                break;
            }
        }
        // From bottom
        for (int i = end; i >= start; i--) {
            View view = layoutManager.findViewByPosition(i);
            if (view != null && CommonUtils.getVisibleRatio(view) > 0.5f) {
                range[1] = i;
                break;
            }
        }

        // This reads the previous range before trackVisibleItems overwrites it, and treats (0,0)
        // as no history. Down example: previous (3,8), scan (6,11), start max(6,8)=8, result
        // (8,11). Up example: previous (10,15), scan (6,11), end min(11,10)=10, result (6,10). The
        // boundary position appears in both reports.
        if (visibleRange != null && (visibleRange.first != 0 || visibleRange.second != 0)) {
            if (visibleRange.first > range[0]) {
                // 向上滚动，只计算滚动到顶部部分
                range[1] = Math.min(range[1], visibleRange.first);
            } else {
                // 向下
                range[0] = Math.max(range[0], visibleRange.second);
            }
        }

        return range;
    }

    public final int[] mergeRange(int[] startArr, int[] endArr) {
        int start = startArr[0];
        int end = endArr[0];

        for (int i = 1; i < startArr.length; i++) {
            if (start > startArr[i]) {
                start = startArr[i];
            }
        }

        for (int i = 1; i < endArr.length; i++) {
            if (end < endArr[i]) {
                end = endArr[i];
            }
        }
        return new int[] {start, end};
    }

    private List<FeedExposureEntity> findExposureList(List<?> items, int start, int end) {
        List<FeedExposureEntity> entityList = new ArrayList<>();

        if (start < 0 || end > items.size() - 1) {
            return Collections.emptyList();
        }

        for (int i = start; i <= end; i++) {
            // Every model in the range is cast to ListItem, so a model of another type throws
            // ClassCastException here.
            ListItem item = (ListItem) items.get(i);
            FeedExposureEntity extra = null;
            // The three checks do not exclude each other: a model that matches more than one keeps
            // the entity from the last match.
            if (item instanceof SmallFeedCell) {
                SmallFeedCell ai = (SmallFeedCell) item;
                extra = buildExposureEntity(ai.getItemFeedData(), FeedExposureEntity.Type.SMALL);
            }
            if (item instanceof FeedItem) {
                FeedItem ai = (FeedItem) item;
                extra = buildExposureEntity(ai.getItemFeedData(), FeedExposureEntity.Type.BIG);
            }
            if (item instanceof ItemCommunityFeedModel) {
                ItemCommunityFeedModel ai = (ItemCommunityFeedModel) item;
                extra = buildExposureEntity(ai.getItemFeedData(), FeedExposureEntity.Type.SMALL);
            }
            if (extra != null) {
                entityList.add(extra);
            }
        }

        return entityList;
    }

    /**
     * Returns null for a missing entity or an empty feed id, and findExposureList skips it; the
     * timestamp is taken when the entity is built.
     */
    public final FeedExposureEntity buildExposureEntity(ItemCommonFeedEntity entity, FeedExposureEntity.Type type) {
        if (entity == null || TextUtils.isEmpty(entity.getFeedId())) {
            return null;
        }

        FeedExposureEntity exposureEntity = new FeedExposureEntity();
        exposureEntity.setFeedid(entity.getFeedId());
        exposureEntity.setIsDetail(type.getTag());
        exposureEntity.setExposureTimestamp(System.currentTimeMillis());
        exposureEntity.setSrc(entity.getSrc());

        return exposureEntity;
    }

    public void schedule() {
        try {
            ThreadUtils.postDelayed(this::trackVisibleItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
