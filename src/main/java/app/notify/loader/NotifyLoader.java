/*
 * Base for loaders that turn IM sessions into chat-session notification entries. Subclasses supply
 * the sessions and the data type. load wraps each session that is not chat type 2 and whose
 * chatWith is not already cached, adds the batch in one sorted insert, then hands control to the
 * next loader.
 */
package app.notify.loader;

import android.text.TextUtils;

import com.galravan.photon.im.PhotonIMSession;
import com.pelrotia.zhiqiu.business.notify.entity.BaseNotifyData;
import com.pelrotia.zhiqiu.business.notify.entity.IMChatSessionData;

import app.core.SingleCallback;
import app.notify.cache.NotifyCache;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class NotifyLoader extends NotifyLoaderChain {

    public abstract BaseNotifyData.DataType getDataType();
    public abstract List<PhotonIMSession> getSessions();

    @Override
    public void load(NotifyCache cache, SingleCallback<List<BaseNotifyData>> callback) {
        List<PhotonIMSession> sessions = getSessions();

        // With no sessions nothing is added, but the chain still continues, so the final callback
        // is still reached.
        if (ViewUtils.isEmpty(sessions)) {
            loadNext(cache, callback);
            return;
        }

        List<BaseNotifyData> temp = new ArrayList<>();
        for (PhotonIMSession session : sessions) {
            String chatWith = session.chatWith;

            boolean contains = false;
            // Dedupes by chatWith against entries already cached, for example by an earlier
            // loader, so a conversation is not listed twice across loaders.
            for (BaseNotifyData data : cache.notifications) {
                if (data instanceof IMChatSessionData) {
                    if (TextUtils.equals(((IMChatSessionData) data).getItemSession().chatWith, chatWith)) {
                        contains = true;
                        break;
                    }
                }
            }
            if (!contains && session.chatType != 2) {
                temp.add(new IMChatSessionData(session, getDataType()));
            }
        }
        // The batch is added only after the scan, so its sessions are compared with the cache
        // contents from before this loader ran.
        cache.addAndSort(temp);
        loadNext(cache, callback);
    }
}
