/*
 * Row model for one saved publishing draft in a draft list. bindData fills the row with the
 * draft's description, its creation date and community name, and a grid of its media with sizes
 * read from the files. Tapping the body or the second button opens the publish preview for that
 * draft. Tapping the first button asks for confirmation and then reports the deletion through
 * deleteListener. The delete action never removes anything itself; the listener's owner does the
 * actual deletion.
 */
package app.publish.editor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.activity.CommunityPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.DraftListPresenter;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;

import app.common.misc.MediaInfoUtils;
import app.common.util.AppUtils;
import app.core.BiCallback;
import app.databinding2.GridInfoBinding2;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.media.save.VideoCutParams;
import app.media.url.BucketType;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;

import app.helper.DialogManager;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;

public class DraftListItem extends BasePresenterModel<DraftListPresenter, DraftListItem.ViewHolder> {

    /**
     * Epoch milliseconds passed to the Date for display and handed back to deleteListener as the
     * draft's identifying value.
     */
    public final long createTime;

    public final ItemPreparePublishData draftData;

    public BiCallback<Long, DraftListItem> deleteListener;


    public DraftListItem(long createTime, ItemPreparePublishData draftData) {
        this.createTime = createTime;
        this.draftData = draftData;
    }

    /**
     * Shows the confirmation dialog on the current top activity, and does nothing if there is none
     * or it is finishing. The dialog is not cancelable, so it closes only through one of its two
     * buttons. Only the confirm button notifies deleteListener, passing createTime and this row.
     */
    public void onDeleteClick(View view) {
        Activity activity = ViewUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(activity, BasicAlertDialog.DialogStyle.NORMAL);
        builder.cancelable = false;
        BasicAlertDialog.AlertBuilder res = DialogManager.setTexts(builder, 2131886805, R.string.text_cancel, R.string.text_confirm);
        res.positiveListener = (dialog, which) -> {
            dialog.dismiss();
            if (deleteListener != null) {
                deleteListener.accept(createTime, DraftListItem.this);
            }
        };
        DialogManager.show(res);
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        GridInfoBinding2 binding = vh.binding;
        // Delete goes to the first button, while the second button and the whole row share one
        // handler that opens the preview for this draft's id and community.
        ViewUtils.setOnClick(binding.valueOne, this::onDeleteClick);
        ViewUtils.setOnClickList(Arrays.asList(new View[]{binding.valueTwo, vh.itemView}), view -> {
            ItemCommunityDataEntity community = new ItemCommunityDataEntity(draftData.getCommunityId(), draftData.getCommunityName());
            CommunityPublishPreviewActivity.startWithDraft(draftData.getId(), community);
        });
        binding.labelText.setText(AppUtils.formatText(draftData.getDesc()));
        TextView labelText = binding.labelText;
        // An empty or null description hides the label entirely instead of leaving an empty line.
        // The same visibility value is also reported to VdsAgent.
        int visibility = TextUtils.isEmpty(draftData.getDesc()) ? View.GONE : View.VISIBLE;
        labelText.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(labelText, visibility);
        Date createDate = new Date();
        createDate.setTime(createTime);

        // With no community name the line shows only the formatted date. Otherwise it shows the
        // date, a dot separator and the name, for example date plus " ·  " plus name.
        if (TextUtils.isEmpty(draftData.getCommunityName())) {
            binding.unitText.setText(DateUtils2.formatSmartDate(createDate));
        } else {
            binding.unitText.setText(String.format("%s ·  %s", DateUtils2.formatSmartDate(createDate), draftData.getCommunityName()));
        }
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = draftData.getMediaMap();
        // 图片尺寸
        ArrayList<ItemCommonFeedEntity.ItemMedia> mediaList = new ArrayList<>();
        // Iterates in the map's insertion order, so the grid shows the media in the order the
        // draft stores them. Null entries are skipped.
        for (MediaKey mediaKey : mediaMap.keySet()) {
            ItemMedia item = mediaMap.get(mediaKey);
            if (item == null) {
                continue;
            }
            MediaSizeInfo sizeInfo;
            if (item.getMediaType() == ItemMedia.MediaType.VIDEO) {
                // For a video, the size is read from the file and then replaced by the crop size
                // when the draft has video operate params. The float crop width and height are
                // truncated to int, so 719.8 becomes 719.
                VideoCutParams videoCutParam = draftData.getOperateParams().getVideoOperateParam();
                sizeInfo = MediaInfoUtils.readVideoSize(item.getMediaPath());
                if (videoCutParam != null) {
                    sizeInfo.setWidth((int) videoCutParam.getVideoCutWidth());
                    sizeInfo.setHeight((int) videoCutParam.getVideoCutHeight());
                }
            } else {
                sizeInfo = MediaInfoUtils.readImageSize(item.getMediaPath());
            }
            ItemCommonFeedEntity.ItemMedia media = new ItemCommonFeedEntity.ItemMedia();
            media.setGuid(item.getMediaPath());
            media.setExt(item.getMediaType().getExt());
            // Duration in milliseconds is divided by 1000 with integer truncation, so 65999 ms
            // becomes 65 seconds. This call runs for every media type, not only videos.
            media.setDuration((int) (app.ui.util.ViewUtils.getVideoDurationMillis(item.getMediaPath()) / 1000));
            media.setWidth(sizeInfo.getWidth());
            media.setHeight(sizeInfo.getHeight());
            mediaList.add(media);
        }
        AppUtils.setupMediaGrid(binding.gridLayout, mediaList,
                70, app.ui.util.ViewUtils.getScreenWidth(), BucketType.FEED, null);
    }

    @NonNull
    @Override
    public ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_community_draft_box_view;
    }

    public static class ViewHolder extends BaseViewHolder<GridInfoBinding2> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
