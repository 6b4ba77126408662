/*
 * Shows one participant tile in a study room: an inflated info layout over an optional video
 * SurfaceView, with a header color taken from a pool of four indices shared by all tiles.
 * setUserInfo fills in the name, avatars and goal, and starts a once-per-second timer from the
 * user's stored study duration. setState then moves the tile between WAITING, STUDYING and
 * FLOATING, stopping or restarting that timer, and finishes with updateViews. Tick callbacks write
 * the elapsed time into the tile and, for the signed-in user's tile only, pass it to
 * selfStudyTimeCallback. Most methods read binding and several read userInfo, so setUserInfo must
 * come before a non-null setTarget or a target click.
 */
package com.pelrotia.zhiqiu.business.study_room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.study_room.entity.RoomUserInfoEntity;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.core.SingleCallback;
import app.main.core.common.widget.view.helper.ViewHelper;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.databinding2.StudyRoomBinding2;
import io.reactivex.functions.Consumer;

import java.util.concurrent.CopyOnWriteArrayList;

public class SubView extends FrameLayout {
    // Color resource ids, picked by color index
    public static final int[] colors = new int[]{
            R.color.lightSalmon,
            R.color.straw,
            R.color.paleOlive,
            R.color.lightBlue
    };
    /**
     * Checked inside both tick callbacks and by the WAITING branch of setState; while it is true,
     * ticks no longer change the views or call the callback.
     */
    public boolean released;
    public View rootView;
    /** Status overlay (status text and waiting animation); rotated with the screen orientation. */
    public View statusView;
    /**
     * Stays null when binding the inflated layout fails in initViews; only onLayout checks for
     * that.
     */
    public StudyRoomBinding2 binding;

    public RoomUserInfoEntity userInfo;
    public SurfaceView surfaceView;
    public SingleCallback<Long> selfStudyTimeCallback;

    /**
     * Pool of free indices into colors, shared by every SubView. Indices are taken from the front
     * and returned to the back, so after taking 0 and returning it, the next takes give 1, 2, 3
     * and then 0.
     */
    public static CopyOnWriteArrayList<Integer> colorIndices = new CopyOnWriteArrayList<>();

    static {
        resetColorIndices();
    }

    /**
     * Adds the index without checking range or duplicates, so returning the same index twice lets
     * two later callers receive it.
     */
    public static void returnColorIndex(int index) {
        colorIndices.add(index);
    }

    public static void resetColorIndices() {
        colorIndices.clear();
        colorIndices.add(0);
        colorIndices.add(1);
        colorIndices.add(2);
        colorIndices.add(3);
    }

    /**
     * Falls back to 0 once the pool is empty, so a fifth tile with no indices returned shares
     * index 0 with the first tile.
     */
    public static int getNewColorIndex() {
        if (colorIndices.size() == 0) {
            return 0;
        }
        return colorIndices.remove(0);
    }

    public SubView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public SubView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SubView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Set by refreshStudyState; when it is false, updateViews hides the avatar and header
     * background in every state except WAITING.
     */
    public boolean visible = true;

    public enum State {
        WAITING,
        STUDYING,
        FLOATING
    }

    public State state = State.WAITING;

    public void setState(State state) {
        // Repeating the current state does nothing, so a running STUDYING timer is not restarted.
        // setUserInfo assigns STUDYING directly, which also makes a following setState(STUDYING) a
        // no-op.
        if (state == this.state) {
            return;
        }
        this.state = state;
        if (state == State.FLOATING) {
            binding.timeViewLayout.stopTimer();
            binding.titleText.setText(2131886663);
            binding.studyTimeView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(binding.studyTimeView, View.INVISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.titleText, View.VISIBLE);
            // A floating tile fixes the avatar image at 50dp square and drops the time layout's
            // minimum width.
            binding.imageThree.getLayoutParams().width = ViewUtils.dp(50f);
            binding.imageThree.getLayoutParams().height = ViewUtils.dp(50f);
            binding.timeViewLayout.setMinimumWidth(0);
        } else if (state == State.WAITING) {
            binding.timeViewLayout.stopTimer();
            // After release the timer is still stopped, but the title and time views are left as
            // they are.
            if (!released) {
                binding.titleText.setText(2131887140);
                binding.studyTimeView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.studyTimeView, View.INVISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.titleText, View.VISIBLE);
            }
        } else {
            // WAITING and FLOATING clear the subscription through stopTimer, so this start creates
            // a new one. baseTime holds the last ticked value: if that was 126, the first tick a
            // second later reports 127.
            TimeViewLayout timeViewLayout = binding.timeViewLayout;
            // Resume counting from the last shown time
            timeViewLayout.start(timeViewLayout.baseTime, (Consumer<Long>) time -> {
                if (!released) {
                    binding.studyTimeView.setElapsedTime(time);
                    binding.studyTimeView.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(binding.studyTimeView, VISIBLE);
                    binding.studyTimeView.requestLayout();
                    binding.titleText.setVisibility(INVISIBLE);
                    VdsAgent.onSetViewVisibility(binding.titleText, INVISIBLE);
                    // Only the signed-in user's own tile reports its time outward; userInfo must
                    // be set before ticks arrive.
                    if (ViewUtils.isCurrentUser(userInfo.getUserInfo().getUid())) {
                        if (selfStudyTimeCallback != null) {
                            selfStudyTimeCallback.accept(time);
                        }
                    }
                }
            });
        }
        // Re-applies the header background and avatar visibility for the new state.
        updateViews();
    }

    public final void initViews() {
        // Inflated on its own and added as a full-size child; a SurfaceView passed to set() goes
        // in at index 0, beneath it.
        rootView = ViewUtils.inflate(R.layout.layout_live_info_view);
        if ((binding = DataBindingUtil.bind(rootView)) == null) {
            return;
        }
        // The status overlay is the title text's parent container.
        statusView = (View) binding.titleText.getParent();
        addView(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public int colorIndex;

    /**
     * Study flag set by the container: true while the user only watches (camera off), which hides
     * the video tile; false shows it again.
     */
    public boolean studying;
    /** True while the tile waits for the user's video surface. */
    public boolean userWaiting;

    /**
     * Example: with studying true, visible becomes false and, unless the tile is WAITING, the
     * avatar and header color disappear.
     */
    public void refreshStudyState() {
        visible = !studying;
        updateViews();
    }

    public int getColorIndex() {
        return colorIndex;
    }

    /**
     * Each tick stores its reported value as the layout's baseTime, so this returns the last shown
     * seconds: started at 120, after the tick carrying 5 it returns 126. While the timer is
     * stopped, it keeps the last value.
     */
    public long getStudyTime() {
        return binding.timeViewLayout.getCurrentTime();
    }

    public final void updateViews() {
        // WAITING tiles always show the avatar and color, whatever visible holds.
        if (!visible && state != State.WAITING) {
            binding.imageThree.setVisibility(View.INVISIBLE);
            binding.headerLayout.setBackground(null);
        } else {
            // Both branches index colors, so colorIndex must lie within 0 to 3. Floating tiles get
            // a rounded drawable of the color instead of a plain fill.
            if (state == State.FLOATING) {
                binding.headerLayout.setBackground(ViewUtils.roundedDrawable(colors[colorIndex], 0, 0, ViewUtils.dp(6f)));
            } else {
                binding.headerLayout.setBackgroundColor(ViewHelper.getColor(colors[colorIndex]));
            }
            binding.imageThree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The guard returns before any further work, so layout behaves as a plain FrameLayout's.
        if (binding == null) {
            return;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Needed because both branches reload the avatar from userInfo; tiles filled through
        // setUserInfoOnMainPage never set it, so they are never resized here.
        if (userInfo == null) {
            return;
        }
        // A tile exactly as wide as the screen gets every size doubled against the small layout:
        // the left row is 32dp high with a 16dp corner instead of 16dp and 8dp, the small avatar
        // is 22dp instead of 11dp, and the texts are 18 instead of 9. Any other width, including a
        // later shrink, takes the small values.
        if (getWidth() == ViewUtils.screenWidth()) {
            //noinspection ConstantConditions
            binding.leftRow.getLayoutParams().height = ViewUtils.dp(32f);
            binding.leftRow.setBackground(ViewUtils.roundedDrawable(R.color.color_black_0_35, 0, 0, ViewUtils.dp(16f)));
            //noinspection ConstantConditions
            binding.imageFour.getLayoutParams().height = ViewUtils.dp(22f);
            //noinspection ConstantConditions
            binding.imageFour.getLayoutParams().width = ViewUtils.dp(22f);
            //noinspection ConstantConditions
            ((LinearLayout.LayoutParams) binding.imageFour.getLayoutParams()).leftMargin = ViewUtils.dp(8f);
            //noinspection ConstantConditions
            ((LinearLayout.LayoutParams) binding.imageFour.getLayoutParams()).rightMargin = ViewUtils.dp(6f);
            ImageLoader.loadRoundedCorners(userInfo.getUserInfo().getAvatar(), binding.imageFour, 1f, R.color.white);
            //noinspection ConstantConditions
            binding.subtitleText.setTextSize(18);

            //noinspection ConstantConditions
            binding.imageOne.getLayoutParams().height = ViewUtils.dp(56f);
            //noinspection ConstantConditions
            binding.imageOne.getLayoutParams().width = ViewUtils.dp(56f);
            //noinspection ConstantConditions
            ((LinearLayout.LayoutParams) binding.imageOne.getLayoutParams()).bottomMargin = ViewUtils.dp(6f);
            //noinspection ConstantConditions
            binding.imageOne.setPadding(ViewUtils.dp(8f), ViewUtils.dp(8f), ViewUtils.dp(8f), ViewUtils.dp(8f));

            //noinspection ConstantConditions
            ((ViewGroup.MarginLayoutParams) binding.centerRow.getLayoutParams()).bottomMargin = ViewUtils.dp(24f);
            //noinspection ConstantConditions
            binding.timeText.setTextSize(18);
        } else {
            //noinspection ConstantConditions
            binding.leftRow.getLayoutParams().height = ViewUtils.dp(16f);
            binding.leftRow.setBackground(ViewUtils.roundedDrawable(R.color.color_black_0_35, 0, 0, ViewUtils.dp(8f)));

            //noinspection ConstantConditions
            binding.imageFour.getLayoutParams().height = ViewUtils.dp(11f);
            //noinspection ConstantConditions
            binding.imageFour.getLayoutParams().width = ViewUtils.dp(11f);
            //noinspection ConstantConditions
            ((LinearLayout.LayoutParams) binding.imageFour.getLayoutParams()).leftMargin = ViewUtils.dp(4f);
            //noinspection ConstantConditions
            ((LinearLayout.LayoutParams) binding.imageFour.getLayoutParams()).rightMargin = ViewUtils.dp(3f);
            ImageLoader.loadRoundedCorners(userInfo.getUserInfo().getAvatar(), binding.imageFour, 0.5f, R.color.white);

            //noinspection ConstantConditions
            binding.subtitleText.setTextSize(9);
            //noinspection ConstantConditions
            binding.imageOne.getLayoutParams().height = ViewUtils.dp(28f);
            //noinspection ConstantConditions
            binding.imageOne.getLayoutParams().width = ViewUtils.dp(28f);
            //noinspection ConstantConditions

            ((LinearLayout.LayoutParams) binding.imageOne.getLayoutParams()).bottomMargin = ViewUtils.dp(3f);
            //noinspection ConstantConditions
            binding.imageOne.setPadding(ViewUtils.dp(4f), ViewUtils.dp(4f), ViewUtils.dp(4f), ViewUtils.dp(4f));

            //noinspection ConstantConditions
            ((ViewGroup.MarginLayoutParams) binding.centerRow.getLayoutParams()).bottomMargin = ViewUtils.dp(12f);
            //noinspection ConstantConditions
            binding.timeText.setTextSize(9);
        }
    }

    public void set(SurfaceView sv) {
        // Null surfaces are ignored, and the previous surfaceView is kept.
        if (sv == null) return;

        try {
            // The field is assigned before addView, so it still refers to the surface when addView
            // throws because the view already has a parent.
            this.surfaceView = sv;
            // Index 0 keeps the video under rootView's overlay.
            addView(sv, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void setColorIndex(int colorIndex) {
        // Sets a plain fill even on a floating tile; the rounded shape returns on the next
        // updateViews.
        this.colorIndex = colorIndex;
        //noinspection ConstantConditions
        binding.headerLayout.setBackgroundColor(ViewHelper.getColor(colors[colorIndex]));
    }

    public void setSelfStudyTimeCallback(SingleCallback<Long> timeCallback) {
        selfStudyTimeCallback = timeCallback;
    }

    public void setTarget(TargetListEntity.ItemTarget target) {
        // A null target hides the goal row. A non-null one reads userInfo to decide whether
        // imageTwo shows, so userInfo must already be set.
        if (target == null) {
            //noinspection ConstantConditions
            binding.centerRow.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(binding.centerRow, GONE);
        } else {
            //noinspection ConstantConditions
            binding.centerRow.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(binding.centerRow, VISIBLE);
            ImageLoader.loadCircleCrop(target.getIcon(), binding.imageOne);
            //noinspection ConstantConditions
            binding.timeText.setText(ViewHelper.getString(2131887236, target.getName()));
            //noinspection ConstantConditions
            binding.imageTwo.setVisibility(ViewUtils.isCurrentUser(userInfo.getUserInfo().getUid()) ? View.VISIBLE : View.GONE);
        }
    }

    public void setUserInfo(RoomUserInfoEntity userInfo) {
        // The timer starts from the stored study duration. If one is already running,
        // TimeViewLayout only overwrites its baseTime field and keeps adding the base captured at
        // its first start, so the next tick replaces that field again.
        this.userInfo = userInfo;
        //noinspection ConstantConditions
        binding.subtitleText.setText(userInfo.getUserInfo().getNickName());
        userInfo.getStudyDuration();
        //noinspection ConstantConditions
        binding.timeViewLayout.start(userInfo.getStudyDuration(), time -> {
            if (!released) {
                //noinspection ConstantConditions
                binding.studyTimeView.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(binding.studyTimeView, VISIBLE);
                //noinspection ConstantConditions
                binding.titleText.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(binding.titleText, GONE);

                //noinspection ConstantConditions
                binding.studyTimeView.setElapsedTime(time);
                if (ViewUtils.isCurrentUser(userInfo.getUserInfo().getUid())) {
                    if (selfStudyTimeCallback != null) {
                        selfStudyTimeCallback.accept(time);
                    }
                }
            }
        });
        // Assigned directly, so updateViews does not run here and the title stays until the first
        // tick hides it.
        state = State.STUDYING;
        ImageLoader.loadRoundedCorners(userInfo.getUserInfo().getAvatar(), binding.imageThree, 2f, R.color.white);
        // imageFour gets the small-tile value; onSizeChanged reloads it with 1f when the tile is
        // full width.
        ImageLoader.loadRoundedCorners(userInfo.getUserInfo().getAvatar(), binding.imageFour, 0.5f, R.color.white);
        setTarget(userInfo.getUserInfo().getTargetInfo());
    }

    public void setUserInfoClickCallback(SingleCallback<View> cb) {
        ViewHelper.setClickCallback(binding.leftRow, cb);
    }

    /**
     * Takes a SimpleUserInfo, hides the left row and leaves userInfo, state and the timer
     * untouched.
     */
    public void setUserInfoOnMainPage(SimpleUserInfo userInfo) {
        //noinspection ConstantConditions
        binding.leftRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.leftRow, View.GONE);
        binding.titleText.setText(2131886663);
        //noinspection ConstantConditions
        binding.studyTimeView.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(binding.studyTimeView, View.INVISIBLE);
        //noinspection ConstantConditions
        binding.titleText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.titleText, View.VISIBLE);
        ImageLoader.loadAvatar(userInfo.getAvatar(), binding.imageThree);
    }

    public void setUserTargetClickCallback(SingleCallback<View> cb) {
        // The click is dropped unless the tile belongs to the signed-in user, and the callback
        // receives this SubView rather than the clicked row.
        ViewHelper.setClickCallback(binding.centerRow, view -> {
            if (!ViewUtils.isCurrentUser(userInfo.getUserInfo().getUid())) {
                return;
            }
            cb.accept(this);
        });
    }

}
