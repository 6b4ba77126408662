/*
 * Shows a user's follow relation as a styled button and keeps it current. bindUser paints the
 * state once through RelationState, then subscribes to a LiveEventBus channel keyed by the user's
 * uid, with the top activity as lifecycle owner, so a SimpleUserInfo posted there with the same
 * uid repaints the button. Only one subscription is held at a time: boundUid and boundObserver
 * remember it, so the next bindUser call removes it first, which matters when a list recycles the
 * view. A click records a PagePosition and then hands the bound user to
 * CommonUtils.handleFollowClick.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;

/**
 * 带有状态更新的关注按钮
 */
public class FollowStatusButton extends LargerSizeTextView {

    public FollowStatusButton(@NonNull Context context) {
        this(context, null);
    }

    public FollowStatusButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowStatusButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Page position recorded by the latest click; null until the button is first clicked.
     */
    public PagePosition position;

    /**
     * Channel key of the current subscription, kept only so boundObserver can be removed from the
     * same channel later.
     */
    private String boundUid;
    private Observer<SimpleUserInfo> boundObserver;

    public void bindUser(SimpleUserInfo user, boolean hideFollowed, PagePosition... pagePositions) {
        // Unsubscribes from the previous user before anything else, so a reused button never
        // repaints for an old uid; this runs even when the method returns early below.
        if (boundObserver != null) {
            LiveEventBus.get(boundUid, SimpleUserInfo.class).removeObserver(boundObserver);
            boundObserver = null;
        }
        // Without a live activity there is no lifecycle owner for the subscription, so nothing is
        // painted or subscribed and any earlier click listener stays in place.
        FragmentActivity activity = ViewUtils.getTopActivity();
        if (null == activity || activity.isFinishing()) {
            return;
        }

        if(null == user) {
            return;
        }

        // The hide flag only takes effect when CommonUtils.isFollowed accepts the relation; BLACK
        // and SELF ignore it either way, so a blacklisted user stays visible and the user themself
        // stays hidden.
        RelationState.get(user.getRelation(), user.isBlack())
                .updateUI(this, hideFollowed && CommonUtils.isFollowed(user.getRelation()));
        final String uid = user.getUid();
        boundUid = uid;
        // Each bindUser call creates a new observer that captures this call's uid, user and
        // hideFollowed.
        boundObserver = userInfo -> {
            // Guards against events whose uid differs from the bound one, even though the channel
            // key is already that uid.
            if (!TextUtils.equals(uid, userInfo.getUid())) {
                return;
            }
            // Writes the new relation back into the bound user object, which the click listener
            // below hands to handleFollowClick, so later clicks act on the updated relation;
            // isBlack is kept from the original user.
            user.setRelation(userInfo.getRelation());
            RelationState.get(userInfo.getRelation(), user.isBlack())
                    .updateUI(this, hideFollowed && CommonUtils.isFollowed(user.getRelation()));

        };
        LiveEventBus.get(uid, SimpleUserInfo.class).observe(activity, boundObserver);

        ViewUtils.setClickListener(this, v -> {
            // No positions or a null first position give PagePosition.other; otherwise the first
            // position is used and any others are ignored.
            setPosition(pagePositions.length == 0 || pagePositions[0] == null
                    ? PagePosition.other : pagePositions[0]);
            CommonUtils.handleFollowClick(this, user);
        });
    }

    /**
     * Posts on the channel named by the user's uid, the same key bindUser observes, so every
     * button bound to that uid can repaint.
     */
    public void publish(SimpleUserInfo user) {
        LiveEventBus.get(user.getUid()).post(user);
    }

    public PagePosition getPosition() {
        return position;
    }

    public void setPosition(PagePosition position) {
        this.position = position;
    }

    /**
     * Maps a relation code to the button's look: 1 followed, 2 followed by the user, 3 friends, 4
     * not followed, 5 the user themself, -1 blacklisted.
     */
    public enum RelationState {
        FOLLOWED(1) {
            @Override
            public void updateUI(FollowStatusButton v, boolean hideFollowedView) {
                int visibility = hideFollowedView ? GONE : VISIBLE;
                v.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(v, visibility);
                v.setText(R.string.follow_status_followed);
                v.setTextColor(ViewUtils.getColor(R.color.gray_1DC8D0D3));
                v.setBackgroundResource(R.drawable.mm_rectangle_19d);
            }
        },
        FRIEND(3) {
            @Override
            public void updateUI(FollowStatusButton v, boolean hideFollowedView) {
                // Reuses FOLLOWED's visibility, colour and background, then replaces only the
                // text; the text must be set after that call or it would be overwritten.
                FOLLOWED.updateUI(v, hideFollowedView);
                v.setText(R.string.follow_status_friend);
            }
        },
        UN_FOLLOW(4) {
            @Override
            public void updateUI(FollowStatusButton v, boolean hideFollowedView) {
                int visibility = hideFollowedView ? GONE : VISIBLE;
                v.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(v, visibility);
                v.setText(R.string.follow_status_unfollowed);
                v.setTextColor(ViewUtils.getColor(R.color.black));
                v.setBackgroundResource(R.drawable.mm_rectangle_19aaa);
            }
        },
        BE_FOLLOWED(2) {
            @Override
            public void updateUI(FollowStatusButton v, boolean hideFollowedView) {
                int visibility = hideFollowedView ? GONE : VISIBLE;
                v.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(v, visibility);
                v.setText(R.string.follow_status_be_followed);
                v.setTextColor(ViewUtils.getColor(R.color.black));
                v.setBackgroundResource(R.drawable.mm_rectangle_19aaa);
            }
        },
        SELF(5) {
            @Override
            public void updateUI(FollowStatusButton v, boolean hideFollowedView) {
                // Always hidden, whatever hideFollowedView says.
                v.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(v, GONE);
            }
        },
        BLACK(-1) {
            @Override
            public void updateUI(FollowStatusButton v, boolean hideFollowedView) {
                // Always visible, whatever hideFollowedView says.
                v.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(v, VISIBLE);
                v.setText(R.string.follow_status_black);
                v.setTextColor(ViewUtils.getColor(R.color.follow_status_black));
                v.setBackgroundResource(R.drawable.mm_rectangle_19f0f);
            }
        };

        public int relation = 0;

        RelationState(int relation) {
            this.relation = relation;
        }

        public abstract void updateUI(FollowStatusButton v, boolean hideFollowedView);

        /**
         * isBlack wins over any relation code; otherwise values() is scanned for a matching code,
         * so -1 also gives BLACK and an unknown code such as 0 falls back to UN_FOLLOW.
         */
        public static RelationState get(int relation, boolean isBlack) {
            if (isBlack) {
                return BLACK;
            }
            for (RelationState state : values()) {
                if (state.relation == relation) {
                    return state;
                }
            }
            return UN_FOLLOW;
        }
    }
}
