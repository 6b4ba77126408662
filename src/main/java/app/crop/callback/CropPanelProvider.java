/*
 * Page callback that hands out each editing panel of the crop screen: cover, normal text, flower
 * text, filter, crop, pager and edit. It also receives a video frame to display.
 */
package app.crop.callback;

import android.net.Uri;

import com.pelrotia.zhiqiu.business.crop.widget.cover.CoverPanel;
import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextFlowerPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextNormalPanel;

import app.crop.editor.CropPagerPanel;
import app.crop.editor.CropPanel;
import app.crop.editor.EditPanel;
import app.list.presenter.PageView;

/**
 * 截取页面回调
 */
public interface CropPanelProvider extends PageView {
    /**
     * 拿到封面选择页面
     */
    CoverPanel getCoverPanel();

    /**
     * 拿到普通文本选择页面
     */
    MomentTextNormalPanel getNormalTextPanel();

    /**
     * 拿到花字文本选择页面
     */
    MomentTextFlowerPanel getFlowerTextPanel();

    /**
     * 拿到滤镜选择页面
     */
    FilterAndBeautyPanel getFilterPanel();

    /**
     * 拿到裁剪页面
     */
    CropPanel getCropPanel();

    /**
     * 拿到截取页面
     */
    CropPagerPanel getPagerPanel();

    /**
     * Receives a frame image by Uri together with the target width it is to be shown at.
     */
    void setVideoFrame(int targetWidth, Uri frame);

    EditPanel getEditPanel();
}
