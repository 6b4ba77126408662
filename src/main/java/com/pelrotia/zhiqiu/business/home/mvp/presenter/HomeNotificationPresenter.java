/*
 * Builds the notification tab as one list of rows: an optional banner, IM chat sessions, a
 * paper-ball row and operation-message rows. A pull refresh clears the shared NotifyCache, loads
 * banners through a singleton loader that reports to view.onNotifyBannerLoaded, and arms a
 * 3-second check that reloads while the list is empty. loadAllTypeNotifyData registers three
 * loaders on the shared dispatcher and, once it reports the notifications, rebuilds the list from
 * scratch. Chat-message events from LiveEventBus go to the session manager, which shares this
 * adapter and cache, and then the paper-ball row is redrawn.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.business.home.entity.HomeNotifyBannerEntity;
import com.pelrotia.zhiqiu.business.im.entity.DBChatMessageChangeEvent;
import com.pelrotia.zhiqiu.business.notify.entity.BaseNotifyData;
import com.pelrotia.zhiqiu.business.notify.entity.IMChatSessionData;
import com.pelrotia.zhiqiu.business.notify.entity.PaperBallMsgNotifyData;
import com.pelrotia.zhiqiu.business.notify.entity.SystemNotifyData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.home.misc.NotifyBannerLoader;
import app.home.misc.NotifySessionManager;
import ui.profile.NotifyBannerListView;
import app.notify.cache.NotifyCache;
import app.notify.loader.NotifyLoaderDispatcher;
import app.notify.loader.OperationLoader;
import app.notify.loader.PaperBallLoader;
import app.notify.loader.SessionLoader;
import app.home.notify.item.HomeBannerItem;
import app.home.notify.item.OperationSessionItem;
import app.home.notify.item.PaperBallItem;
import app.ui.util.ViewUtils;
import app.util.ThreadUtils;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;
import app.recycler.ListItem;

import java.util.List;

public class HomeNotificationPresenter extends BasePresenter<NotifyBannerListView> {

    public final ModelAdapter adapter = new ModelAdapter();
    public final NotifyCache notifyDataTransfer = new NotifyCache();
    /**
     * The session manager is built on the same adapter and cache, so its rows land in the list
     * this presenter rebuilds.
     */
    public final NotifySessionManager sessionNotifyHelper = new NotifySessionManager(adapter, notifyDataTransfer);

    public void initNotifyRecyclerView(CommonRecyclerView refreshView) {
        refreshView.setCanRefresh(true);
        // Load-more is off because each load rebuilds the whole list.
        refreshView.setCanLoadMore(false);
        refreshView.setLayoutManager(new LinearLayoutManager(refreshView.getContext()));
        refreshView.setAdapter(adapter);

        refreshView.setPullRefreshListener(this::startLoadNotifyData);
    }

    public void startLoadNotifyData() {
        // The cache is emptied first so the next dispatch starts from fresh data.
        notifyDataTransfer.notifications.clear();
        NotifyBannerLoader.SingletonHolder.INSTANCE.loadBanners(n -> {
            if (view != null) {
                view.onNotifyBannerLoaded(n);
            }
        });
        startPageDataDetection();
    }

    /**
     * 3s后列表仍没有任何数据，则认为数据获取失败，重新加载
     */
    private void startPageDataDetection() {
        // Each empty check calls startLoadNotifyData, which arms another check. The reload
        // therefore repeats every 3 seconds until at least one row exists.
        ThreadUtils.postDelayedWithDelay(() -> {
            if (adapter.getItemCount() > 0) {
                return;
            }
            startLoadNotifyData();
        }, 3000L);
    }

    public void loadAllTypeNotifyData(HomeNotifyBannerEntity notifyEntity) {
        // Loaders are registered on the shared dispatcher keyed by their simple class names, and a
        // new instance of each is put in on every call.
        NotifyLoaderDispatcher dispatcher = NotifyLoaderDispatcher.Holder.instance;
        OperationLoader operationLoader = new OperationLoader();
        dispatcher.handlers.put(OperationLoader.class.getSimpleName(), operationLoader);
        PaperBallLoader paperBallLoader = new PaperBallLoader();
        dispatcher.handlers.put(PaperBallLoader.class.getSimpleName(), paperBallLoader);
        SessionLoader sessionLoader = new SessionLoader();
        dispatcher.handlers.put(SessionLoader.class.getSimpleName(), sessionLoader);
        // The banner entity is captured here and used when the dispatcher reports its
        // notifications.
        NotifyLoaderDispatcher.Holder.instance
                .dispatch(notifyDataTransfer, notifications -> HomeNotificationPresenter.this.bindNotifyModels(notifyEntity, notifications));
    }

    private void bindNotifyModels(HomeNotifyBannerEntity notifyEntity, List<BaseNotifyData> notifications) {
        // The list is cleared and the banner bound first, so the banner, when present, is row 0.
        adapter.clearModels();
        bindNotifyBannerModel(notifyEntity);
        if (ViewUtils.isEmpty(notifications)) {
            return;
        }
        for (BaseNotifyData data : notifications) {
            // 按数据类型的序号区分：0 IM会话，1 运营消息，2 纸团消息
            switch (data.getDataType().ordinal()) {
                case 0:
                    IMChatSessionData sessionData = (IMChatSessionData) data;
                    // Only sessions with chatType 1 are added, at the current end of the list.
                    if (sessionData.getItemSession().chatType == 1) {
                        sessionNotifyHelper.addOrUpdateSession(adapter.getItemCount(), sessionData);
                    }
                    break;
                case 2:
                    // A duplicate skips only this entry.
                    if (checkRepeatModel(PaperBallItem.class, "")) break;
                    PaperBallMsgNotifyData paperBallData = (PaperBallMsgNotifyData) data;

                    int paperBallPosition = adapter.items.size();
                    adapter.items.add(new PaperBallItem(paperBallData));
                    adapter.notifyItemInserted(paperBallPosition);
                    break;
                case 1:
                    SystemNotifyData opData = (SystemNotifyData) data;
                    // Operation rows are deduplicated by session name, so two messages with the
                    // same name give one row.
                    if (checkRepeatModel(OperationSessionItem.class, opData.getSession().getName())) break;
                    int operationPosition = adapter.items.size();
                    adapter.items.add(new OperationSessionItem(opData));
                    adapter.notifyItemInserted(operationPosition);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 检验是否需要重复create对应的model
     *
     * @param modelClass    校验modelClass
     * @param sessionTitle  运营消息可选
     * @return 返回是否检验通过
     */
    private boolean checkRepeatModel(Class<?> modelClass, String sessionTitle) {
        // Matching uses the exact class, so subclasses are not counted. For operation items, every
        // one found is compared by name.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListItem listItem = adapter.getModel(i);
            if (listItem == null || listItem.getClass() != modelClass) continue;
            if (modelClass == OperationSessionItem.class) {
                if (TextUtils.equals(sessionTitle, ((OperationSessionItem) listItem).sessionData.getSession().getName())) return true;
                continue;
            }
            // For any class other than OperationSessionItem, the first row of that exact class
            // counts as a duplicate. Example: with [banner, PaperBallItem], a check for
            // PaperBallItem returns true.
            return true;
        }
        return false;
    }

    /**
     * Only the first paper-ball row is redrawn.
     */
    private void updatePaperBallMessageCellUI() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getModel(i) instanceof PaperBallItem) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void bindNotifyBannerModel(HomeNotifyBannerEntity notifyEntity) {
        // notifyEntity must not be null. With an empty banner list no banner row is added.
        if (ViewUtils.isEmpty(notifyEntity.getList())) {
            return;
        }
        BasePresenterModel<HomeNotificationPresenter, HomeBannerItem.ViewHolder> bannerModel = new HomeBannerItem(notifyEntity);
        adapter.addModel(bannerModel.setPresenter(this));
    }

    /**
     * Swaps the entity on the first banner row and redraws only that row.
     */
    public void updateNotifyBannerRedCount(HomeNotifyBannerEntity bannerEntity) {
        for (int i = 0; i < adapter.items.size(); i++) {
            Object model = adapter.items.get(i);
            if (model instanceof HomeBannerItem) {
                ((HomeBannerItem) model).bannerEntity = bannerEntity;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 更新IM未读小红点
     */
    public void registerSessionNotifyObserver() {
        // The presenter is passed as the lifecycle owner, so observation follows its lifecycle.
        LiveEventBus.get(DBChatMessageChangeEvent.class.getSimpleName(), DBChatMessageChangeEvent.class)
                .observe(this, message -> {
                    sessionNotifyHelper.onChatMessageChanged(message, BaseNotifyData.DataType.IM_SESSION);
                    updatePaperBallMessageCellUI();
                });
    }
}
