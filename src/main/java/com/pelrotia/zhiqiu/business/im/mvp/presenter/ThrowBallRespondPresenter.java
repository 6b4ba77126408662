/*
 * Loads throw-ball reply sessions through NotifyLoaderDispatcher into a NotifyCache and shows them
 * in a ModelAdapter. The dispatcher's result is filtered to sessions with chat type 1 that carry a
 * paperBallID, and NotifySessionManager, which holds the same adapter and cache, adds or updates
 * each one. Once registerSessionNotifyObserver has been called, every database chat-message change
 * updates the sessions and then reloads the list.
 */
package com.pelrotia.zhiqiu.business.im.mvp.presenter;

import android.text.TextUtils;

import com.galravan.photon.im.PhotonIMSession;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.entity.DBChatMessageChangeEvent;
import com.pelrotia.zhiqiu.business.notify.entity.BaseNotifyData;
import com.pelrotia.zhiqiu.business.notify.entity.IMChatSessionData;

import app.home.misc.NotifySessionManager;
import app.im.plan.PlanBaseView;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.notify.cache.NotifyCache;
import app.notify.loader.NotifyLoaderDispatcher;
import app.notify.loader.ThrowBallLoader;
import app.ui.util.ViewUtils;
import app.ui.feed.items.TextBlockItem;

import java.util.List;

public class ThrowBallRespondPresenter extends BasePresenter<PlanBaseView> {
    public final ModelAdapter adapter = new ModelAdapter();

    public final NotifyCache dataTransfer = new NotifyCache();
    /**
     * Holds this presenter's own adapter and cache, so its updates reach the list returned by
     * getAdapter.
     */
    public final NotifySessionManager sessionNotifyHelper = new NotifySessionManager(adapter, dataTransfer);


    public ModelAdapter getAdapter() {
        return adapter;
    }

    public void loadThrowBallRespondSessions() {
        // Clearing first keeps results from an earlier load out of this one.
        dataTransfer.notifications.clear();
        // register the throw-ball loader before dispatching
        NotifyLoaderDispatcher dispatcher = NotifyLoaderDispatcher.Holder.instance;
        ThrowBallLoader loader = new ThrowBallLoader();
        // Stored under the class name, so each call replaces the loader registered by the previous
        // call.
        dispatcher.handlers.put(ThrowBallLoader.class.getSimpleName(), loader);
        NotifyLoaderDispatcher.Holder.instance.dispatch(dataTransfer, notifyDataList -> {
            bindThrowBallSessionModels(notifyDataList);

            // The refresh indicator stops after binding, and only while a view is attached.
            if (view != null) {
                view.stopRefresh();
            }
        });
    }

    /**
     * Rebuilds the whole list on each load.
     */
    private void bindThrowBallSessionModels(List<BaseNotifyData> notifyDataList) {
        adapter.clear();
        if (ViewUtils.isEmpty(notifyDataList)) {
            TextBlockItem item = new TextBlockItem();
            item.body = ViewUtils.getString(R.string.im_no_data);
            // The adapter was just cleared, so size is 0 and the placeholder goes in at position
            // 0.
            int size = adapter.models.size();
            adapter.models.add(item);
            adapter.notifyItemInserted(size);
            return;
        }
        // An entry is kept only when it is a THROW_BALL_SESSION, its session extra holds a
        // non-empty paperBallID, and its chat type is 1. A non-empty list whose entries all fail
        // these checks leaves the adapter empty, without the placeholder.
        for (BaseNotifyData baseNotifyData : ViewUtils.nonNullList(notifyDataList)) {
            if (baseNotifyData.getDataType() != BaseNotifyData.DataType.THROW_BALL_SESSION) {
                continue;
            }
            IMChatSessionData model = (IMChatSessionData) baseNotifyData;
            PhotonIMSession session = model.getItemSession();
            String throwBallId = "";
            if (ViewUtils.isExtraValid(session.extra)) {
                throwBallId = (String) session.extra.get("paperBallID");
            }
            if (TextUtils.isEmpty(throwBallId)) {
                // 不是扔回电子小纸球
                continue;
            }
            if (session.chatType != 1) {
                continue;
            }
            // The helper is given the current item count as the position.
            sessionNotifyHelper.addOrUpdateSession(adapter.getItemCount(), model);
        }
    }

    public void registerSessionNotifyObserver() {
        // Observed with this presenter as lifecycle owner. The helper first applies the change to
        // throw-ball sessions, then a full reload rebuilds the list.
        LiveEventBus.get(DBChatMessageChangeEvent.class.getSimpleName(), DBChatMessageChangeEvent.class).observe(this, event -> {
            sessionNotifyHelper.onChatMessageChanged(event, BaseNotifyData.DataType.THROW_BALL_SESSION);
            loadThrowBallRespondSessions();
        });
    }
}
