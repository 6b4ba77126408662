package publish.callback;

import android.app.Activity;

import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;

import app.list.presenter.PageView;
import app.media.save.ScaleRatio;

/**
 * Preview screen that also exposes its Activity and frame ratio (ScaleRatio) for callers needing either.
 */
public interface PublishPreviewView extends PageView {
    void showToastText(String message);

    void dismissDialog();

    void setPageIndex(int index);

    ItemMedia.MediaType getMediaType();

    void refreshUi();

    void showErrorTip(String message);

    Activity getActivity();

    ScaleRatio getShareHelper();

}
