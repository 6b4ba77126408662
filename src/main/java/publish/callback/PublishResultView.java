/*
 * Paged view for the publish outcome. It receives the result, tip flag and server response, shows
 * a title, a count and dialogs, and exposes its preview view, cover view and media count.
 */
package publish.callback;

import android.view.View;

import com.pelrotia.zhiqiu.business.tools.entity.PublishResponseEntity;

import app.list.presenter.PageView;

public interface PublishResultView  extends PageView {
    void onPublished(boolean result, boolean showTip, PublishResponseEntity response);

    void showTitle(String title);
    void setCount(int size);
    void showDialog(String title, String content);

    View getPreviewView();
    View getCoverView();
    int getMediaCount();

}
