/*
 * A text button showing the user's join relation to a community and keeping it current. bindStatus
 * picks a ButtonState from the entity's status, privacy and owner flag, and that state sets text,
 * color, background and visibility. It then observes a LiveEventBus channel keyed by the entity
 * id, so a JoinButtonStyle posted there, for example by postJoinStatus from any page, writes the
 * status into the entity and redraws. observedId and statusObserver persist between binds so that
 * a rebind can remove the old subscription.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import cn.com.chinatelecom.account.sdk.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.business.community.entity.JoinCommunitySuccessEvent;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import app.detail.fragment.JoinButtonStyle;
import app.page.tracking.event.PagePosition;
import app.common.util.AppUtils;
import app.ui.util.ViewUtils;

public class JoinStatusButton extends LargerSizeTextView {
    public PagePosition position;
    /**
     * Channel id the current statusObserver is registered on; it is set together with the
     * observer.
     */
    private String observedId;
    private Observer<JoinButtonStyle> statusObserver;

    public PagePosition getPosition() {
        return position;
    }

    public void setPosition(PagePosition position) {
        this.position = position;
    }

    public JoinStatusButton(@NonNull Context context) {
        this(context, null);
    }

    public JoinStatusButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JoinStatusButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindStatus(final ItemCommunityDataEntity entity, boolean parent, boolean owner) {
        FragmentActivity activity = ViewUtils.getTopActivity();
        // The activity is checked first; with no live activity or a null entity, neither the UI
        // nor the subscription changes.
        if (activity == null || activity.isFinishing()) return;
        if (entity == null) return;
        // isParent is true only when parent is set and the status counts as joined, which hides
        // the button; a parent with any other status stays visible.
        ButtonState.get(entity.getJoinStatus(), entity.isPrivate(), owner).updateUI(this, parent && AppUtils.isJoined(entity.getJoinStatus()), owner);
        // The observer follows the activity's lifecycle and writes the posted status back into the
        // entity. Each call replaces the observer from the previous call.
        if (statusObserver != null) LiveEventBus.get(observedId, JoinButtonStyle.class).removeObserver(statusObserver);
        statusObserver = status -> {
            entity.setJoinStatus(status.status);
            ButtonState.get(entity.getJoinStatus(), entity.isPrivate(), owner).updateUI(this, parent && AppUtils.isJoined(entity.getJoinStatus()), owner);
        };
        // Updated with the observer so the next bind removes it from the right channel, even when
        // the entity id changes.
        observedId = entity.getId();
        // The activity is the lifecycle owner passed to observe.
        LiveEventBus.get(observedId, JoinButtonStyle.class).observe(activity, statusObserver);
        // Clicks go to AppUtils.handleJoinClick with the same entity and owner flag.
        ViewUtils.setOnClickListener(this, v -> AppUtils.handleJoinClick(this, entity, owner));
    }

    // 更新各个页面状态
    public void postJoinStatus(ItemCommunityDataEntity entity) {
        // Posted untyped on the entity id channel; bindStatus observers of that id read it as
        // JoinButtonStyle.
        LiveEventBus.get(entity.getId()).post(JoinButtonStyle.fromEntity(entity));
        // The success event is sent only when the status counts as joined, on a channel named
        // after the event class.
        if (AppUtils.isJoined(entity.getJoinStatus())) {
            LiveEventBus.get(JoinCommunitySuccessEvent.class.getSimpleName()).post(new JoinCommunitySuccessEvent());
        }
    }

    /**
     * Each constant sets the same visibility rule, GONE when isParent is true and VISIBLE
     * otherwise, plus its own text and background; none of them reads owner. JOINED and CHECKING
     * share color_150 and one background, and the other four share black and another background.
     */
    public enum ButtonState {
        JOINED(1) {
            @Override
            public void updateUI(JoinStatusButton joinStatusButton, boolean isParent, boolean owner) {
                int visibility = isParent ? View.GONE : View.VISIBLE;
                joinStatusButton.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(joinStatusButton, visibility);
                joinStatusButton.setText(2131886952);
                joinStatusButton.setTextColor(ViewUtils.getColor(R.color.color_150));
                joinStatusButton.setBackgroundResource(2131231309);
            }
        },
        CHECKING(3) {
            @Override
            public void updateUI(JoinStatusButton joinStatusButton, boolean isParent, boolean owner) {
                int visibility = isParent ? View.GONE : View.VISIBLE;
                joinStatusButton.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(joinStatusButton, visibility);
                joinStatusButton.setText(2131886712);
                joinStatusButton.setTextColor(ViewUtils.getColor(R.color.color_150));
                joinStatusButton.setBackgroundResource(2131231309);
            }
        },
        UN_JOIN(4) {
            @Override
            public void updateUI(JoinStatusButton joinStatusButton, boolean isParent, boolean owner) {
                int visibility = isParent ? View.GONE : View.VISIBLE;
                joinStatusButton.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(joinStatusButton, visibility);
                joinStatusButton.setText(2131886950);
                joinStatusButton.setTextColor(ViewUtils.getColor(R.color.black));
                joinStatusButton.setBackgroundResource(2131231284);
            }
        },
        RECEIVE_INVITE(5) {
            @Override
            public void updateUI(JoinStatusButton joinStatusButton, boolean isParent, boolean owner) {
                int visibility = isParent ? View.GONE : View.VISIBLE;
                joinStatusButton.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(joinStatusButton, visibility);
                joinStatusButton.setText(2131886139);
                joinStatusButton.setTextColor(ViewUtils.getColor(R.color.black));
                joinStatusButton.setBackgroundResource(2131231284);
            }
        },
        UN_JOIN_WITH_ATTENTION(-1) {
            @Override
            public void updateUI(JoinStatusButton joinStatusButton, boolean isParent, boolean owner) {
                int visibility = isParent ? View.GONE : View.VISIBLE;
                joinStatusButton.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(joinStatusButton, visibility);
                joinStatusButton.setText(2131886193);
                joinStatusButton.setTextColor(ViewUtils.getColor(R.color.black));
                joinStatusButton.setBackgroundResource(2131231284);
            }
        },
        INVITE(-2) {
            @Override
            public void updateUI(JoinStatusButton joinStatusButton, boolean isParent, boolean owner) {
                int visibility = isParent ? View.GONE : View.VISIBLE;
                joinStatusButton.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(joinStatusButton, visibility);
                joinStatusButton.setText(2131886943);
                joinStatusButton.setTextColor(ViewUtils.getColor(R.color.black));
                joinStatusButton.setBackgroundResource(2131231284);
            }
        };
        /**
         * Set from the constructor; get does not read it and maps a status through AppUtils checks
         * and the literal 5.
         */
        public int relation;

        ButtonState(int relation) {
            this.relation = relation;
        }

        /**
         * The checks run in order and the first match wins. A joined status gives INVITE for the
         * owner and JOINED otherwise. Status 5 gives RECEIVE_INVITE. An unjoined status gives
         * UN_JOIN when private and UN_JOIN_WITH_ATTENTION when public. A checking status gives
         * CHECKING, and any other value falls back to UN_JOIN. isOwner matters only in the joined
         * branch and isPrivate only in the unjoined branch.
         */
        public static ButtonState get(int relation, boolean isPrivate, boolean isOwner) {
            if (AppUtils.isJoined(relation)) {
                return isOwner ? ButtonState.INVITE : ButtonState.JOINED;
            } else if (relation == 5) {
                return ButtonState.RECEIVE_INVITE;
            } else if (AppUtils.isUnJoined(relation)) {
                return isPrivate ? ButtonState.UN_JOIN : ButtonState.UN_JOIN_WITH_ATTENTION;
            } else if (AppUtils.isChecking(relation)) {
                return ButtonState.CHECKING;
            } else {
                return ButtonState.UN_JOIN;
            }
        }

        /**
         * Applied again by bindStatus and by its observer each time the status changes.
         */
        public abstract void updateUI(JoinStatusButton joinStatusButton, boolean isParent, boolean owner);
    }
}
