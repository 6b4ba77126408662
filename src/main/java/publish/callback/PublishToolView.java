package publish.callback;

import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;

import app.list.presenter.PageView;

/**
 * Publish tool screen: shows messages and the draft path, adds or removes media per isAdd, and
 * sets the progress index.
 */
public interface PublishToolView extends PageView {

    // The bodies are PublishNotifier's empty defaults. The index setter is not named setProgress,
    // which Activity declares final.
    default void showMessage(String message) {
        PublishNotifier.notifyMessage(this, message);
    }

    default void showDraftPath(String draftPath) {
        PublishNotifier.notifyInfo(this, draftPath);
    }

    default void updateMedia(ItemMedia checkedMedia, boolean isAdd) {
        PublishNotifier.notifyMediaChanged(this, checkedMedia, isAdd);
    }

    default void onIndexChanged(int index) {
        PublishNotifier.notifyIndexChanged(this, index);
    }

}
