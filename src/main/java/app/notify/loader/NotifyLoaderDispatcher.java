/*
 * Singleton registry that links loaders into a chain in insertion order and starts it. Callers put
 * loaders into handlers under string keys, then call dispatch with a cache and a callback. The
 * chain tail delivers the cache list and clears handlers.
 */
package app.notify.loader;

import com.pelrotia.zhiqiu.business.notify.entity.BaseNotifyData;

import app.core.SingleCallback;
import app.notify.cache.NotifyCache;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NotifyLoaderDispatcher {

    /**
     * Scratch copy of the handler keys, used to link neighbouring loaders by index.
     */
    public final List<String> keys = new ArrayList<>();

    /**
     * LinkedHashMap keeps insertion order, which fixes the order the loaders run in.
     */
    public final Map<String, NotifyLoaderChain> handlers = new LinkedHashMap<>();

    private NotifyLoaderDispatcher() {}

    /**
     * 数据请求链调度器 保存请求链映射的 map 键值对,
     */
    public void dispatch(NotifyCache cache, SingleCallback<List<BaseNotifyData>> callback) {
        if (ViewUtils.isNotEmpty(handlers)) {
            // The first entry in insertion order starts the chain.
            Map.Entry<String, NotifyLoaderChain> next = handlers.entrySet().iterator().next();
            NotifyLoaderChain first = next == null ? null : next.getValue();
            if (first == null) {
                return;
            }
            keys.clear();
            keys.addAll(handlers.keySet());
            // 串联请求链
            for (int i = 0; i < keys.size(); i++) {
                // Each loader is pointed at the one after it; with keys A, B, C this links A to B
                // and B to C, and only C is not assigned a next.
                if (i < keys.size() - 1) {
                    handlers.get(keys.get(i)).next = handlers.get(keys.get(i + 1));
                }
            }
            first.load(cache, callback);
            return;
        }
        // Throws when no loader is registered.
        throw new RuntimeException("\u8bf7\u5148\u8bbe\u7f6e\u6570\u636e\u52a0\u8f7d\u5668\uff01\uff01\uff01\uff01");
    }

    public static class Holder {
        /**
         * Created when Holder is first used; dispatch callers and the chain tail share this one
         * instance.
         */
        public static final NotifyLoaderDispatcher instance = new NotifyLoaderDispatcher();
    }
}
