package publish.callback;

import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;

import app.list.presenter.PageView;

/**
 * Publish tool screen: shows messages and the draft path, adds or removes media per isAdd, and
 * sets the progress index.
 */
public interface PublishToolView extends PageView {

    void showMessage(String message);

    void showDraftPath(String draftPath);

    void updateMedia(ItemMedia checkedMedia, boolean isAdd);

    void setProgress(int index);

}
