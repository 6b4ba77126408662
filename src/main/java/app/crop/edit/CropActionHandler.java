/*
 * Routes the crop screen's edit actions to the filter, flower and sticker panels, the tag search
 * and the cover picker, and fills the tag view from saved video edit params. The constructor
 * stores the container and tag view, then adds each saved TagBean to the tag view. The three panel
 * controllers and coverPath are public fields that the click methods read, so they must be set
 * before those clicks arrive.
 */
package app.crop.edit;

import android.view.View;
import android.widget.LinearLayout;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.cover_select.SelectMomentCoverActivity;
import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextFlowerPanel;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.business.tools.entity.MediaOperateParams;
import com.pelrotia.zhiqiu.widget.tag.TagsViewGroup;

import app.media.save.VideoCutParams;
import app.crop.editor.FilterPanel;
import app.crop.editor.FlowerStickerPanel;
import app.crop.editor.TextStickerPanel;
import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import g.n0.b.q.tag.TagBean;

import java.util.List;

public class CropActionHandler {

    public LinearLayout container;

    /**
     * 标签处理器
     */
    public TagsViewGroup tagsView;

    public String coverPath;

    /**
     * 滤镜面板
     */
    public FilterPanel filterPanelController;

    /**
     * 贴花面板
     */
    public FlowerStickerPanel textFlowerController;

    /**
     * 贴纸面板
     */
    public TextStickerPanel stickerController;

    public CropActionHandler(LinearLayout container, MediaOperateParams operateParams,
                             TagsViewGroup tagsView) {
        this.container = container;
        this.tagsView = tagsView;

        // Any missing level (the params, their video params or the tag list) ends construction
        // early with the tag view left as it was; container and tagsView are already stored by
        // then.
        if (operateParams == null) {
            return;
        }
        VideoCutParams videoCutParams = operateParams.getVideoOperateParam();
        if (videoCutParams == null) {
            return;
        }

        List<TagBean> tagParam = videoCutParams.getTagParam();
        if (tagParam == null) {
            return;
        }

        // Tags are added in list order, and each goes through addTag.
        for (TagBean tagBean : tagParam) {
            this.tagsView.addTag(tagBean);
        }
    }

    public void onFilterApplied(FilterAndBeautyPanel filterPanel, SingleCallback selectListener, View rootView) {
        filterPanelController.showPanel(filterPanel, "", null, selectListener);
    }

    public void onSearchClick(View v) {
        // A full tag view blocks the search and shows the maximum-count message instead of opening
        // it.
        if (tagsView.isFull()) {
            ToastUtils.show(ViewUtils.getFormattedString(R.string.crop_tag_count_max, 1));
            return;
        }

        // The search is opened from whichever activity is current, not from a reference held by
        // this handler.
        SearchActivity.openTagSearchForResult(ViewUtils.getCurrentActivity());
    }

    public void onTextFlowerClick(MomentTextFlowerPanel flowerPanel, View view) {
        textFlowerController.showFlowerPanel(flowerPanel);
    }

    public void onStickerClick(View v) {
        stickerController.addTextSticker();
    }

    /**
     * 预览页面 - 修改封面
     */
    public void onCoverClick(View v) {
        // Passes the current coverPath, which may still be null if nothing has set it.
        SelectMomentCoverActivity.showCoverDialog(this.coverPath);
    }
}
