/*
 * Supplies ordinary IM sessions to NotifyLoader as IM_SESSION entries. It drops chat type 2. It
 * keeps sessions that have an empty extra and a last message without the paperBallChat key. A
 * session that fails that test is still kept when its own extra has the singleChat key.
 */
package app.notify.loader;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMSession;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.notify.entity.BaseNotifyData;

import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SessionLoader extends NotifyLoader {

    @Override
    public BaseNotifyData.DataType getDataType() {
        return BaseNotifyData.DataType.IM_SESSION;
    }

    @Override
    public List<PhotonIMSession> getSessions() {
        List<PhotonIMSession> sessions = PhotonIMDatabase.getInstance().findSessionList(0, Integer.MAX_VALUE, false);
        if (ViewUtils.isEmpty(sessions)) {
            return new ArrayList<>();
        }

        List<PhotonIMSession> temp = new ArrayList<>();

        for (PhotonIMSession session : sessions) {
            if (session.chatType == 2) {
                continue;
            }

            // The || chain reads lastMsg.extra only when lastMsg is non-null. A session whose
            // non-empty extra holds singleChat passes the inner check and is kept, while one whose
            // non-empty extra lacks singleChat is dropped.
            if (ViewUtils.isNotEmpty(session.extra) || session.lastMsg == null
                    || session.lastMsg.extra.containsKey(IMBusinessExtra.paperBallChat.name())) {
                if (session.extra == null || !session.extra.containsKey(IMBusinessExtra.singleChat.name())) {
                    continue;
                }
            }
            temp.add(session);
        }
        return temp;
    }
}
