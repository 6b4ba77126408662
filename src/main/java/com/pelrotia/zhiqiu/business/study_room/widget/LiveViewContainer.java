/*
 * Lays out up to four per-user live tiles (SubView) in a two-by-two grid, one tile per uid, and
 * keeps them in step with device orientation. addUserView creates or refreshes a tile and hooks
 * the user's SurfaceView, so that surface creation and destruction switch the tile's waiting
 * display. removeUserView undoes that hook and releases the tile's colour index. updateGravity
 * maps each child index to a corner for the current orientation; it runs after adds, after
 * removals of other users and on every orientation change. Every child is cast to SubView, and uid
 * lookups stop at the first match.
 */
package com.pelrotia.zhiqiu.business.study_room.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.study_room.entity.RoomUserInfoEntity;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;

import app.core.BiCallback;
import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.common.misc.OrientationManager;
import app.common.misc.SessionUtils;

//父容器，管理X个直播View
public class LiveViewContainer extends FrameLayout {
    /**
     * Kept as one method-reference instance, so the object removed from
     * OrientationManager.listeners on detach is the same one that was registered; a fresh
     * this::onOrientationChanged would not match it.
     */
    public BiCallback<OrientationManager.Orientation, OrientationManager.Orientation> orientationListener = this::onOrientationChanged;
    /**
     * Receives the child count at the end of each updateGravity pass.
     */
    public SingleCallback<Integer> broadcasterFillCallback;
    /**
     * Handed only to tiles that addUserView creates, so set it before users are added; existing
     * tiles keep the value they were given.
     */
    public SingleCallback<Long> selfStudyTimeCallback;
    /**
     * The last orientation passed to onOrientationChanged; addUserView and removeUserView lay
     * tiles out with it.
     */
    public OrientationManager.Orientation orientation = OrientationManager.Orientation.PORTRAIT_TOP;
    /**
     * Remembered so that addUserView can reapply the same top margins whenever a tile is added.
     */
    public boolean topRowVisible;
    /**
     * Maps each surface to the one callback this container installed on it, so that re-adding the
     * user or removing the tile can detach exactly that callback.
     */
    private final Map<SurfaceView, SurfaceHolder.Callback> surfaceCallbacks = new HashMap<>();

    public LiveViewContainer(@NonNull Context context) {
        super(context);
    }

    public LiveViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * colorIndexes is optional and only its first value is used; without it, a new index comes
     * from SubView.getNewColorIndex. userInfoClickCallback also becomes the click handler for the
     * whole tile.
     */
    public void addUserView(RoomUserInfoEntity item, SurfaceView v, SingleCallback<View> userInfoClickCallback, SingleCallback<View> userTargetClickCallback, int... colorIndexes) {
        // Callbacks are hooked only for other users who have a surface, so the local user's
        // waiting state is never switched by surface events.
        if (!item.getUserInfo().getUid().equals(SessionUtils.getUid2()) && v != null) {
            // Drops any callback left from an earlier call for the same surface, so each surface
            // reports to only one callback.
            SurfaceHolder.Callback oldCallback = surfaceCallbacks.remove(v);
            if (oldCallback != null) {
                v.getHolder().removeCallback(oldCallback);
            }
            SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    item.getUserInfo().getUid();
                    // Once the surface exists, it is drawn above the window with a translucent
                    // pixel format, and the tile leaves its waiting look.
                    v.setZOrderOnTop(true);
                    v.setZOrderMediaOverlay(true);
                    v.getHolder().setFormat(PixelFormat.TRANSLUCENT);
                    setUserWaiting(item.getUserInfo().getUid(), false);
                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    // Losing the surface marks the user as waiting again; in that direction
                    // updateWaiting only records the flag.
                    setUserWaiting(item.getUserInfo().getUid(), true);
                }
            };
            surfaceCallbacks.put(v, surfaceCallback);
            v.getHolder().addCallback(surfaceCallback);
        }
        // An existing tile for this uid is only refreshed. Its surface is replaced when it has
        // none yet or when ViewUtils.checkUid rejects the uid, and layout, margins and gravity are
        // left unchanged.
        for (int i = 0; i < getChildCount(); i++) {
            SubView subView = (SubView) getChildAt(i);
            if (subView.userInfo.getUserInfo().getUid().equals(item.getUserInfo().getUid())) {
                if (subView.surfaceView == null || !ViewUtils.checkUid(subView.userInfo.getUserInfo().getUid())) {
                    subView.set(v);
                }
                return;
            }
        }

        SubView subView = new SubView(getContext());
        subView.setSelfStudyTimeCallback(selfStudyTimeCallback);
        subView.setUserInfoClickCallback(userInfoClickCallback);
        subView.setUserTargetClickCallback(userTargetClickCallback);
        subView.setUserInfo(item);
        if (colorIndexes != null && colorIndexes.length > 0) {
            subView.setColorIndex(colorIndexes[0]);
        } else {
            subView.setColorIndex(SubView.getNewColorIndex());
        }
        subView.set(v);
        app.ui.util.ViewUtils.setClickCallback(subView, userInfoClickCallback);


        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.gravity = Gravity.CENTER;

        // The first tile fills the whole container; it is shrunk to a quarter when a second tile
        // arrives.
        if (getChildCount() == 0) {
            addView(subView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            updateTopMargins(topRowVisible);
            return;
        }

        // The quarter size comes from the last measure pass and is rounded up, so 1081 x 1921
        // gives 541 x 961. Before the container has been measured, both values are 0.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) Math.ceil(width / 2f), (int) Math.ceil(height / 2f));
        // The starting corner depends on the current count: the second tile goes top-end and
        // shrinks the first, the third goes bottom-start, and the fourth bottom-end. updateGravity
        // then reassigns all corners for the current orientation.
        switch (getChildCount()) {
            case 1:
                View child = getChildAt(0);
                child.getLayoutParams().width = (int) Math.ceil(width / 2f);
                child.getLayoutParams().height = (int) Math.ceil(height / 2f);
                params.gravity = Gravity.END;
                break;
            case 2:
                params.gravity = Gravity.BOTTOM;
                break;
            case 3:
                params.gravity = Gravity.END | Gravity.BOTTOM;
                break;
            default:
                break;
        }
        // The local user's tile is inserted at index 0, so it takes the first corner in the
        // orientation's order; other users' tiles are appended.
        if (item.getUserInfo().getUid().equals(SessionUtils.getUid2())) {
            addView(subView, 0, params);
        } else {
            addView(subView, params);
        }
        updateTopMargins(topRowVisible);
        updateGravity(orientation);
    }

    /**
     * When the flag is true, only indices 0 and 1 get a 44 dp top margin on their alphaView; every
     * other tile gets 5 dp. The params are edited in place, so the change shows at the next layout
     * pass.
     */
    public void updateTopMargins(boolean roomHostUserPresent) {
        topRowVisible = roomHostUserPresent;
        for (int i = 0; i < getChildCount(); i++) {
                SubView view = (SubView) getChildAt(i);
                boolean top = i <= 1 && roomHostUserPresent;
                ((ViewGroup.MarginLayoutParams) view.binding.alphaView.getLayoutParams()).topMargin = ViewUtils.dpToPx(top ? 44 : 5);
        }
    }



    public void setUserWaiting(String uid, boolean waiting) {
        forEachSubView(uid, view -> updateWaiting(waiting, view));
    }

    /**
     * The flag is always stored, but the display changes only when waiting ends on a tile in
     * WAITING state. In that case the loop animation stops, the title is set and shown, and
     * waitingLayout is hidden with INVISIBLE so it keeps its space.
     */
    public static void updateWaiting(boolean waiting, SubView view) {
        view.userWaiting = waiting;
        if (!waiting && view.state == SubView.State.WAITING) {
            //结束循环动画
            view.binding.loopAnimView.stopAnimation();
            view.binding.titleText.setText(2131887140);
            view.binding.waitingLayout.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(view.binding.waitingLayout, View.INVISIBLE);
            view.binding.titleText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view.binding.titleText, View.VISIBLE);
        }
    }

    /**
     * Returns the first tile whose uid matches, or null if none does.
     */
    public SubView findSubView(String uid) {
        for (int i = 0; i < getChildCount(); i++) {
            SubView view = (SubView) getChildAt(i);
            if (view.userInfo.getUserInfo().getUid().equals(uid)) {
                return view;
            }
        }
        return null;
    }


    /**
     * Runs the callback on the first matching tile only, and does nothing when no tile matches;
     * the per-user setters below are built on it.
     */
    public final void forEachSubView(String uid, SingleCallback<SubView> callback) {
        for (int i = 0; i < getChildCount(); i++) {
            SubView view = (SubView) getChildAt(i);
            if (view.userInfo.getUserInfo().getUid().equals(uid)) {
                callback.accept(view);
                return;
            }
        }
    }

    /**
     * Returns true when no tile has this uid, so an unknown user reads as studying.
     */
    public boolean isStudying(String uid) {
        for (int i = 0; i < getChildCount(); i++) {
            SubView view = (SubView) getChildAt(i);
            if (view.userInfo.getUserInfo().getUid().equals(uid)) {
                boolean studying = view.studying;
                return studying;
            }
        }
        return true;
    }

    /**
     * The callback receives the colour index only when uid is the local user; other users' indices
     * are passed to SubView.returnColorIndex instead.
     */
    public void removeUserViewWithCallback(String uid, SingleCallback<Integer> callback) {
        forEachSubView(uid, view -> removeUserView(uid, callback, view));
    }


    public void removeUserView(String uid, SingleCallback callback, SubView view) {
        removeView(view);
        // Detaching the surface callback means later surface events no longer call setUserWaiting
        // for this user.
        if (view.surfaceView != null) {
            SurfaceHolder.Callback surfaceCallback = surfaceCallbacks.remove(view.surfaceView);
            if (surfaceCallback != null) {
                view.surfaceView.getHolder().removeCallback(surfaceCallback);
            }
        }
        if (!uid.equals(SessionUtils.getUid2())) {
            SubView.returnColorIndex(view.getColorIndex());
        } else {
            if (callback != null) {
                callback.accept(view.getColorIndex());
            }
        }
        // Removing the local user's tile skips updateGravity, so the remaining tiles keep their
        // corners and broadcasterFillCallback is not called.
        if (!uid.equals(SessionUtils.getUid2())) {
            updateGravity(orientation);
        }
    }

    /**
     * Resizes existing tiles from the container's measured size. A lone tile gets the full height
     * and keeps its width. With two or more tiles, each gets half the width and half the height,
     * rounded up, so a height of 1920 gives 960.
     */
    public void relayoutChildren() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (getChildCount() < 1) {
            return;
        }
        if (getChildCount() == 1) {
            getChildAt(0).getLayoutParams().height = (int) Math.ceil(height / 1f);
            requestLayout();
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getLayoutParams().width = (int) Math.ceil(width / 2F);
            getChildAt(i).getLayoutParams().height = (int) Math.ceil(height / 2F);
        }

        requestLayout();
    }

    /**
     * A lone tile is stretched back to MATCH_PARENT, which restores full size after removals leave
     * a single tile.
     */
    public final void updateGravity(OrientationManager.Orientation orientation) {
        if (getChildCount() == 1) {
            ViewGroup.LayoutParams params = getChildAt(0).getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        for (int i = 0; i < getChildCount(); i++) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getChildAt(i).getLayoutParams();
            // 按方向的序号决定每个子视图所在的角
            switch (orientation.ordinal()) {
                // Placement depends on the enum's declaration order. Ordinal 0 fills corners in
                // reading order (top-start, top-end, bottom-start, bottom-end). Ordinal 2 is that
                // order mirrored on both axes, and ordinals 1 and 3 walk the corners column by
                // column. Indices above 3 keep whatever gravity they already had.
                case 0:
                    switch (i) {
                        case 0:
                            params.gravity = Gravity.START;
                            break;
                        case 1:
                            params.gravity = Gravity.END;
                            break;
                        case 2:
                            params.gravity = Gravity.BOTTOM | Gravity.START;
                            break;
                        case 3:
                            params.gravity = Gravity.BOTTOM | Gravity.END;
                            break;
                    }
                    break;
                case 1:
                    switch (i) {
                        case 0:
                            params.gravity = Gravity.END;
                            break;
                        case 1:
                            params.gravity = Gravity.BOTTOM | Gravity.END;
                            break;
                        case 2:
                            params.gravity = Gravity.START;
                            break;
                        case 3:
                            params.gravity = Gravity.BOTTOM | Gravity.START;
                            break;
                    }
                    break;
                case 2:
                    switch (i) {
                        case 0:
                            params.gravity = Gravity.BOTTOM | Gravity.END;
                            break;
                        case 1:
                            params.gravity = Gravity.BOTTOM | Gravity.START;
                            break;
                        case 2:
                            params.gravity = Gravity.END;
                            break;
                        case 3:
                            params.gravity = Gravity.START;
                            break;
                    }
                    break;
                case 3:
                    switch (i) {
                        case 0:
                            params.gravity = Gravity.BOTTOM | Gravity.START;
                            break;
                        case 1:
                            params.gravity = Gravity.START;
                            break;
                        case 2:
                            params.gravity = Gravity.BOTTOM | Gravity.END;
                            break;
                        case 3:
                            params.gravity = Gravity.END;
                            break;
                    }
                    break;
            }
        }

        // Reports the tile count after every pass, including passes triggered by orientation
        // changes.
        if (broadcasterFillCallback != null) {
            broadcasterFillCallback.accept(getChildCount());
        }
    }

    public final void onOrientationChanged(OrientationManager.Orientation oldOrientation, OrientationManager.Orientation newOrientation) {
        // The orientation is stored first, so tiles added later are placed with it.
        orientation = newOrientation;
        updateGravity(newOrientation);
        for (int i = 0; i < getChildCount(); i++) {
            SubView view = (SubView) getChildAt(i);
            // Tile size is read before the rotation starts, from the last measure pass.
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();

            // Each tile's status overlay is animated to the new angle, whether or not its surface
            // is resized below.
            view.statusView.animate().rotation(newOrientation.getDegree());
            newOrientation.getDegree();
            newOrientation.getName();
            // When the two degrees sum to a multiple of 180, the surface is left as it is: 90 and
            // 270 sum to 360 and are skipped, while 0 and 90 sum to 90, so the surface is resized.
            if ((oldOrientation.getDegree() + newOrientation.getDegree()) % 180 == 0) {
                continue;
            }
            if (view.surfaceView == null) {
                continue;
            }
            // When the old orientation is portrait, the surface height becomes the tile's width;
            // otherwise it becomes the tile's height.
            if (oldOrientation == OrientationManager.Orientation.PORTRAIT_TOP || oldOrientation == OrientationManager.Orientation.PORTRAIT_BOTTOM) {
                view.surfaceView.getLayoutParams().height = w;
            } else {
                view.surfaceView.getLayoutParams().height = h;
            }
            view.surfaceView.requestLayout();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes orientationListener from the static OrientationManager.listeners, so orientation
        // changes stop reaching this view once it leaves the window.
        OrientationManager.listeners.remove(orientationListener);
    }

    public void setBroadcasterFillCallback(SingleCallback<Integer> broadcasterFillCallback) {
        this.broadcasterFillCallback = broadcasterFillCallback;
    }

    public void setSelfStudyTimeCallback(SingleCallback<Long> selfStudyTimeCallback) {
        this.selfStudyTimeCallback = selfStudyTimeCallback;
    }

    /**
     * Sets the studying flag and has the tile refresh its study display; applyStudyTime does the
     * same and is the one setUserStudyFlag calls.
     */
    public static void applyStudyFlag(boolean status, SubView view) {
        view.studying = status;
        view.refreshStudyState();
    }
    /**
     * true shows the tile as WAITING, false as STUDYING.
     */
    public static void applyWaitingStatus(boolean status, SubView view) {
        view.setState(status ? SubView.State.WAITING : SubView.State.STUDYING);
    }
    public void setUserStudyFlag(String uid, boolean studying) {
        forEachSubView(uid, view -> applyStudyTime(studying, view));
    }

    public static void applyStudyTime(boolean status, SubView view) {
        view.studying = status;
        view.refreshStudyState();
    }

    public static void applyTarget(TargetListEntity.ItemTarget status, SubView view) {
        view.setTarget(status);
    }

    /**
     * Same mapping as applyWaitingStatus; setRest goes through this method.
     */
    public static void applyStatus(boolean status, SubView view) {
        view.setState(status ? SubView.State.WAITING : SubView.State.STUDYING);
    }

    public void setUserTarget(String uid, TargetListEntity.ItemTarget target) {
        forEachSubView(uid, view -> applyTarget(target, view));
    }

    /**
     * Resting shows the user's tile as WAITING; ending the rest shows it as STUDYING again.
     */
    public void setRest(String uid, boolean rest) {
        forEachSubView(uid, view -> applyStatus(rest, view));
    }

    /**
     * Sets any SubView.State directly, unlike setRest, which only chooses between WAITING and
     * STUDYING.
     */
    public void setUserStatus(String uid, SubView.State status) {
        forEachSubView(uid, view -> view.setState(status));
    }
}
