/*
 * Paged view that shows one media item and can refresh its preview.
 */
package publish.callback;

import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;

import app.list.presenter.PageView;

public interface MediaPreviewView extends PageView {
    void showMedia(ItemMedia media);

    void refreshPreview();
}
