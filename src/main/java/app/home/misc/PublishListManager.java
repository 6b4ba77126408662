/*
 * Shows pending publish tasks as rows in a non-scrolling list and tracks whether a publish is
 * running. addPublishTask looks up a draft by id, appends a PublishFeedItem for it and makes the
 * list visible. When an item reports it has finished, a task posted through ThreadUtils removes
 * the row and announces the finished note on the event bus. That task also saves the draft's
 * pictures to the album when requested and refreshes the notes list. Cancelling only removes the
 * row, and removing the last row hides the list.
 */
package app.home.misc;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.business.home.entity.FollowFilterType;
import com.pelrotia.zhiqiu.business.home.entity.ItemCommunityBannerData;
import com.pelrotia.zhiqiu.business.home.entity.event.PublishNoteFinishEvent;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileNotesFragment;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.ForegroundServiceHelper;

import app.cache.entity.PublishDraftCache;
import app.common.misc.SessionUtils;
import app.home.cell.PublishFeedItem;
import app.list.ModelAdapter;
import app.media.save.MediaSaver;
import app.ui.util.ViewUtils;
import app.util.ThreadUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class PublishListManager {
    public ModelAdapter adapter = new ModelAdapter();
    public RecyclerView recyclerView;
    public PublishDraftCache publishRepo;
    /**
     * Set true whenever a task is added and false as soon as any task finishes or is cancelled.
     */
    public boolean publishing;

    public PublishListManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        publishRepo = SessionUtils.getConfig().getDraftCache();
        // Scrolling is turned off, so the rows size the list rather than scroll inside it.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // With no item animator, inserts and removals show immediately.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    //保存至相册
    public final void saveMediaToAlbum(LinkedHashMap<MediaKey, ItemMedia> medias) {
        if (!ViewUtils.isNotEmpty(medias)) {
            return;
        }
        // Only PICTURE entries are saved, each from its file path, in the map's insertion order.
        for (Map.Entry<MediaKey, ItemMedia> entry : medias.entrySet()) {
            ItemMedia value = entry.getValue();
            if (value.getMediaType() == ItemMedia.MediaType.PICTURE) { //只保存照片
                MediaSaver.getInstance().saveImage(new File(value.getMediaPath()), true, null);
            }
        }
    }

    public void addPublishTask(long draftId) {
        ItemPreparePublishData draft = publishRepo.findDraft(draftId);
        // A draft gets a row when it exists and either has media or is not a NOTES draft. A NOTES
        // draft without media adds nothing.
        if (draft != null && (ViewUtils.isNotEmpty(draft.getMediaMap()) ||
                draft.getPublishType() != PublishType.NOTES)) {
            publishing = true;
            recyclerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);

            //保存笔记到相册
            boolean saveAlbum = draft.isSaveAlbum() && draft.getPublishType() == PublishType.NOTES;
            // The album flag is computed now, and the map reference is captured for the finish
            // callback.
            LinkedHashMap<MediaKey, ItemMedia> mediaMap = draft.getMediaMap();
            PublishFeedItem item = new PublishFeedItem(draft);
            // The visibility check runs after onTaskFinished. So the progress notification is
            // hidden only when this was the last row and the list has just gone.
            item.finishCallback = taskItem -> ThreadUtils.postDelayed(() -> {
                onTaskFinished(taskItem);
                //笔记社区页banner
                ItemCommunityBannerData bannerData = new ItemCommunityBannerData(FollowFilterType.MIXTURE, "");
                PublishNoteFinishEvent finishEvent = new PublishNoteFinishEvent(bannerData);
                LiveEventBus.get(PublishNoteFinishEvent.class.getSimpleName()).post(finishEvent);

                //保存到相册
                if (saveAlbum) {
                    saveMediaToAlbum(mediaMap);
                }
                //刷新笔记列表
                ProfileNotesFragment.notifyNoteUpdate();

                if (recyclerView.getVisibility() != View.VISIBLE) { //列表不可见时取消通知栏的进度
                    ForegroundServiceHelper.getInstance().hideProgressNotification();
                }
            });
            // Cancelling skips the event, the album save and the notes refresh.
            item.cancelCallback = taskItem -> onTaskFinished(taskItem);

            // The row is appended, so its position is the size before the add.
            int position = adapter.items.size();
            adapter.items.add(item);
            adapter.notifyItemInserted(position);
        }
    }

    /**
     * Hiding happens only when no rows remain. Otherwise the list stays visible for the other
     * tasks.
     */
    public final void onTaskFinished(PublishFeedItem taskItem) {
        publishing = false;
        adapter.removeModel(taskItem);
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
        }
    }
}
