/*
 * Handles the friend share dialog's button. A confirm with a non-empty friend list builds the
 * share type's IM payload and sends it as a custom message in a single chat with the first friend.
 * It then records the share for tracking and calls the optional callback.
 */
package shared.app.core.feature.share.friend;

import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.IMChatBottomPresenter;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.common.misc.TrackEvent;
import app.common.util.AppUtils;
import app.im.chat.session.ImManager;
import app.page.tracking.event.BrowseTracker;
import app.share.dialog.FriendShareDialog;
import app.ui.dialog.BasicAlertDialog;
import app.client.core.common.util.CommonUtils;
import shared.app.core.databinding.DialogShareToFriendBinding;
import app.core.SingleCallback;

import java.util.Collections;
import java.util.List;

/**
 * Friend share from the friend picker: the confirm dialog sends the share card to the first
 * selected friend over IM.
 */
public class FriendShareDialogHelper extends FriendShareDialog {

    public FriendShareDialogHelper(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Only the confirm button sends; the dialog closes either way. onFinished runs after the card
     * was handed to IM.
     */
    public void onDialogButtonClick(DialogShareToFriendBinding binding, ShareDataEntity entity, List<SimpleUserInfo> friendList,
                                    SingleCallback<Void> onFinished, BasicAlertDialog dialog, BasicAlertDialog.ButtonType which) {
        // The dialog is dismissed before any check, so cancel, an empty list and a send all close
        // it.
        dialog.dismiss();
        if (which != BasicAlertDialog.ButtonType.POSITIVE || CommonUtils.isEmpty(friendList)) {
            return;
        }
        // Only the first selected friend is sent to; any others in the list are ignored.
        SimpleUserInfo target = friendList.get(0);
        ChatWithData data = new ChatWithData(1, 0, target, IMBusinessExtra.singleChat);
        // The entity's share type builds the payload for its own kind of content.
        Pair pair = entity.getShareDataType().getShareToFriendIMData(entity);
        // A new presenter is made for each send; ImManager's onMessageSent receives the send
        // result.
        new IMChatBottomPresenter().handleSendItemCustomMessage(pair, data, ImManager.Holder.INSTANCE::onMessageSent);
        // Only feed shares also go to the feed share event and the browse tracker, with the
        // entity's position and id.
        if (entity.getShareDataType() == ShareDataType.FEED) {
            TrackEvent.FEED_SHARE.traceWithPage();
            BrowseTracker.share.track(entity.getPosition(), Collections.singletonList(entity.getId()));
        }
        AppUtils.trackShare(entity.getId(), entity.getShareDataType().type, "station");
        // The callback is optional; a null one is skipped.
        if (onFinished != null) {
            onFinished.accept(null);
        }
    }
}
