/*
 * Loader link that adds one paper-ball summary entry to the cache, whatever the session store
 * holds. It reads the IM sessions and keeps those that are not chat type 2 and whose extra has the
 * paperBallChat key. It takes the first of these and records its last message time and summary;
 * when there is none, time 0 and empty content are used. It then continues the chain
 * synchronously.
 */
package app.notify.loader;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMSession;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.notify.entity.BaseNotifyData;
import com.pelrotia.zhiqiu.business.notify.entity.PaperBallMsgNotifyData;

import app.core.SingleCallback;
import app.im.chat.session.PaperBallSessionManager;
import app.notify.cache.NotifyCache;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaperBallLoader extends NotifyLoaderChain {

    @Override
    public void load(NotifyCache cache, SingleCallback<List<BaseNotifyData>> callback) {
        List<PhotonIMSession> sessions = PhotonIMDatabase.getInstance().findSessionList(0, Integer.MAX_VALUE, false);
        PhotonIMSession lastPaperBallSession;
        if (ViewUtils.isEmpty(sessions)) {
            lastPaperBallSession = null;
        } else {
            List<PhotonIMSession> temp = new ArrayList<>();
            for (PhotonIMSession session : sessions) {
                if (session.chatType == 2) {
                    continue;
                }
                // Skips sessions whose extra map is empty or lacks the paperBallChat key.
                if (!ViewUtils.isNotEmpty(session.extra) || !session.extra.containsKey(IMBusinessExtra.paperBallChat.name())) {
                    continue;
                }
                temp.add(session);
            }

            if (ViewUtils.isEmpty(temp)) {
                lastPaperBallSession = null;
            } else {
                // The first match is taken as the latest, which relies on the order
                // findSessionList returns.
                lastPaperBallSession = temp.get(0);
            }
        }

        PaperBallMsgNotifyData notifyData = new PaperBallMsgNotifyData();
        notifyData.setLastMessageTimestamp(lastPaperBallSession == null ? 0 : lastPaperBallSession.lastMsgTime);
        notifyData.setLastMessageContent(lastPaperBallSession == null ? "" : PaperBallSessionManager.SingletonHolder.INSTANCE.getLastMsgSummary(lastPaperBallSession));
        // 保证这条消息在置顶
        notifyData.setTimestamp(Long.MAX_VALUE - 2);

        // Added even when no paper-ball session exists, so the entry always appears. At MAX_VALUE
        // - 2 it sorts just below up to two operation entries at MAX_VALUE and MAX_VALUE - 1.
        cache.addAndSort(Collections.singletonList((notifyData)));
        super.loadNext(cache, callback);
    }
}
