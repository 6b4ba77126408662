/*
 * Base link of the notification loader chain. Each loader does its work in load and then calls
 * loadNext, which passes the same cache and callback to next or, at the tail, delivers the cache
 * list.
 */
package app.notify.loader;

import com.pelrotia.zhiqiu.business.notify.entity.BaseNotifyData;

import app.core.SingleCallback;
import app.notify.cache.NotifyCache;
import app.ui.util.ViewUtils;

import java.util.List;

/**
 * 请求链,从头开始，逐步请求数据完成数据的
 */
public abstract class NotifyLoaderChain {
    /**
     * Set by NotifyLoaderDispatcher.dispatch; null marks the tail of the chain.
     */
    public NotifyLoaderChain next;

    public abstract void load(NotifyCache cache, SingleCallback<List<BaseNotifyData>> callback);

    public void loadNext(NotifyCache cache, SingleCallback<List<BaseNotifyData>> callback) {
        if (next == null) {
            // 链尾：回调结果并清空调度器中的加载器
            callback.accept(cache.notifications);
            NotifyLoaderDispatcher instance = NotifyLoaderDispatcher.Holder.instance;
            // Because the registry is emptied after every full run, loaders must be registered
            // again before the next dispatch, or dispatch throws.
            if (ViewUtils.isNotEmpty(instance.handlers)) {
                instance.handlers.clear();
            }
            return;
        }
        next.load(cache, callback);
    }
}
