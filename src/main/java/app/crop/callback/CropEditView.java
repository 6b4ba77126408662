/*
 * Page callback the video crop editor uses to reach its collaborators. It supplies the video path,
 * builds the initializer, presenter and action handler for a given video or operation parameters,
 * and exposes the filter, normal text and flower text panels. It also accepts an editor refresh
 * request and the chosen crop size, width first.
 */
package app.crop.callback;

import com.pelrotia.zhiqiu.business.crop.cut.model.Video;
import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextFlowerPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextNormalPanel;
import com.pelrotia.zhiqiu.business.tools.entity.MediaOperateParams;

import app.crop.edit.CropActionHandler;
import app.crop.edit.CropViewInitializer;
import app.crop.edit.VideoCropPresenter;
import app.list.presenter.PageView;

/**
 * 视频裁剪的滤镜等效果页面回调
 */
public interface CropEditView extends PageView {
    String getVideoPath();

    CropViewInitializer getCropInitializer(Video video);

    VideoCropPresenter getVideoPresenter(Video video);

    CropActionHandler getActionHandler(MediaOperateParams params);

    /**
     * 滤镜选择panel
     */
    FilterAndBeautyPanel getFilterPanel();

    MomentTextNormalPanel getNormalTextPanel();

    MomentTextFlowerPanel getFlowerTextPanel();

    void refreshEditor();

    void setCropSize(int cropWidth, int cropHeight);
}
