/*
 * Keeps a notification list's IM session rows in step with the chat database. It inserts or
 * refreshes rows, moves a row when its sorted position changes, and deletes a session everywhere
 * when its row is closed. The adapter holds the visible rows and NotifyCache holds the
 * notification data. onChatMessageChanged re-sorts the cache by timestamp and maps cache indices
 * onto adapter positions, so both must keep the same order. Each event is first classed as
 * THROW_BALL_SESSION or IM_SESSION from the extra fields, and only events matching the page's own
 * source type change this list.
 */
package app.home.misc;

import android.text.TextUtils;
import android.util.Pair;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMSession;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.home.entity.UpdateRedPointEvent;
import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;
import com.pelrotia.zhiqiu.business.im.entity.DBChatMessageChangeEvent;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.notify.entity.BaseNotifyData;
import com.pelrotia.zhiqiu.business.notify.entity.BaseNotifyData.DataType;
import com.pelrotia.zhiqiu.business.notify.entity.IMChatSessionData;

import app.common.util.AppUtils;
import app.home.notify.item.BaseNotifyItem;
import app.home.notify.item.IMSessionItem;
import app.im.chat.session.PaperBallSessionManager;
import app.list.ModelAdapter;
import app.recycler.ListItem;
import app.notify.cache.NotifyCache;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NotifySessionManager {
    /**
     * Visible rows. In onChatMessageChanged, positions in this list are derived from indices in
     * dataSource.notifications.
     */
    public final ModelAdapter adapter;
    /**
     * Its notifications list is updated and re-sorted in place here, so any other holder of the
     * same cache sees the changes.
     */
    public final NotifyCache dataSource;

    public NotifySessionManager(ModelAdapter adapter, NotifyCache dataSource) {
        this.adapter = adapter;
        this.dataSource = dataSource;
    }

    /**
     * Matches rows with isTheSameSession, and only the first matching row gets the new data. With
     * no match, a new row goes in at toPosition, and its close callback routes to deleteSession2
     * with this session.
     */
    public void addOrUpdateSession(int toPosition, IMChatSessionData session) {
        boolean updated = false;
        for (int i = 0; i < adapter.items.size(); i++) {
            ListItem item = (ListItem) adapter.items.get(i);
            // Look up the IM session item of the same session. update if found.
            if (item instanceof IMSessionItem) {
                IMSessionItem sessionItem = (IMSessionItem) item;
                if (session.isTheSameSession(sessionItem.chatSession.getItemSession())) {
                    sessionItem.chatSession = session;
                    adapter.notifyItemChanged(i);
                    updated = true;
                    break;
                }
            }
        }
        if (!updated) {
            IMSessionItem item = new IMSessionItem(session);
            item.closeCallback = closedItem -> deleteSession2(session, closedItem);
            adapter.insertModel(toPosition, item);
        }
    }

    /**
     * 单聊会话变更
     */
    public void onChatMessageChanged(DBChatMessageChangeEvent changeEvent, DataType sessionSource) {
        // Events with chat type 2 are dropped before any database lookup.
        if (changeEvent.getChatType() == 2) {
            return;
        }
        PhotonIMSession triggeredSession = PhotonIMDatabase.getInstance().findSession(changeEvent.getChatType(), changeEvent.getChatWith());
        DataType dataType;
        // 使用扩展字段标识纸团会话
        if (!ViewUtils.isNotEmpty(triggeredSession.extra) &&
                ViewUtils.isNotEmpty(triggeredSession.lastMsg.extra) &&
                triggeredSession.lastMsg.extra.containsKey(IMBusinessExtra.paperBallChat.name())) {
            // A session with no extra of its own is THROW_BALL_SESSION when its last message's
            // extra holds the paperBallChat key.
            dataType = DataType.THROW_BALL_SESSION;
        } else {
            // A session that has an extra is THROW_BALL_SESSION only when both its extra and its
            // last message's extra hold the key. Every other case is IM_SESSION.
            boolean isThrowBallSession = ViewUtils.isNotEmpty(triggeredSession.extra) &&
                    triggeredSession.extra.containsKey(IMBusinessExtra.paperBallChat.name()) &&
                    ViewUtils.isNotEmpty(triggeredSession.lastMsg.extra) &&
                    triggeredSession.lastMsg.extra.containsKey(IMBusinessExtra.paperBallChat.name());
            if (isThrowBallSession) {
                dataType = DataType.THROW_BALL_SESSION;
            } else {
                dataType = DataType.IM_SESSION;
            }
        }
        // 更新会话摘要
        PaperBallSessionManager.SingletonHolder.INSTANCE.updateSessionSummary(triggeredSession, dataType);
        if (sessionSource != dataType) {
            // 本方法只处理自己本页面的会话
            return;
        }
        switch (changeEvent.getEvent()) {
            case 0: {
                // 插入会话
                ArrayList<BaseNotifyData> all = new ArrayList<>();
                all.add(new IMChatSessionData(triggeredSession, dataType));
                // The cache receives its own IMChatSessionData. The row below gets a separate
                // instance built from the same session.
                dataSource.addAndSort(all);
                // A new row goes to adapter position 4 on the IM_SESSION page and 0 otherwise. If
                // a row for the session already exists, it is refreshed in place instead.
                int index = dataType == DataType.IM_SESSION ? 4 : 0;
                addOrUpdateSession(index, new IMChatSessionData(triggeredSession, dataType));
                break;
            }
            // fromIndex is the session's cache index before re-sorting and toIndex is its index
            // after, both plus one on the IM_SESSION page. A session with unread messages targets
            // position 4 instead. Example on the IM_SESSION page: cache index 2 before and 0 after
            // gives a move from 3 to 1. With unreadCount 3 the move goes from 3 to 4.
            case 1: {
                Pair<Integer, Integer> indices;
                int indexInNotify = -1;
                int realIndexInNotify = -1;
                if (!ViewUtils.isEmpty(dataSource.notifications)) {
                    // indexInNotify
                    for (int i = 0; i < dataSource.notifications.size(); i++) {
                        BaseNotifyData notifyData = dataSource.notifications.get(i);
                        if (!(notifyData instanceof IMChatSessionData))
                            continue;
                        IMChatSessionData oldSessionData = (IMChatSessionData) notifyData;
                        if (oldSessionData.isTheSameSession(triggeredSession)) {
                            indexInNotify = i;
                            // The cached entry takes the new session before the re-sort below, so
                            // it is sorted with its updated data.
                            oldSessionData.setItemSession(triggeredSession);
                            // IM_SESSION 类型时位置偏移一位
                            indexInNotify += (dataType == DataType.IM_SESSION ? 1 : 0);
                            break;
                        }

                    }
                    // realIndexInNotify
                    if (dataSource.notifications.size() >= 2) {
                        // The list is sorted through a copy and written back into the same list
                        // object, so the cache keeps its own list instance.
                        List<BaseNotifyData> tempDatas = new ArrayList<>(dataSource.notifications);
                        Collections.sort(tempDatas, NotifyCache::compareByTimestamp);
                        dataSource.notifications.clear();
                        dataSource.notifications.addAll(tempDatas);
                    }
                    for (int j = 0; j < dataSource.notifications.size(); j++) {
                        BaseNotifyData notifyData = dataSource.notifications.get(j);
                        if (notifyData instanceof IMChatSessionData &&
                                ((IMChatSessionData) notifyData).isTheSameSession(triggeredSession)) {
                            realIndexInNotify = j;
                            // IM_SESSION 类型时位置偏移一位
                            realIndexInNotify += (dataType == DataType.IM_SESSION ? 1 : 0);
                            break;
                        }
                    }
                    // A positive unread count replaces the target with 4 even when the session was
                    // not found. fromIndex then stays -1, so no move happens.
                    realIndexInNotify = triggeredSession.unreadCount <= 0 ? realIndexInNotify : 4;
                    indices = new Pair<>(indexInNotify, realIndexInNotify);
                } else {
                    // An empty cache gives -1 for both indices, which leads to the chatWith lookup
                    // below.
                    indices = new Pair<>(-1, -1);
                }

                int fromIndex = indices.first;
                int toIndex = indices.second;
                // Both indices must be valid adapter positions. Otherwise no row moves.
                if (fromIndex >= 0 && toIndex >= 0 && fromIndex < adapter.getItemCount() && toIndex < adapter.getItemCount()) {
                    // Adjacent swaps carry the row step by step, so every row in between slides
                    // one place. This matches what notifyItemMoved reports.
                    if (fromIndex < toIndex) {
                        for (int i = fromIndex; i < toIndex; i++) {
                            Collections.swap(adapter.items, i, i + 1);
                        }
                    } else {
                        for (int i = fromIndex; i > toIndex; i--) {
                            Collections.swap(adapter.items, i, i - 1);
                        }
                    }
                    adapter.notifyItemMoved(fromIndex, toIndex);
                    ListItem listData = adapter.getItem(toIndex);
                    if (listData instanceof IMSessionItem) {
                        IMSessionItem imItem = ((IMSessionItem) listData);
                        IMChatSessionData itemData = imItem.chatSession;
                        itemData.setItemSession(triggeredSession);
                        imItem.chatSession = itemData;
                    }
                    // The moved row is redrawn with the fresh session after the move is reported.
                    adapter.notifyItemChanged(toIndex);
                }
                // Reached when the cache is empty, or when it lacks the session and there are no
                // unread messages. Rows are then matched by chatWith alone, and only the first
                // match is refreshed.
                if (indices.first == -1 && indices.second == -1) {
                    for (int i = 0; i < adapter.items.size(); i++) {
                        Object data = adapter.items.get(i);
                        if (data instanceof IMSessionItem) {
                            IMSessionItem imItem = ((IMSessionItem) data);
                            IMChatSessionData itemData = imItem.chatSession;
                            String chatWith = itemData.getItemSession().chatWith;
                            if (TextUtils.equals(triggeredSession.chatWith, chatWith)) {
                                // 列表未加载此会话，但是item存在
                                itemData.setItemSession(triggeredSession);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Removes a closed session from the adapter, from the cache, from the IM database and from
     * PaperBallSessionManager's chat-with map. For THROW_BALL_SESSION rows it also drops the
     * throw-ball record. It posts a red-point update for the notify tab. The adapter row is
     * removed first, so the list changes even if a later step throws.
     */
    public final void deleteSession2(IMChatSessionData closedSession, BaseNotifyItem<?, ?> closedItem) {
        adapter.removeModel(closedItem);
        if (!ViewUtils.isEmpty(dataSource.notifications)) {
            dataSource.notifications.remove(closedSession);
        }
        PhotonIMSession session = closedSession.getItemSession();
        PhotonIMDatabase.getInstance().deleteSession(session.chatType, session.chatWith, true);
        UpdateRedPointEvent updateRedPointEvent = new UpdateRedPointEvent(HomeTabType.NOTIFY);
        LiveEventBus.get(UpdateRedPointEvent.class.getSimpleName()).post(updateRedPointEvent);
        if (closedSession.getDataType() == DataType.THROW_BALL_SESSION) {
            AppUtils.removeThrowBall(session.chatWith);
        }
        // 同步删除会话页面数据
        PaperBallSessionManager manager = PaperBallSessionManager.SingletonHolder.INSTANCE;
        Map<String, ChatWithData> chatWithMap = manager.cache.chatWithDataMap;
        if (chatWithMap != null) {
            chatWithMap.remove(session.chatWith);
        }
    }
}
