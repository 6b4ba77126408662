/*
 * Shows the second-level tags under one chosen first-level interest, lets the user select at most
 * three of them, add custom tags through a bottom input panel, and then passes the first-level
 * interest and the selected tags to the throw-complete screen. launchWithTransition stores the
 * interest in the static selectedBean before the activity starts, so it is already set when
 * onCreate and the callbacks read it. toggleSelect applies the three-tag limit and sends the tag
 * with id "-1" to setupCustomInput. The custom-input callback adds the typed tag through the
 * presenter and reinserts it into the flow data. The container view starts the next screen and is
 * visible only while at least one tag is selected.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.InterestSelectPresenter;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.base.BaseInterestLevelTwoSelectActivity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.widget.InterestLevelOneButton;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import app.ui.commentinput.BottomPanelController;
import app.ui.commentinput.CommentPanel;
import app.ui.commentinput.InputTextWatcher;
import app.core.SingleCallback;
import app.keyboard.KeyboardLayoutListener;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.databinding2.InterestButtonBinding;
import app.databinding2.MentionInputBinding;
import app.common.misc.KeyboardVisibilityObserver;

import java.util.List;

public class InterestLevelTwoThrowActivity extends BaseInterestLevelTwoSelectActivity<InterestSelectPresenter, InterestButtonBinding> {
    /**
     * This single panel instance is shared by the BottomPanelController, the text watcher and the
     * send button for the life of the activity.
     */
    public CommentPanel inputHelper = new CommentPanel();
    /**
     * setupCustomInput runs again on every keyboard show, so this flag stops it from stacking a
     * new keyboard listener and text watcher each time.
     */
    private boolean inputListenersAdded;


    @Override
    public boolean isFeedRequired() {
        return true;
    }

    public static void launchWithTransition(Activity activity,
                                            View shareElement,
                                            InterestEntity.ItemInterestBean selectedInterest) {

        // The same string is set on the view and passed as the shared-element name below, so the
        // two must stay equal.
        shareElement.setTransitionName("activityTransform");
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(
                activity,
                shareElement,
                "activityTransform"
        ).toBundle();

        // The interest goes through a static field instead of Intent extras, so it must be
        // assigned before startActivity.
        selectedBean = selectedInterest;
        activity.startActivity(new Intent(activity, InterestLevelTwoThrowActivity.class), bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_interest_level_two;
    }

    @Override
    public DragFlowLayout getDragFlowLayout() {
        return binding.tagContainer;
    }

    @Override
    public InterestLevelOneButton getLevelOneButton() {
        return binding.interestButton;
    }

    @Override
    public void toggleSelect(View v, InterestEntity.ItemInterestBean bean) {
        // With three tags selected, tapping an unselected tag only shows the toast. Tapping a
        // selected one still goes through so it can be deselected. This check runs before the "-1"
        // check, so the add entry is blocked as well once three are chosen.
        if (presenter.getSelectedList().size() >= 3 && !bean.isSelect()) {
            ToastUtils.show("最多选择3个标签");
            return;
        }

        //添加额外标签的按钮
        if ("-1".equals(bean.getId())) {
            setupCustomInput();
            // Returning here skips super.toggleSelect, so the add entry is never toggled itself.
            return;
        }

        super.toggleSelect(v, bean);

        // INVISIBLE rather than GONE keeps the button's space in the layout when nothing is
        // selected.
        binding.container.setVisibility(presenter.getSelectedList().size() == 0 ? View.INVISIBLE : View.VISIBLE);

    }

    /**
     * This hides the bottom layout and opens the input panel for a custom tag. It runs from the
     * add button and on every keyboard show; the text watcher and panel controller are added
     * only on the first run.
     */
    public final void setupCustomInput() {
        // Only the callback below brings the bottom layout back, once text is sent.
        binding.bottomLayout.setVisibility(View.GONE);
        CommentPanel panel = inputHelper;
        MentionInputBinding inputBinding = binding.contentBinding;
        FrameLayout frameContainer = binding.frameContainer;
        View divider = binding.divider;

        // The bottom layout is restored before the empty check, so even an empty send shows it
        // again without adding a tag.
        SingleCallback<String> callback = text -> {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(text)) return;
            //添加自定义标签
            presenter.addInterest(selectedBean.getId(), text, addBean -> {
                //刷新列表，并选中addBean
                List<InterestEntity.ItemInterestBean> dataList = presenter.getDataList();
                // The flag is set before setFlowData so the refreshed list draws the new tag as
                // selected.
                addBean.setSelect(true); //先设置选中状态
                // Inserting at size() - 1 keeps the current last entry last. With five items, the
                // new tag goes to index 4 and the old last item moves to index 5.
                dataList.add(dataList.size() - 1, addBean);
                presenter.setFlowData(dataList);
                //更新显示投出按钮
                binding.container.setVisibility(presenter.getSelectedList().size() == 0 ? View.INVISIBLE : View.VISIBLE);
            });
        };

        // This listener is replaced on each call, so repeated setup leaves only one.
        inputBinding.editText.setOnFocusChangeListener((v, hasFocus) -> CommentPanel.showPanel(divider, inputBinding, v, hasFocus));
        MentionEditText editText = inputBinding.editText;
        // The focus listener is set first so the focus gained here reaches showPanel.
        editText.requestFocus();
        frameContainer.setVisibility(View.VISIBLE);
        if (!inputListenersAdded) {
            inputListenersAdded = true;
            KeyboardLayoutListener keyboardLayoutListener = new KeyboardLayoutListener(editText);
            // The controller keeps the callback from the first call. Later calls only refresh the
            // per-call listeners below.
            BottomPanelController panelController = new BottomPanelController(panel, frameContainer, inputBinding, divider, callback);
            keyboardLayoutListener.listeners.add(panelController);
            editText.addTextChangedListener(new InputTextWatcher(panel, inputBinding, editText));
        }
        // The editor-action listener and both click callbacks are reassigned on every call rather
        // than added, so rerunning this method is harmless.
        editText.setOnEditorActionListener((v, actionId, event) -> CommentPanel.onEditorAction(inputBinding, v, actionId, event));
        // The hide-on-click is wired only when the layout provides a divider.
        if (divider != null) {
            ViewUtils.setClickCallback(divider, v -> CommentPanel.hidePanel(divider, frameContainer, v));
        }
        ViewUtils.setClickCallback(inputBinding.rightText, v -> panel.sendText(inputBinding, callback, v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.titleView.setText(ViewUtils.getStringById(R.string.please_choose_interest));
        binding.titleBar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });

        ViewUtils.setClickCallback(binding.interestButton, v -> onBackPressed());
        // The pair carries the first-level interest and the current selection. The next screen
        // reads it from its static field.
        ViewUtils.setClickCallback(binding.container, v -> {
            //跳转至投出完成界面
            PaperBallThrowCompleteActivity.launchWithPair(new Pair<>(selectedBean, presenter.getSelectedList()));
        });


        // Each keyboard show reruns setupCustomInput, which is why that method must tolerate
        // repeated calls.
        KeyboardVisibilityObserver observer = new KeyboardVisibilityObserver(this);
        observer.listener = new KeyboardVisibilityObserver.KeyboardStateListener() {
            @Override
            public void onKeyboardShown() {
                setupCustomInput();
            }

            @Override
            public void onKeyboardHidden() {
            }
        };
    }
}
