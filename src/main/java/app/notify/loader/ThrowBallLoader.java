/*
 * Supplies paper-ball IM sessions to NotifyLoader as THROW_BALL_SESSION entries. It keeps sessions
 * that are not chat type 2 and whose extra has the paperBallChat key. On the way, a followStatus
 * value without an "and" separator is parsed as a number, applied to the session and written back
 * to the database.
 */
package app.notify.loader;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMSession;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.entity.PaperBallFollowStatus;
import com.pelrotia.zhiqiu.business.notify.entity.BaseNotifyData;

import app.common.util.AppUtils;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ThrowBallLoader extends NotifyLoader {

    @Override
    public BaseNotifyData.DataType getDataType() {
        return BaseNotifyData.DataType.THROW_BALL_SESSION;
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

            if (!ViewUtils.isNotEmpty(session.extra) || !session.extra.containsKey(IMBusinessExtra.paperBallChat.name())) {
                continue;
            }

            // A missing followStatus becomes an empty string, which splits into one empty part, so
            // the update branch still runs.
            String followStatus = ViewUtils.nullToEmpty(session.extra.get("followStatus"));

            // "3" splits into one part and is rewritten, and "3and5" splits into two parts and is
            // left unchanged. "3and" also yields one part, since split drops trailing empty
            // strings.
            String[] status = followStatus.split("and");
            if (status.length == 1) {
                AppUtils.updateFollowStatus(session, PaperBallFollowStatus.of(ViewUtils.parseInt(status[0])));
                // Persists the updated extra so the database matches the session; this happens on
                // every load for each matching session.
                PhotonIMDatabase.getInstance().updateSessionExtra(session.chatType, session.chatWith, session.extra);
            }

            temp.add(session);
        }
        return temp;
    }
}
