/*
 * Enum of the three feed action buttons (like, comment, collect), each carrying an event-bus key
 * plus a normal and a selected icon resource id. registerObserve subscribes a button view to its
 * constant's key, bound to the lifecycle of the current top activity, and notify posts an updated
 * feed entity to that same key. When an event arrives, the observer redraws the view's icon and
 * count text. If the posted entity has the observer's own feed id, it also copies that button's
 * fields into its own entity. Views are held only weakly, so once a view is collected its callback
 * does nothing.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.ui.widget.ImageTextButtonView;

import app.ui.util.ViewUtils;
import app.util.TextFormatUtils;

import java.lang.ref.WeakReference;

public enum ImageTextButtonType {
    LIKE("observe_feed_like",
            R.mipmap.icon_feed_like, R.mipmap.icon_feed_like_selected) {
        @Override
        public void registerObserve(ItemCommonFeedEntity entity, WeakReference<ImageTextButtonView> view) {
            observe(this, entity, view);
        }

        @Override
        public void notify(ItemCommonFeedEntity entity) {
            LiveEventBus.get(observeKey).post(entity);
        }
    },
    COMMENT("observe_feed_comment",
            R.mipmap.icon_feed_comment, R.mipmap.icon_feed_comment) {
        @Override
        public void registerObserve(ItemCommonFeedEntity entity, WeakReference<ImageTextButtonView> view) {
            observe(this, entity, view);
        }

        @Override
        public void notify(ItemCommonFeedEntity entity) {
            LiveEventBus.get(observeKey).post(entity);
        }
    },
    COLLECT("observe_feed_collect",
            R.mipmap.icon_feed_collect, R.mipmap.icon_feed_collect_selected) {
        @Override
        public void registerObserve(ItemCommonFeedEntity entity, WeakReference<ImageTextButtonView> view) {
            observe(this, entity, view);
        }

        @Override
        public void notify(ItemCommonFeedEntity entity) {
            LiveEventBus.get(observeKey).post(entity);
        }
    };

    public int selectResId;
    public int normalResId;
    public String observeKey;

    /**
     * Note the parameter order: normal before selected, while the fields are declared the other
     * way round.
     */
    ImageTextButtonType(String observeKey, int normalResId, int selectResId) {
        this.observeKey = observeKey;
        this.normalResId = normalResId;
        this.selectResId = selectResId;
    }

    /**
     * 获取当前未结束的activity
     *
     * @return 当前activity，不可用时为null
     */
    public FragmentActivity getActivity() {
        Activity activity = ViewUtils.getTopActivity();
        // A missing or finishing activity yields null, so no observer is attached to a lifecycle
        // that is ending.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        // Assumes the top activity is a FragmentActivity; any other Activity type throws
        // ClassCastException on this cast.
        return (FragmentActivity) activityWeakReference.get();
    }

    /**
     * 监听数据变化
     */
    public void observe(ImageTextButtonType type, final ItemCommonFeedEntity entity,
                        WeakReference<ImageTextButtonView> weakReference) {
        FragmentActivity activity = getActivity();
        // Without an activity nothing is subscribed, and this view will not react to later notify
        // calls for its key.
        if (activity == null) {
            return;
        }
        final String observeKey = type.observeKey;
        // The activity is the lifecycle owner, so the observer is dropped when it is destroyed;
        // each call adds a further observer.
        LiveEventBus.get(observeKey, ItemCommonFeedEntity.class).observe(
                activity,
                u -> {
                    // The view has been garbage-collected, so there is nothing to update.
                    if (weakReference.get() == null) {
                        return;
                    }
                    // An event for a different feed redraws the button from this observer's own
                    // entity and leaves that entity unchanged.
                    if (!TextUtils.equals(entity.getFeedId(), u.getFeedId())) {
                        weakReference.get().setImageResource(
                                getDrawableResId(type, entity));
                        weakReference.get().setText(getButtonUpdateText(type, entity));
                        return;
                    }
                    weakReference.get().setImageResource(
                            getDrawableResId(type, u));
                    weakReference.get().setText(getButtonUpdateText(type, u));

                    // When the poster passed this very instance, it already holds the new values
                    // and copying would change nothing.
                    if (entity == u) {
                        return;
                    }
                    // Only the fields belonging to this button type are copied, so a LIKE event
                    // never touches the comment or mark counts.
                    switch (type) {
                        case LIKE:
                            entity.setLike(u.isLike());
                            entity.setLikeNum(u.getLikeNum());
                            break;
                        case COMMENT:
                            entity.setCommentNum(u.getCommentNum());
                            break;
                        case COLLECT:
                            entity.setMark(u.isMark());
                            entity.setMarkNum(u.getMarkNum());
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * 获取数字文本
     *
     * @return 数字文本
     */
    private String getButtonUpdateText(ImageTextButtonType type, ItemCommonFeedEntity entity) {
        switch (type) {
            case LIKE:
                // A zero count shows empty text instead of "0"; any other value goes through
                // formatCount.
                return entity.getLikeNum() != 0 ? TextFormatUtils.formatCount(entity.getLikeNum()) : "";
            case COMMENT:
                return entity.getCommentNum() != 0 ? TextFormatUtils.formatCount(entity.getCommentNum()) : "";
            case COLLECT:
                return entity.getMarkNum() != 0 ? TextFormatUtils.formatCount(entity.getMarkNum()) : "";
            default:
                return "";
        }
    }

    /**
     * 获取图片id
     */
    private int getDrawableResId(ImageTextButtonType type, ItemCommonFeedEntity entity) {
        switch (type) {
            case LIKE:
                // Selected icon when liked, normal icon otherwise.
                return entity.isLike() ? type.selectResId : type.normalResId;
            case COMMENT:
                return type.normalResId;
            case COLLECT:
                return entity.isMark() ? type.selectResId : type.normalResId;
            default:
                return type.normalResId;
        }
    }

    /**
     * Every constant implements this by calling observe with itself as the type.
     */
    public abstract void registerObserve(ItemCommonFeedEntity entity, WeakReference<ImageTextButtonView> view);

    /**
     * Posts to this constant's key, so every view observing that key receives the entity.
     */
    public abstract void notify(ItemCommonFeedEntity entity);
}
