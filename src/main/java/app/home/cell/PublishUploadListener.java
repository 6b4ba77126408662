/*
 * Receives transcoding events for a post's first video and forwards them to the owning
 * PublishFeedItem. Success hands the output path to the callback, an error shows the failure row,
 * and progress fills the lower half of the bar.
 */
package app.home.cell;

import android.content.Intent;

import com.pelrotia.zhiqiu.common.ForegroundServiceHelper;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.common.misc.DownloadListener;
import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.util.FileUtils;

public class PublishUploadListener implements DownloadListener {
    public final PublishFeedItem publisher;
    public final PublishFeedItem.PublishFeedHolder holder;
    public final ItemCommonFeedEntity.ItemMedia media;
    public final SingleCallback callback;

    public PublishUploadListener(PublishFeedItem publisher, PublishFeedItem.PublishFeedHolder holder, ItemCommonFeedEntity.ItemMedia media, SingleCallback callback) {
        this.publisher = publisher;
        this.holder = holder;
        this.media = media;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String path) {
        this.callback.accept(path);
    }

    @Override
    public void onError(String m) {
        publisher.showFailure(holder, m);
    }

    @Override
    public void onProgress(int p) {
        // Transcoding owns the lower half of the bar: p = 60 gives 30, and p = 100 gives 50.
        // uploadMedia's progress then continues from 50.
        int halfP = Math.min(p / 2, 100);
        holder.binding.progressBar.setProgress(halfP);
        String guid = media.getGuid();
        String videoText = ViewUtils.getString(2131887048);
        // Only large videos start the foreground service. Its extras carry the string resource
        // plus a fixed suffix as the title and the halved progress, and it is started again on
        // every progress tick.
        if (FileUtils.isLargeVideo(guid)) {
            Intent intent = new Intent(ViewUtils.appContext, ForegroundServiceHelper.ForegroundService.class);
            intent.putExtra("title", videoText + "发布中");
            intent.putExtra("progress", halfP);
            ViewUtils.appContext.startService(intent);
        }
    }
}
